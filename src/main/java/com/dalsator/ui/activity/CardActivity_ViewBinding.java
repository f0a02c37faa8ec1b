/*
 * Binds CardActivity's layout views to its fields and routes clicks on six views to onViewClicked.
 * The constructor looks up each required view under a root view and casts it, and the lookup
 * throws if a view is absent or has the wrong type. The six clickable views are kept so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.card.CardRecyclerView;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View likeClickView;
  private View unlikeClickView;
  private View backCardClickView;
  private View backClickView;
  private View screenClickView;
  private View reportClickView;

  public CardActivity_ViewBinding(CardActivity target) {
    // With only the activity given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception thrown when a view is missing or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recyclerview, "field 'recyclerView'", CardRecyclerView.class);
    // like_iv, unlike_iv and back_card_iv are stored in fields and also made clickable.
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.like_iv, "field 'likeIv' and method 'onViewClicked'");
    target.likeIv = Utils.castView(view, R.id.like_iv, "field 'likeIv'", ImageView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlike_iv, "field 'unlikeIv' and method 'onViewClicked'");
    target.unlikeIv = Utils.castView(view, R.id.unlike_iv, "field 'unlikeIv'", ImageView.class);
    unlikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_card_iv, "field 'backCardIv' and method 'onViewClicked'");
    target.backCardIv = Utils.castView(view, R.id.back_card_iv, "field 'backCardIv'", ImageView.class);
    backCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addHeadIv = Utils.findRequiredViewAsType(source, R.id.add_head_iv, "field 'addHeadIv'", ImageView.class);
    target.addNameIv = Utils.findRequiredViewAsType(source, R.id.add_name_tv, "field 'addNameIv'", TextView.class);
    target.add_cv = Utils.findRequiredViewAsType(source, R.id.add_cv, "field 'add_cv'", CardView.class);
    target.loadingIv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingIv'", ImageView.class);
    target.firstCardLl = Utils.findRequiredViewAsType(source, R.id.first_card_ll, "field 'firstCardLl'", LinearLayout.class);
    target.firstCardLl2 = Utils.findRequiredViewAsType(source, R.id.first_card_ll2, "field 'firstCardLl2'", LinearLayout.class);
    target.noDataCv = Utils.findRequiredViewAsType(source, R.id.no_data_cv, "field 'noDataCv'", CardView.class);
    target.iv_public_luck_draw = Utils.findRequiredViewAsType(source, R.id.iv_public_luck_draw, "field 'iv_public_luck_draw'", ImageView.class);
    // back, iv_screen and iv_report have no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "method 'onViewClicked'");
    screenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CardActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references the views.
    target.recyclerView = null;
    target.likeIv = null;
    target.unlikeIv = null;
    target.backCardIv = null;
    target.addHeadIv = null;
    target.addNameIv = null;
    target.add_cv = null;
    target.loadingIv = null;
    target.firstCardLl = null;
    target.firstCardLl2 = null;
    target.noDataCv = null;
    target.iv_public_luck_draw = null;

    // Detaching the listeners lets the views drop their reference to the activity.
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    unlikeClickView.setOnClickListener(null);
    unlikeClickView = null;
    backCardClickView.setOnClickListener(null);
    backCardClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    screenClickView.setOnClickListener(null);
    screenClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
  }
}
