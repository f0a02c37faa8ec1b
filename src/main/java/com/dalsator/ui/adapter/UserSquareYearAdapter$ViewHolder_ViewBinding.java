/*
 * Binds a year-row holder's header container, year label and nested list to their views in the
 * row, and nulls them on unbind. A second unbind throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class UserSquareYearAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserSquareYearAdapter.ViewHolder target;

  public UserSquareYearAdapter$ViewHolder_ViewBinding(UserSquareYearAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, naming the field in the message.
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_user_item_year, "field 'llYear'", LinearLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_user_year_item_year, "field 'tvYear'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_year_item_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserSquareYearAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYear = null;
    target.tvYear = null;
    target.recyclerView = null;
  }
}
