/*
 * An intro screen for the mode: tapping tv_open_teen closes this screen and opens TeenPwdActivity
 * to set a password.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;

public class TeenOpenActivity extends BaseActivity {

    @BindView(R.id.tv_open_teen)
    TextView tvOpen;

    @Override
    protected int initLayout() {
        return R.layout.activity_teen_open;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_open_teen})
    public void onViewClicked(View view) {
        // finish() only marks this activity to close, so startActivity still runs; pressing back
        // on the password screen then skips this one.
        finish();
        startActivity(new Intent(this, TeenPwdActivity.class));
    }
}
