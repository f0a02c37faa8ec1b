/*
 * Shows and replaces an avatar image: the user's own when the launching intent has no group_id,
 * otherwise a group's, taken from the avatar extra. Tapping the image, the title bar or the more
 * button opens a popup, but only while the network is up. The popup can take a photo, pick one
 * from the gallery, or save the shown image. Photo and gallery both come back through
 * onActivityResult, which shows the file, uploads it under its SHA-1 and sends the returned
 * location on as a user or group update. The MAIN-thread EventBus subscribers then close the
 * loading dialog and store the new user avatar or put the old one back.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.manager.GroupManager;
import com.dalsator.ui.view.SelectPicPopupWindow;
import com.dalsator.util.ColorUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SaveimgUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPortrait extends BaseActivity {

    @BindView(R.id.image_heard)
    ImageView imageHeard;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;


    /**
     * Request code shared by both ImageSelector launches so onActivityResult can tell their
     * results from any other activity result.
     */
    private final int REQUEST_CODE = 1003;
    private SelectPicPopupWindow menuWindow;
    /**
     * 0 means the user's own avatar; any other value selects the group branch everywhere in this
     * class.
     */
    private long group_id;
    private String avatar;

    private long user_id;
    /**
     * image_url and group_seq are written on the OkHttp thread in onResponse and read later by the
     * MAIN-thread subscribers: image_url becomes the stored user avatar, group_seq is matched
     * against GroupEvent sequence numbers.
     */
    private String image_url;
    private int group_seq;
    private UserInfoBeanDao userInfoBeanDao;
    private UserInfoBean userInfoBean;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        title.setTextColor(getResources().getColor(R.color.white));

        rootLayout.setBackgroundResource(R.color.black);
        back.setImageResource(R.mipmap.white_back);
        ColorUtils.setImageViewColor(more, R.color.white);
    }

    @Override
    protected void initData() {
        // A missing group_id extra defaults to 0, which selects the own-avatar branch below.
        group_id = getIntent().getLongExtra("group_id", 0);
        avatar = getIntent().getStringExtra("avatar");


        if (group_id == 0) {
            title.setText(R.string.personal_icon_title);

            userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            user_id = SharedPreferenceUtil.getUserId();
            userInfoBean = userInfoBeanDao.load(user_id);
            // With no stored user or an empty avatar, imageHeard keeps whatever the layout gives
            // it.
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getAvatar())) {
                String headerUrl = userInfoBean.getAvatar();
                // Stored avatars may be relative paths, so raddr is prefixed only when absent,
                // e.g. "/a/b.jpg" becomes raddr + "/a/b.jpg" while a URL already containing raddr
                // stays as is.
                if (!headerUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                    headerUrl = CipDBHelper.getCipBean().getRaddr() + headerUrl;
                }
                Glide.with(this)
                        .load(headerUrl)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageHeard);

            }
        } else {
            title.setText(R.string.group_icon_title);


            String headerUrl = avatar;
            if (!headerUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                headerUrl = CipDBHelper.getCipBean().getRaddr() + headerUrl;
            }
            Glide.with(this)
                    .load(headerUrl)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageHeard);

        }
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_personl_portrait;
    }


    /**
     * All three views lead to the same popup.
     */
    @OnClick({R.id.image_heard, R.id.more, R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
            case R.id.image_heard:
            case R.id.rl_title:
                // The network is checked up front because a chosen image is uploaded right away.
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    selectImgs();
                } else {
                    toast(getString(R.string.login_toast_error_wifi_status));
                }
                break;
            default:
                break;
        }
    }

    private void selectImgs() {
        menuWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the switch, so it closes whichever item was
                // tapped, unhandled ids included.
                menuWindow.dismiss();

                switch (v.getId()) {

                    /**
                     * 拍照
                     */
                    case R.id.tv_take_photo:

                        // Each option first asks for its own permission set; the picker or the
                        // save runs only from onRequestPermissionSuccess.
                        PermissionUtilForToast.checkPermissionAndToast(PersonalPortrait.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // Camera only, with a square crop (ratio 1.0).
                                ImageSelector.builder()
                                        .setCrop(true)
                                        .setCropRatio(1.0f).onlyTakePhoto(true).start(PersonalPortrait.this, REQUEST_CODE);
                            }

                        }, "JSPP极速版需要开启相机、存储权限，以正常使用拍摄照片和照片保存功能", Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                        break;


                    /**
                     * 从相册选择
                     */
                    case R.id.tv_take_pic:
                        PermissionUtilForToast.checkPermissionAndToast(PersonalPortrait.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // The gallery picker also offers the camera, single selection,
                                // preview and the same square crop.
                                ImageSelector.builder()
                                        .useCamera(true)
                                        .setCrop(true)
                                        .setCropRatio(1.0f)
                                        .setSingle(true)//设置是否单选
                                        .canPreview(true)//是否可以预览图片
                                        .start(PersonalPortrait.this, REQUEST_CODE); // 打开相册
                            }

                        }, "JSPP极速版需要开启存储权限，以正常使用相册选择功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;


                    /**
                     *保存图片
                     */
                    case R.id.tv_save_photo:
                        PermissionUtilForToast.checkPermissionAndToast(PersonalPortrait.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                // Renders the ImageView as currently drawn, not the source file,
                                // onto a white-filled ARGB_8888 bitmap of the view's size, so
                                // transparent parts come out white in the saved image.
                                Bitmap b = Bitmap.createBitmap(imageHeard.getWidth(),
                                        imageHeard.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                Canvas cans = new Canvas(b);
                                cans.drawColor(Color.WHITE);
                                imageHeard.draw(cans);
                                toast(getString(R.string.toast_save_suc));
                                SaveimgUtils.saveImageToGallery(b);
                            }

                        }, "JSPP极速版需要开启存储权限，以正常使用下载图片功能", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);


                        break;


                    default:
                        break;
                }

            }
        }, "#3A3A44", "#50000000");

        //显示窗口
        menuWindow.showAsDropDown(findViewById(R.id.rl_title),
                0, 0, Gravity.BOTTOM); //设置layout在PopupWindow中显示的位置
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; resultCode is not checked.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);

            // The local file is shown at once as a preview; a failed upload or a rejected update
            // replaces it through restoreAvatar.
            Glide.with(this).load(images.get(0))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageHeard);

            // The dialog stays up until the matching EditUserInfoEvent or GroupEvent arrives or
            // the upload fails.
            loadingDialog.showDialog();
            // Only the first path is used; both picker launches select a single image.
            upload_head(images.get(0));

        }
    }

    private void upload_head(final String filePath) {


        CipBean cipBean = CipDBHelper.getCipBean();
        final File file = new File(filePath);
        // The file's SHA-1 names the upload, giving saddr + "/upload/avatar/" + sha1 +
        // "-1080x1080".
        String sha1 = SHA1Util.sha1ForFile(file);
        String url = cipBean.getSaddr() + "/upload/avatar/" + sha1 + "-1080x1080";

        // This callback runs on an OkHttp worker thread. It only stores state and starts the
        // follow-up request, and the UI work happens in the MAIN-thread subscribers. A failed
        // upload closes the dialog and puts the previous avatar back on the main thread.
        OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), file, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    // The activity may be gone by the time the upload fails; then the dialog and
                    // views are left alone.
                    if (isDestroyed()) {
                        return;
                    }
                    loadingDialog.dismissDialog();
                    // Rebuilds the previous URL: raddr plus the stored avatar for the user, the
                    // avatar extra for a group.
                    restoreAvatar(group_id == 0 ? CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar() : avatar,
                            R.string.toast_uploading_image_fall);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    UpLoadResponseBean responseBean = JSON.parseObject(body, UpLoadResponseBean.class);
                    // Kept so the EditUserInfoEvent subscriber can store it once the server
                    // accepts the change.
                    image_url = responseBean.getLocation();
                    if (group_id == 0) {
                        EditUserInfo.getInstance().request_Avatar(user_id, responseBean.getLocation(), EditUserInfoEvent.TYPE.Avatar);
                    } else {
                        // The returned sequence number is what onMessageEvent(GroupEvent) compares
                        // to recognise the reply to this update.
                        group_seq = GroupManager.getInstance().updateGroupBaseInfo(group_id, "", responseBean.getLocation(), "");
                    }

                } else {
                    // A non-success response closes its body and reuses onFailure, so dismissing
                    // the dialog and restoring the avatar happen in one place.
                    response.close();
                    onFailure(call, new IOException(response.message()));
                }
            }
        });


    }


    /**
     * Shows the previous avatar at url in imageHeard again and tells the user why, when a picked
     * avatar did not go through.
     */
    private void restoreAvatar(String url, int message) {
        Glide.with(this)
                .load(url)
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageHeard);

        toast(getString(message));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent event) {
        // Only Avatar replies are handled; other EditUserInfoEvent types leave the dialog up.
        if (event.getType() == EditUserInfoEvent.TYPE.Avatar) {
            loadingDialog.dismissDialog();
            if (event.getCode() == 200) {
                // Reloads the row and writes image_url, the raw upload location, so the next
                // initData shows the new avatar.
                UserInfoBean userInfoBean = userInfoBeanDao.load(user_id);
                userInfoBean.setAvatar(image_url);
                userInfoBeanDao.insertOrReplace(userInfoBean);

            } else {
                restoreAvatar(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar(),
                        R.string.image_does_not_conform_to_the_rules);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Replies to other group updates carry another sequence number and are ignored.
        if (event.getSequece() == group_seq) {
            loadingDialog.dismissDialog();
            if (event.getCode() != 200) {
                // On group success nothing is stored locally; the preview simply stays.
                restoreAvatar(avatar, R.string.image_does_not_conform_to_the_rules);
            }
        }
    }

}
