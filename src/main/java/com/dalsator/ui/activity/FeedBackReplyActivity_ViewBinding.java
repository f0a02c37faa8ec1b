/*
 * Connects FeedBackReplyActivity's annotated fields to their views by id and routes clicks on both
 * buttons to onViewClicked. unbind clears all of this once, after which the activity's view fields
 * are null.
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

public class FeedBackReplyActivity_ViewBinding implements Unbinder {
  private FeedBackReplyActivity target;

  private View commitView;
  private View joinGroupView;

  public FeedBackReplyActivity_ViewBinding(FeedBackReplyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackReplyActivity_ViewBinding(final FeedBackReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    commitView = view;
    // The debouncing listener drops a click that comes right after another, which limits repeated
    // commits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_join_group, "field 'btJoinGroup' and method 'onViewClicked'");
    target.btJoinGroup = Utils.castView(view, R.id.bt_join_group, "field 'btJoinGroup'", Button.class);
    joinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_word_number = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tv_word_number'", TextView.class);
    target.fix_view = Utils.findRequiredViewAsType(source, R.id.image_gv, "field 'fix_view'", CustomGridview.class);
    target.text_gv = Utils.findRequiredViewAsType(source, R.id.text_gv, "field 'text_gv'", CustomGridview.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.rlMessageList = Utils.findRequiredViewAsType(source, R.id.rl_message_list, "field 'rlMessageList'", RelativeLayout.class);
    target.tvMessageSize = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tvMessageSize'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackReplyActivity target = this.target;
    // A second unbind is rejected, because the target was set to null the first time.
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
    target.tvMessageSize = null;

    // Removes the click listeners so the button views no longer refer back to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    joinGroupView.setOnClickListener(null);
    joinGroupView = null;
  }
}
