/*
 * Connects the WishCardActivity screen to its layout. The constructor looks up each required view
 * in the given root, casts it, stores it in the activity's fields, and hooks nine clickable views
 * to the activity's onViewClicked. Lookups run once, in the constructor; a missing view, or one of
 * the wrong type, makes the lookup throw with the field or method named in its message. unbind
 * reverses this by clearing the activity's fields and the listeners, so it must follow the
 * constructor and can run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

/**
 * Holds the activity and the clickable views so that unbind can reach them later. The activity's
 * fields alone are not enough, because several clickable views have no field in the activity.
 */
public class WishCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private WishCardActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; each is assigned
   * once, in the constructor.
   */
  private View blackRightView;
  private View whiteRightView;

  private View smallHeadView;

  private View addFriendView;

  private View whiteBackView;
  private View blackBackView;

  private View sendMessageView;
  private View callVoiceView;
  private View callVideoView;

  /**
   * Binds against the window's decor view, so every id is searched in the activity's whole view
   * tree. The content view must already be in the window, or the required lookups throw.
   */
  public WishCardActivity_ViewBinding(WishCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns this.target first and then binds views in a fixed order. If a lookup throws, the views
   * bound before it stay assigned on the activity, and no later listener is set.
   */
  public WishCardActivity_ViewBinding(final WishCardActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_info, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_info, "field 'viewPager'", ViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlMerger = Utils.findRequiredViewAsType(source, R.id.rl_merger, "field 'rlMerger'", RelativeLayout.class);
    target.tvBlackTitle = Utils.findRequiredViewAsType(source, R.id.tv_black_title, "field 'tvBlackTitle'", TextView.class);
    target.tvWhiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_white_title, "field 'tvWhiteTitle'", TextView.class);
    // One local is reused for each clickable view: it is found once, cast into the activity field
    // where there is one, kept in a member for unbind, and given a listener.
    View view;
    // The message names both the field and the handler, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.img_black_right, "field 'imgBlackRight' and method 'onViewClicked'");
    target.imgBlackRight = Utils.castView(view, R.id.img_black_right, "field 'imgBlackRight'", ImageView.class);
    blackRightView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread has posted back after the first. A quick double tap therefore reaches
    // onViewClicked once, and each handler passes the clicked view so the activity can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_white_right, "field 'imgWhiteRight' and method 'onViewClicked'");
    target.imgWhiteRight = Utils.castView(view, R.id.img_white_right, "field 'imgWhiteRight'", ImageView.class);
    whiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgHead is bound without a listener; of the two head images, only imgSmallHead forwards
    // clicks.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_card_detail_head, "field 'imgHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_small_head, "field 'imgSmallHead' and method 'onViewClicked'");
    target.imgSmallHead = Utils.castView(view, R.id.img_small_head, "field 'imgSmallHead'", RoundImageView.class);
    smallHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_name, "field 'tvName'", TextView.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_card_detail_gender, "field 'llGender'", LinearLayout.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_card_detail_gender, "field 'imgGender'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_age, "field 'tvAge'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_card_detail_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_friend, "field 'llAddFriend' and method 'onViewClicked'");
    target.llAddFriend = Utils.castView(view, R.id.ll_add_friend, "field 'llAddFriend'", LinearLayout.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_about_id, "field 'llId'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_about_height, "field 'llHeight'", LinearLayout.class);
    target.llConstellation = Utils.findRequiredViewAsType(source, R.id.ll_about_constellation, "field 'llConstellation'", LinearLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_about_birthday, "field 'llBirthday'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_about_income, "field 'llIncome'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_about_city, "field 'llCity'", LinearLayout.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_about_industry, "field 'llIndustry'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_about_company, "field 'llCompany'", LinearLayout.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_about_position, "field 'llPosition'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_about_id, "field 'tvId'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_about_height, "field 'tvHeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_about_constellation, "field 'tvConstellation'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_about_birthday, "field 'tvBirthday'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_about_income, "field 'tvIncome'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_about_city, "field 'tvCity'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_about_industry, "field 'tvIndustry'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_about_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_about_position, "field 'tvPosition'", TextView.class);
    target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottomBtnLayout'", LinearLayout.class);
    // viewDetail is looked up as a plain View, so no cast check is made on it.
    target.viewDetail = Utils.findRequiredView(source, R.id.detail_view, "field 'viewDetail'");
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    // The two back buttons and the three bottom action layouts have no activity field. They are
    // bound only for their click handler, and the member assigned next is their only reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_white_back, "method 'onViewClicked'");
    whiteBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_black_back, "method 'onViewClicked'");
    blackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_layout, "method 'onViewClicked'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_voice_layout, "method 'onViewClicked'");
    callVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_video_layout, "method 'onViewClicked'");
    callVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target before touching anything else, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    WishCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor so that the activity drops its references
    // to these views.
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.rlTitle = null;
    target.rlMerger = null;
    target.tvBlackTitle = null;
    target.tvWhiteTitle = null;
    target.imgBlackRight = null;
    target.imgWhiteRight = null;
    target.imgHead = null;
    target.imgSmallHead = null;
    target.tvName = null;
    target.llGender = null;
    target.imgGender = null;
    target.tvAge = null;
    target.tvSignature = null;
    target.llAddFriend = null;
    target.llId = null;
    target.llHeight = null;
    target.llConstellation = null;
    target.llBirthday = null;
    target.llIncome = null;
    target.llCity = null;
    target.llIndustry = null;
    target.llCompany = null;
    target.llPosition = null;
    target.tvId = null;
    target.tvHeight = null;
    target.tvConstellation = null;
    target.tvBirthday = null;
    target.tvIncome = null;
    target.tvCity = null;
    target.tvIndustry = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.bottomBtnLayout = null;
    target.viewDetail = null;
    target.llBanner = null;

    // Each listener is removed before its member is cleared. The anonymous listeners reference the
    // activity through target, so leaving them on the views would keep the activity reachable from
    // those views.
    blackRightView.setOnClickListener(null);
    blackRightView = null;
    whiteRightView.setOnClickListener(null);
    whiteRightView = null;
    smallHeadView.setOnClickListener(null);
    smallHeadView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    whiteBackView.setOnClickListener(null);
    whiteBackView = null;
    blackBackView.setOnClickListener(null);
    blackBackView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    callVoiceView.setOnClickListener(null);
    callVoiceView = null;
    callVideoView.setOnClickListener(null);
    callVideoView = null;
  }
}
