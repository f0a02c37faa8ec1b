package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the whole window's decor view as the search root, so the IDs must exist in the content
    // set from the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is missing or the view has a different type; the
    // string names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_collection, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'viewPager'", ViewPager.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_collect_null_data, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llCollect = null;
    target.llNull = null;
  }
}
