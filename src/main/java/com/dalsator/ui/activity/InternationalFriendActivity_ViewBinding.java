/*
 * Binds the four view fields of InternationalFriendActivity from a root view and sends clicks on
 * the back and filter buttons to its onViewClicked, then undoes both in unbind. Each clickable
 * view is kept in a private field so unbind can remove its listener, and unbind throws if it is
 * called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InternationalFriendActivity_ViewBinding implements Unbinder {
  private InternationalFriendActivity target;

  private View view7f0904ad;

  private View view7f0904fb;

  public InternationalFriendActivity_ViewBinding(InternationalFriendActivity target) {
    // The decor view as root means the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public InternationalFriendActivity_ViewBinding(final InternationalFriendActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has a
    // different type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.international_rv, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_class, "field 'tabLayout'", TabLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llEmpty'", LinearLayout.class);
    // These two views only get click listeners; the activity holds no fields for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_screen, "method 'onViewClicked'");
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InternationalFriendActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.llEmpty = null;

    // Detaching the listeners drops the activity reference that each anonymous listener captured.
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
  }
}
