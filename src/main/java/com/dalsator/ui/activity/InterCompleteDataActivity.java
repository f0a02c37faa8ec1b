/*
 * Runs a profile-completion screen where the user picks gender, birthday, mother tongue and avatar
 * before moving on. initData fills the screen from the stored UserInfoBean; each picker then
 * updates one value and rechecks whether the submit button should look active. The avatar goes
 * through selectImgs, onActivityResult, upload_head and then EditUserInfo.request_Avatar, whose
 * reply comes back as an Avatar event. Submit sends request_complete_data, and its BIRTHDAY event
 * saves the profile locally and opens InternationalFriendActivity. A failed upload or a rejected
 * avatar brings the stored avatar back through restoreAvatar.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import com.dalsator.dbbean.LanguageBean;
import com.dalsator.dbbean.LanguageBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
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

public class InterCompleteDataActivity extends BaseActivity {

    /**
     * Request code for SwitchMotherLanguageActivity, which returns the chosen id under the
     * "languageId" extra; onActivityResult checks for it.
     */
    public static final int LANGUAGE_REQUEST_CODE = 1111;

    @BindView(R.id.img_commit)
    ImageView imgCommit;

    @BindView(R.id.tv_mather_language)
    TextView tvMotherTongue;

    @BindView(R.id.rv_head)
    RoundImageView rv_head;

    /**
     * Request code for the ImageSelector picker, whose result lists the picked paths under
     * "select_result".
     */
    private final int REQUEST_CODE = 1003;
    @BindView(R.id.img_man)
    ImageView imgMan;
    @BindView(R.id.img_woman)
    ImageView imgWoman;
    @BindView(R.id.ll_man)
    LinearLayout llMan;
    @BindView(R.id.ll_woman)
    LinearLayout llWoman;
    /**
     * Chosen gender: 0 while none is picked, 1 after ll_man, 2 after ll_woman, or the stored
     * gender copied in initData.
     */
    int sex;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.tv_brithday)
    TextView tv_brithday;
    /**
     * Birthday from DateUtils.date_long or from the stored profile; 0 means unset and blocks
     * submission.
     */
    private long birthday;
    /**
     * Avatar path: it starts as the stored avatar and is replaced by the location the upload reply
     * reports. Submission is refused while it contains "160x160".
     */
    private String image_url;
    private UserInfoBeanDao userInfoBeanDao;
    private LanguageBeanDao languageBeanDao;
    /**
     * Profile row loaded once in initData; select_brithday, restoreAvatar and the BIRTHDAY reply
     * all read or write this same instance.
     */
    private UserInfoBean userInfoBean;


    @OnClick({R.id.img_commit, R.id.ll_data_birthday, R.id.ll_man, R.id.ll_mather_language, R.id.ll_woman, R.id
            .rv_head, R.id.img_online_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_commit:
                // Submission needs all four items: a gender, an avatar path without "160x160", a
                // birthday above 0 and a language id above 0.
                if (sex > 0 && !image_url.contains("160x160") && birthday > 0 && languageId > 0) {
                    // The reply arrives as a BIRTHDAY event in onMessageEvent, which saves locally
                    // and moves on once the server accepts it.
                    EditUserInfo.getInstance().request_complete_data(SharedPreferenceUtil.getUserId(), birthday, sex,
                            languageId, EditUserInfoEvent.TYPE.BIRTHDAY);
                } else {
                    // Only the first missing item is reported, checked in the order gender,
                    // avatar, birthday, language; for example sex 1 with birthday 0 shows only the
                    // birthday prompt.
                    if (sex == 0) {
                        toast(getString(R.string.toast_select_sex));
                        return;
                    }
                    if (image_url.contains("160x160")) {
                        toast(getString(R.string.toast_select_real_herad));
                        return;
                    }
                    if (birthday < 1) {
                        toast(getString(R.string.toast_select_birthday));
                        return;
                    }
                    if (languageId == 0) {
                        toast(getString(R.string.toast_set_mother_tongue));
                        return;
                    }

                }
                break;
            case R.id.img_online_back:
                finish();
                break;
            case R.id.ll_data_birthday:
                select_brithday();
                break;
            case R.id.ll_man:
                // Picking one gender highlights its row and greys the other, then rechecks the
                // submit look against the other three items; the ll_woman case mirrors this with
                // sex 2.
                sex = 1;
                llMan.setBackgroundResource(R.mipmap.man_bg);
                tvMan.setTextColor(getResources().getColor(R.color.blue, null));
                imgMan.setBackgroundResource(R.mipmap.man_icon);
                llWoman.setBackgroundResource(0);
                tvWoman.setTextColor(getResources().getColor(R.color.color_collect_gray, null));
                imgWoman.setBackgroundResource(R.mipmap.woman_un_icon);
                // Example: with an accepted avatar, a birthday above 0 and language 5, picking man
                // makes the button active; with language 0 it stays on submit_un_icon.
                if (!image_url.contains("160x160") && birthday > 0 && languageId != 0) {
                    imgCommit.setBackgroundResource(R.drawable.complete_submit_btn_selector);
                } else {
                    imgCommit.setBackgroundResource(R.mipmap.submit_un_icon);
                }
                break;
            case R.id.ll_mather_language:
                // The current id is passed so the language screen can mark it; the answer comes
                // back to onActivityResult under LANGUAGE_REQUEST_CODE.
                startActivityForResult(new Intent(this, SwitchMotherLanguageActivity.class).putExtra("languageId",
                        languageId), LANGUAGE_REQUEST_CODE);
                break;
            case R.id.ll_woman:
                sex = 2;
                llMan.setBackgroundResource(0);
                tvMan.setTextColor(getResources().getColor(R.color.color_collect_gray, null));
                imgMan.setBackgroundResource(R.mipmap.man_un_icon);
                llWoman.setBackgroundResource(R.mipmap.woman_bg);
                tvWoman.setTextColor(getResources().getColor(R.color.woman_sel_color, null));
                imgWoman.setBackgroundResource(R.mipmap.woman_icon);
                if (!image_url.contains("160x160") && birthday > 0 && languageId != 0) {
                    imgCommit.setBackgroundResource(R.drawable.complete_submit_btn_selector);
                } else {
                    imgCommit.setBackgroundResource(R.mipmap.submit_un_icon);
                }
                break;
            case R.id.rv_head:
                // Choosing an avatar is offered only while online, because a picked image is
                // uploaded right away.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    selectImgs();
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
                break;

        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_complete_data;
    }


    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        // Hides the base activity's top bar; this layout has its own back control,
        // img_online_back.
        topBar.setVisibility(View.GONE);
    }


    public long languageId;

    @Override
    protected void initData() {
        super.initData();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        languageBeanDao = BaseApplication.getInstance().getDaoSession().getLanguageBeanDao();
        // The signed-in user's row is looked up by the id kept in SharedPreferenceUtil.
        userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        // A stored birthday of 0 counts as unset: the placeholder text shows and the birthday
        // field stays 0, so submission stays blocked until a date is picked.
        if (userInfoBean.getBirthday() == 0) {
            tv_brithday.setText("未设置");
        } else {
            birthday = userInfoBean.getBirthday();
            tv_brithday.setText(DateUtils.timet(userInfoBean.getBirthday() + ""));
        }
        // Stored gender 1 or 2 preselects that row and sets sex; any other value leaves both rows
        // grey and sex at 0.
        if (userInfoBean.getGender() == 1) {
            sex = 1;
            llMan.setBackgroundResource(R.mipmap.man_bg);
            tvMan.setTextColor(getResources().getColor(R.color.blue, null));
            imgMan.setBackgroundResource(R.mipmap.man_icon);
            llWoman.setBackgroundResource(0);
            tvWoman.setTextColor(getResources().getColor(R.color.color_collect_gray, null));
            imgWoman.setBackgroundResource(R.mipmap.woman_un_icon);
        } else if (userInfoBean.getGender() == 2) {
            sex = 2;
            llMan.setBackgroundResource(0);
            tvMan.setTextColor(getResources().getColor(R.color.color_collect_gray, null));
            imgMan.setBackgroundResource(R.mipmap.man_un_icon);
            llWoman.setBackgroundResource(R.mipmap.woman_bg);
            tvWoman.setTextColor(getResources().getColor(R.color.woman_sel_color, null));
            imgWoman.setBackgroundResource(R.mipmap.woman_icon);
        } else {
            llMan.setBackgroundResource(0);
            tvMan.setTextColor(getResources().getColor(R.color.color_collect_gray, null));
            imgMan.setBackgroundResource(R.mipmap.man_un_icon);
            llWoman.setBackgroundResource(0);
            tvWoman.setTextColor(getResources().getColor(R.color.color_collect_gray, null));
            imgWoman.setBackgroundResource(R.mipmap.woman_un_icon);
        }

        languageId = userInfoBean.getMother_tongue();
        // Id 0 means no mother tongue yet, so no language row is looked up and the label keeps its
        // layout text.
        if (languageId != 0) {
            LanguageBean languageBean = languageBeanDao.load(languageId);
            tvMotherTongue.setText(languageBean.getDescription());
        }

        // The stored avatar is a path relative to the CipBean's Raddr base, which is prefixed for
        // display; empty_head covers both loading and errors.
        image_url = userInfoBean.getAvatar();
        Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(rv_head);
    }

    private void select_brithday() {
        //时间选择器
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar startDate = Calendar.getInstance();
        // Earliest date the wheel allows; the latest is the current moment taken by endDate.
        startDate.set(1901, 1, 1);
        Calendar endDate = Calendar.getInstance();

        Calendar selectedDatet = Calendar.getInstance();
        // With no stored birthday the wheel opens on a default date; otherwise it opens on the
        // stored date, with DateUtils' month lowered by 1 to fit Calendar's zero-based months.
        if (userInfoBean.getBirthday() == 0) {
            selectedDatet.set(1990, 1, 1);
        } else {
            selectedDatet.set(DateUtils.get_year(userInfoBean.getBirthday()), DateUtils.get_month(userInfoBean.getBirthday()) - 1, DateUtils.get_day(userInfoBean.getBirthday()));
        }


        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            // Only the year, month and day wheels are shown, per the first three setType flags.
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The picked date is kept both as the birthday value sent on submit and as
                // yyyy-MM-dd text, then submit readiness is rechecked against the other three
                // items.
                birthday = DateUtils.date_long(date);
                tv_brithday.setText(format.format(date));
                if (!image_url.contains("160x160") && sex > 0 && languageId != 0) {
                    imgCommit.setBackgroundResource(R.drawable.complete_submit_btn_selector);
                } else {
                    imgCommit.setBackgroundResource(R.mipmap.submit_un_icon);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .setRangDate(startDate, endDate)
                .setDate(selectedDatet)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker's container is stretched to full width and pinned to the
        // bottom, and the window slides in from below with a 0.3 dim, so it appears as a bottom
        // sheet.
        Dialog mDialog = pvCustomTime.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvCustomTime.show();
    }

    private SelectPicPopupWindow menuWindow;

    private void selectImgs() {
        // The popup listener dismisses the menu first and then acts on the option tapped; the two
        // colours passed at the end style the popup.
        menuWindow = new SelectPicPopupWindow(InterCompleteDataActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
                switch (v.getId()) {
                    // Both capture options ask for CAMERA first and open the selector only once it
                    // is granted; the picked image returns under REQUEST_CODE, cropped to a
                    // square.
                    case R.id.tv_take_pic:
                        //相册
                        PermissionUtilForToast.checkPermissionAndToast(InterCompleteDataActivity.this, mPermissionUtil,
                                new PermissionUtilForToast.RequestPermissionForToast() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        // This option browses the gallery with a camera entry,
                                        // allows preview, crops to 1:1 and returns a single image.
                                        ImageSelector.builder()
                                                .useCamera(true) // 设置是否使用拍照
                                                .setCrop(true)  // 设置是否使用图片剪切功能。
                                                .setCropRatio(1.0f)
                                                .setSingle(true)  //设置是否单选
                                                .canPreview(true) //是否可以预览图片
                                                .start(InterCompleteDataActivity.this,
                                                        REQUEST_CODE); // 打开相册

                                    }
                                },
                                "JSPP需要开启相机权限，以正常使用拍摄照片功能",
                                Manifest.permission.CAMERA);

                        break;
                    case R.id.tv_take_photo:
                        //拍照
                        PermissionUtilForToast.checkPermissionAndToast(InterCompleteDataActivity.this, mPermissionUtil,
                                new PermissionUtilForToast.RequestPermissionForToast() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        // This option goes straight to the camera and then crops
                                        // the shot to 1:1.
                                        ImageSelector.builder().setCrop(true).setCropRatio(1.0f).onlyTakePhoto(true).start
                                                (InterCompleteDataActivity.this, REQUEST_CODE);
                                    }
                                },
                                "JSPP需要开启相机权限，以正常使用拍摄照片功能",
                                Manifest.permission.CAMERA);
                        break;

                    case R.id.tv_save_photo:
                        // Saves the avatar as currently displayed: the view is drawn onto a bitmap
                        // of its on-screen size, so the saved image matches what rv_head shows.
                        Bitmap bitmap = Bitmap.createBitmap(rv_head.getWidth(), rv_head.getHeight(), Bitmap.Config
                                .ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // The white fill goes down first so any area the view leaves transparent
                        // comes out white in the saved file.
                        canvas.drawColor(Color.WHITE);
                        rv_head.draw(canvas);
                        toast(getString(R.string.toast_save_suc));
                        SaveimgUtils.saveImageToGallery(bitmap);
                        break;

                }
            }
        }, "#3A3A44", "#50000000");
        //显示窗口
        menuWindow.showAsDropDown(findViewById(R.id.rl_online_info), 0, 0, Gravity.BOTTOM);  //设置布局显示的位置
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is shown at once and uploaded; when data is null, as when the picker is
        // closed without a choice, nothing changes. Only the first path is used because the
        // selector runs in single mode.
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                data.getBooleanExtra("is_camera_image", false);
                Glide.with(this).load(images.get(0)).skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.ALL).into(rv_head);
                upload_head(images.get(0));
            }

        }

        if (requestCode == LANGUAGE_REQUEST_CODE) {
            // The language screen must answer RESULT_OK with an id; the id's local description
            // replaces the label, and submit readiness is rechecked.
            if (resultCode == RESULT_OK && null != data) {
                languageId = data.getLongExtra("languageId", 0);
                LanguageBean languageBean = languageBeanDao.load(languageId);
                tvMotherTongue.setText(languageBean.getDescription());
                if (!image_url.contains("160x160") && sex > 0 && birthday > 0) {
                    imgCommit.setBackgroundResource(R.drawable.complete_submit_btn_selector);
                } else {
                    imgCommit.setBackgroundResource(R.mipmap.submit_un_icon);
                }
            }
        }
    }

    /**
     * 上传头像
     *
     * @param image_url 本地图片路径
     */
    private void upload_head(String image_url) {
        CipBean cipBean = CipDBHelper.getCipBean();
        // The SHA-1 of the file's content names the upload, so the same image always maps to the
        // same path, built as Saddr + "/upload/avatar/" + hash + "-1080x1080".
        String imageSha = SHA1Util.sha1ForFile(new File(image_url));

        OkHttpService.getInstance().uploadFile(cipBean.getSaddr() + "/upload/avatar/" + imageSha + "-1080x1080",
                HeaderUtil.getHeaderMap(), new File(image_url), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The picked image is already shown, so a failed upload puts the stored
                        // avatar back.
                        runOnUiThread(() -> {
                            if (isDestroyed()) {
                                return;
                            }
                            restoreAvatar(R.string.toast_uploading_image_fall);
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // On success the reply's location becomes image_url and is sent as the new
                        // avatar; the outcome arrives as an Avatar event in onMessageEvent.
                        if (response.isSuccessful()) {
                            String responseString = response.body().string();
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(responseString, UpLoadResponseBean
                                    .class);
                            InterCompleteDataActivity.this.image_url = upLoadResponseBean.getLocation();
                            EditUserInfo.getInstance().request_Avatar(SharedPreferenceUtil.getUserId(),
                                    InterCompleteDataActivity.this.image_url, EditUserInfoEvent.TYPE.Avatar);
                        } else {
                            // A non-success reply is closed and handled like a network failure,
                            // which puts the stored avatar back.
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
        // The image comes from the avatar on the userInfoBean field, the row read in initData, not
        // from the picked file.
        Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar()).error(R.mipmap
                .empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy
                (DiskCacheStrategy.ALL).into(rv_head);
        toast(getString(message));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent event) {
        // Avatar reply: 200 keeps the new image and saves its location; any other code reverts the
        // preview and shows the rule message.
        if (event.getType() == EditUserInfoEvent.TYPE.Avatar) {
            if (event.getCode() == 200) {
                // image_url was just replaced by an uploaded location, so only gender, birthday
                // and language decide the submit look here.
                if (sex > 0 && birthday > 0 && languageId != 0) {
                    imgCommit.setBackgroundResource(R.drawable.complete_submit_btn_selector);
                } else {
                    imgCommit.setBackgroundResource(R.mipmap.submit_un_icon);
                }
                // A fresh copy of the row is read into a local, given the accepted location as its
                // avatar, and written back.
                UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
                userInfoBean.setAvatar(image_url);
                userInfoBeanDao.insertOrReplace(userInfoBean);
            } else {
                restoreAvatar(R.string.image_does_not_conform_to_the_rules);
            }
        } else if (event.getType() == EditUserInfoEvent.TYPE.BIRTHDAY) {
            // Only an accepted submission (200) is saved locally, then opens
            // InternationalFriendActivity; finish() drops this screen from the back stack.
            if (event.getCode() != 200) {
                toast(getString(R.string.toast_commit_uerinfo_error));
                return;
            }
            // The three picked values are copied onto the shared row before it is written; sex is
            // widened to long for the gender column.
            userInfoBean.setBirthday(birthday);
            userInfoBean.setGender((long) sex);
            userInfoBean.setMother_tongue(languageId);
            userInfoBeanDao.insertOrReplace(userInfoBean);
            startActivity(new Intent(this, InternationalFriendActivity.class));
            finish();
        }
    }


}
