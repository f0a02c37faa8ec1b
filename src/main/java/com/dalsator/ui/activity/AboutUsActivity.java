package com.dalsator.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.event.LoginEvent;
import com.dalsator.manager.LoginManager;
import com.dalsator.manager.UpdateManager;
import com.dalsator.net.bean.Update;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于我们：版本号、用户协议、隐私政策、检查更新（262）
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_about_version)
    TextView tv_about_version;
    /**
     * 本界面发出的版本检查的序号，只处理对应的回复
     */
    private int checkVersionSeq = -1;

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.set_about_us_title);
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_about_version.setText(getString(R.string.set_versions) + versionName);
    }

    @OnClick({R.id.rl_user_agreement, R.id.rl_privacy_agreement, R.id.rl_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_agreement:
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 0)
                        .putExtra("title", getString(R.string.set_user_agreement)));
                break;
            case R.id.rl_privacy_agreement:
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 1)
                        .putExtra("title", getString(R.string.set_privacy_agreement)));
                break;
            case R.id.rl_check_update:
                checkVersionSeq = LoginManager.getInstance().checkVersion(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(LoginEvent event) {
        super.onMessageEvent(event);
        if (event.getType() == LoginEvent.TYPE.UPDATE && event.getSequece() == checkVersionSeq) {
            Update update = event.getUpdate();
            // status 0 表示没有新版本；1 可选、2 强制更新
            if (update == null || update.getStatus() == 0) {
                toast(getString(R.string.set_already_newest));
            } else {
                new UpdateManager(this, update, new UpdateManager.UpdateListener() {
                    @Override
                    public void onUpdateCancle() {
                    }
                }, mPermissionUtil).start();
            }
        }
    }
}
