/*
 * Binds GeneralActivity's view fields from a root view and wires the language and font-size rows
 * to its onViewClicked. The constructor looks up every view. unbind reverses that by nulling the
 * fields and removing both click listeners, and it can run only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GeneralActivity_ViewBinding implements Unbinder {
  private GeneralActivity target;

  private View viewSwitchLanguage;

  private View viewFontSize;

  public GeneralActivity_ViewBinding(GeneralActivity target) {
    // With only the activity given, its window decor view is the root, so the activity's layout
    // must already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralActivity_ViewBinding(final GeneralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class; the string names the field in that error.
    target.cbChange = Utils.findRequiredViewAsType(source, R.id.checkbox_change_mode, "field 'cbChange'", CheckBox.class);
    target.rlCircleModeChange = Utils.findRequiredViewAsType(source, R.id.rl_circle_mode_change, "field 'rlCircleModeChange'", RelativeLayout.class);
    target.checkboxDoubleTab = Utils.findRequiredViewAsType(source, R.id.checkbox_double_tab, "field 'checkboxDoubleTab'", CheckBox.class);
    target.doubleTabLayout = Utils.findRequiredViewAsType(source, R.id.double_tab_layout, "field 'doubleTabLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_font_size, "field 'rl_font_size' and method 'onViewClicked'");
    target.rl_font_size = Utils.castView(view, R.id.rl_font_size, "field 'rl_font_size'", RelativeLayout.class);
    // The row is kept so unbind can detach its listener later.
    viewFontSize = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly, so a fast double tap
    // starts the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_language, "field 'rl_switch_language' and method 'onViewClicked'");
    target.rl_switch_language = Utils.castView(view, R.id.rl_switch_language, "field 'rl_switch_language'", RelativeLayout.class);
    viewSwitchLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChange = null;
    target.rlCircleModeChange = null;
    target.checkboxDoubleTab = null;
    target.doubleTabLayout = null;
    target.rl_font_size = null;
    target.rl_switch_language = null;

    viewFontSize.setOnClickListener(null);
    viewFontSize = null;
    viewSwitchLanguage.setOnClickListener(null);
    viewSwitchLanguage = null;
  }
}
