/*
 * Binds MyCardActivity's certification link, SVGA image, tab layout and view pager from a root
 * view. Clicks on the link and on the ok view go to onViewClicked, and both views are kept so
 * unbind can detach their listeners and clear the activity's fields.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;
import com.opensource.svgaplayer.SVGAImageView;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  private View tvGoCertificationView;

  private View okView;

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_certification, "field 'tvGoCertification' and method 'onViewClicked'");
    target.tvGoCertification = Utils.castView(view, R.id.tv_go_certification, "field 'tvGoCertification'", TextView.class);
    tvGoCertificationView = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only, with no listener.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImageView'", SVGAImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_card, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'viewPager'", ViewPager.class);
    // ok gets a click listener only; no field of the activity is assigned here.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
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
    MyCardActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoCertification = null;
    target.svgaImageView = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Only the two views with listeners need detaching; the other fields were simply set to null
    // above.
    tvGoCertificationView.setOnClickListener(null);
    tvGoCertificationView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
