package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.activity.password.SafePasswordActivity;
import com.dalsator.util.SharedPreferenceUtil;

/**
 * 账号安全（从设置进入）：显示 PP 号、手机号、登录密码与实名状态，
 * 进入修改密码、安全锁、实名认证与注销账号。
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.rl_cancellation)
    RelativeLayout rl_cancellation;
    @BindView(R.id.tv_pp)
    TextView tv_pp;
    @BindView(R.id.tv__mob_phone)
    TextView tv_mob_phone;
    @BindView(R.id.tv_change_pwd)
    TextView tv_change_pwd;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rl_change_pwd;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.checkbox_acount_safe)
    CheckBox checkboxAcountSafe;

    @Override
    protected int initLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView() {
        title.setText("账号与安全");
        ok.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        // 只显示安全锁是否开着，开关在安全锁页面里
        checkboxAcountSafe.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从修改密码、安全锁、实名页回来时刷新
        UserInfoBean self = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
        if (self != null) {
            tv_pp.setText(String.valueOf(self.getPp()));
            String phone = self.getMobile_phone();
            // 中间四位打码：12345678901 → 123****8901
            tv_mob_phone.setText(phone != null && phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone);
            tvRealName.setText(self.getVerify_status() == 1 ? "已认证" : "未认证");
        }
        tv_change_pwd.setText(SharedPreferenceUtil.gethas_password() ? "修改登录密码" : "设置登录密码");
        checkboxAcountSafe.setChecked(CommonDBHelper.isFingerPasswordOpen() || CommonDBHelper.isNumberPasswordOpen());
    }

    @OnClick({R.id.rl_cancellation, R.id.rl_change_pwd, R.id.safe_password_layout, R.id.rl_real_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_change_pwd) {
            startActivity(new Intent(this, ChangePwdActivity.class));
        } else if (id == R.id.safe_password_layout) {
            startActivity(new Intent(this, SafePasswordActivity.class));
        } else if (id == R.id.rl_real_name) {
            UserInfoBean self = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
            // 已实名的不再进入认证
            if (self == null || self.getVerify_status() != 1) {
                startActivity(new Intent(this, RealNameActivity.class));
            }
        } else if (id == R.id.rl_cancellation) {
            startActivity(new Intent(this, CancellationActivity.class));
        }
    }
}
