/*
 * Handles a desktop login started from a scanned QR code. With a qrcode extra, the two buttons
 * confirm or cancel that login through PcLoginManager. Without one, the screen switches to a
 * logout panel whose confirm button logs out the desktop session. Any PcCLoginEvent closes the
 * screen.
 */
package com.dalsator.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.event.PcCLoginEvent;
import com.dalsator.manager.PcLoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * pc面板端
 */
public class PcLoginActivity extends BaseActivity {


    @BindView(R.id.pc_cancel_login)
    TextView tvCancel;
    @BindView(R.id.pc_confirm_login)
    Button btnLogin;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private String qrcode;

    @Override
    protected int initLayout() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        // An absent or empty extra means logout mode: confirm is relabelled and the content text
        // changes.
        qrcode = getIntent().getStringExtra("qrcode");
        if (TextUtils.isEmpty(qrcode)) {
            btnLogin.setText(R.string.set_login_out_back);
            tv_content.setText(R.string.pc_login_status);
        }
    }

    @OnClick({R.id.pc_cancel_login, R.id.pc_confirm_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pc_cancel_login:
                // In logout mode, cancel just closes; otherwise the cancel request is sent and the
                // screen stays open until a PcCLoginEvent arrives.
                if (TextUtils.isEmpty(qrcode)) {
                    finish();
                } else {
                    PcLoginManager.getInstance().pcCancelLogin(qrcode);
                }


                break;
            case R.id.pc_confirm_login:
                if (TextUtils.isEmpty(qrcode)) {
                    PcLoginManager.getInstance().set_out_pc();
                } else {
                    PcLoginManager.getInstance().pcConfirmLogin(qrcode);
                }

                break;
        }
    }


    /**
     * Closes on every PcCLoginEvent, without checking its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PcCLoginEvent event) {
        finish();
    }


}
