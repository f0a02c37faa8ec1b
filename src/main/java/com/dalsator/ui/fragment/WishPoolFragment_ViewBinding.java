/*
 * Wires WishPoolFragment to its inflated layout. The constructor fills 20 view fields of the
 * fragment and attaches a debouncing click listener to 11 views. Each listener forwards to the
 * same onViewClicked, which must tell the views apart by id. The click targets are kept in private
 * fields so unbind can detach their listeners. unbind nulls all 20 fields, clears the 11 listeners
 * and may run only once. Five click targets (near people, wish card, get more count, card pp,
 * international friend) have no field in the fragment.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.opensource.svgaplayer.SVGAImageView;

public class WishPoolFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private WishPoolFragment target;

  /**
   * One field per click target, holding the view whose listener unbind must clear. There are 11
   * here, matching the 11 setOnClickListener calls in each method.
   */
  private View makeAWishView;
  private View myDesireView;
  private View screenView;
  private View changeABatchView;
  private View onlinePPRlView;
  private View rlSquareView;
  private View nearPeopleView;
  private View wishCardView;
  private View getMoreCountView;
  private View cardPpView;
  private View internationalFriendView;

  public WishPoolFragment_ViewBinding(WishPoolFragment target, View source) {
    this.target = target;

    View view;
    // The animation views and the banner container are bound as fields only, with no listener.
    target.svgaImage = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImage'", SVGAImageView.class);
    target.svga_get_a_wish = Utils.findRequiredViewAsType(source, R.id.svga_get_a_wish, "field 'svga_get_a_wish'", SVGAImageView.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to its field type, kept
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_make_a_wish, "field 'ivMakeAWish' and method 'onViewClicked'");
    target.ivMakeAWish = Utils.castView(view, R.id.iv_make_a_wish, "field 'ivMakeAWish'", ImageView.class);
    makeAWishView = view;
    // As with every listener below, this one passes the clicked view itself, so onViewClicked
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_desire, "field 'ivMyDesire' and method 'onViewClicked'");
    target.ivMyDesire = Utils.castView(view, R.id.iv_my_desire, "field 'ivMyDesire'", ImageView.class);
    myDesireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are plain field bindings. tvUnreadWish is filled from the id
    // tv_wish_pool_unread_num, so the field name and the layout id differ.
    target.rl_stone = Utils.findRequiredViewAsType(source, R.id.rl_stone, "field 'rl_stone'", RelativeLayout.class);
    target.tvUnreadWish = Utils.findRequiredViewAsType(source, R.id.tv_wish_pool_unread_num, "field 'tvUnreadWish'", TextView.class);
    target.tv_stone_content = Utils.findRequiredViewAsType(source, R.id.tv_stone_content, "field 'tv_stone_content'", TextView.class);
    target.tv_number_count = Utils.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tv_number_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_a_batch, "field 'ivChangeABatch' and method 'onViewClicked'");
    target.ivChangeABatch = Utils.castView(view, R.id.iv_change_a_batch, "field 'ivChangeABatch'", ImageView.class);
    changeABatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangeABatch = Utils.findRequiredViewAsType(source, R.id.tv_change_a_batch, "field 'tvChangeABatch'", TextView.class);
    // The whole RelativeLayout takes the click, not a child view inside it.
    view = Utils.findRequiredView(source, R.id.online_pp_rl, "field 'onlinePPRl' and method 'onViewClicked'");
    target.onlinePPRl = Utils.castView(view, R.id.online_pp_rl, "field 'onlinePPRl'", RelativeLayout.class);
    onlinePPRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More field-only bindings. worldPoolsvga comes from inter_friend_svga and backIv from back,
    // so the names differ from their ids here as well.
    target.wishTotalCount = Utils.findRequiredViewAsType(source, R.id.wish_total_count_tv, "field 'wishTotalCount'", TextView.class);
    target.onlinePPsvga = Utils.findRequiredViewAsType(source, R.id.online_pp_svga, "field 'onlinePPsvga'", SVGAImageView.class);
    target.cardPPsvga = Utils.findRequiredViewAsType(source, R.id.card_pp_svga, "field 'cardPPsvga'", SVGAImageView.class);
    target.worldPoolsvga = Utils.findRequiredViewAsType(source, R.id.inter_friend_svga, "field 'worldPoolsvga'", SVGAImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back, "field 'backIv'", ImageView.class);
    target.iv_public_luck_draw = Utils.findRequiredViewAsType(source, R.id.iv_public_luck_draw, "field 'iv_public_luck_draw'", ImageView.class);
    // rlSquare is the last view that is both a field and a click target; it is also the last of
    // the 20 fields bound.
    view = Utils.findRequiredView(source, R.id.rl_square, "field 'rlSquare' and method 'onViewClicked'");
    target.rlSquare = Utils.castView(view, R.id.rl_square, "field 'rlSquare'", RelativeLayout.class);
    rlSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are found for the method only, with no cast. The fragment has no field
    // for them, so these private fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.rl_near_people, "method 'onViewClicked'");
    nearPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message text passed to findRequiredView names only the method, because no field depends
    // on this id.
    view = Utils.findRequiredView(source, R.id.iv_wish_card, "method 'onViewClicked'");
    wishCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_more_count, "method 'onViewClicked'");
    getMoreCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_pp, "method 'onViewClicked'");
    cardPpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the eleventh and last listener; any new click target added to the layout needs a
    // matching field, a listener here and a clear in unbind.
    view = Utils.findRequiredView(source, R.id.rl_international_friend, "method 'onViewClicked'");
    internationalFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WishPoolFragment target = this.target;
    // After the first call target is null, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 20 fields set in the constructor are nulled, so the fragment no longer holds its old
    // views.
    target.svgaImage = null;
    target.svga_get_a_wish = null;
    target.llBanner = null;
    target.ivMakeAWish = null;
    target.ivMyDesire = null;
    target.rl_stone = null;
    target.tvUnreadWish = null;
    target.tv_stone_content = null;
    target.tv_number_count = null;
    target.ivScreen = null;
    target.ivChangeABatch = null;
    target.tvChangeABatch = null;
    target.onlinePPRl = null;
    target.wishTotalCount = null;
    target.onlinePPsvga = null;
    target.cardPPsvga = null;
    target.worldPoolsvga = null;
    target.backIv = null;
    target.iv_public_luck_draw = null;
    target.rlSquare = null;

    // Each of the 11 listeners is removed before its reference is dropped. This stops the views
    // from keeping the fragment reachable through the listener classes.
    makeAWishView.setOnClickListener(null);
    makeAWishView = null;
    myDesireView.setOnClickListener(null);
    myDesireView = null;
    screenView.setOnClickListener(null);
    screenView = null;
    changeABatchView.setOnClickListener(null);
    changeABatchView = null;
    onlinePPRlView.setOnClickListener(null);
    onlinePPRlView = null;
    rlSquareView.setOnClickListener(null);
    rlSquareView = null;
    nearPeopleView.setOnClickListener(null);
    nearPeopleView = null;
    wishCardView.setOnClickListener(null);
    wishCardView = null;
    getMoreCountView.setOnClickListener(null);
    getMoreCountView = null;
    cardPpView.setOnClickListener(null);
    cardPpView = null;
    internationalFriendView.setOnClickListener(null);
    internationalFriendView = null;
  }
}
