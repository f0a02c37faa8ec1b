/*
 * A notice screen with the status bar in light mode and the toolbar's more and ok buttons hidden;
 * tapping the tv_know text closes it.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;

public class TeenLimitActivity extends BaseActivity {

    @BindView(R.id.tv_know)
    TextView tvTeenKnow;

    @Override
    protected int initLayout() {
        return R.layout.activity_teen_limit;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
    }

    /**
     * The only click it handles, so the view argument is not checked.
     */
    @OnClick({R.id.tv_know})
    public void onViewClicked(View view) {
        finish();
    }

}
