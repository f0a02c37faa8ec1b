/*
 * Finds the five views of GroupAnnouncementActivity's layout by id and stores them on its
 * annotated fields. No click handlers are bound, and unbind clears the fields again. The
 * one-argument constructor searches the activity's decor view, so the content view must already be
 * set. Each lookup throws if the id is missing or the view has another class.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class GroupAnnouncementActivity_ViewBinding implements Unbinder {
  private GroupAnnouncementActivity target;

  @UiThread
  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAnnouncementActivity_ViewBinding(GroupAnnouncementActivity target, View source) {
    this.target = target;

    target.ed_announcement = Utils.findRequiredViewAsType(source, R.id.ed_announcement, "field 'ed_announcement'", EditText.class);
    target.rv_head = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rv_head'", RoundImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_userinfo = Utils.findRequiredViewAsType(source, R.id.rl_userinfo, "field 'rl_userinfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAnnouncementActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_announcement = null;
    target.rv_head = null;
    target.tv_username = null;
    target.tv_time = null;
    target.rl_userinfo = null;
  }
}
