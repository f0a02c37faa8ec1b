/*
 * Wires the ShapeBusinessCard screen's views into its fields and routes taps to its single click
 * handler. The constructor looks up each view by resource id under a root view and stores it on
 * the target. For the eleven clickable views it also keeps its own reference and sets a debouncing
 * listener that passes the tapped view to target.onViewClicked. unbind is meant to run once, after
 * construction: it clears the target's view fields, then removes every listener and drops the held
 * references.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;

public class ShapeBusinessCard_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null the binding is spent, so a
   * second unbind fails.
   */
  private ShapeBusinessCard target;

  /**
   * Each View field below keeps one clickable view, so unbind can still detach its listener after
   * the target's own field has been nulled.
   */
  private View view2131300304;

  private View view2131298556;

  private View view2131298698;

  private View view2131298599;

  private View view2131298739;

  private View view2131298738;

  private View view2131298678;

  private View view2131298682;

  private View view2131298704;

  private View view2131298626;

  private View view2131298703;

  /**
   * Searches the whole window by using the decor view as the root, so the ids may sit anywhere in
   * the activity's view tree; call it only after the content view is set.
   */
  @UiThread
  public ShapeBusinessCard_ViewBinding(ShapeBusinessCard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the quoted field, if the id is absent under source or the view has
   * another type. A layout change that drops or retypes one of these views therefore fails here,
   * at bind time, rather than at first use.
   */
  @UiThread
  public ShapeBusinessCard_ViewBinding(final ShapeBusinessCard target, View source) {
    this.target = target;

    View view;
    // The pager, the two arrow images and the tabs are bound as plain fields with no listener.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ViewPager.class);
    target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
    target.image_lrft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_lrft'", ImageView.class);
    // Clickable views are found as a plain View first and then cast for the field, so the same
    // object serves as both the field and the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tv_dismiss' and method 'onViewClicked'");
    target.tv_dismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tv_dismiss'", TextView.class);
    view2131300304 = view;
    // The debouncing listener keeps a quick double tap from reaching the handler twice. The
    // handler receives the tapped view, which is all it gets to tell the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layouts, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onViewClicked'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    view2131298556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_firend, "field 'llSendFriend' and method 'onViewClicked'");
    target.llSendFriend = Utils.castView(view, R.id.ll_send_firend, "field 'llSendFriend'", LinearLayout.class);
    view2131298698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'llDownload' and method 'onViewClicked'");
    target.llDownload = Utils.castView(view, R.id.ll_download, "field 'llDownload'", LinearLayout.class);
    view2131298599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names do not always match ids, e.g. ll_wx is read from ll_wx_share. Renaming either
    // side means editing the lookup, the cast and the quoted text together.
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "field 'll_wx' and method 'onViewClicked'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx_share, "field 'll_wx'", LinearLayout.class);
    view2131298739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "field 'll_wx_friend' and method 'onViewClicked'");
    target.ll_wx_friend = Utils.castView(view, R.id.ll_wx_friend_share, "field 'll_wx_friend'", LinearLayout.class);
    view2131298738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_share, "field 'll_qq' and method 'onViewClicked'");
    target.ll_qq = Utils.castView(view, R.id.ll_qq_share, "field 'll_qq'", LinearLayout.class);
    view2131298678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone_share, "field 'll_qzone' and method 'onViewClicked'");
    target.ll_qzone = Utils.castView(view, R.id.ll_qzone_share, "field 'll_qzone'", LinearLayout.class);
    view2131298682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sina_share, "field 'll_sina' and method 'onViewClicked'");
    target.ll_sina = Utils.castView(view, R.id.ll_sina_share, "field 'll_sina'", LinearLayout.class);
    view2131298704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jspp_firend_share, "field 'll_jspp_firend' and method 'onViewClicked'");
    target.ll_jspp_firend = Utils.castView(view, R.id.ll_jspp_firend_share, "field 'll_jspp_firend'", LinearLayout.class);
    view2131298626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucang_share, "field 'll_shoucang' and method 'onViewClicked'");
    target.ll_shoucang = Utils.castView(view, R.id.ll_shoucang_share, "field 'll_shoucang'", LinearLayout.class);
    view2131298703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing it, so the nulling below still reaches the activity
    // while a later call sees null and throws.
    ShapeBusinessCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; the views without listeners
    // need nothing more than this.
    target.viewPager = null;
    target.image_right = null;
    target.image_lrft = null;
    target.tv_dismiss = null;
    target.tabLayout = null;
    target.ll_back = null;
    target.llSendFriend = null;
    target.llDownload = null;
    target.ll_wx = null;
    target.ll_wx_friend = null;
    target.ll_qq = null;
    target.ll_qzone = null;
    target.ll_sina = null;
    target.ll_jspp_firend = null;
    target.ll_shoucang = null;

    // Removing each listener breaks the link from the view back to the target held by the
    // anonymous listener; the field is then nulled so the binding keeps no views.
    view2131300304.setOnClickListener(null);
    view2131300304 = null;
    view2131298556.setOnClickListener(null);
    view2131298556 = null;
    view2131298698.setOnClickListener(null);
    view2131298698 = null;
    view2131298599.setOnClickListener(null);
    view2131298599 = null;
    view2131298739.setOnClickListener(null);
    view2131298739 = null;
    view2131298738.setOnClickListener(null);
    view2131298738 = null;
    view2131298678.setOnClickListener(null);
    view2131298678 = null;
    view2131298682.setOnClickListener(null);
    view2131298682 = null;
    view2131298704.setOnClickListener(null);
    view2131298704 = null;
    view2131298626.setOnClickListener(null);
    view2131298626 = null;
    view2131298703.setOnClickListener(null);
    view2131298703 = null;
  }
}
