/*
 * Shows a bottom share sheet with a clock-in card: the reward pool, today's wake-up time, the
 * streak length, and the current user's avatar, name and a QR code built from the user's qrcode
 * value. Tapping any share option dismisses the sheet, renders the card layout into a bitmap and
 * sends it on. The bitmap can go to one of five social platforms through ShareAction with one
 * toast listener, to an in-app contact picker as a saved gallery image, or straight to the gallery
 * once storage permissions are granted. An Activity is required because sharing, starting screens
 * and permission requests run against it.
 */
package com.dalsator.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.clockIn.ClockInInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SaveimgUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.king.zxing.util.CodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClockShareDialog extends Dialog implements View.OnClickListener {

    private LinearLayout llClockInfo;
    /**
     * Source for every value on the card; it is read only in initData.
     */
    private ClockInInfoBean infoBean;
    private TextView tvMoney;
    private TextView tvTime;
    private TextView tvContinueDay;
    private CircularView imgHead;
    private TextView tvUserName;
    private ImageView imgQrCode;
    /**
     * Host Activity, used for assets, strings, starting activities, sharing and permission
     * requests.
     */
    private Activity context;
    /**
     * Created in onCreate before any click can happen; all five platform shares use it.
     */
    private UMShareListener mShareListener;
    /**
     * QR bitmap; it stays null when no user record is found.
     */
    private Bitmap qr;
    /**
     * Snapshot of the card, taken again on every option tap.
     */
    private Bitmap bmView;
    private UMImage image;

    public ClockShareDialog(Activity context, ClockInInfoBean clockInInfoBean) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.infoBean = clockInInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_clock_in_dialog);

        setCanceledOnTouchOutside(true);
        mShareListener = new CustomShareListener();
        // initView must run first, because initData fills the views that initView looks up.
        initView();
        initData();
    }

    private void initView() {
        llClockInfo = findViewById(R.id.ll_clock_info);
        tvMoney = findViewById(R.id.tv_dialog_count_money);
        tvTime = findViewById(R.id.tv_dialog_make_up_time);
        tvContinueDay = findViewById(R.id.tv_dialog_continue_day);
        imgHead = findViewById(R.id.img_dialog_head);
        tvUserName = findViewById(R.id.tv_dialog_username);
        imgQrCode = findViewById(R.id.dialog_qr_code);
        LinearLayout llWxShare = findViewById(R.id.ll_wx_share);
        LinearLayout llWxFriendShare = findViewById(R.id.ll_wx_friend_share);
        LinearLayout llQqShare = findViewById(R.id.ll_qq_share);
        LinearLayout llQzoneShare = findViewById(R.id.ll_qzone_share);
        LinearLayout llSinaShare = findViewById(R.id.ll_sina_share);
        LinearLayout llSendFirend = findViewById(R.id.ll_send_firend);
        LinearLayout llDownload = findViewById(R.id.ll_download);
        TextView tvDismiss = findViewById(R.id.tv_dismiss);

        llWxShare.setOnClickListener(this);
        llWxFriendShare.setOnClickListener(this);
        llQqShare.setOnClickListener(this);
        llQzoneShare.setOnClickListener(this);
        llSinaShare.setOnClickListener(this);
        llSendFirend.setOnClickListener(this);
        llDownload.setOnClickListener(this);
        // Cancel only dismisses; it does not go through onClick, so no snapshot is taken.
        tvDismiss.setOnClickListener(v -> dismiss());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getScreenWidth(getContext());
        window.setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
    }

    private void initData() {
        llClockInfo.setBackgroundResource(R.mipmap.share_clock_in_bg);
        // The font is loaded from the app assets on each onCreate; createFromAsset throws if the
        // file is not there.
        Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Jsppclock.otf");
        //使用字体
        tvMoney.setTypeface(typeFace);
        // The reward pool is in hundredths and shown in yuan.
        tvMoney.setText(StringUtil.formatYuan(infoBean.getReward_pool()));
        tvContinueDay.setText(String.format("%s" + context.getString(R.string.day), infoBean.getContinue_day()));
        // A wake-up time of 0 means no clock-in today, so a fixed message replaces the formatted
        // time.
        if (infoBean.getWake_up_early_time() == 0) {
            tvTime.setText(context.getString(R.string.didnt_punch_in_today));
        } else {
            tvTime.setText(DateUtils.get_time(infoBean.getWake_up_early_time()));
        }
        // Looks up the signed-in user by the id stored in preferences; without a record, the
        // avatar and name keep their layout defaults and no QR bitmap is built.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
        if (userInfoBean != null) {
            // The avatar URL joins the server address from CipDBHelper with the user's avatar
            // path; the empty-head image shows while loading and on failure.
            Glide.with(getContext())
                    .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgHead);
            tvUserName.setText(userInfoBean.getUsername());
            Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            // Encodes the user's qrcode string into a 600-pixel code that also takes the launcher
            // icon as its logo.
            qr = CodeUtils.createQRCode(userInfoBean.getQrcode(), 600, logo);
            //添加Logo图案
        }
        // This also runs when the user record was missing, in which case qr is still null.
        Glide.with(context).load(qr).into(imgQrCode);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private Bitmap loadBitmap() {
        // Draws the card, as it is currently laid out, into a new ARGB_8888 bitmap of the same
        // size; createBitmap throws on a zero width or height, so the layout must already be
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(llClockInfo.getWidth(), llClockInfo.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // White is painted first so that transparent parts of the layout come out white in the
        // shared or saved image.
        canvas.drawColor(Color.WHITE);
        llClockInfo.draw(canvas);

        return bitmap;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismiss();
        // A fresh snapshot is taken for every option, including a download tap that ends up only
        // requesting permissions.
        bmView = loadBitmap();
        switch (id) {
            case R.id.ll_wx_share:
                // Each platform case wraps the snapshot in a UMImage and shares it; only the
                // SHARE_MEDIA value differs among the five cases.
                image = new UMImage(context, bmView);
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_wx_friend_share:
                image = new UMImage(context, bmView);
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_qq_share:
                image = new UMImage(context, bmView);
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_qzone_share:
                image = new UMImage(context, bmView);
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_sina_share:
                image = new UMImage(context, bmView);
                new ShareAction(context).withMedia(image)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(mShareListener).share();
                break;
            case R.id.ll_send_firend:
                // The snapshot is saved to the gallery first, and whatever SaveimgUtils returns is
                // passed as card_url, with type 1, to the contact picker.
                Intent intent = new Intent(context, SelectUserActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("card_url", SaveimgUtils.saveImageToGallery(bmView));
                context.startActivity(intent);
                break;
            case R.id.ll_download:
                // Both storage permissions must be granted; the success toast is shown before the
                // save call.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToastShort(context.getString(R.string.toast_save_suc));
                    SaveimgUtils.saveImageToGallery(bmView);
                } else {
                    // No image is saved on this tap, and nothing here resumes the save once the
                    // permission result comes back.
                    requestMyPermissions();
                }
                break;
            default:
                break;
        }
    }

    /**
     * All missing permissions are requested together, with request code 100. Results go to
     * the Activity's onRequestPermissionsResult, not to this dialog.
     */
    private void requestMyPermissions() {
        // Only ungranted permissions are requested; for example, if just READ is missing, a
        // one-element array is sent, and with both granted no request is made.
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), 100);
        }
    }

    /**
     * Static, so it holds no reference to the dialog or its Activity; its strings come from the
     * application instance instead.
     */
    private static class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Platforms are matched by enum name, and each toast is the platform's name followed
            // by a platform-specific success string.
            if (share_media.name().equals("WEIXIN_CIRCLE")) {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_wx_suc));
            } else if (share_media.name().equals("WEIXIN")) {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_friend_suc));
            } else if (share_media.name().equals("QQ")) {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_qq_suc));
            } else if (share_media.name().equals("QZONE")) {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_qqzone_suc));
            } else if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                    || share_media == SHARE_MEDIA.EMAIL
                    || share_media == SHARE_MEDIA.FLICKR
                    || share_media == SHARE_MEDIA.FOURSQUARE
                    || share_media == SHARE_MEDIA.TUMBLR
                    || share_media == SHARE_MEDIA.POCKET
                    || share_media == SHARE_MEDIA.PINTEREST
                    || share_media == SHARE_MEDIA.INSTAGRAM
                    || share_media == SHARE_MEDIA.GOOGLEPLUS
                    || share_media == SHARE_MEDIA.YNOTE
                    || share_media == SHARE_MEDIA.EVERNOTE) {
            } else {
                // Platforms in the list above get no toast at all; any platform not named gets the
                // generic success text.
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape__suc));
            }
        }

        /**
         * Every error, whatever its message, ends in the same failure toast prefixed with the
         * platform name.
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // An error that carries no message takes the first branch.
            if (throwable.getMessage() == null || throwable.getMessage().indexOf("未安装应用") != 0) {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            } else {
                ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancelled share also shows a toast, prefixed with the platform name.
            ToastUtils.showToastShort(share_media + BaseApplication.getInstance().getString(R.string.toast_shape_cancel));
        }
    }
}
