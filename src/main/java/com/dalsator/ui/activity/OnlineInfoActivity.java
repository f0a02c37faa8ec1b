/*
 * Collects the user's gender, birthday and avatar on a profile-completion screen and submits them.
 * initData loads the user's row through the greenDAO UserInfoBeanDao and seeds sex, brihtday and
 * the avatar view from it. Clicks then change these fields, the date picker writes brihtday, and a
 * picked image flows from onActivityResult into upload_head. The upload's server location waits in
 * image_url until EditUserInfo answers with an Avatar event, and a commit is answered with a
 * BIRTHDAY event. Both replies arrive in onMessageEvent on the main thread, which writes the row
 * back and, after a successful commit, moves on to OnlinePPActivity.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.WishOnlineInfo;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.SelectPicPopupWindow;
import com.dalsator.util.DateUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SaveimgUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineInfoActivity extends BaseActivity {
    private final SparseArray<WishOnlineInfo> mDatas = new SparseArray<>();
    @BindView(R.id.rv_head)
    RoundImageView rv_head;
    @BindView(R.id.tv_brithday)
    TextView tv_brithday;
    @BindView(R.id.iv_man)
    ImageView iv_man;

    @BindView(R.id.iv_woman)
    ImageView iv_woman;

    @BindView(R.id.ll_life_photo)
    LinearLayout llLifePhoto;

    @BindView(R.id.tv_commit)
    TextView tv_commit;
    private UserInfoBeanDao userInfoBeanDao;
    private int online_list_seq;
    private int online_config_seq;

    private UserInfoBean userInfoBean;


    /**
     * Dispatches the six bound clicks. Both gender cases repaint the two toggles and then re-check
     * the commit button image. It turns on only when a gender is set, the stored avatar path does
     * not contain 160x160, and the stored birthday is above 0. For example, with a gender chosen
     * but a stored birthday of 0, it stays off.
     */
    @OnClick({R.id.img_online_back, R.id.iv_man, R.id.iv_woman, R.id.rv_head, R.id.tv_commit, R.id.tv_brithday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.img_online_back:
                finish();
                break;
            case R.id.iv_man:
                //男
                this.sex = 1;
                iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_on);
                iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_off);
                if (sex > 0 && !userInfoBean.getAvatar().contains("160x160") && userInfoBean.getBirthday() > 0) {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_on);
                } else {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_off);
                }
                break;
            case R.id.iv_woman:
                sex = 2;
                iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_off);
                iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_on);
                if (sex > 0 && !userInfoBean.getAvatar().contains("160x160") && userInfoBean.getBirthday() > 0) {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_on);
                } else {
                    tv_commit.setBackgroundResource(R.mipmap.icon_online_info_bt_off);
                }
                break;

            case R.id.rv_head:
                // Picking is refused when offline, because a picked avatar is uploaded as soon as
                // it comes back.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    selectImgs();
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
                break;
            case R.id.tv_brithday:
                select_brithday();
                break;
            case R.id.tv_commit:
                // A commit needs all three: sex 1 or 2, an avatar path without 160x160, and
                // brihtday above 0. When one is missing, only the first failing check shows a
                // toast, in the order gender, avatar, stored birthday. The request's answer comes
                // back later as a BIRTHDAY event in onMessageEvent.
                if (sex > 0 && !userInfoBean.getAvatar().contains("160x160") && brihtday > 0) {
                    EditUserInfo.getInstance().request_brithday_sex(SharedPreferenceUtil.getUserId(), brihtday, sex, EditUserInfoEvent.TYPE.BIRTHDAY);
                } else if (sex == 0) {
                    toast("请选择你的性别");
                } else if (userInfoBean.getAvatar().contains("160x160")) {
                    toast("请更换真实头像");
                } else if (userInfoBean.getBirthday() < 1) {
                    toast("请选择你的生日");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept in a field so that the popup's own click listener can dismiss it.
     */
    private SelectPicPopupWindow menuWindow;
    /**
     * Server location of the last uploaded avatar. It is set on the OkHttp callback thread and
     * read when a successful Avatar event arrives.
     */
    private String image_url;
    /**
     * 0 means no gender chosen, 1 man and 2 woman. It is sent as it stands with the commit and
     * saved as the row's gender on success.
     */
    int sex;
    /**
     * Starts as the stored birthday (0 when none is stored) and is replaced by the picker in
     * select_birthday.
     */
    private long brihtday;

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        // INVISIBLE hides the life-photo row but keeps its space in the layout.
        llLifePhoto.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // Row for the current user id. It is read below without a null check, so the row must
        // already exist when this screen opens.
        userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        // A stored birthday of 0 means unset: the label says so and brihtday stays 0, which blocks
        // commit until a date is picked.
        if (userInfoBean.getBirthday() == 0) {
            tv_brithday.setText("未设置");
        } else {
            brihtday = userInfoBean.getBirthday();
            tv_brithday.setText(DateUtils.timet("" + userInfoBean.getBirthday()));
        }
        // Gender 1 selects man. Gender 0 leaves sex at 0 with both toggles off. Any other value is
        // shown as woman and sets sex to 2.
        if (userInfoBean.getGender() == 1) {
            sex = 1;
            iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_on);
            iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_off);
        } else if (userInfoBean.getGender() == 0) {
            iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_off);
            iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_off);
        } else {
            sex = 2;
            iv_man.setBackgroundResource(R.mipmap.icon_online_info_man_off);
            iv_woman.setBackgroundResource(R.mipmap.icon_online_info_woman_on);

        }
        // The stored avatar is a path relative to the CipBean Raddr base; empty_head covers both
        // loading and a failed load.
        Glide.with(OnlineInfoActivity.this)
                .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(rv_head);

    }

    /**
     * Opens a bottom-sheet date picker that shows only year, month and day wheels, as set by the
     * first three true entries of setType. Its result goes only into brihtday and the label;
     * nothing is sent to the server until commit.
     */
    private void select_brithday() {
        Calendar now = Calendar.getInstance();
        Calendar calende_old_record = Calendar.getInstance();
        // Calendar months start at 0, so month 1 here is February: the earliest pickable date is 1
        // February 1901, and setRangDate caps the latest at now.
        calende_old_record.set(1901, 1, 1);
        Calendar calende_set_old_time = Calendar.getInstance();
        if (userInfoBean.getBirthday() == 0) {
            // With no stored birthday, the wheels start at 1 February 1990.
            calende_set_old_time.set(1990, 1, 1);
        } else {
            // The -1 puts the month into Calendar's 0-based form, so a 5 from get_month becomes
            // Calendar month 4.
            calende_set_old_time.set(DateUtils.get_year(userInfoBean.getBirthday()), DateUtils.get_month(userInfoBean.getBirthday()) - 1, DateUtils.get_day(userInfoBean.getBirthday()));
        }
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdfc = new SimpleDateFormat("yyyy-MM-dd");
                // brihtday takes the DateUtils.date_long value that the commit sends and the
                // BIRTHDAY reply stores. The label shows the same date as yyyy-MM-dd, e.g.
                // 1990-02-01.
                OnlineInfoActivity.this.brihtday = DateUtils.date_long(date);
                tv_brithday.setText(sdfc.format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .setRangDate(calende_old_record, now)
                .setDate(calende_set_old_time)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // A full-width, bottom-aligned container with zero side margins makes the dialog-style
            // picker sit at the screen's bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                //设置弹出窗体的背景
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }


    /**
     * Shows a three-action popup under rl_online_info: take a photo, pick from the gallery, or
     * save the current avatar. Each action first dismisses the popup and runs only after
     * PermissionUtilForToast grants the listed permissions. Both image actions crop to a 1:1 ratio
     * and return through onActivityResult with REQUEST_CODE.
     */
    private void selectImgs() {

        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        PermissionUtilForToast.checkPermissionAndToast(OnlineInfoActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // 仅拍照
                                ImageSelector.builder()
                                        .setCrop(true)
                                        .setCropRatio(1)
                                        .onlyTakePhoto(true)
                                        .start(OnlineInfoActivity.this, REQUEST_CODE);
                            }
                        }, "JSPP极速版需要开启相机存储权限，以正常使用拍摄照片功能", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                    case R.id.tv_take_pic:
                        PermissionUtilForToast.checkPermissionAndToast(OnlineInfoActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // Single selection with preview, plus a camera entry inside the
                                // gallery screen.
                                ImageSelector.builder()
                                        .useCamera(true)
                                        .setCrop(true)
                                        .setCropRatio(1)
                                        .setSingle(true)
                                        .canPreview(true)
                                        .start(OnlineInfoActivity.this, REQUEST_CODE);
                            }
                        }, "JSPP极速版需要开启存储权限，以正常使用相册选择功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                    case R.id.tv_save_photo:
                        PermissionUtilForToast.checkPermissionAndToast(OnlineInfoActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // Snapshots rv_head at its current size over a white background
                                // before saving it. createBitmap throws if the view has not been
                                // laid out and its width or height is still 0.
                                Bitmap mbitmap = Bitmap.createBitmap(
                                        rv_head.getWidth(),
                                        rv_head.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(mbitmap);
                                canvas.drawColor(Color.WHITE);
                                rv_head.draw(canvas);
                                toast(getString(R.string.toast_save_suc));
                                SaveimgUtils.saveImageToGallery(mbitmap);
                            }
                        }, "JSPP极速版需要开启存储权限，以正常使用保存图片功能", Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;


                    default:
                        break;
                }

            }
        }, "#3A3A44", "#50000000");
        menuWindow.showAsDropDown(findViewById(R.id.rl_online_info), 0, 0, Gravity.BOTTOM);
    }

    /**
     * Shared by both ImageSelector launches and matched again in onActivityResult.
     */
    private final int REQUEST_CODE = 1003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked. select_result holds the chosen
        // paths, and the first one is used.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            //返回图片是否是拍照的图片
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            // The picked file is shown at once, ahead of the upload, so every failure path has to
            // put the stored avatar back through restoreAvatar.
            Glide.with(OnlineInfoActivity.this)
                    .load(images.get(0)).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(rv_head);
            // The loading dialog stays up until the Avatar event arrives in onMessageEvent or the
            // upload fails.
            loadingDialog.showDialog();
            upload_head(images.get(0));
        }
    }

    /**
     * Uploads the file to Saddr plus /upload/avatar/ plus the SHA-1 of the file's contents plus
     * -1080x1080. The same image bytes therefore always produce the same upload name.
     */
    private void upload_head(String path) {
        CipBean cipBean = CipDBHelper.getCipBean();

        OkHttpService.getInstance().uploadFile(cipBean.getSaddr() + "/upload/avatar/" + SHA1Util.sha1ForFile(new File(path)) + "-1080x1080", HeaderUtil.getHeaderMap(), new File(path), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload closes the dialog and puts the stored avatar back.
                runOnUiThread(() -> {
                    // The callback can arrive after the screen has been closed. In that case, work
                    // on the dialog and on Glide is skipped.
                    if (isDestroyed()) {
                        return;
                    }
                    loadingDialog.dismissDialog();
                    restoreAvatar(R.string.toast_uploading_image_fall);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                    image_url = upLoadResponseBean.getLocation();
                    EditUserInfo.getInstance().request_Avatar(SharedPreferenceUtil.getUserId(), upLoadResponseBean.getLocation(), EditUserInfoEvent.TYPE.Avatar);
                } else {
                    response.close();
                    onFailure(call, new IOException(response.message()));
                }
            }
        });
    }

    /**
     * Shows the stored avatar in rv_head again and tells the user why, when a picked avatar did
     * not go through.
     */
    private void restoreAvatar(int message) {
        Glide.with(this)
                .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(rv_head);
        toast(getString(message));
    }

    /**
     * Handles the replies that EditUserInfo posts. ThreadMode.MAIN lets it touch views and the
     * loading dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent editUserInfoEvent) {
        if (editUserInfoEvent.getType() == EditUserInfoEvent.TYPE.Avatar) {
            // The dialog opened in onActivityResult is closed whatever code comes back.
            loadingDialog.dismissDialog();
            if (editUserInfoEvent.getCode() == 200) {
                // On 200, a freshly loaded row gets image_url as its avatar path and is saved. Any
                // other code reverts the image view and shows the rule message.
                UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
                userInfoBean.setAvatar(image_url);
                userInfoBeanDao.insertOrReplace(userInfoBean);
            } else {
                restoreAvatar(R.string.image_does_not_conform_to_the_rules);
            }


        } else if (editUserInfoEvent.getType() == EditUserInfoEvent.TYPE.BIRTHDAY) {
            // Once the server accepts them (200), stores the picked birthday and gender locally,
            // then replaces this screen with OnlinePPActivity.
            if (editUserInfoEvent.getCode() != 200) {
                toast(getString(R.string.toast_commit_uerinfo_error));
                return;
            }
            userInfoBean.setBirthday(brihtday);
            userInfoBean.setGender(sex);
            userInfoBeanDao.insertOrReplace(userInfoBean);
            startActivity(new Intent(this, OnlinePPActivity.class));
            finish();
        }
    }

    @Override
    protected int initLayout() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_online_info;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }
}
