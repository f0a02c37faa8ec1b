/*
 * Binds the reminder activity's recycler view for ButterKnife: the one-argument constructor
 * searches the window's decor view, the two-argument one any given root. unbind nulls both the
 * field and its own target, so calling it twice throws IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class TimingRemindMessageActivity_ViewBinding implements Unbinder {
  private TimingRemindMessageActivity target;

  @UiThread
  public TimingRemindMessageActivity_ViewBinding(TimingRemindMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimingRemindMessageActivity_ViewBinding(TimingRemindMessageActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimingRemindMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
