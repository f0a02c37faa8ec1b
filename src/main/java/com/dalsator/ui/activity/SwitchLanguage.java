/*
 * Marks the stored language with a check icon. When the user taps a different language, it saves
 * the choice, calls CLEAR_ALL_ACTIVITY and starts WelcomeActivity. Tapping the language already in
 * use only closes the screen.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.util.SharedPreferenceUtil;

/**
 * 切换语言：只有简体中文（"zh"）和英文（"en"），BaseActivity.attachBaseContext 按存下的值套用
 */
public class SwitchLanguage extends BaseActivity {

    @BindView(R.id.iv_chinese_select)
    ImageView iv_chinese_select;
    @BindView(R.id.iv_english_select)
    ImageView iv_english_select;

    @Override
    protected int initLayout() {
        return R.layout.activity_switch_language;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.set_common_language);
        showSelected(SharedPreferenceUtil.get_language());
    }

    private void showSelected(String language) {
        // Any stored value other than "zh", including null, shows the English mark, so exactly one
        // icon is visible.
        iv_chinese_select.setVisibility("zh".equals(language) ? View.VISIBLE : View.INVISIBLE);
        iv_english_select.setVisibility("zh".equals(language) ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R.id.rl_chinese, R.id.rl_english})
    public void onViewClicked(View view) {
        // Any tapped row other than rl_chinese counts as English.
        String language = view.getId() == R.id.rl_chinese ? "zh" : "en";
        // 选的就是当前语言时不重启
        if (language.equals(SharedPreferenceUtil.get_language())) {
            finish();
            return;
        }
        // 先存再重启，重启后的界面在 attachBaseContext 里读到新语言（同 FontSizeActivity 的做法）
        SharedPreferenceUtil.set_language(language);
        CLEAR_ALL_ACTIVITY();
        startActivity(new Intent(this, WelcomeActivity.class));
    }
}
