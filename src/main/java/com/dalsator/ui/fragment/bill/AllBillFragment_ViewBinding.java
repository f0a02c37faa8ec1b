/*
 * Binds and releases the views of AllBillFragment. The constructor finds each of the five views by
 * id in the inflated source view and writes it into the matching fragment field. unbind nulls
 * those fields again.
 */
package com.dalsator.ui.fragment.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllBillFragment_ViewBinding implements Unbinder {
  private AllBillFragment target;

  public AllBillFragment_ViewBinding(AllBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvTime'", TextView.class);
    target.tvStatistical = Utils.findRequiredViewAsType(source, R.id.tv_bill_statistical_title, "field 'tvStatistical'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_collection_null, "field 'llNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllBillFragment target = this.target;
    // A second unbind call finds target already null and throws, so bindings are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.tvStatistical = null;
    target.llNull = null;
  }
}
