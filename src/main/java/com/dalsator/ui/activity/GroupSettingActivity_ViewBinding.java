/*
 * Connects GroupSettingActivity to its layout. The two-argument constructor looks up each required
 * view by resource id under the source view and stores the cast result in the activity's field.
 * Most looked-up views also get a debouncing click listener that forwards the click to the
 * activity's single onViewClicked(View) method. Every view that gets a listener is also kept in a
 * private field here, so unbind can detach the listener later. unbind clears the activity's fields
 * and all listeners and may run only once; a second call throws.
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
import com.dalsator.ui.view.RoundImageView;

public class GroupSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and the null then marks the binding
   * as already cleared.
   */
  private GroupSettingActivity target;

  /**
   * Held only so unbind can remove this view's click listener; each ...View field below follows
   * the same pattern.
   */
  private View switchMsgBtnLayoutView;

  private View rlSetChatBgView;

  private View rlGroupReortView;

  private View tvClearChatHistoryView;

  private View tvDissolutionOfView;

  private View rlGroupNameView;

  private View rlGroupHeadPortraitView;

  private View rlGroupQrCodeView;

  private View rlGroupManageView;

  private View rlGroupRealNameView;

  private View rlGroupMoreView;

  private View rlGroupNickNameView;

  /**
   * back and search_message_layout get listeners but have no matching activity field, so these
   * private references are the only handles kept for them.
   */
  private View backView;

  private View searchMessageLayoutView;

  public GroupSettingActivity_ViewBinding(GroupSettingActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content. The content view therefore has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSettingActivity_ViewBinding(final GroupSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted description names the field and
    // method that needed it, which makes the error message point at the binding.
    view = Utils.findRequiredView(source, R.id.switch_msg_btn_layout, "field 'switchMsgBtnLayout' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws with the same kind of
    // description if the layout uses another type.
    target.switchMsgBtnLayout = Utils.castView(view, R.id.switch_msg_btn_layout, "field 'switchMsgBtnLayout'", RelativeLayout.class);
    switchMsgBtnLayoutView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so the activity must branch on
        // p0's id to know which row was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_chat_bg, "field 'rlSetChatBg' and method 'onViewClicked'");
    target.rlSetChatBg = Utils.castView(view, R.id.rl_set_chat_bg, "field 'rlSetChatBg'", RelativeLayout.class);
    rlSetChatBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_report, "field 'rlGroupReort' and method 'onViewClicked'");
    target.rlGroupReort = Utils.castView(view, R.id.rl_group_report, "field 'rlGroupReort'", RelativeLayout.class);
    rlGroupReortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_chat_history, "field 'tvClearChatHistory' and method 'onViewClicked'");
    target.tvClearChatHistory = Utils.castView(view, R.id.tv_clear_chat_history, "field 'tvClearChatHistory'", TextView.class);
    tvClearChatHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dissolution_of, "field 'tvDissolutionOf' and method 'onViewClicked'");
    target.tvDissolutionOf = Utils.castView(view, R.id.tv_dissolution_of, "field 'tvDissolutionOf'", TextView.class);
    tvDissolutionOfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_name, "field 'rlGroupName' and method 'onViewClicked'");
    target.rlGroupName = Utils.castView(view, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    rlGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain lookup with no listener, so taps on this image reach the activity only
    // through a view that has one.
    target.rvGroupHead = Utils.findRequiredViewAsType(source, R.id.rv_group_head, "field 'rvGroupHead'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_group_head_portrait, "field 'rlGroupHeadPortrait' and method 'onViewClicked'");
    target.rlGroupHeadPortrait = Utils.castView(view, R.id.rl_group_head_portrait, "field 'rlGroupHeadPortrait'", RelativeLayout.class);
    rlGroupHeadPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_qr_code, "field 'rlGroupQrCode' and method 'onViewClicked'");
    target.rlGroupQrCode = Utils.castView(view, R.id.rl_group_qr_code, "field 'rlGroupQrCode'", RelativeLayout.class);
    rlGroupQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_manage, "field 'rlGroupManage' and method 'onViewClicked'");
    target.rlGroupManage = Utils.castView(view, R.id.rl_group_manage, "field 'rlGroupManage'", RelativeLayout.class);
    rlGroupManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_real_name, "field 'rlGroupRealName' and method 'onViewClicked'");
    target.rlGroupRealName = Utils.castView(view, R.id.rl_group_real_name, "field 'rlGroupRealName'", RelativeLayout.class);
    rlGroupRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both checkboxes are looked up without click listeners; this class does not react to their
    // state changes.
    target.checkboxGroupDisturb = Utils.findRequiredViewAsType(source, R.id.checkbox_group_disturb, "field 'checkboxGroupDisturb'", CheckBox.class);
    target.checkboxGroupTop = Utils.findRequiredViewAsType(source, R.id.checkbox_group_top, "field 'checkboxGroupTop'", CheckBox.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.group_user_image = Utils.findRequiredViewAsType(source, R.id.group_user_image, "field 'group_user_image'", RecyclerView.class);
    // The field tvRealNameStatus is filled from id tv_group_real_name, so the field name and the
    // id do not match here.
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_real_name, "field 'tvRealNameStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group_more, "field 'rl_group_more' and method 'onViewClicked'");
    target.rl_group_more = Utils.castView(view, R.id.rl_group_more, "field 'rl_group_more'", RelativeLayout.class);
    rlGroupMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_setting_info = Utils.findRequiredViewAsType(source, R.id.ll_setting_info, "field 'll_setting_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_group_nick_name, "field 'rl_group_nick_name' and method 'onViewClicked'");
    target.rl_group_nick_name = Utils.castView(view, R.id.rl_group_nick_name, "field 'rl_group_nick_name'", RelativeLayout.class);
    rlGroupNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_group_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_group_nick_name, "field 'tv_group_nick_name'", TextView.class);
    // The description mentions only a method, because this view is wired for clicks but stored in
    // no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_message_layout, "method 'onViewClicked'");
    searchMessageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupSettingActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the listener fields that the first
    // call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call made while this one is running sees null and
    // throws.
    this.target = null;

    // Dropping the activity's references to its views lets the view tree be collected even if the
    // activity object is still reachable.
    target.switchMsgBtnLayout = null;
    target.rlSetChatBg = null;
    target.rlGroupReort = null;
    target.tvClearChatHistory = null;
    target.tvDissolutionOf = null;
    target.rlGroupName = null;
    target.rvGroupHead = null;
    target.rlGroupHeadPortrait = null;
    target.rlGroupQrCode = null;
    target.rlGroupManage = null;
    target.rlGroupRealName = null;
    target.checkboxGroupDisturb = null;
    target.checkboxGroupTop = null;
    target.tv_group_name = null;
    target.group_user_image = null;
    target.tvRealNameStatus = null;
    target.rl_group_more = null;
    target.ll_setting_info = null;
    target.rl_group_nick_name = null;
    target.tv_group_nick_name = null;

    // Each anonymous listener captures target. Removing them breaks the link from the views back
    // to the activity before the references are dropped.
    switchMsgBtnLayoutView.setOnClickListener(null);
    switchMsgBtnLayoutView = null;
    rlSetChatBgView.setOnClickListener(null);
    rlSetChatBgView = null;
    rlGroupReortView.setOnClickListener(null);
    rlGroupReortView = null;
    tvClearChatHistoryView.setOnClickListener(null);
    tvClearChatHistoryView = null;
    tvDissolutionOfView.setOnClickListener(null);
    tvDissolutionOfView = null;
    rlGroupNameView.setOnClickListener(null);
    rlGroupNameView = null;
    rlGroupHeadPortraitView.setOnClickListener(null);
    rlGroupHeadPortraitView = null;
    rlGroupQrCodeView.setOnClickListener(null);
    rlGroupQrCodeView = null;
    rlGroupManageView.setOnClickListener(null);
    rlGroupManageView = null;
    rlGroupRealNameView.setOnClickListener(null);
    rlGroupRealNameView = null;
    rlGroupMoreView.setOnClickListener(null);
    rlGroupMoreView = null;
    rlGroupNickNameView.setOnClickListener(null);
    rlGroupNickNameView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchMessageLayoutView.setOnClickListener(null);
    searchMessageLayoutView = null;
  }
}
