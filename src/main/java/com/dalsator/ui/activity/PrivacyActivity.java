/*
 * Sets up a gray settings page with a title and no header actions, then routes taps on its two
 * rows to AddMethodActivity or BlackListActivity. Nothing is stored here.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;

/**
 * 隐私设置：添加我的方式、通讯录黑名单
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.set_privacy_title);
    }

    @OnClick({R.id.rl_add_method, R.id.rl_black_list})
    public void onViewClicked(View view) {
        // Ids other than the two rows match no case and do nothing.
        switch (view.getId()) {
            case R.id.rl_add_method:
                startActivity(new Intent(this, AddMethodActivity.class));
                break;
            case R.id.rl_black_list:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
        }
    }
}
