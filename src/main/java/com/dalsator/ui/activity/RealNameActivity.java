/*
 * Collects a real name and ID number, checks their format and, once camera permission is granted,
 * sends a real-name request through RealNameManager, remembering its sequence number. The reply
 * comes back as a RealNameEvent on the main thread, and only the event matching that sequence is
 * handled. A 200 reply either closes the screen or starts the identity platform's face check. A
 * passed face check marks the locally stored user as verified and then finishes.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.identity.platform.api.IdentityPlatform;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.RealNameEvent;
import com.dalsator.manager.RealNameManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.ConfirmPayDialog;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameActivity extends BaseActivity {

    /**
     * Sequence of the most recent realNameRequest; onMessageEvent drops events that carry any
     * other sequence.
     */
    private int realSeq = -1;

    @BindView(R.id.et_real_name)
    EditText etName;
    @BindView(R.id.et_real_code)
    EditText etCode;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private ConfirmPayDialog confirmPayDialog;
    private int payStatus;

    @Override
    protected int initLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {

    }

    /**
     * Accepts only strings made entirely of characters from U+4E00 to U+9FA5 whose length is not
     * one: a two-character name passes, while a single character or any Latin letter fails.
     */
    public static boolean isLegalName(String name) {
        return name.matches("^[\\u4e00-\\u9fa5]+$") && name.length() != 1;
    }

    /**
     * Upper-casing first lets a trailing lowercase x pass, since 17 digits plus x becomes 17
     * digits plus X. Only the shape is tested (15 digits, or 17 digits then a digit or X); no
     * checksum or date is checked.
     */
    public static boolean isLegalId(String id) {
        //accept lowercase and capital
        id = id.toUpperCase();
        //身份证正则表达式(15位)
        boolean isID15 = id.matches("(^\\d{15}$)");

        //身份证正则表达式(18位)
        boolean isID18 = id.matches("(^\\d{17}([0-9]|X)$)");

        return isID15 || isID18;
    }

    @Override
    protected void initView() {

        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.certification_verify_next);
        ok.setBackgroundResource(R.drawable.shape_22_blue);

        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.group_set_real_name);

        // The platform is installed before its meta info is read; metaInfo is later passed
        // unchanged to realNameRequest.
        IdentityPlatform.getInstance().install(RealNameActivity.this);
        metaInfo = IdentityPlatform.getMetaInfo(RealNameActivity.this);
        etName.setTransformationMethod(SingleLineTransformationMethod.getInstance());
        etCode.setTransformationMethod(SingleLineTransformationMethod.getInstance());
    }

    private String metaInfo;
    @OnClick(R.id.ok)
    public void onViewClicked(View view) {
        // Empty checks run first so each blank field gets its own prompt; a name or ID in the
        // wrong format gets one shared error toast instead.
        switch (view.getId()) {
            case R.id.ok:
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
                if (isLegalName(name) && isLegalId(code)) {
                    realName();
                    return;
                }
                toast("姓名或身份证格式错误");
                break;
            default:
                break;
        }
    }

    private void realName() {
        if (confirmPayDialog != null) confirmPayDialog.dismiss();
        String etRealName = etName.getText().toString().trim();
        String etRealCode = etCode.getText().toString().trim();
        // The request is sent only after CAMERA is granted, which the face check needs. A plain
        // denial does nothing, so the user can tap again and be asked again.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {

                // The two empty strings fill the last two request arguments. The returned sequence
                // replaces any earlier one, so replies to older requests are ignored.
                realSeq = RealNameManager.getInstance().realNameRequest(etRealName, etRealCode, metaInfo, "", "");

            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Once the permission is denied for good the system no longer prompts, so this
                // dialog offers to open the app's details page in system settings, addressed by a
                // package URI built from the app's own package name.
                new AlertDialog(RealNameActivity.this).builder().setGone()
                        .setTitle(getString(R.string.dialog_title_apply_for_permission))
                        .setMsg("JSPP需要开启相机权限、以正常使用人脸识别功能。请在设置-应用-JSPP-权限中开启存储权限 ")
                        .setPositiveButton(getString(R.string.dialog_bt_setting), v -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }).setNegativeButton(getString(R.string.cancel), v -> {
                }).show();
            }
        }, Manifest.permission.CAMERA);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ui线程执行
    public void onMessageEvent(RealNameEvent event) {
        // Every RealNameEvent reaches this subscriber, so the sequence check keeps only the reply
        // to this screen's last request.
        if (event.getSequece() == realSeq) {
            if (event.getCode() == 200) {
                // A verify result of 1 closes the screen with no face check; any other value
                // starts face verification with the certify id from the reply.
                if (event.getVerifyResult()==1){
                    finish();
                }else{
                    IdentityPlatform.getInstance().faceVerify(event.getCertifyId(), null, response -> {
                        // 1000: face verification succeeded
                        if (1000 == response.code) {
                            toast("认证通过");
                            // The local user row, loaded by the stored user id, gets verify_status
                            // 1 and is written back with insertOrReplace before the screen
                            // finishes.
                            UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                            UserInfoBean userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
                            userInfoBean.setVerify_status(1);
                            userInfoBeanDao.insertOrReplace(userInfoBean);
                            finish();
                        } else {
                            toast("认证失败");
                        }
                        return true;
                    });
                }
            } else {
                // Non-200 replies show the server's message as is.
                toast(event.getMsg());
            }

        }
    }
}
