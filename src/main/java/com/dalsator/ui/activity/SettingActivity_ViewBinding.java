/*
 * Connects SettingActivity's annotated fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up each id in the source view, which fails through
 * ButterKnife's required-view checks if the id is absent. It then stores the view in the target's
 * field. For every clickable id it also keeps the view in a private field and attaches a
 * debouncing listener that forwards to onViewClicked. unbind undoes this once: it clears the
 * target's fields and detaches every stored listener, and a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the activity until unbind. The private View fields exist only so that unbind can remove
 * the click listeners the constructor set.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These fields are not declared in the order the constructor fills them, so pair each one with
   * its row by the assignment that follows each lookup.
   */
  private View view7f090128;

  private View view7f090c99;

  private View view7f090cab;

  private View view7f090cb4;

  private View view7f090d55;

  private View view7f090d46;

  private View view7f090d53;

  private View view7f090cbb;

  private View view7f090cca;

  private View view7f090d42;

  private View view7f090ce5;

  private View view7f090ce4;

  private View view7f090cd3;

  private View view7f090d0a;

  private View view7f091219;

  /**
   * Binds against the window's decor view, so it can only find the layout's ids once the content
   * view has been set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup before being copied into its holder
    // field.
    View view;
    // The description string is used only in the exception message when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'bt_exit' and method 'onViewClicked'");
    target.bt_exit = Utils.castView(view, R.id.bt_exit, "field 'bt_exit'", Button.class);
    view7f090128 = view;
    // DebouncingOnClickListener drops a rapid second tap, so a double tap does not open two
    // screens or two dialogs. doClick passes the tapped view on, so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_safe, "field 'rl_user_safe' and method 'onViewClicked'");
    target.rl_user_safe = Utils.castView(view, R.id.rl_user_safe, "field 'rl_user_safe'", RelativeLayout.class);
    view7f090d55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_blacklist, "field 'rl_blacklist' and method 'onViewClicked'");
    target.rl_blacklist = Utils.castView(view, R.id.rl_blacklist, "field 'rl_blacklist'", RelativeLayout.class);
    view7f090cab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'rl_feed_back' and method 'onViewClicked'");
    target.rl_feed_back = Utils.castView(view, R.id.rl_feed_back, "field 'rl_feed_back'", RelativeLayout.class);
    view7f090cca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rl_about_us' and method 'onViewClicked'");
    target.rl_about_us = Utils.castView(view, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
    view7f090c99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rl_user_info' and method 'onViewClicked'");
    target.rl_user_info = Utils.castView(view, R.id.rl_user_info, "field 'rl_user_info'", RelativeLayout.class);
    view7f090d53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener or holder field.
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
    target.tvTeenStatus = Utils.findRequiredViewAsType(source, R.id.tv_teen_status, "field 'tvTeenStatus'", TextView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rl_clear' and method 'onViewClicked'");
    target.rl_clear = Utils.castView(view, R.id.rl_clear, "field 'rl_clear'", RelativeLayout.class);
    view7f090cbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_url, "field 'rl_change_url' and method 'onViewClicked'");
    target.rl_change_url = Utils.castView(view, R.id.rl_change_url, "field 'rl_change_url'", RelativeLayout.class);
    view7f090cb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teenagers_model, "field 'rl_teenagers_model' and method 'onViewClicked'");
    target.rl_teenagers_model = Utils.castView(view, R.id.rl_teenagers_model, "field 'rl_teenagers_model'", RelativeLayout.class);
    view7f090d46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_btn_style, "field 'rlSwitchBtnStyle' and method 'onViewClicked'");
    target.rlSwitchBtnStyle = Utils.castView(view, R.id.rl_switch_btn_style, "field 'rlSwitchBtnStyle'", RelativeLayout.class);
    view7f090d42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the text views above, these two images are looked up only to fill fields; no click is
    // bound on them.
    target.aboutRight = Utils.findRequiredViewAsType(source, R.id.about_right, "field 'aboutRight'", ImageView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_help_back, "field 'rl_help_back' and method 'onViewClicked'");
    target.rl_help_back = Utils.castView(view, R.id.rl_help_back, "field 'rl_help_back'", RelativeLayout.class);
    view7f090ce5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rl_help' and method 'onViewClicked'");
    target.rl_help = Utils.castView(view, R.id.rl_help, "field 'rl_help'", RelativeLayout.class);
    view7f090ce4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_general, "field 'rl_general' and method 'onViewClicked'");
    target.rl_general = Utils.castView(view, R.id.rl_general, "field 'rl_general'", RelativeLayout.class);
    view7f090cd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_new, "field 'gifImageView'", GifImageView.class);
    // rl_new_guide and white_list_manager have no field on the activity. Only their click is
    // bound, so unbind clears their listeners but no target field.
    view = Utils.findRequiredView(source, R.id.rl_new_guide, "method 'onViewClicked'");
    view7f090d0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.white_list_manager, "method 'onViewClicked'");
    view7f091219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per instance.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared, and the call
    // throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views. Any later use of
    // those fields from onViewClicked or onResume would hit null.
    target.bt_exit = null;
    target.rl_user_safe = null;
    target.rl_blacklist = null;
    target.rl_feed_back = null;
    target.rl_about_us = null;
    target.rl_user_info = null;
    target.tv_version_name = null;
    target.tvTeenStatus = null;
    target.tv_clear = null;
    target.rl_clear = null;
    target.rl_change_url = null;
    target.rl_teenagers_model = null;
    target.rlSwitchBtnStyle = null;
    target.aboutRight = null;
    target.imageRight = null;
    target.rl_help_back = null;
    target.rl_help = null;
    target.rl_general = null;
    target.gifImageView = null;

    // Each listener is removed before its holder is nulled. Removing it stops the view from
    // keeping a reference to the activity through the forwarding listener.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090d55.setOnClickListener(null);
    view7f090d55 = null;
    view7f090cab.setOnClickListener(null);
    view7f090cab = null;
    view7f090cca.setOnClickListener(null);
    view7f090cca = null;
    view7f090c99.setOnClickListener(null);
    view7f090c99 = null;
    view7f090d53.setOnClickListener(null);
    view7f090d53 = null;
    view7f090cbb.setOnClickListener(null);
    view7f090cbb = null;
    view7f090cb4.setOnClickListener(null);
    view7f090cb4 = null;
    view7f090d46.setOnClickListener(null);
    view7f090d46 = null;
    view7f090d42.setOnClickListener(null);
    view7f090d42 = null;
    view7f090ce5.setOnClickListener(null);
    view7f090ce5 = null;
    view7f090ce4.setOnClickListener(null);
    view7f090ce4 = null;
    view7f090cd3.setOnClickListener(null);
    view7f090cd3 = null;
    view7f090d0a.setOnClickListener(null);
    view7f090d0a = null;
    view7f091219.setOnClickListener(null);
    view7f091219 = null;
  }
}
