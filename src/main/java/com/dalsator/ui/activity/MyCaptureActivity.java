/*
 * Runs a camera scanner for barcodes and QR codes, lets the user pick one gallery image to decode,
 * and passes every decoded text to jumpResult. jumpResult compares the text with one of two server
 * prefixes, chosen by SharedPreferenceUtil.get_switch_dev(). It sends group, login and user codes
 * to their managers, red packet invite links to PayManager and other prefixed links to a view
 * intent. Other text opens as a link if isUrlValid accepts it, or else is shown as a toast. A user
 * code request stores its sequence number, and onMessageEvent acts only on the AddFriendEvent
 * carrying that number.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonlibrary.PermissionUtil;
import com.google.zxing.Result;
import com.dalsator.R;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.PayManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.login.LoginActivity;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.ResolutionCameraConfig;
import com.king.zxing.util.CodeUtils;
import com.galmevik.proto.RegisterInviteCodeType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCaptureActivity extends CaptureActivity {
    private static final String RELEASE_SERVER = "https://www.qrcode.example/";
    private static final String TEST_SERVER = "https://devwww.qrcode.example/";

    protected PermissionUtil mPermissionUtil;
    @BindView(R.id.close)
    Button close;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.tv_my_qr_code)
    TextView tv_my_qr_code;
    /**
     * Sequence returned by getUserInfoByQrcode for the last scanned user code; onMessageEvent
     * compares incoming events with it, so replies to other requests are ignored.
     */
    int getUserInfoByQrcodeSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.my_camera;
    }

    /**
     * 按面积缩小图片，面积不超过size时原样返回
     * @param bitmap 原图
     * @param size   允许的最大面积（像素数）
     * @return 缩小后的bitmap
     */
    public static Bitmap getSmallerBitmap(Bitmap bitmap, double size) {
        // Ratio of the pixel count to the allowed maximum, e.g. 800x800 with size 160000 gives
        // 640000 / 160000 = 4.
        double area = bitmap.getWidth()*bitmap.getHeight()/ size;//size:面积
        Matrix matrix = new Matrix();
        if(area > 1){//缩小
            // Each side is scaled by 1/sqrt(ratio) so the area shrinks by the whole ratio:
            // 1/sqrt(4) = 0.5 turns 800x800 into 400x400, exactly 160000 pixels. With a ratio of 1
            // or less the original bitmap is returned untouched.
            area = 1 / Math.sqrt(area);
            matrix.postScale((float) area, (float) area);//长和宽放大缩小的比例
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Returns a new bitmap twice as wide and twice as high, so four times the pixel count, e.g.
     * 400x400 becomes 800x800; onActivityResult uses it as a second decode attempt when the
     * reduced image yields no text.
     */
    public static Bitmap getBigBitmap(Bitmap bitmap){
        Matrix matrix = new Matrix();
        matrix.postScale(2,2);
        bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        return bitmap;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a login the login screen is started and this activity finishes; the setup below
        // still runs in this call, because there is no return.
        if (!SharedPreferenceUtil.isLogin()){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        mPermissionUtil = new PermissionUtil(this);
        // Matched by the unregister in onDestroy; while registered, onMessageEvent receives
        // AddFriendEvent replies on the main thread.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 初始化相机扫描
     */
    @Override
    public void initCameraScan() {
        super.initCameraScan();
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.setHints(DecodeFormatManager.ALL_HINTS)//识别所有支持的码格式
                .setSupportVerticalCode(true)//是否支持扫垂直条码
                .setSupportLuminanceInvert(true)// 是否支持识别反色码
                .setAreaRectRatio(0.8f)//设置识别区域比例
                .setFullAreaScan(true);//设置是否全区域识别

        // setOnScanResultCallback(this) routes each decoded frame to onScanResultCallback, and the
        // MultiFormatAnalyzer decodes with the settings built above.
        getCameraScan().setPlayBeep(true)//是否播放扫描成功的提示音
                .setVibrate(true)//是否震动
                .setCameraConfig(new ResolutionCameraConfig(this))//设置相机配置
                .setNeedAutoZoom(true)//二维码太远或太小时，是否支持自动缩放,相机需支持
                .setNeedTouchZoom(true)
                .setOnScanResultCallback(this)
                .setAnalyzer(new MultiFormatAnalyzer(decodeConfig))//混合识别条形码和二维码
                .setAnalyzeImage(true);

    }


    /**
     * 扫码结果回调，处理扫描到的内容
     * @param result 扫描结果
     * @return false
     */
    @Override
    public boolean onScanResultCallback(Result result) {
        // Hands the decoded text to jumpResult, which also finishes the activity.
        jumpResult(result.getText());
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionUtil deliver the storage permission outcome requested in
        // onViewClicked, so onRequestPermissionSuccess can open the picker.
        mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.photo, R.id.close, R.id.tv_my_qr_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.photo:
                // The picker opens only after both storage permissions are granted; request code
                // 1990 is matched again in onActivityResult.
                PermissionUtilForToast.checkPermissionAndToast(this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        //打开相册
                        PhotoPickerIntent intent = new PhotoPickerIntent(MyCaptureActivity.this);
                        intent.setSelectModel(SelectModel.SINGLE);
                        intent.setLoadVideo(false);
                        startActivityForResult(intent, 1990);
                    }
                }, getString(R.string.toast_permission_storage), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.tv_my_qr_code:
                startActivity(new Intent(this, MyQRCodeActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1990 && data != null) {
            // The picker returns the selected file paths under select_result; in single-select
            // mode only the first entry is decoded.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                // First try on a copy limited to 160000 pixels; on an empty result, retry on that
                // copy scaled up 2x.
                Bitmap source = BitmapFactory.decodeFile(stringArrayListExtra.get(0));
                // decodeFile gives null for a file it cannot decode as an image; the failure toast
                // is shown and the activity stays open.
                if (source == null) {
                    Toast.makeText(this, getString(R.string.scan_fall), Toast.LENGTH_SHORT).show();
                    return;
                }
                Bitmap bm = getSmallerBitmap(source, 160000);
                String result = CodeUtils.parseQRCode(bm);
                if (TextUtils.isEmpty(result)){
                    result = CodeUtils.parseQRCode(getBigBitmap(bm));
                }
                // Still empty after both attempts means nothing was decoded, so the user gets the
                // failure toast instead of jumpResult.
                if (!TextUtils.isEmpty(result)) {
                    jumpResult(result);
                } else {
                    Toast.makeText(this, getString(R.string.scan_fall), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void jumpResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            boolean isQrcode = false;
            String type = "";
            // When get_switch_dev() is true the text is matched against RELEASE_SERVER, otherwise
            // against TEST_SERVER.
            if (SharedPreferenceUtil.get_switch_dev()){
                //正式服务器地址
                if (result.startsWith(RELEASE_SERVER) && result.length() > RELEASE_SERVER.length()) {
                    // The type is the single character right after the prefix, e.g. RELEASE_SERVER
                    // followed by g... yields g; the length check above keeps this index in range.
                    type = result.substring(RELEASE_SERVER.length(), RELEASE_SERVER.length() + 1);
                    isQrcode = true;
                }
            }else {
                //测试服务器地址
                if (result.startsWith(TEST_SERVER) && result.length() > TEST_SERVER.length()) {
                    type = result.substring(TEST_SERVER.length(), TEST_SERVER.length() + 1);
                    isQrcode = true;
                }
            }
            if (isQrcode) {
                switch (type) {
                    case "g"://群二维码
                        GroupManager.getInstance().getGroupInfoByQrcode(result);
                        break;
                    case "l"://登录二维码
                        AddFriendManager.getInstance().pcLoginQrcode(result);
                        break;
                    case "u"://用户二维码
                        getUserInfoByQrcodeSeq = AddFriendManager.getInstance().getUserInfoByQrcode(result);
                        break;
                    default:
                        // A code whose type letter is not g, l or u but that contains the red
                        // packet invite path sends everything after ?invite_code= as the code,
                        // e.g. ...index.html?invite_code=AB12 gives AB12; the break here skips the
                        // view intent.
                        if (result.contains("/activity/redpacket/index.html?invite_code=")){
                            String invite_code = result.substring(result.indexOf("?invite_code=")+"?invite_code=".length());
                            PayManager.getInstance().getInviteRewardByCode(invite_code, RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY);
                            break;
                        }
                        // Any other code under the server prefix is opened with an ACTION_VIEW
                        // intent.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(result);
                        intent.setData(content_url);
                        startActivity(intent);
                        break;
                }
            } else {
                // Text outside the server prefixes opens with a view intent only if isUrlValid
                // accepts it; anything else is shown as a toast.
                if (isUrlValid(result)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(result);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    ToastUtils.toast(result);
                }
            }
        }
        // Runs on every call, including empty text, so each scanned or picked result closes the
        // scanner.
        finish();
    }

    private boolean isUrlValid(String url) {
        try {
            // Both checks must pass: URLUtil.isValidUrl first, then a full match against
            // Patterns.WEB_URL; any exception counts as not a URL.
            boolean isurl = URLUtil.isValidUrl(url);
            if (isurl) {
                return Patterns.WEB_URL.matcher(url).matches();
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Only the reply to this screen's own user code request is handled, and only for event
        // type 3: code 200 opens the business card with status 3, and any other code shows a
        // failure toast.
        if (getUserInfoByQrcodeSeq == event.getSequece()) {
            if (event.getType() == 3) {
                if (event.getCode() == 200){
                    startActivity(new Intent(this,BusinessCardActivity.class).putExtra("user_id",event.getUser_id()).putExtra("status",3));
                }else {
                    ToastUtils.toast(getString(R.string.chat_scane_fall));
                }
            }
        }
    }
}
