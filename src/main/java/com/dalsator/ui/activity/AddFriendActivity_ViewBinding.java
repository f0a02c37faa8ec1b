/*
 * Connects an AddFriendActivity's view fields and click handling to a view tree, and later
 * releases them. The constructor finds each required view by id under the root, stores typed views
 * in the activity's fields, and sends clicks on the add icon, the contact-list row and the scan
 * row to the activity's onViewClicked through debouncing listeners. Those three views are kept
 * here so unbind can detach the listeners, and unbind throws if it is called twice.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  private View view7f090563;

  private View view7f090d17;

  private View view7f090d2f;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, and the message names this field and method.
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'onViewClicked'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_mail_list, "field 'rlPhoneMailList' and method 'onViewClicked'");
    target.rlPhoneMailList = Utils.castView(view, R.id.rl_phone_mail_list, "field 'rlPhoneMailList'", RelativeLayout.class);
    view7f090d17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box takes no click handler here, so it is only found and cast.
    target.ed_phone_number_pp = Utils.findRequiredViewAsType(source, R.id.ed_phone_number_pp, "field 'ed_phone_number_pp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(view, R.id.rl_scan, "field 'rlScan'", RelativeLayout.class);
    view7f090d2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field list_add_firend is bound to the view with id lv_add_friend.
    target.list_add_firend = Utils.findRequiredViewAsType(source, R.id.lv_add_friend, "field 'list_add_firend'", ListView.class);
    target.ll_null_data = Utils.findRequiredViewAsType(source, R.id.ll_null_data, "field 'll_null_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddFriend = null;
    target.rlPhoneMailList = null;
    target.ed_phone_number_pp = null;
    target.rlScan = null;
    target.list_add_firend = null;
    target.ll_null_data = null;

    // Listener removal uses this class's own references, because the activity fields were already
    // nulled above.
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
    view7f090d17.setOnClickListener(null);
    view7f090d17 = null;
    view7f090d2f.setOnClickListener(null);
    view7f090d2f = null;
  }
}
