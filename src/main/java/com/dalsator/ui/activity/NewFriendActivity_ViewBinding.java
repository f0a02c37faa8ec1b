/*
 * Connects NewFriendActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id in the source view, stores it in the activity, and sends clicks on five
 * views to onViewClicked through debouncing listeners. unbind clears those fields, removes the
 * listeners and drops its own references; a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CustomListview;

public class NewFriendActivity_ViewBinding implements Unbinder {
  private NewFriendActivity target;

  /**
   * Kept only so unbind can remove the listeners; right_text and ll_searcher have no matching
   * field in the activity.
   */
  private View rlPhoneMailListView;

  private View ivMailListView;

  private View tvNameTitleView;

  private View rightTextView;

  private View llSearcherView;

  public NewFriendActivity_ViewBinding(NewFriendActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NewFriendActivity_ViewBinding(final NewFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_mail_list, "field 'rl_phone_mail_list' and method 'onViewClicked'");
    target.rl_phone_mail_list = Utils.castView(view, R.id.rl_phone_mail_list, "field 'rl_phone_mail_list'", RelativeLayout.class);
    rlPhoneMailListView = view;
    // The debouncing listener ignores repeat clicks that come too quickly, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mail_list, "field 'ivMailList' and method 'onViewClicked'");
    target.ivMailList = Utils.castView(view, R.id.iv_mail_list, "field 'ivMailList'", ImageView.class);
    ivMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_title, "field 'tvNameTitle' and method 'onViewClicked'");
    target.tvNameTitle = Utils.castView(view, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    tvNameTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_newfrither = Utils.findRequiredViewAsType(source, R.id.cl_newfrither, "field 'cl_newfrither'", CustomListview.class);
    target.search_list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'search_list'", ListView.class);
    target.ed_search_content = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'ed_search_content'", EditText.class);
    target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", ScrollView.class);
    target.ll_null_data = Utils.findRequiredViewAsType(source, R.id.ll_null_data, "field 'll_null_data'", LinearLayout.class);
    // Bound only for clicks; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searcher, "method 'onViewClicked'");
    llSearcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFriendActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rl_phone_mail_list = null;
    target.ivMailList = null;
    target.tvNameTitle = null;
    target.cl_newfrither = null;
    target.search_list = null;
    target.ed_search_content = null;
    target.sl_content = null;
    target.ll_null_data = null;

    // Listeners are removed so these views stop holding the activity through the anonymous
    // classes.
    rlPhoneMailListView.setOnClickListener(null);
    rlPhoneMailListView = null;
    ivMailListView.setOnClickListener(null);
    ivMailListView = null;
    tvNameTitleView.setOnClickListener(null);
    tvNameTitleView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    llSearcherView.setOnClickListener(null);
    llSearcherView = null;
  }
}
