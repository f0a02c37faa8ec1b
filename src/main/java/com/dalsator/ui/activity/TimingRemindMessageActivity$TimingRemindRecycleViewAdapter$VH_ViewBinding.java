/*
 * Binds the four views of one reminder list row to the holder's fields for ButterKnife, looking
 * each id up under the given row view, and clears them again on unbind. Each lookup throws with a
 * message naming the field when the id is missing or the view is of another type.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class TimingRemindMessageActivity$TimingRemindRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private TimingRemindMessageActivity.TimingRemindRecycleViewAdapter.VH target;

  public TimingRemindMessageActivity$TimingRemindRecycleViewAdapter$VH_ViewBinding(TimingRemindMessageActivity.TimingRemindRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.executeTime = Utils.findRequiredViewAsType(source, R.id.execute_time, "field 'executeTime'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TimingRemindMessageActivity.TimingRemindRecycleViewAdapter.VH target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind fails here instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.head = null;
    target.executeTime = null;
    target.messageTv = null;
  }
}
