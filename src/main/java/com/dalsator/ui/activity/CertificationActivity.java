/*
 * Runs an identity-verification screen. The user shoots or picks a hand-held ID photo and an ID
 * front photo, and in edit mode also types a name and ID number. Once the verification product is
 * owned or paid for, both photos are uploaded and a real-name request is sent. Product ownership,
 * payment orders and the verification result each come back as EventBus events, matched by the
 * sequence number stored when the request was made. Payment goes through the WeChat or Alipay SDK,
 * and success on either path starts the same upload. The shared mode field decides which photo
 * slot each picked image fills.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.aliyun.identity.platform.api.IdentityPlatform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ali.AuthResult;
import com.dalsator.ali.PayResult;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.RealNameEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.manager.RealNameManager;
import com.dalsator.photopicker.PhotoPickerIntent;
import com.dalsator.photopicker.SelectModel;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.CertificationPicDialog;
import com.dalsator.ui.view.ConfirmPayDialog;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as listener for two dialogs: the payment-confirmation dialog calls onBuyNow, and the
 * photo-source dialog calls onShootClick or onAlbumClick.
 */
public class CertificationActivity extends BaseActivity implements ConfirmPayDialog.OnItemClickListener,
        CertificationPicDialog.OnItemClickListener {

    @BindView(R.id.rl_card_front)
    RelativeLayout rlFrontCard;
    @BindView(R.id.img_card_front)
    ImageView imgFrontCard;

    @BindView(R.id.rl_hand_card)
    RelativeLayout rlHandCard;
    @BindView(R.id.img_hand_card)
    ImageView imgHandCard;

    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;

    @BindView(R.id.et_real_name)
    EditText etName;
    @BindView(R.id.et_real_code)
    EditText etCode;

    @BindView(R.id.tv_content_title_fuck)
    TextView tv_content_title_fuck;

    /**
     * 图片地址 集合
     */
    private final ArrayList<String> mPhotoList = new ArrayList<>();
    /**
     * 当前选择的照片：0 手持身份证，1 身份证正面
     */
    private int mode;
    /**
     * Read from the "isEdit" intent extra. When true, the name and ID fields are shown and
     * required, and their values go into the real-name request; otherwise empty strings are sent
     * for both.
     */
    private boolean isEdit;
    private boolean isHandHeld;

    private CertificationPicDialog certificationPicDialog;

    /**
     * Kept as a field so upLoadImage and the payment-failure paths can dismiss it; it is null
     * until the first OK tap on an unowned product.
     */
    private ConfirmPayDialog confirmPayDialog;

    /**
     * HTML markup, rendered through Html.fromHtml in initView, so the warning part of the tip
     * shows in red.
     */
    private final String cardTipText = "拍摄时确保身份证<font color = red>边框完整，字体清晰，亮度均匀；</font>";

    /**
     * Device meta info from the identity SDK, gathered once in initData and sent with every
     * real-name request.
     */
    private String metaInfo;

    /**
     * 人脸身份证认证信息
     */
    private String imgHand;
    /**
     * Local path of the ID-front image for mode 1; imgHand plays the same role for mode 0. Each
     * holds either the picked file or its compressed copy, and both must be non-empty before
     * paying or uploading.
     */
    private String imgFront;

    /**
     * 临时保存的图片
     */
    private String ed_image_path;

    @Override
    protected int initLayout() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        // Reuses the base activity's title bar: the more button is hidden and ok becomes the
        // action button, whose text the goods reply later switches between pay and next.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.to_pay);
        ok.setBackgroundResource(R.drawable.shape_22_blue);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.certification_verify_title);

        // Creates the WeChat API handle that the PLAYINFO branch of the goods event uses to send
        // the payment request.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxAPI.registerApp("YOUR_WX_APP_ID");

        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isHandHeld = getIntent().getBooleanExtra("isHandHeld", false);
        // The name and ID input block is visible only in edit mode.
        llInputInfo.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        tv_content_title_fuck.setText(Html.fromHtml(cardTipText));
    }

    @Override
    protected void initData() {
        // 初始化人脸
        IdentityPlatform.getInstance().install(this);
        // 获取设备指纹 --
        metaInfo = IdentityPlatform.getMetaInfo(this);

        // Queries goods id 17 and stores the returned sequence for the GetGoodsEvent handler. When
        // offline, bean stays null and every OK tap only shows the network toast.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            getGoodsSeq = PayManager.getInstance().get_goods(17);
        } else {
            toast("请检查网络");
        }
    }

    /**
     * A tap on a photo cell records which slot (mode) the next image fills, then asks for
     * permissions. OK either starts the upload when the product is owned or opens the payment
     * dialog.
     */
    @OnClick({R.id.rl_card_front, R.id.rl_hand_card, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_card_front://身份证正面
                mode = 1;
                getPermission();
                break;
            case R.id.rl_hand_card://身份证手持件
                mode = 0;
                getPermission();
                break;
            case R.id.ok:
                // bean stays null until the goods reply arrives, for example after an offline
                // start or while the reply is still pending.
                if (bean == null) {
                    toast("请检查网络");
                    return;
                }
                if (bean.getOwn_status() == 1) {
                    //已经购买
                    if (isEdit) {
                        // Checks run in order: name, ID number, both photos, then format through
                        // the RealNameActivity checks. The first failure shows a toast and stops.
                        String name = etName.getText().toString().trim();
                        String code = etCode.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            toast("请填写认证姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(code)) {
                            toast("请填写认证身份证号");
                            return;
                        }
                        // A photo path can still be empty right after picking, because compression
                        // sets it asynchronously in album.
                        if (TextUtils.isEmpty(imgHand) || TextUtils.isEmpty(imgFront)) {
                            toast("请上传照片");
                            return;
                        }
                        if (!RealNameActivity.isLegalName(name) || !RealNameActivity.isLegalId(code)) {
                            toast("姓名或身份证格式错误");
                            return;
                        }
                        upLoadImage();
                    } else {
                        // Without the input block only the two photos are checked; name and code
                        // are sent as empty strings later.
                        if (TextUtils.isEmpty(imgHand) || TextUtils.isEmpty(imgFront)) {
                            toast("请上传照片");
                            return;
                        }
                        upLoadImage();
                    }
                } else {
                    //未购买
                    //弹出支付确认框
                    if (CommonDBHelper.isTeenOpen()) {
                        // Teen mode blocks buying only; users who already own the product never
                        // reach this check.
                        toast("青少年模式下无法使用");
                        return;
                    }
                    // The dialog reports the chosen payment method back through onBuyNow with this
                    // goods id and price.
                    confirmPayDialog = new ConfirmPayDialog(this, bean.getGoods_id(), bean.getActual_price());
                    confirmPayDialog.setOnItemClickListener(this);
                    confirmPayDialog.show();
                }
                break;
        }
    }

    /**
     * Builds the list in the order hand, then front. uploadImage consumes it from the head, so the
     * returned locations keep that order and index 0 and 1 map to handPhoto and frontPhoto. The
     * pay dialog is dismissed first because this method also runs after a successful payment.
     */
    private void upLoadImage() {
        if (confirmPayDialog != null)
            confirmPayDialog.dismiss();
        // Collects the server location of each uploaded image.
        ArrayList<String> uploadUrl = new ArrayList<>();
        ArrayList<String> paramImgList = new ArrayList<>();
        //上传照片
        paramImgList.add(imgHand);
        paramImgList.add(imgFront);
        uploadImage(paramImgList, uploadUrl);
    }

    private void getPermission() {
        // Asks for camera and storage read access. When granted, it opens the source dialog for
        // the current mode. A first refusal does nothing, so the user can tap again. A permanent
        // refusal offers a jump to the app's system settings page.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                certificationPicDialog = new CertificationPicDialog(CertificationActivity.this, mode);
                certificationPicDialog.setOnItemClickListener(CertificationActivity.this);
                certificationPicDialog.show();
            }

            // 用户第一次拒绝某个权限响应的方法
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            // 用户勾选了不再提示且拒绝时执行的方法
            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog(CertificationActivity.this).builder().setGone()
                        .setTitle(getString(R.string.dialog_title_apply_for_permission))
                        .setMsg("JSPP" + "需要开启相机权限、以正常使用人脸识别功能。请在设置-应用-JSPP-权限中开启存储权限 ")
                        .setPositiveButton(getString(R.string.dialog_bt_setting), v -> {
                            // 跳转到系统设置权限页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A URI with the "package" scheme and this app's package name makes
                            // the settings screen open this app's own details page.
                            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        }).setNegativeButton(getString(R.string.cancel), v -> {
                }).show();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 相机拍摄
     */
    @Override
    public void onShootClick() {
        // Camera-only capture through ImageSelector; the result arrives as request 198 and is then
        // passed to the editor.
        ImageSelector.builder().onlyTakePhoto(true).start(this, 198);
    }

    /**
     * 相册选择
     */
    @Override
    public void onAlbumClick() {
        // A single-image picker without editing or videos; its result arrives as request 199.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setShowOriginal(false);
        intent.setLoadVideo(false);
        intent.setShowEdit(false);
        intent.setLoadVideo(false);
        startActivityForResult(intent, 199);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 199) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // "select_result" holds the picked paths; only the first one is shown.
                    ArrayList<String> ed_img_list = data.getStringArrayListExtra("select_result");
                    if (ed_img_list != null && ed_img_list.size() > 0) {
                        if (mode == 0) {
                            setImageGlide(ed_img_list.get(0), imgHandCard);
                        } else {
                            setImageGlide(ed_img_list.get(0), imgFrontCard);
                        }
                        album(ed_img_list);
                    }
                } else {
                    toast(getString(R.string.toast_select_image_fall));
                }
            }
        } else if (requestCode == 198) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> ed_img_list = data.getStringArrayListExtra("select_result");
                // Keeps the raw camera path so the 20221 step can fall back to it when the editor
                // returns no save path.
                ed_image_path = ed_img_list.get(0);
                Uri bitmap = Uri.fromFile(new File(ed_img_list.get(0)));
                // Each edit gets its own file name, built from the image save folder plus the
                // current time in milliseconds and ".jpg".
                startActivityForResult(new Intent(this, IMGEditActivity.class)
                                .putExtra("EXTRA_EDIT_MODE", 0)
                                .putExtra("IMAGE_URI", bitmap)
                                .putExtra("EXTRA_IMAGE_SAVE_PATH",
                                        BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg"),
                        20221);
            }
        } else if (requestCode == 20221) {
            // resultCode is not checked here: any returned intent is used, and an empty save path
            // falls back to ed_image_path.
            if (data != null) {
                String path = data.getStringExtra("EXTRA_IMAGE_SAVE_PATH");
                ArrayList<String> ed_img_list = new ArrayList<>();
                if (!TextUtils.isEmpty(path)) {
                    ed_img_list.add(path);
                } else {
                    ed_img_list.add(ed_image_path);
                }
                //拍照 剪切完之后 还是加载到界面
                if (ed_img_list.size() > 0) {
                    if (mode == 0) {
                        setImageGlide(ed_img_list.get(0), imgHandCard);
                    } else {
                        setImageGlide(ed_img_list.get(0), imgFrontCard);
                    }
                }
                album(ed_img_list);
            }
        }
    }

    /**
     * Glide 读取图片 缓存
     *
     * @param ed_image_path
     * @param img
     */
    private void setImageGlide(String ed_image_path, ImageView img) {
        // The error and placeholder images cover a failed load and the loading time of the local
        // file.
        Glide.with(this).load(ed_image_path)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .into(img);
    }

    /**
     * 相册选取
     */
    private void album(ArrayList<String> ed_img_list) {
        List<String> img = new ArrayList<>();
        for (int i = 0; i < ed_img_list.size(); i++) {
            boolean b = false;
            for (String s : Arrays.asList("jpg", "jpeg", "png", "webp")) {
                if (ed_img_list.get(i).endsWith(s)) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                img.add(ed_img_list.get(i));
            }
        }
        if (img.size() > 0) {
            // 非常见格式的图片不压缩，直接使用
            for (String s : img) {
                if (mode == 0) {
                    imgHand = s;
                } else {
                    imgFront = s;
                }
            }
        } else {
            // ignoreBy(100) makes Luban leave files under 100 KB as they are. onSuccess runs per
            // output file and writes the slot for the current mode; on error the slot keeps its
            // earlier value.
            Luban.with(this).load(ed_img_list).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (mode == 0) {
                        imgHand = file.getPath();
                    } else {
                        imgFront = file.getPath();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }).launch();
        }
    }

    /**
     * 上传图片获取图片地址
     *
     * @param imgList   图片地址
     * @param paramList 上传图片返回的 图片地址
     */
    private void uploadImage(List<String> imgList, List<String> paramList) {

        // Uploads the paths one at a time by recursing from the HTTP callback. It takes the head
        // of imgList, uploads it, appends the server location to paramList and removes the head.
        // When imgList is empty, it sends the real-name request. Both lists are changed in place.
        String url = imgList.get(0);

        // Decodes the file to a Bitmap only to learn its pixel size for the upload name.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The upload name is the file's SHA-1, then "-", then width "x" height;
                        // for example, a 1080 by 720 image gives "<sha1>-1080x720".
                        String shaBitmap = SHA1Util.sha1ForFile(new File(url)) + "-" + resource.getWidth() + "x"
                                + resource.getHeight();
                        // The target is the server address from CipDBHelper plus "/upload/image/"
                        // and that name, with headers from HeaderUtil.
                        String uri = CipDBHelper.getCipBean().getSaddr() + "/upload/image/" + shaBitmap;
                        OkHttpService.getInstance().uploadFile(uri, HeaderUtil.getHeaderMap(), new File(url), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // OkHttp callbacks run off the main thread, so the toast is posted
                                // to the UI thread. A failure ends the chain: paramList keeps
                                // earlier locations and nothing retries.
                                runOnUiThread(() -> toast(getString(R.string.toast_uploading_image_fall)));
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    UpLoadResponseBean uploadBean = JSON.parseObject(response.body().string(),
                                            UpLoadResponseBean.class);
                                    paramList.add(uploadBean.getLocation());
                                    // remove(Object) drops the first equal entry, so two identical
                                    // paths are still uploaded one after the other.
                                    imgList.remove(url);
                                    if (imgList.size() > 0) {
                                        uploadImage(imgList, paramList);
                                    } else {
                                        //上传完成、调用实人认证
                                        if (paramList != null && paramList.size() > 1) {
                                            handPhoto = paramList.get(0);
                                            frontPhoto = paramList.get(1);
                                        }
                                        if (isEdit) {
                                            String name = etName.getText().toString().trim();
                                            String code = etCode.getText().toString().trim();
                                            // The returned sequence is stored so the RealNameEvent
                                            // handler ignores replies to other requests.
                                            realSeq = RealNameManager.getInstance().realNameRequest(name, code, metaInfo,
                                                    handPhoto, frontPhoto);
                                        } else {
                                            realSeq = RealNameManager.getInstance().realNameRequest("", "", metaInfo,
                                                    handPhoto, frontPhoto);
                                        }
                                    }
                                } else {
                                    // Closes the response, then reuses the failure path so the
                                    // same toast appears.
                                    response.close();
                                    onFailure(call, new IOException(response.message()));
                                }
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }


    /**
     * Server locations of the uploaded hand-held and front images, taken from index 0 and 1 of the
     * collected list.
     */
    private String handPhoto;
    private String frontPhoto;
    private int realSeq = -1;//实人认证请求的seq

    /**
     * Handles the verification reply; only code 200 proceeds. In edit mode, verifyResult 1 closes
     * the screen at once. Any other value starts the SDK face check with the certify id, and
     * response code 1000 opens WaitAuditActivity. Outside edit mode the screen goes straight to
     * WaitAuditActivity. Other codes show the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RealNameEvent item) {
        if (item.getSequece() == realSeq) {
            if (item.getCode() == 200) {
                //上传认证信息成功
                if (isEdit) {
                    if (item.getVerifyResult() == 1) {
                        finish();
                    } else {
                        IdentityPlatform.getInstance().faceVerify(item.getCertifyId(), null, response -> {
                            if (1000 == response.code) {
                                //认证成功
                                startActivity(new Intent(CertificationActivity.this, WaitAuditActivity.class));
                                finish();
                            } else {
                                //验证失败
                                toast("认证失败");
                            }
                            return true;
                        });
                    }
                } else {
                    finish();
                    startActivity(new Intent(CertificationActivity.this, WaitAuditActivity.class));
                }
            } else {
                toast(item.getMsg());
            }
        }
    }

    /**
     * 微信、支付宝 支付
     */
    private int payStatus;

    @Override
    public void onBuyNow(int PayStatus, long id, long amount) {
        // payStatus 0 selects WeChat and 1 selects Alipay. The same checks as the OK button run
        // before any order is created, so no payment starts while the photos or fields are
        // missing.
        payStatus = PayStatus;
        if (isEdit) {
            String name = etName.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请填写认证姓名");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                toast("请填写认证身份证号");
                return;
            }
            if (TextUtils.isEmpty(imgHand) || TextUtils.isEmpty(imgFront)) {
                toast("请上传照片");
                return;
            }
            if (!RealNameActivity.isLegalName(name) || !RealNameActivity.isLegalId(code)) {
                toast("姓名或身份证格式错误");
                return;
            }
            payNow(id, amount);
        } else {
            if (TextUtils.isEmpty(imgHand) || TextUtils.isEmpty(imgFront)) {
                toast("请上传照片");
                return;
            }
            payNow(id, amount);
        }
    }

    /**
     * Creates the order on the server and stores the sequence that the goods event handler
     * matches. A missing payment app shows a toast and stops; any other payStatus value does
     * nothing.
     */
    private void payNow(long id, long amount) {
        if (BaseApplication.getInstance().isNetworkConnected()) {
            switch (payStatus) {
                case 0:
                    //微信支付
                    if (!APPUninstallUtils.isWeixinAvilible()) {
                        toast(getString(R.string.dialog_undetected_applicaiton));
                        return;
                    }
                    pay_info_seq = PayManager.getInstance().OrderByWX(id, amount);
                    break;
                case 1:
                    //支付宝支付
                    if (!APPUninstallUtils.isAliAvailable(this)) {
                        toast("未检测支付宝应用");
                        return;
                    }
                    AliPay_seq = PayManager.getInstance().AliPayRequest(id, amount);
                    break;
            }
        } else {
            ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent item) {
        if (item.getSequece() == getGoodsSeq && item.getType() == GetGoodsEvent.TYPE.GOODS) {//获取商品信息
            // Copies the event list; only its first item is used.
            ArrayList<GoodsDetailBean> beans = new ArrayList<>(item.getBeans());
            if (beans.size() > 0) {
                bean = beans.get(0);
                if (bean.getOwn_status() == 1) {
                    //已经购买
                    ok.setText(R.string.certification_verify_next);
                } else {
                    ok.setText(R.string.to_pay);
                }
            }
        } else if (item.getSequece() == pay_info_seq && item.getType() == GetGoodsEvent.TYPE.PLAYINFO) {
            //获取微信支付参数成功后，打开微信支付
            if (item.getCode() == 200) {
                OrderByWXBean info = item.getOrderByWXBean();
                PayReq request = new PayReq();
                request.appId = info.getAppid();
                request.nonceStr = info.getNoncestr();
                request.packageValue = info.getPackage_value();
                request.sign = info.getSign();
                request.partnerId = info.getPartnerid();
                request.prepayId = info.getPrepay_id();
                request.timeStamp = info.getTimestamp();
                // Registers the app id taken from the server's order before sending the request.
                wxAPI.registerApp(info.getAppid());
                wxAPI.sendReq(request);
            }
        } else if (AliPay_seq == item.getSequece() && item.getCode() == 200) {//获取支付宝支付信息 并支付
            String orderStr = item.getOrderStr();
            Runnable runnable = () -> {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(CertificationActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderStr, true);
                // The result map returns to the main thread through mHandler, tagged SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            new Thread(runnable).start();
        }
    }

    /**
     * 支付宝异步回调处理
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付成功" + payResult);
                        upLoadImage();//上传图片信息、进行实人认证
                        getGoodsSeq = PayManager.getInstance().get_goods(17);
                    } else {
                        confirmPayDialog.dismiss();
                        LogUtil.e("支付失败" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        LogUtil.e("支付成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.e("支付失败" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * aliPay
     */
    private int AliPay_seq;
    /**
     * 微信支付 请求码
     */
    private int pay_info_seq;
    /**
     * Sequence of the latest goods query; it is set again after each successful payment.
     */
    private int getGoodsSeq;
    /**
     * First goods item for id 17; null until the goods reply arrives.
     */
    private GoodsDetailBean bean;
    private IWXAPI wxAPI;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin weiXin) {
        if (weiXin.getType() == 3) {//微信支付结果
            if (weiXin.getErrCode() == 0) {
                upLoadImage();//上传图片信息、进行实人认证
                getGoodsSeq = PayManager.getInstance().get_goods(17);
            } else {
                confirmPayDialog.dismiss();
                new AlertDialog(this).builder().setGone()
                        .setTitle(getString(R.string.dialog_title_payment_fall))
                        .setMsg(getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getString(R.string.dialog_button_go_on), v -> {
                        }).show();
            }
        }
    }
}
