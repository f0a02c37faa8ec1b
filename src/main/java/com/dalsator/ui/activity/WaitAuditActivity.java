/*
 * Shows a waiting-for-certification screen on top of BaseActivity. It supplies the layout, hides
 * the header's more and ok views, sets a gray background and the title, and closes when the back
 * button is pressed.
 */
package com.dalsator.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;

public class WaitAuditActivity extends BaseActivity {


    @Override
    protected int initLayout() {
        return R.layout.activity_wait_audit;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.waiting_for_cretification);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;

        }
    }
}
