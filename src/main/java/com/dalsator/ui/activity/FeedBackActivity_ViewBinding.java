/*
 * Connects FeedBackActivity's annotated fields to views found under a root view, and sends clicks
 * on the commit button, join-group button and message-list row to onViewClicked. The three
 * clickable views are kept so that unbind can remove their listeners. unbind also nulls every
 * bound field and can succeed only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CustomGridview;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private FeedBackActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f090127;

  private View view7f09012c;

  private View view7f090d01;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view7f090127 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // commit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_join_group, "field 'btJoinGroup' and method 'onViewClicked'");
    target.btJoinGroup = Utils.castView(view, R.id.bt_join_group, "field 'btJoinGroup'", Button.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click listeners.
    target.tv_word_number = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tv_word_number'", TextView.class);
    target.fix_view = Utils.findRequiredViewAsType(source, R.id.image_gv, "field 'fix_view'", CustomGridview.class);
    target.text_gv = Utils.findRequiredViewAsType(source, R.id.text_gv, "field 'text_gv'", CustomGridview.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_message_list, "field 'rlMessageList' and method 'onViewClicked'");
    target.rlMessageList = Utils.castView(view, R.id.rl_message_list, "field 'rlMessageList'", RelativeLayout.class);
    view7f090d01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_feed_back_content = Utils.findRequiredViewAsType(source, R.id.rl_feed_back_content, "field 'rl_feed_back_content'", RelativeLayout.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;
    target.btJoinGroup = null;
    target.tv_word_number = null;
    target.fix_view = null;
    target.text_gv = null;
    target.ll_text = null;
    target.ed_content = null;
    target.rlMessageList = null;
    target.rl_feed_back_content = null;
    target.tvMessageSize = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // these callbacks.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090d01.setOnClickListener(null);
    view7f090d01 = null;
  }
}
