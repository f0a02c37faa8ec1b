/*
 * Shown while the mode is on: close_teen_model opens TeenPwdActivity to enter the password, and
 * tv_confirm closes the screen.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;

public class TeenOpenedActivity extends BaseActivity {
    @BindView(R.id.close_teen_model)
    TextView tvCloseTeen;

    @Override
    protected int initLayout() {
        return R.layout.activity_teen_opened;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
    }

    @OnClick({R.id.close_teen_model, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both bound views route here, so the id picks the action.
        switch (view.getId()) {
            case R.id.close_teen_model:
                // This screen stays on the back stack; it is not finished before the password
                // screen opens.
                startActivity(new Intent(this, TeenPwdActivity.class));
                break;
            case R.id.tv_confirm:
                finish();
                break;
        }
    }
}
