/*
 * Screen where the user writes a wish of up to 200 characters, may attach one photo, picks a
 * friend option and audience tags, and publishes the wish. On creation it restores the friend
 * option and the tag label from SharedPreferenceUtil and asks for the keyboard. Sending with a
 * photo first decodes the photo with Glide to get its size, uploads it over OkHttp, then calls
 * PublishSquareManager.PublishWishLinke with the returned location; without a photo it publishes
 * directly. The returned sequence number is stored and compared with WishPoolEvent posts from
 * EventBus, which decide whether the screen finishes or send is enabled again. Photos arrive
 * through onActivityResult from the camera or album picker and are compressed with Luban before
 * use.
 */
package com.dalsator.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.LogUtil;
import com.commonlibrary.PermissionUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.R;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.WishPoolEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.view.DialogmakeSexWish;
import com.dalsator.ui.view.ReleaseCircleDialog;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/******************************************************************
 *
 *    活动-说出你的心愿
 *
 ******************************************************************/
public class MakeAWishActivity extends AppCompatActivity implements ReleaseCircleDialog.OnItemClickListener {

    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.tv_add_true)
    TextView tv_add_true;
    @BindView(R.id.tv_add_false)
    TextView tv_add_false;
    @BindView(R.id.iv_send_wish)
    TextView ivSendWish;
    @BindView(R.id.ed_wish)
    EditText ed_wish;

    @BindView(R.id.cb_friend) //交友选项
            CheckBox cbFriend;

    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.iv_add_image)
    TextView ivAddImage;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Friend option chosen with tv_add_true (true) or tv_add_false (false). onCreate seeds it from
     * the stored preference, and a successful publish writes it back.
     */
    private boolean add_status;

    /**
     * Sequence returned by the last PublishWishLinke call; onMessageEvent treats only a code-200
     * event carrying this sequence as this screen's success. On the photo path it is assigned from
     * the OkHttp callback thread.
     */
    private int publish_linke_seq;

    Unbinder butterKnife;

    @BindView(R.id.tv_content_type)
    TextView tv_content_type;

    /**
     * Audience tags passed to PublishWishLinke. 全部 is never stored here; it only prefixes the
     * label in tv_content_type.
     */
    private final ArrayList<String> tags = new ArrayList<>();
    protected PermissionUtil mPermissionUtil;


    /**
     * Blocks a second send while one is pending. onMessageEvent sets it back to false for any
     * event that is not this screen's success, and a failed image upload sets it back too.
     */
    private boolean send_status = false;

    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_make_a_wish);
        butterKnife = ButterKnife.bind(this);
        mPermissionUtil = new PermissionUtil(this);
        // Registers onMessageEvent as a subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ed_wish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 200 characters by trimming the tail. The delete fires
                // afterTextChanged again, but the length is then 200, so nothing more happens.
                // Pasting 250 characters keeps the first 200 and shows one toast.
                if (s.length() > 200) {
                    s.delete(200, s.length());//删除多余输入的字
                    Toast toast = Toast.makeText(MakeAWishActivity.this, getString(R.string.toast_input_make_a_wish), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }

            }
        });


        // One-shot timer that asks for the soft keyboard on ed_wish 500 ms after creation.
        // onDestroy cancels it, since ed_wish is unbound there.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) (ed_wish.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.showSoftInput(ed_wish, 0);
            }

        }, 500);//延迟

        // Both toggles are painted so that exactly one shows the selected drawable and white text;
        // onViewClicked repeats the same pairs.
        if (SharedPreferenceUtil.getwish_is_friend()) {
            add_status = true;
            tv_add_true.setBackground(getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_add_true.setTextColor(Color.WHITE);
            tv_add_false.setBackground(null);
            tv_add_false.setTextColor(Color.parseColor("#FE9191"));
        } else {
            add_status = false;
            tv_add_true.setBackground(null);
            tv_add_true.setTextColor(Color.parseColor("#FE9191"));
            tv_add_false.setBackground(getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
            tv_add_false.setTextColor(Color.WHITE);
        }
        String content = SharedPreferenceUtil.get_my_wish_make_type();
        tags.clear();
        String tag_result = "";
        // Rebuilds tags from the saved string by substring checks in a fixed order (扩列, the age
        // ranges, then 男 and 女), whatever order the saved string uses.
        if (content.indexOf("扩列") != -1) {// 说明存在
            tags.add("扩列");
        }
        if (content.indexOf("18-29") != -1) {// 说明存在
            tags.add("18-29");
        }
        if (content.indexOf("30-39") != -1) {// 说明存在
            tags.add("30-39");
        }
        if (content.indexOf("40-49") != -1) {// 说明存在
            tags.add("40-49");
        }
        if (content.indexOf("50+") != -1) {// 说明存在
            tags.add("50+");
        }
        // 全部 only goes into the label prefix, with a comma when 扩列 or an age tag was already
        // found. Example: saved "全部,18-29,女" gives tags [18-29, 女]. Its toString "[18-29, 女]" is
        // stripped of brackets to "18-29, 女", so the label reads "全部,18-29, 女".
        if (content.indexOf("全部") != -1) {// 说明存在
            if (tags.size() >= 1) {
                tag_result = "全部,";
            } else
                tag_result = "全部";
        }
        if (content.indexOf("男") != -1) {// 说明存在
            tags.add("男");
        }
        if (content.indexOf("女") != -1) {// 说明存在
            tags.add("女");
        }

        String tag_sign = tags.toString();
        tag_sign = tag_sign.replaceAll("\\[|\\]", "");

        tag_result = tag_result + tag_sign;
        tv_content_type.setText(tag_result);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        butterKnife.unbind();
        // Unregistering stops onMessageEvent from being delivered to the destroyed screen.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.ll_back, R.id.tv_add_true, R.id.tv_add_false, R.id.iv_send_wish, R.id.iv_add_image, R.id.iv_close, R.id.tv_content_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add_true:
                add_status = true;
                tv_add_true.setBackground(getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_add_true.setTextColor(Color.WHITE);
                tv_add_false.setBackground(null);
                tv_add_false.setTextColor(Color.parseColor("#FE9191"));
                break;
            case R.id.tv_add_false:
                add_status = false;
                tv_add_true.setBackground(null);
                tv_add_true.setTextColor(Color.parseColor("#FE9191"));
                tv_add_false.setBackground(getResources().getDrawable(R.drawable.shape_selecr_wish_sex));
                tv_add_false.setTextColor(Color.WHITE);
                break;
            case R.id.iv_send_wish:
                if (send_status) {
                    return;
                }
                // Needs trimmed text or an attached photo; whitespace-only text with no photo only
                // shows a toast and leaves send enabled.
                if (TextUtils.isEmpty(ed_wish.getText().toString().trim()) && TextUtils.isEmpty(filePath)) {
                    ToastUtils.showToastShort(getString(R.string.toast_wish_isempty));
                    return;
                }
                send_status = true;
                MobclickAgent.onEvent(MakeAWishActivity.this, "wish.send");
                // Text-only path: publishes at once with an empty image location.
                if (TextUtils.isEmpty(filePath)) {
                    SharedPreferenceUtil.setwish_is_friend(cbFriend.isChecked()); //交友是否共存 保留上次的选择
                    publish_linke_seq = PublishSquareManager.getInstance().PublishWishLinke(ed_wish.getText().toString(), "", add_status, tags);
                } else {
                    // With a photo, Glide decodes it to a Bitmap only to learn its width and
                    // height, which become part of the upload URL.
                    Glide.with(this).asBitmap().load(filePath).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The URL is the server address from CipDBHelper, then /upload/image/,
                            // the file's SHA-1 and the size. For example, a 640x480 photo gives
                            // <saddr>/upload/image/<sha1>-640x480.
                            String url = CipDBHelper.getCipBean().getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(filePath)) + "-" + resource.getWidth() + "x" + resource.getHeight();
                            OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), new File(filePath), new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    // OkHttp calls back off the main thread, so resetting the flag
                                    // and showing the toast are moved onto the UI thread.
                                    runOnUiThread(() -> {
                                        send_status = false;
                                        Toast.makeText(MakeAWishActivity.this, getString(R.string.toast_uploading_image_fall),
                                                Toast.LENGTH_SHORT).show();
                                    });
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    // On success the body is read once through string() and its
                                    // location is published. This runs on the OkHttp thread and
                                    // reads cbFriend and ed_wish from there.
                                    if (response.isSuccessful()) {
                                        UpLoadResponseBean imgUrlBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                                        SharedPreferenceUtil.setwish_is_friend(cbFriend.isChecked()); //交友是否共存 保留上次的选择
                                        publish_linke_seq = PublishSquareManager.getInstance().PublishWishLinke(ed_wish.getText().toString(), imgUrlBean.getLocation(), add_status
                                                , tags);
                                    } else {
                                        // A non-success reply closes the response and enables send
                                        // again without a toast.
                                        response.close();
                                        runOnUiThread(() -> send_status = false);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                }
                break;
            case R.id.iv_add_image:

                // The shoot/album dialog opens only after checkPermissionAndToast reports success
                // for READ_EXTERNAL_STORAGE; the dialog's choices come back through onShootClick
                // and onAlbumClick.
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil,
                        new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                ReleaseCircleDialog mShowPopup = new ReleaseCircleDialog(MakeAWishActivity.this, true);
                                mShowPopup.setOnItemClickListener(MakeAWishActivity.this);
                                mShowPopup.show();
                            }
                        }, "JSPP极速版需要开启存储权限、以正常使用许愿发布图片等功能中的图片查看和选择能力。请在设置-应用-JSPP极速版-权限中开启存储权限", "android.permission.READ_EXTERNAL_STORAGE");

                break;
            case R.id.iv_close:
                // Removing the photo empties filePath, so the next send takes the text-only path;
                // with no photo attached the tap does nothing.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                filePath = "";
                iv_close.setVisibility(View.GONE);
                ivAddImage.setVisibility(View.VISIBLE);
                imgIv.setImageResource(android.R.color.transparent);//清空
                break;

            case R.id.tv_content_type:
                DialogmakeSexWish dialogmakeSexWish = new DialogmakeSexWish(MakeAWishActivity.this);
                dialogmakeSexWish.setOnWishDialogClick(new DialogmakeSexWish.OnWishDialogClick() {
                    @Override
                    public void onDone(String content, ArrayList<String> tags_select) {
                        LogUtil.e("done" + tags_select.toString());
                        if (content.indexOf("全部") != -1) {// 说明存在
                            if (tags_select.size() >= 1) {
                                tv_content_type.setText("全部," + tags_select.toString().replaceAll("\\[|\\]", ""));
                            } else
                                tv_content_type.setText("全部");
                        } else {
                            tv_content_type.setText(tags_select.toString().replaceAll("\\[|\\]", ""));
                        }

                        tags.clear();
                        tags.addAll(tags_select);
                        dialogmakeSexWish.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.e("cancel");
                    }
                });
                dialogmakeSexWish.show();
                break;

        }
    }

    /**
     * Path of the compressed photo to send; TextUtils.isEmpty treats null and empty alike as no
     * photo.
     */
    private String filePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1990 is the request code used by onAlbumClick. Only the first selected path is used, and
        // Luban's ignoreBy(100) leaves files under 100 KB uncompressed.
        if (requestCode == 1990 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                ArrayList<String> photos = data.getStringArrayListExtra("select_result");
                if (photos.size() > 0) {
                    Luban.with(this).load(photos.get(0)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // filePath changes only when compression succeeds; onError leaves any
                            // earlier photo in place.
                            filePath = file.getPath();
                            Glide.with(MakeAWishActivity.this).load(filePath).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(imgIv);
                            iv_close.setVisibility(View.VISIBLE);
                            ivAddImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();    //启动压缩
                }
            } else {

                // RESULT_OK with no data shows the failure toast here; the camera branch below
                // stays silent in that case.
                ToastUtils.showToastShort(getString(R.string.toast_select_image_fall));
            }
        }

        // 1989 is the request code used by onShootClick; the handling matches the album branch.
        if (requestCode == 1989 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                ArrayList<String> photos = data.getStringArrayListExtra("select_result");

                if (photos.size() > 0) {
                    Luban.with(this).load(photos.get(0)).ignoreBy(100).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            filePath = file.getPath();
                            Glide.with(MakeAWishActivity.this).load(filePath).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(imgIv);
                            iv_close.setVisibility(View.VISIBLE);
                            ivAddImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }).launch();    //启动压缩
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//运行在UI线程
    public void onMessageEvent(WishPoolEvent event) {
        // Success needs both code 200 and this screen's last publish sequence, so events for other
        // publishes fall to the else branch.
        if (event.getCode() == 200 && event.getSequece() == publish_linke_seq) {
            // Saves add_status, the toggle value, as the friend preference that onCreate reads on
            // the next visit.
            SharedPreferenceUtil.setwish_is_friend(add_status); //交友是否共存 保留上次的选择
            ToastUtils.showToastShort(getString(R.string.toast_suc_release));
            finish();
        } else {
            send_status = false;
            // Toasts appear only for MAKE_WISH_FAIL with code 429 or 400, and a 400 shows the
            // server's message when it has one. Other events just enable send again.
            if (WishPoolEvent.TYPE.MAKE_WISH_FAIL == event.getType()) {
                if (event.getCode() == 429) {
                    ToastUtils.showToastShort(getString(R.string.toast_fall_release) + getString(R.string.toast_please_try_again_later));
                } else if (event.getCode() == 400) {
                    if (TextUtils.isEmpty(event.getMsg())) {
                        ToastUtils.showToastShort(getString(R.string.toast_fall_release) + getString(R.string.toast_please_try_again_later));
                    } else {
                        ToastUtils.showToastShort(event.getMsg());
                    }
                }
            }
        }
    }

    @Override
    public void onShootClick() {

        // Camera only; the photo returns to onActivityResult with request code 1989.
        ImageSelector.builder().onlyTakePhoto(true).start(this, 1989);

    }

    @Override
    public void onAlbumClick() {
        final PhotoPickerIntent intent = new PhotoPickerIntent(this);
        // MULTI mode, but setMaxTotal(1) limits the pick to one photo; the result comes back under
        // 1990.
        intent.setSelectModel(SelectModel.MULTI);// 设置模式
        intent.setShowOriginal(false); // 是否显示原图
        intent.setShowEdit(false); //是否裁剪
        intent.setLoadVideo(false);
        intent.setMaxTotal(1); // 最多选择照片数量
        intent.setLoadVideo(false);
        startActivityForResult(intent, 1990);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed to mPermissionUtil so it can finish the storage check started in onViewClicked,
        // then to each non-null fragment.
        mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onReleaseTvClick() {

    }
}
