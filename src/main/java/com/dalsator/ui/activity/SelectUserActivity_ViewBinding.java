/*
 * Connects SelectUserActivity's view fields to its layout: a list, a character index, a search
 * field, the app bar and coordinator, a recent-contact section and three clickable views. Clicks
 * on send_mine, edit_mine and ll_select_my_group all go to the same onViewClicked, which receives
 * the clicked view. The constructor fails when a required view is missing or has an unexpected
 * type. unbind nulls every field, removes the three click listeners and may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dalsator.R;
import com.dalsator.ui.view.CharIndexView;

public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  private View view7f090ddf;

  private View view7f090362;

  private View view7f090988;

  /**
   * Looks views up under the activity window's decor view, so the activity's content view must
   * already be set.
   */
  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserActivity_ViewBinding(final SelectUserActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", CharIndexView.class);
    // The failure message names both the field and the method, because this view serves as a field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.send_mine, "field 'sendMine' and method 'onViewClicked'");
    target.sendMine = Utils.castView(view, R.id.send_mine, "field 'sendMine'", Button.class);
    view7f090ddf = view;
    // The debouncing listener drops a further click until the first one has been processed, so a
    // double tap sends one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_mine, "field 'editMine' and method 'onViewClicked'");
    target.editMine = Utils.castView(view, R.id.edit_mine, "field 'editMine'", Button.class);
    view7f090362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // Fields are assigned by their exact declared names in SelectUserActivity, underscores
    // included; renaming a field there needs the same change here.
    target.button_layout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'button_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_my_group, "field 'llSelectMyGroup' and method 'onViewClicked'");
    target.llSelectMyGroup = Utils.castView(view, R.id.ll_select_my_group, "field 'llSelectMyGroup'", RelativeLayout.class);
    view7f090988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_recent_contact = Utils.findRequiredViewAsType(source, R.id.rl_recent_contact, "field 'rl_recent_contact'", RecyclerView.class);
    target.ll_recent_contact = Utils.findRequiredViewAsType(source, R.id.ll_recent_contact, "field 'll_recent_contact'", LinearLayout.class);
    target.tv_recent_contact = Utils.findRequiredViewAsType(source, R.id.tv_recent_contact, "field 'tv_recent_contact'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectUserActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.indexView = null;
    target.sendMine = null;
    target.editMine = null;
    target.edSearchContent = null;
    target.coordinator = null;
    target.appbarLayout = null;
    target.button_layout = null;
    target.llSelectMyGroup = null;
    target.rl_recent_contact = null;
    target.ll_recent_contact = null;
    target.tv_recent_contact = null;

    // Listeners are removed through the stored views rather than the target fields, because those
    // fields were nulled just above.
    view7f090ddf.setOnClickListener(null);
    view7f090ddf = null;
    view7f090362.setOnClickListener(null);
    view7f090362 = null;
    view7f090988.setOnClickListener(null);
    view7f090988 = null;
  }
}
