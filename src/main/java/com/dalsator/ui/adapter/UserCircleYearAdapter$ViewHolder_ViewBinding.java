/*
 * Connects a year row holder to its views. The constructor looks up the container, the year label
 * and the nested list in the row's view by resource id and assigns them to the holder. unbind
 * clears those references so the holder no longer keeps the views.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class UserCircleYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCircleYearAdapter.ViewHolder target;

  public UserCircleYearAdapter$ViewHolder_ViewBinding(UserCircleYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_user_item_year, "field 'llYear'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_user_year_item_year, "field 'tvYear'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_year_item_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCircleYearAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYear = null;
    target.tvYear = null;
    target.recyclerView = null;
  }
}
