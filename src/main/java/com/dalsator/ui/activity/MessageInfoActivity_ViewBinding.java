/*
 * Binds the views of MessageInfoActivity for Butterknife. The constructor finds each view by id,
 * casts it into the activity's field, keeps the uncast view in a private field and attaches a
 * click listener that calls target.onViewClicked. unbind() reverses this in two passes: it nulls
 * the activity's fields, then detaches each listener and drops the kept view.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

/**
 * Fills MessageInfoActivity's view fields from the layout and sends clicks on ten of those views
 * to target.onViewClicked. unbind() undoes both steps and may run only once.
 */
public class MessageInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads its null state to tell a second call
   * from the first.
   */
  private MessageInfoActivity target;

  /**
   * The ten *Click fields keep the raw views so unbind() can detach their listeners after the
   * activity's own fields are already nulled.
   */
  private View headClick;

  private View imgCreateGroupClick;

  private View nameClick;

  private View topCbClick;

  private View complaintLayoutClick;

  private View clearHistoryLayoutClick;

  private View switchMsgBtnLayoutClick;

  private View setChatBgClick;

  private View searchMessageLayoutClick;

  private View llBusinessClick;

  @UiThread
  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* and castView throw if the id is missing or the view has another type, and the
    // quoted text names the field.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    // The cast is checked before the field is set, so a view with the wrong type fails here rather
    // than on later use in the activity.
    target.head = Utils.castView(view, R.id.head, "field 'head'", RoundImageView.class);
    headClick = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the main thread
    // resets its flag, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_group, "field 'imgCreateGroup' and method 'onViewClicked'");
    target.imgCreateGroup = Utils.castView(view, R.id.iv_add_group, "field 'imgCreateGroup'", RoundImageView.class);
    imgCreateGroupClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views share one handler, so onViewClicked must tell them apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onViewClicked'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_cb, "field 'topCb' and method 'onViewClicked'");
    target.topCb = Utils.castView(view, R.id.top_cb, "field 'topCb'", CheckBox.class);
    topCbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_layout, "field 'complaintLayout' and method 'onViewClicked'");
    target.complaintLayout = Utils.castView(view, R.id.complaint_layout, "field 'complaintLayout'", RelativeLayout.class);
    complaintLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_layout, "field 'clearHistoryLayout' and method 'onViewClicked'");
    target.clearHistoryLayout = Utils.castView(view, R.id.clear_history_layout, "field 'clearHistoryLayout'", RelativeLayout.class);
    clearHistoryLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_msg_btn_layout, "field 'switchMsgBtnLayout' and method 'onViewClicked'");
    target.switchMsgBtnLayout = Utils.castView(view, R.id.switch_msg_btn_layout, "field 'switchMsgBtnLayout'", RelativeLayout.class);
    switchMsgBtnLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_chat_bg, "field 'setChatBg' and method 'onViewClicked'");
    target.setChatBg = Utils.castView(view, R.id.rl_set_chat_bg, "field 'setChatBg'", RelativeLayout.class);
    setChatBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_message_layout, "field 'searchMessageLayout' and method 'onViewClicked'");
    target.searchMessageLayout = Utils.castView(view, R.id.search_message_layout, "field 'searchMessageLayout'", RelativeLayout.class);
    searchMessageLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'll_business' and method 'onViewClicked'");
    // The type given here must match the element in the layout, or castView throws while the
    // activity is being bound.
    target.ll_business = Utils.castView(view, R.id.ll_business, "field 'll_business'", LinearLayout.class);
    llBusinessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind() throw at the check above instead of
    // dereferencing the already nulled fields below.
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding, and makes later
    // field access fail fast.
    target.head = null;
    target.imgCreateGroup = null;
    target.name = null;
    target.topCb = null;
    target.complaintLayout = null;
    target.clearHistoryLayout = null;
    target.switchMsgBtnLayout = null;
    target.setChatBg = null;
    target.searchMessageLayout = null;
    target.ll_business = null;

    // Each listener captures target, so detaching it also drops each view's path back to the
    // activity.
    headClick.setOnClickListener(null);
    headClick = null;
    imgCreateGroupClick.setOnClickListener(null);
    imgCreateGroupClick = null;
    nameClick.setOnClickListener(null);
    nameClick = null;
    topCbClick.setOnClickListener(null);
    topCbClick = null;
    complaintLayoutClick.setOnClickListener(null);
    complaintLayoutClick = null;
    clearHistoryLayoutClick.setOnClickListener(null);
    clearHistoryLayoutClick = null;
    switchMsgBtnLayoutClick.setOnClickListener(null);
    switchMsgBtnLayoutClick = null;
    setChatBgClick.setOnClickListener(null);
    setChatBgClick = null;
    searchMessageLayoutClick.setOnClickListener(null);
    searchMessageLayoutClick = null;
    llBusinessClick.setOnClickListener(null);
    llBusinessClick = null;
  }
}
