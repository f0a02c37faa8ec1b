/*
 * Binds FriendCircleActivity's views by id from a source view, assigning twenty-two fields and
 * routing clicks on nine of them to onViewClicked through DebouncingOnClickListener. The nine
 * clickable views are also held here so unbind can remove their listeners after nulling the
 * fields. Every lookup is required, so the layout must contain each id with a compatible type.
 * unbind can run only once; a second call throws IllegalStateException.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.ParabolicAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FriendCircleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it and relies on it to detect a second
   * call.
   */
  private FriendCircleActivity target;

  /**
   * Fields ending in View hold the clickable views only for listener removal in unbind.
   */
  private View imgScanView;

  private View imgReleaseView;

  private View imgBackView;

  private View imgBlackReleaseView;

  private View imgBlackSwitchModeView;

  private View btnNewCircleView;

  private View imgEmojiView;

  private View imgEditBigView;

  private View tvSendView;

  public FriendCircleActivity_ViewBinding(FriendCircleActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FriendCircleActivity_ViewBinding(final FriendCircleActivity target, View source) {
    this.target = target;

    View view;
    // The refresh container and list are bound without click handling; a missing id or a type
    // other than SmartRefreshLayout or SwipeRecyclerView throws IllegalStateException.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeRecyclerView.class);
    // The title bar's left-first and right icons share onViewClicked, which receives the clicked
    // view itself.
    view = Utils.findRequiredView(source, R.id.iv_title_left_first, "field 'imgScan' and method 'onViewClicked'");
    target.imgScan = Utils.castView(view, R.id.iv_title_left_first, "field 'imgScan'", ImageView.class);
    imgScanView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'imgRelease' and method 'onViewClicked'");
    target.imgRelease = Utils.castView(view, R.id.iv_title_right, "field 'imgRelease'", ImageView.class);
    imgReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two title containers are fields only; clicks on them are not routed here.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlMerger = Utils.findRequiredViewAsType(source, R.id.rl_merger, "field 'rlMerger'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.iv_title_left, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and id differ here: imgBlackRelease is the rl_title_add container, cast to
    // RelativeLayout rather than an image view.
    view = Utils.findRequiredView(source, R.id.rl_title_add, "field 'imgBlackRelease' and method 'onViewClicked'");
    target.imgBlackRelease = Utils.castView(view, R.id.rl_title_add, "field 'imgBlackRelease'", RelativeLayout.class);
    imgBlackReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_mode_black, "field 'imgBlackSwitchMode' and method 'onViewClicked'");
    target.imgBlackSwitchMode = Utils.castView(view, R.id.iv_switch_mode_black, "field 'imgBlackSwitchMode'", ImageView.class);
    imgBlackSwitchModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvTitle'", TextView.class);
    // The empty-state container and its button, whose clicks go to onViewClicked like the title
    // icons.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_circle_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_new_first_circle, "field 'btnNewCircle' and method 'onViewClicked'");
    target.btnNewCircle = Utils.castView(view, R.id.btn_new_first_circle, "field 'btnNewCircle'", Button.class);
    btnNewCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with id view_soft is accepted.
    target.viewAll = Utils.findRequiredView(source, R.id.view_soft, "field 'viewAll'");
    // In the send bar, the emoji icon, the img_edit_big icon and the send text are clickable,
    // while the input field and the containers are fields only.
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'imgEmoji' and method 'onViewClicked'");
    target.imgEmoji = Utils.castView(view, R.id.iv_emoji, "field 'imgEmoji'", ImageView.class);
    imgEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.ed_send_message, "field 'etMessage'", EditText.class);
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_edit_big, "field 'imgEditBig' and method 'onViewClicked'");
    target.imgEditBig = Utils.castView(view, R.id.img_edit_big, "field 'imgEditBig'", ImageView.class);
    imgEditBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields have no click handling.
    target.parabolic_test = Utils.findRequiredViewAsType(source, R.id.parabolic_test, "field 'parabolic_test'", ParabolicAnimationView.class);
    target.iv_public_luck_draw = Utils.findRequiredViewAsType(source, R.id.iv_public_luck_draw, "field 'iv_public_luck_draw'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.imgScan = null;
    target.imgRelease = null;
    target.rlTitle = null;
    target.rlMerger = null;
    target.imgBack = null;
    target.imgBlackRelease = null;
    target.imgBlackSwitchMode = null;
    target.tvTitle = null;
    target.llEmpty = null;
    target.btnNewCircle = null;
    target.viewAll = null;
    target.llSend = null;
    target.imgEmoji = null;
    target.etMessage = null;
    target.rlEmoji = null;
    target.rlInput = null;
    target.imgEditBig = null;
    target.tvSend = null;
    target.parabolic_test = null;
    target.iv_public_luck_draw = null;

    // Detaches each debouncing listener, then drops the reference.
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    imgReleaseView.setOnClickListener(null);
    imgReleaseView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgBlackReleaseView.setOnClickListener(null);
    imgBlackReleaseView = null;
    imgBlackSwitchModeView.setOnClickListener(null);
    imgBlackSwitchModeView = null;
    btnNewCircleView.setOnClickListener(null);
    btnNewCircleView = null;
    imgEmojiView.setOnClickListener(null);
    imgEmojiView = null;
    imgEditBigView.setOnClickListener(null);
    imgEditBigView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
