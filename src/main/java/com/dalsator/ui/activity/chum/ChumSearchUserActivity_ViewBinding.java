/*
 * Connects ChumSearchUserActivity's list, back button and search box fields to views found by ID
 * under a root view. Back-button clicks go to onViewClicked through a debouncing listener. unbind
 * nulls those fields and removes the listener, and it works only once per binding.
 */
package com.dalsator.ui.activity.chum;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class ChumSearchUserActivity_ViewBinding implements Unbinder {
  private ChumSearchUserActivity target;

  private View view7f090f63;

  public ChumSearchUserActivity_ViewBinding(ChumSearchUserActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChumSearchUserActivity_ViewBinding(final ChumSearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.rlv_search = Utils.findRequiredViewAsType(source, R.id.rlv_search, "field 'rlv_search'", RecyclerView.class);
    // tv_back serves as both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    // Kept so unbind can remove the listener from this same view.
    view7f090f63 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the click listener is attached; a missing or wrongly typed view raises an error
    // naming this field.
    target.ed_search_content = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'ed_search_content'", EditText.class);
  }

  @Override
  public void unbind() {
    ChumSearchUserActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_search = null;
    target.tv_back = null;
    target.ed_search_content = null;

    view7f090f63.setOnClickListener(null);
    view7f090f63 = null;
  }
}
