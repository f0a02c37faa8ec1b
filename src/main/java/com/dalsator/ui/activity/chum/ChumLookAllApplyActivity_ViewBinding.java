/*
 * Connects ChumLookAllApplyActivity's view fields to views found by ID under a root view. It also
 * sends back-button clicks to onViewClicked through a debouncing listener. unbind reverses both
 * steps: it nulls the fields and removes the click listener, and it can succeed only once per
 * binding.
 */
package com.dalsator.ui.activity.chum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ChumLookAllApplyActivity_ViewBinding implements Unbinder {
  private ChumLookAllApplyActivity target;

  private View view7f09056c;

  public ChumLookAllApplyActivity_ViewBinding(ChumLookAllApplyActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChumLookAllApplyActivity_ViewBinding(final ChumLookAllApplyActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or has
    // another type.
    target.apply_rg = Utils.findRequiredViewAsType(source, R.id.apply_rg, "field 'apply_rg'", RadioGroup.class);
    target.rlv_data = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlv_data'", RecyclerView.class);
    target.reb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'reb_new'", RadioButton.class);
    target.rb_history = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'rb_history'", RadioButton.class);
    // iv_back is bound both as a field and as the click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept only so unbind can detach the listener from this exact view.
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChumLookAllApplyActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_rg = null;
    target.rlv_data = null;
    target.reb_new = null;
    target.rb_history = null;
    target.iv_back = null;

    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
  }
}
