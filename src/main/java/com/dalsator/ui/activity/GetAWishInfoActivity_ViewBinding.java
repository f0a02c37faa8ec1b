/*
 * Binds GetAWishInfoActivity's view fields from a root view and sends clicks on eight views to one
 * onViewClicked method, which must tell them apart by view id. The eight are the avatar, like,
 * reply, praise-reply, send, emoji, add-friend and more views. The constructor fills 23 activity
 * fields and keeps each clickable view in a field of its own. unbind nulls those 23 fields,
 * removes the eight listeners and can run only once.
 */
package com.dalsator.ui.activity;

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
import com.dalsator.ui.view.CustomGridview;
import com.dalsator.ui.view.RoundImageView;

public class GetAWishInfoActivity_ViewBinding implements Unbinder {
  private GetAWishInfoActivity target;

  /**
   * These fields hold the clickable views only so unbind can detach their listeners; they are
   * separate from the activity's own fields.
   */
  private View viewHeader;

  private View viewLike;

  private View viewReply;

  private View viewPraiseReply;

  private View viewSend;

  private View viewEmoji;

  private View viewAddFriend;

  private View viewMore;

  public GetAWishInfoActivity_ViewBinding(GetAWishInfoActivity target) {
    // Uses the window decor view as the root, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GetAWishInfoActivity_ViewBinding(final GetAWishInfoActivity target, View source) {
    this.target = target;

    View view;
    // Field names need not match ids: the cv_square_head view is stored in rvHeader and checked as
    // a RoundImageView.
    view = Utils.findRequiredView(source, R.id.cv_square_head, "field 'rvHeader' and method 'onViewClicked'");
    target.rvHeader = Utils.castView(view, R.id.cv_square_head, "field 'rvHeader'", RoundImageView.class);
    viewHeader = view;
    // Each listener calls back into the activity through target, so the view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views the activity only reads or updates are looked up without a listener; lookup throws if
    // the id is absent or the view has another class.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_square_name, "field 'tvUsername'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_square_content, "field 'tvContent'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.square_img_rv, "field 'imgRv'", RecyclerView.class);
    // Clickable views go through findRequiredView and then castView, so the same view object is
    // both stored in the activity field and kept here for the listener.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reply, "field 'llReply' and method 'onViewClicked'");
    target.llReply = Utils.castView(view, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeCount'", TextView.class);
    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_number, "field 'tvReplyCount'", TextView.class);
    // The ll_praise_reply view is stored as llMore, not under a name matching its id.
    view = Utils.findRequiredView(source, R.id.ll_praise_reply, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_praise_reply, "field 'llMore'", LinearLayout.class);
    viewPraiseReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.rv_square_reply, "field 'lvComments'", RecyclerView.class);
    target.edSendMessage = Utils.findRequiredViewAsType(source, R.id.ed_send_message, "field 'edSendMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    viewEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.s_ll = Utils.findRequiredViewAsType(source, R.id.s_ll, "field 's_ll'", NestedScrollView.class);
    // viewSoft is taken as a plain View, so no class check is made on it.
    target.viewSoft = Utils.findRequiredView(source, R.id.view_soft, "field 'viewSoft'");
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tv_add_friend' and method 'onViewClicked'");
    target.tv_add_friend = Utils.castView(view, R.id.tv_add_friend, "field 'tv_add_friend'", TextView.class);
    viewAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", CustomGridview.class);
    target.ll_like_grid_view = Utils.findRequiredViewAsType(source, R.id.ll_like_grid_view, "field 'll_like_grid_view'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.iv_public_luck_draw = Utils.findRequiredViewAsType(source, R.id.iv_public_luck_draw, "field 'iv_public_luck_draw'", ImageView.class);
    target.iv_public_luck_draw_two = Utils.findRequiredViewAsType(source, R.id.iv_public_luck_draw_two, "field 'iv_public_luck_draw_two'", ImageView.class);
    // The more view is bound for clicks only: no activity field receives it, so unbind clears just
    // its listener.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetAWishInfoActivity target = this.target;
    // target is read and cleared first, so calling unbind twice throws instead of running the
    // release steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views that were bound.
    target.rvHeader = null;
    target.tvUsername = null;
    target.tvContent = null;
    target.imgRv = null;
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
    target.tv_add_friend = null;
    target.grid_view = null;
    target.ll_like_grid_view = null;
    target.llBanner = null;
    target.iv_public_luck_draw = null;
    target.iv_public_luck_draw_two = null;

    // Removing each listener drops the anonymous callback that captures target, and the saved view
    // is then nulled as well.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewPraiseReply.setOnClickListener(null);
    viewPraiseReply = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewEmoji.setOnClickListener(null);
    viewEmoji = null;
    viewAddFriend.setOnClickListener(null);
    viewAddFriend = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
