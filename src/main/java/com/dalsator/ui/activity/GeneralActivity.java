/*
 * Settings screen with two checkboxes backed by flags in CommonDBHelper, plus rows that open the
 * language and font-size screens. Each checkbox is set from its stored flag and then writes every
 * toggle straight back, so the stored value and the box stay in step without a separate save step.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;

public class GeneralActivity extends BaseActivity {

    @BindView(R.id.rl_switch_language)
    RelativeLayout rl_switch_language;
    @BindView(R.id.rl_font_size)
    RelativeLayout rl_font_size;
    @BindView(R.id.checkbox_change_mode)
    CheckBox cbChange;
    @BindView(R.id.rl_circle_mode_change)
    RelativeLayout rlCircleModeChange;
    @BindView(R.id.checkbox_double_tab)
    CheckBox checkboxDoubleTab;
    @BindView(R.id.double_tab_layout)
    RelativeLayout doubleTabLayout;

    @Override
    protected int initLayout() {
        return R.layout.activity_general;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.set_be_in_common_use_title);
        // The stored value is applied before the listener is attached, so this first setChecked
        // does not call setFalls and write the same value back.
        cbChange.setChecked(CommonDBHelper.isFalls());
        cbChange.setOnCheckedChangeListener((buttonView, isChecked) -> CommonDBHelper.setFalls(isChecked));

        checkboxDoubleTab.setChecked(CommonDBHelper.isDoubleTab());
        // Same order as the first checkbox: read the flag first, then store each later change
        // through setDoubleTab.
        checkboxDoubleTab.setOnCheckedChangeListener((buttonView, isChecked) -> CommonDBHelper.setDoubleTab(isChecked));

    }

    @Override
    protected void onRestart(){
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.rl_switch_language, R.id.rl_font_size})
    public void onViewClicked(View view){
        // Only the two ids listed in @OnClick are wired to this method; any other id falls through
        // with no action.
        switch (view.getId()){
            case R.id.rl_switch_language:
                startActivity(new Intent(this, SwitchLanguage.class));
                break;
            case R.id.rl_font_size:
                startActivity(new Intent(this, FontSizeActivity.class));
                break;
        }
    }

}
