/*
 * Hosts the wish pool on a black screen. initView sets up the window and top bar, then places a
 * WishPoolFragment in the content frame and wires the fragment's back button to finish the
 * activity.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.ui.fragment.WishPoolFragment;

public class WishPoolActivity extends BaseActivity {

    private UserInfoBeanDao userInfoBeanDao;

    @BindView(R.id.content_fl)
    FrameLayout content;

    @Override
    protected int initLayout() {
        return R.layout.activity_wish_pool;
    }

    @Override
    protected void initView() {

        rootLayout.setBackgroundResource(R.color.black);
        NXStatusBar.setStatusBarDarkMode(this);

        topBar.setVisibility(View.GONE);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        WishPoolFragment wishPoolFragment = new WishPoolFragment();
        wishPoolFragment.setBackBtn(v -> finish());
        // replace swaps out any fragment already in content_fl, so another run of initView leaves
        // a single WishPoolFragment rather than a stack. commit is asynchronous, so the fragment
        // is not yet attached when this method returns.
        transaction.replace(R.id.content_fl,wishPoolFragment).commit();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.back ){
            finish();
        }
    }
}
