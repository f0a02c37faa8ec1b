/*
 * Connects GroupUpdataActivity to its layout. The constructor looks up six views by id, casts them
 * into the activity's fields, and puts debouncing click listeners on the finish text and the
 * delete icon. unbind clears those fields and listeners, and it may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class GroupUpdataActivity_ViewBinding implements Unbinder {
  private GroupUpdataActivity target;

  private View tvFinshView;

  private View ivDeleteView;

  public GroupUpdataActivity_ViewBinding(GroupUpdataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupUpdataActivity_ViewBinding(final GroupUpdataActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RoundImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // The description names both click handlers, because tv_finsh is bound to two onViewClicked
    // overloads.
    view = Utils.findRequiredView(source, R.id.tv_finsh, "field 'tvFinsh', method 'onViewClicked', and method 'onViewClicked'");
    target.tvFinsh = Utils.castView(view, R.id.tv_finsh, "field 'tvFinsh'", TextView.class);
    tvFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload always runs before onViewClicked(View) for the same tap.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupUpdataActivity target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.rvHead = null;
    target.edName = null;
    target.tvFinsh = null;
    target.iv_delete = null;

    // Each listener captures target, so removing them drops the views' link back to the activity.
    tvFinshView.setOnClickListener(null);
    tvFinshView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
