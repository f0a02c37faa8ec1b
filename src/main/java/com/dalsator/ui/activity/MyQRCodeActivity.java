/*
 * Shows a QR card for the signed-in user or, when a nonzero group_id extra is passed, for a group,
 * and lets the user save or share it. initView reads the intent extras and loads the user row.
 * initData uses those fields to fill the card and build the QR bitmap, and when an avatar exists
 * it starts loadLogo to rebuild the code with the fetched avatar as its logo. A global layout
 * listener keeps the share image as a snapshot of rl_save_code, and the share callbacks send that
 * image. EventBus handlers accept replies only when the sequence number matches; the invite config
 * reply fills the invite code text.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.invite.GetInviteConfigResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.fragment.MyFragment;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.BottomShareDialog;
import com.dalsator.util.ClickTimeutility;
import com.dalsator.util.JsonUtils;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SaveimgUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.king.zxing.util.CodeUtils;
import com.galmevik.proto.RegisterInviteCodeType;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
    个人二维码
 */
public class MyQRCodeActivity extends BaseActivity implements BottomShareDialog.OnItemClickListener {

    @BindView(R.id.tv_my_code)
    TextView tv_my_code;
    @BindView(R.id.qr_code)
    ImageView qr_code;
    @BindView(R.id.im_sex)
    ImageView im_sex;
    @BindView(R.id.tv_city_code)
    TextView tvCityCode;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_save_photo)
    Button tvSavePhoto;
    @BindView(R.id.tv_share_photo)
    Button tv_share_photo;
    @BindView(R.id.rl_save_code)
    RelativeLayout rl_save_code;
    @BindView(R.id.rl_mask)
    RelativeLayout rl_mask;
    @BindView(R.id.tv_qr_content)
    TextView tv_qr_content;
    @BindView(R.id.rl_round_qr_image)
    RelativeLayout rl_round_qr_image;
    @BindView(R.id.round_qr_image)
    RoundImageView round_qr_image;
    /**
     * Callback given to each ShareAction; initData sets it to an instance of
     * MyFragment.CustomShareListener.
     */
    private UMShareListener mShareListener;
    /**
     * Snapshot of rl_save_code sent by the three share callbacks; it stays null until the first
     * global layout after initData and is replaced on every later layout pass.
     */
    private UMImage image;
    /**
     * QR bitmap currently shown in qr_code; initData creates it and loadLogo replaces it once the
     * avatar logo has been fetched.
     */
    private Bitmap qr;
    /**
     * Read from the intent with a default of 0; 0 selects personal mode and any other value
     * selects group mode.
     */
    long group_id;
    private String group_av;
    private String group_qr;
    private String group_title;
    UserInfoBeanDao userInfoBeanDao;
    UserInfoBean userInfoBean;
    long userId;
    /**
     * Sequence returned by getInviteConfig, used to accept only the matching PayEvent reply; it
     * stays 0 in group mode.
     */
    private int inviteConfigSeq;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void initView() {
        //透明状态栏，字体黑色
        NXStatusBar.setStatusBarDarkMode(this);
        //右边扫一扫图标
        more.setImageResource(R.mipmap.icon_scan_w);
        more.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        //隐藏保存
        ok.setVisibility(View.GONE);
        //背景颜色
        rootLayout.setBackgroundResource(R.color.blue);
        //标题字体颜色
        title.setTextColor(0xffffffff);
        //返回按钮图片
        back.setImageResource(R.mipmap.white_back);

        group_id = getIntent().getLongExtra("group_id", 0);
        group_qr = getIntent().getStringExtra("qrcode");
        group_av = getIntent().getStringExtra("avatar");
        group_title = getIntent().getStringExtra("group_title");
        // In personal mode the invite config request is sent here, and its reply arrives later in
        // onMessageEvent(PayEvent).
        if (group_id == 0) {
            // call get invite config
            inviteConfigSeq = PayManager.getInstance().getInviteConfig(RegisterInviteCodeType.DEFAULT);   //获取我的邀请码

            //我的二维码
            title.setText(R.string.my_qrcode);
            tv_qr_content.setText(R.string.myqr_content);
        } else {
            title.setText(R.string.group_set_qr_code);
            tv_qr_content.setText(R.string.myqr_content_two);
        }

        // The profile row for the stored user id is used in both modes and again in initData; a
        // row must exist, because getGender below is called directly on the result.
        userId = SharedPreferenceUtil.getUserId();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        userInfoBean = userInfoBeanDao.load(userId);
        LogUtil.e(JSON.toJSONString(userInfoBean));

        // Gender 1 shows the male icon, 2 shows the female icon, and any other value hides the
        // icon; group mode hides it again in initData.
        if (userInfoBean.getGender() == 1L) {
            im_sex.setImageResource(R.mipmap.icon_male);
        } else if (userInfoBean.getGender() == 2L) {
            im_sex.setImageResource(R.mipmap.icon_female);
        } else {
            im_sex.setVisibility(View.GONE);
        }

    }

    /**
     * Reads userInfoBean and the group fields that initView sets, so initView must run first;
     * fills the location, avatars and QR, then registers the snapshot listener.
     */
    @Override
    protected void initData() {
        //实例化
        mShareListener = new MyFragment.CustomShareListener();

        //拼接城市区域字段
        if (userInfoBean.getProvince_code() == 0 && userInfoBean.getCity_code() == 0) {
            tvCityCode.setText("");
        } else {
            String code = JsonUtils.get_address(this, userInfoBean.getProvince_code(), userInfoBean.getCity_code(), userInfoBean.getDistrict_code(), 2);
            tvCityCode.setText(code);
        }

        //显示图片
        Bitmap bitmap = null;
        // With no avatar (the user's, or in group mode the group's), the default head drawable is
        // shown and is also used as the logo in the middle of the QR code.
        if (TextUtils.isEmpty(group_id == 0 ? userInfoBean.getAvatar() : group_av)) {
            ivHead.setBackgroundResource(R.mipmap.empty_head);
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.empty_head);
        } else {
            if (group_id == 0) {
                // ivHead and the logo fetch always prefix raddr to the stored avatar, while
                // round_qr_image adds the prefix only when the path does not already contain it.
                // With raddr "R", avatar "x.png" gives "Rx.png" for both, but avatar "Rx.png"
                // stays unchanged for round_qr_image.
                Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(ivHead);
                String roundAvatarUrl = userInfoBean.getAvatar();
                if (!roundAvatarUrl.contains(CipDBHelper.getCipBean().getRaddr())) {
                    roundAvatarUrl = CipDBHelper.getCipBean().getRaddr() + roundAvatarUrl;
                }
                Glide.with(this).load(roundAvatarUrl).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(round_qr_image);
                // The avatar is fetched off the main thread, so the QR code below is first made
                // without a logo and made again with the avatar once it arrives.
                loadLogo(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar(), userInfoBean.getQrcode());
            } else {
                // In group mode the avatar extra is used as a full URL with no prefix.
                Glide.with(this).load(group_av).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(ivHead);
                Glide.with(this).load(group_av).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(round_qr_image);
                loadLogo(group_av, group_qr);
            }
        }

        //显示二维码
        if (group_id == 0) {
            tvUsername.setText(userInfoBean.getUsername());
            // When get_qr_private is false, the QR is still made but covered by rl_mask, and the
            // save, share and caption views are hidden; when it is true, all of them are shown.
            if (!SharedPreferenceUtil.get_qr_private()) {
                // 600 is the QR size passed to CodeUtils. bitmap is the default head embedded as
                // its logo when there is no avatar; an avatar logo is added by loadLogo.
                qr = CodeUtils.createQRCode(userInfoBean.getQrcode(), 600, bitmap);
                rl_mask.setVisibility(View.VISIBLE);
                tvSavePhoto.setVisibility(View.GONE);
                tv_qr_content.setVisibility(View.INVISIBLE);
                tv_share_photo.setVisibility(View.GONE);
            } else {
                rl_mask.setVisibility(View.GONE);
                qr = CodeUtils.createQRCode(userInfoBean.getQrcode(), 600, bitmap);
                tvSavePhoto.setVisibility(View.VISIBLE);
                tv_qr_content.setVisibility(View.VISIBLE);
                tv_share_photo.setVisibility(View.VISIBLE);
            }
        } else {
            // Group mode shows the group title, never masks, and hides the sex, city and round
            // avatar views; the share button keeps the visibility set by the layout.
            tvUsername.setText(group_title);
            rl_mask.setVisibility(View.GONE);
            qr = CodeUtils.createQRCode(group_qr, 600, bitmap);
            tvSavePhoto.setVisibility(View.VISIBLE);
            tv_qr_content.setVisibility(View.VISIBLE);
            im_sex.setVisibility(View.GONE);
            tvCityCode.setVisibility(View.GONE);
            rl_round_qr_image.setVisibility(View.GONE);
        }
        // Glide shows the in-memory bitmap; loadLogo later loads a new bitmap into the same view.
        Glide.with(this).load(qr).into(qr_code);


        try {
            View decorView = getWindow().getDecorView();
            // The listener is never removed, so every layout pass draws rl_save_code into a new
            // UMImage, which keeps the share image in step with the QR after loadLogo replaces it.
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> image = new UMImage(MyQRCodeActivity.this, loadBitmap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the avatar at path on a worker thread, then on the main thread makes the QR code for
     * content again with it as the logo, unless the screen is gone by then.
     */
    private void loadLogo(String path, String content) {
        // getBitmap blocks on the network, so it runs on a plain thread and its result is handed
        // back through runOnUiThread; nothing cancels the thread, so the isDestroyed check is what
        // stops it drawing into a finished screen.
        new Thread(() -> {
            Bitmap logo = getBitmap(path);
            runOnUiThread(() -> {
                if (!isDestroyed()) {
                    // logo is null when getBitmap failed, and it is passed on as it is.
                    qr = CodeUtils.createQRCode(content, 600, logo);
                    Glide.with(this).load(qr).into(qr_code);
                }
            });
        }).start();
    }

    /**
     * Downloads and decodes the image at path synchronously, so callers must be off the main
     * thread; it returns null when any exception is thrown (printed) or when decodeStream yields
     * null.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(in, contentLength);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    int REQUEST_CODE = 1200;


    /**
     * Accepts only the GET_INVITE_CONFIG reply whose sequence matches inviteConfigSeq, so replies
     * to other requests are ignored, and writes the returned code into tv_my_code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType() == PayEvent.TYPE.GET_INVITE_CONFIG && inviteConfigSeq == event.getSequece()) {
            LogUtil.e("===========================GET_INVITE_CONFIG=========================================");
            GetInviteConfigResponseBean getInviteConfigResponseBean = event.getGetInviteConfigResponseBean();
            tv_my_code.setText("我的邀请码： " + getInviteConfigResponseBean.getCode());
        }
    }

    /**
     * Handles the three clicks wired by the view binding: the scan icon, save and share.
     */
    @OnClick({R.id.more, R.id.tv_save_photo, R.id.tv_share_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more:
                // Scanning needs CAMERA; MyCaptureActivity opens only after the permission check
                // reports success.
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                Intent intent = new Intent(MyQRCodeActivity.this, MyCaptureActivity.class);
                                startActivity(intent);
                            }
                        }, "JSPP需要开启相机权限，以正常使用扫码功能",
                        Manifest.permission.CAMERA);

                break;
            case R.id.tv_save_photo:
                // Taps that come too quickly after the last one are dropped, so the card is not
                // saved twice.
                if (ClickTimeutility.isFastDoubleClick()) {
                    return;
                }

                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // 首先保存图片
                        Bitmap b = Bitmap.createBitmap(rl_save_code.getWidth(),
                                rl_save_code.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(b);
                        c.drawColor(Color.WHITE);
                        /** 如果不设置canvas画布为白色，则生成透明 */

                        rl_save_code.draw(c);
                        toast(getString(R.string.toast_save_suc));
                        SaveimgUtils.saveImageToGallery(b);
                    }
                }, "JSPP需要开启存储权限，以正常使用保存二维码功能",
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_share_photo:
                // The dialog reports the chosen platform back through this activity's onWxClick,
                // onWxFriendClick or onSinaClick.
                BottomShareDialog dialog = new BottomShareDialog(this, false, false);
                dialog.setOnItemClickListener(this);
                dialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    int seq = 0;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Only events whose sequence equals seq are handled. Type 3 with code 200 opens
        // BusinessCardActivity for the event's user with status 3, any other code shows the scan
        // failure toast, and other types do nothing.
        if (seq != event.getSequece()) {
            return;
        }
        switch (event.getType()) {
            case 3:
                if (event.getCode() == 200) {
                    Intent intent = new Intent(MyQRCodeActivity.this, BusinessCardActivity.class);
                    intent.putExtra("user_id", event.getUser_id());
                    intent.putExtra("status", 3);
                    startActivity(intent);
                } else {
                    toast(getString(R.string.chat_scane_fall));
                }
                break;
        }
    }

    /**
     * Requests write and read storage separately with request code 100, each only if it is not yet
     * granted, and logs when it is already held.
     */
    private void requestMyPermissions() {
        if (ContextCompat.checkSelfPermission(MyQRCodeActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyQRCodeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            Log.e("权限", "requestMyPermissions: 有写SD权限");
        }
        if (ContextCompat.checkSelfPermission(MyQRCodeActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MyQRCodeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            Log.e("权限", "requestMyPermissions: 有读SD权限");
        }
    }

    /**
     * 微信点击
     */
    @Override
    public void onWxClick() {
        // Shares the current snapshot to the WEIXIN platform constant with mShareListener as
        // callback; image is null if no layout pass has run yet.
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 朋友圈点击
     */
    @Override
    public void onWxFriendClick() {
        // Same as onWxClick, but for WEIXIN_CIRCLE.
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

    /**
     * 微博点击
     */
    @Override
    public void onSinaClick() {
        // Same as onWxClick, but for SINA.
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(mShareListener)
                .share();
    }

    /*
     * 加载页面内的bitmap
     * 保存到bitmap中
     * */
    private Bitmap loadBitmap() {

        // Uses the same white-background render as the save path, but for the layout listener;
        // createBitmap needs a nonzero width and height, which rl_save_code has once it is laid
        // out.
        Bitmap b = Bitmap.createBitmap(
                rl_save_code.getWidth(), rl_save_code.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        rl_save_code.draw(c);
        return b;
    }

    /**
     * Share callback that shows a toast per platform; the name checks give WEIXIN_CIRCLE, WEIXIN,
     * QQ and QZONE their own messages.
     */
    public static class CustomShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_CIRCLE")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_wx_suc));
            } else if (platform.name().equals("WEIXIN")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_friend_suc));
            } else if (platform.name().equals("QQ")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_qq_suc));
            } else if (platform.name().equals("QZONE")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_qqzone_suc));
            } else if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape__suc));
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Shows the platform name followed by the failure text.
            if (throwable.getMessage() == null || throwable.getMessage().indexOf("未安装应用") != 0) {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            } else {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // The cancel toast also puts the platform name first.
            ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_cancel));
        }
    }
}
