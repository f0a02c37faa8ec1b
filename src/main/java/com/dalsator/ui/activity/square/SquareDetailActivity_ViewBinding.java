/*
 * Looks up the detail screen's views under a root view, assigns them to fields of a
 * SquareDetailActivity, and attaches click listeners to eight of them, every one forwarding to the
 * activity's single onViewClicked method. The constructor does all the binding in one pass. The
 * eight clickable views are also kept in fields of this object so that unbind can later detach
 * their listeners. unbind may run only once: it clears every bound field on the activity and every
 * listener, then leaves this binding unusable.
 */
package com.dalsator.ui.activity.square;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.CustomGridview;
import com.dalsator.ui.view.WarpLinearLayout;

public class SquareDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private SquareDetailActivity target;

  /**
   * headView and the seven View fields after it each hold a view that received a listener, so
   * unbind can remove it without looking the view up again.
   */
  private View headView;

  private View focusView;

  private View likeView;

  private View replyView;

  private View moreView;

  private View sendView;

  private View emojiView;

  private View praiseView;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched; the
   * activity's content view must already be set, or the required-view lookups below fail.
   */
  public SquareDetailActivity_ViewBinding(SquareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source, and each cast throws if the
   * view has a different type, so a layout mismatch fails here rather than later as a null field.
   */
  public SquareDetailActivity_ViewBinding(final SquareDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.cv_square_head, "field 'rvHeader' and method 'onViewClicked'");
    target.rvHeader = Utils.castView(view, R.id.cv_square_head, "field 'rvHeader'", CircularView.class);
    headView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener; DebouncingOnClickListener drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, and it is the only thing that tells the
        // shared handler which of the eight views fired.
        target.onViewClicked(clickedView);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_square_name, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_square_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.square_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.square_focus, "field 'tvFocus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_square_content, "field 'tvContent'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.square_img_rv, "field 'imgRv'", RecyclerView.class);
    target.llLable = Utils.findRequiredViewAsType(source, R.id.wll_square_label, "field 'llLable'", WarpLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply' and method 'onViewClicked'");
    target.llReply = Utils.castView(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeCount'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tvReplyCount'", TextView.class);
    // The view with id ll_praise_reply is stored in llMore, and its listener is tracked as
    // moreView.
    view = Utils.findRequiredView(source, R.id.ll_praise_reply, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_praise_reply, "field 'llMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.rv_square_reply, "field 'lvComments'", RecyclerView.class);
    target.edSendMessage = Utils.findRequiredViewAsType(source, R.id.ed_send_message, "field 'edSendMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.s_ll = Utils.findRequiredViewAsType(source, R.id.s_ll, "field 's_ll'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any view type under view_soft is accepted.
    target.viewSoft = Utils.findRequiredView(source, R.id.view_soft, "field 'viewSoft'");
    target.ll_like_grid_view = Utils.findRequiredViewAsType(source, R.id.ll_like_grid_view, "field 'll_like_grid_view'", LinearLayout.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", CustomGridview.class);
    // This view gets a click listener but no activity field; praiseView is the only reference
    // kept, and it is used just to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_praise_reply, "method 'onViewClicked'");
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SquareDetailActivity target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding is marked spent even if a later step
    // throws.
    this.target = null;

    // Resetting the activity's fields drops its references to the views; afterwards the activity
    // must not touch them.
    target.rvHeader = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvFocus = null;
    target.tvContent = null;
    target.imgRv = null;
    target.llLable = null;
    target.llLike = null;
    target.llReply = null;
    target.imgLike = null;
    target.tvLikeCount = null;
    target.tvReplyCount = null;
    target.llMore = null;
    target.lvComments = null;
    target.edSendMessage = null;
    target.tvSend = null;
    target.ivEmoji = null;
    target.rlEmoji = null;
    target.s_ll = null;
    target.viewSoft = null;
    target.ll_like_grid_view = null;
    target.grid_view = null;

    // Removing each listener breaks the reference from the view to the captured activity; after
    // this no click can reach onViewClicked through this binding.
    headView.setOnClickListener(null);
    headView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
