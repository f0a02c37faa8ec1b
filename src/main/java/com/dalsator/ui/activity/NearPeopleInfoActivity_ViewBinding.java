/*
 * Finds the activity's views by id, assigns them to its fields, and routes clicks on the open
 * button to onViewClicked through a debouncing listener. A missing view or a wrong view type fails
 * during binding. unbind clears every field and the listener, and throws if it is called a second
 * time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearPeopleInfoActivity_ViewBinding implements Unbinder {
  private NearPeopleInfoActivity target;

  private View tvOpenView;

  public NearPeopleInfoActivity_ViewBinding(NearPeopleInfoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public NearPeopleInfoActivity_ViewBinding(final NearPeopleInfoActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_near_people_empty, "field 'llEmpty'", LinearLayout.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open_near_people, "field 'llOpen'", LinearLayout.class);
    target.rl_near_people = Utils.findRequiredViewAsType(source, R.id.rl_near_people, "field 'rl_near_people'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open_near_people, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open_near_people, "field 'tvOpen'", TextView.class);
    // The open button is kept so that unbind can detach its click listener later.
    tvOpenView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cb_right_near_people = Utils.findRequiredViewAsType(source, R.id.cb_right_near_people, "field 'cb_right_near_people'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NearPeopleInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.llOpen = null;
    target.rl_near_people = null;
    target.tvOpen = null;
    target.cb_right_near_people = null;

    // Removing the listener stops later clicks on the view from reaching the activity.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
