/*
 * Connects GroupManageActivity's annotated fields to views in its layout and routes taps on its
 * seven clickable rows to onViewClicked. Each clickable row is looked up, cast to RelativeLayout
 * and kept in its own field so that unbind can remove its listener. The two checkboxes and the
 * frequency text are only looked up. unbind clears every field and listener, and fails if it is
 * called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  private View rlSetManagerView;

  private View rlOwnerShiftView;

  private View rlApplyListView;

  private View rlBannedListView;

  private View rlLivenessView;

  private View rlFrequencyLimitView;

  private View rlAddGroupWayView;

  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // Uses the whole window as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and its message names the field and
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.rl_set_manager, "field 'rl_set_manager' and method 'onViewClicked'");
    target.rl_set_manager = Utils.castView(view, R.id.rl_set_manager, "field 'rl_set_manager'", RelativeLayout.class);
    rlSetManagerView = view;
    // Debounced, so quick repeated taps do not start the target activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Owner-transfer row, bound the same way as the row above.
    view = Utils.findRequiredView(source, R.id.rl_owner_shift, "field 'rl_owner_shift' and method 'onViewClicked'");
    target.rl_owner_shift = Utils.castView(view, R.id.rl_owner_shift, "field 'rl_owner_shift'", RelativeLayout.class);
    rlOwnerShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Join-request list row. Its tap still reaches onViewClicked, whose case for it does nothing.
    view = Utils.findRequiredView(source, R.id.rl_apply_list, "field 'rl_apply_list' and method 'onViewClicked'");
    target.rl_apply_list = Utils.castView(view, R.id.rl_apply_list, "field 'rl_apply_list'", RelativeLayout.class);
    rlApplyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Row for the list of muted members, which opens BannedListActivity.
    view = Utils.findRequiredView(source, R.id.rl_banned_list, "field 'rl_banned_list' and method 'onViewClicked'");
    target.rl_banned_list = Utils.castView(view, R.id.rl_banned_list, "field 'rl_banned_list'", RelativeLayout.class);
    rlBannedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Random-activity row. As with the join-request row, its tap reaches a case with no action.
    view = Utils.findRequiredView(source, R.id.rl_liveness, "field 'rl_liveness' and method 'onViewClicked'");
    target.rl_liveness = Utils.castView(view, R.id.rl_liveness, "field 'rl_liveness'", RelativeLayout.class);
    rlLivenessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click listener, because GroupManageActivity attaches its own checked-change
    // listener in onResume.
    target.cbAllBanned = Utils.findRequiredViewAsType(source, R.id.cb_all_banned, "field 'cbAllBanned'", CheckBox.class);
    // The frequency-limit row is wired like the other rows, and its case in onViewClicked likewise
    // does nothing.
    view = Utils.findRequiredView(source, R.id.rl_frequency_limit, "field 'rl_frequency_limit' and method 'onViewClicked'");
    target.rl_frequency_limit = Utils.castView(view, R.id.rl_frequency_limit, "field 'rl_frequency_limit'", RelativeLayout.class);
    rlFrequencyLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_frequency and cbProtectMode are only bound and get no listener here.
    target.tv_frequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tv_frequency'", TextView.class);
    target.cbProtectMode = Utils.findRequiredViewAsType(source, R.id.cb_protect_mode, "field 'cbProtectMode'", CheckBox.class);
    // The last clickable row, for the way of joining the group, is bound the same way as the
    // others.
    view = Utils.findRequiredView(source, R.id.rl_add_group_way, "field 'rl_add_group_way' and method 'onViewClicked'");
    target.rl_add_group_way = Utils.castView(view, R.id.rl_add_group_way, "field 'rl_add_group_way'", RelativeLayout.class);
    rlAddGroupWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // target acts as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.rl_set_manager = null;
    target.rl_owner_shift = null;
    target.rl_apply_list = null;
    target.rl_banned_list = null;
    target.rl_liveness = null;
    target.cbAllBanned = null;
    target.rl_frequency_limit = null;
    target.tv_frequency = null;
    target.cbProtectMode = null;
    target.rl_add_group_way = null;

    // Each listener is removed through the saved view, because the target's fields are already
    // null at this point.
    rlSetManagerView.setOnClickListener(null);
    rlSetManagerView = null;
    rlOwnerShiftView.setOnClickListener(null);
    rlOwnerShiftView = null;
    rlApplyListView.setOnClickListener(null);
    rlApplyListView = null;
    rlBannedListView.setOnClickListener(null);
    rlBannedListView = null;
    rlLivenessView.setOnClickListener(null);
    rlLivenessView = null;
    rlFrequencyLimitView.setOnClickListener(null);
    rlFrequencyLimitView = null;
    rlAddGroupWayView.setOnClickListener(null);
    rlAddGroupWayView = null;
  }
}
