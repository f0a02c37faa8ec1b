/*
 * Binds the views of a fragment's inflated layout to that fragment's fields and click handler,
 * then releases them again. The constructor looks up each required view in the source view, writes
 * the typed ones into the fragment's fields and attaches a click listener that forwards to the
 * fragment's single onViewClicked method. Every view that gets a listener is also kept in one of
 * this object's own fields, so that unbind can later detach exactly those listeners. The call
 * order is the constructor once, then unbind at most once, with a second unbind throwing.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.youth.banner.Banner;

import pl.droidsonroids.gif.GifImageView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose handler receives clicks; set to null by unbind,
   * which doubles as the already-unbound marker.
   */
  private FindFragment target;

  /**
   * Each of these fields holds one clickable view from the layout purely so unbind can remove its
   * listener; none is read anywhere else.
   */
  private View view7f090511;

  private View view7f090c95;

  private View view7f090c97;

  private View view7f090ca3;

  private View view7f090cbd;

  private View view7f090cbe;

  private View view7f090cee;

  private View view7f090cf5;

  private View view7f090d2f;

  private View view7f090d31;

  private View view7f090d45;

  private View view7f090d5b;

  private View view7f090d5c;

  private View view7f090fda;

  /**
   * Must run on the UI thread, after the layout containing every listed id has been inflated under
   * source, or the lookups below fail.
   */
  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent from source, and the description string ends up in
    // that exception's message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_QueryFriend, "field 'rl_QueryFriend' and method 'onViewClicked'");
    target.rl_QueryFriend = Utils.castView(view, R.id.rl_QueryFriend, "field 'rl_QueryFriend'", RelativeLayout.class);
    view7f090c95 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // which guards against double taps opening a screen twice. All fourteen listeners call the
    // same onViewClicked, so that method has to branch on the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wish_pool, "field 'rlWishPool' and method 'onViewClicked'");
    target.rlWishPool = Utils.castView(view, R.id.rl_wish_pool, "field 'rlWishPool'", RelativeLayout.class);
    view7f090d5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'rl_scan' and method 'onViewClicked'");
    target.rl_scan = Utils.castView(view, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    view7f090d2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clock_in, "field 'rlClockIn' and method 'onViewClicked'");
    target.rlClockIn = Utils.castView(view, R.id.rl_clock_in, "field 'rlClockIn'", RelativeLayout.class);
    view7f090cbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wooden_fish, "field 'rlWoodenFish' and method 'onViewClicked'");
    target.rlWoodenFish = Utils.castView(view, R.id.rl_wooden_fish, "field 'rlWoodenFish'", RelativeLayout.class);
    view7f090d5c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_asmr, "field 'rl_asmr' and method 'onViewClicked'");
    target.rl_asmr = Utils.castView(view, R.id.rl_asmr, "field 'rl_asmr'", RelativeLayout.class);
    view7f090ca3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clock, "field 'rl_clock' and method 'onViewClicked'");
    target.rl_clock = Utils.castView(view, R.id.rl_clock, "field 'rl_clock'", RelativeLayout.class);
    view7f090cbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret_msg, "field 'rlSecretMsg' and method 'onViewClicked'");
    // This one is cast to CardView, not RelativeLayout, so a layout change to its root tag must
    // keep it a CardView or the cast fails at bind time.
    target.rlSecretMsg = Utils.castView(view, R.id.rl_secret_msg, "field 'rlSecretMsg'", CardView.class);
    view7f090d31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast in a single step and given no listener, because only the field is needed, for
    // example to show an unread count.
    target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.circle_unread_num, "field 'tvUnReadNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jspp_js, "field 'rlDalsaTor' and method 'onViewClicked'");
    target.rlDalsaTor = Utils.castView(view, R.id.rl_jspp_js, "field 'rlDalsaTor'", RelativeLayout.class);
    view7f090cf5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_a_small_video, "field 'rl_a_small_video' and method 'onViewClicked'");
    target.rl_a_small_video = Utils.castView(view, R.id.rl_a_small_video, "field 'rl_a_small_video'", RelativeLayout.class);
    view7f090c97 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_a_look_at, "field 'rl_take_a_look_at' and method 'onViewClicked'");
    target.rl_take_a_look_at = Utils.castView(view, R.id.rl_take_a_look_at, "field 'rl_take_a_look_at'", RelativeLayout.class);
    view7f090d45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The GIF view and the banner are likewise field-only, with no click handling attached here.
    target.clockGif = Utils.findRequiredViewAsType(source, R.id.gif_clock_in_new, "field 'clockGif'", GifImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // These last three views get a listener but no field on the fragment, so they are stored only
    // here and the fragment sees them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_interactive, "method 'onViewClicked'");
    view7f090cee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wish_pool, "method 'onViewClicked'");
    view7f090511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    view7f090fda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, otherwise the fragment keeps
   * its view references and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Guards against a double unbind; the check works because target is cleared on the very next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a layout that has been torn
    // down, such as after the fragment's view is destroyed.
    target.rl_QueryFriend = null;
    target.rlWishPool = null;
    target.rl_scan = null;
    target.rlClockIn = null;
    target.rlWoodenFish = null;
    target.rl_asmr = null;
    target.rl_clock = null;
    target.rlSecretMsg = null;
    target.tvUnReadNum = null;
    target.rlDalsaTor = null;
    target.rl_a_small_video = null;
    target.rl_take_a_look_at = null;
    target.clockGif = null;
    target.banner = null;

    // Every listener captured the fragment, so removing them breaks the link from the views back
    // to the fragment; the field is then cleared so this binding object lets go of the view as
    // well.
    view7f090c95.setOnClickListener(null);
    view7f090c95 = null;
    view7f090d5b.setOnClickListener(null);
    view7f090d5b = null;
    view7f090d2f.setOnClickListener(null);
    view7f090d2f = null;
    view7f090cbe.setOnClickListener(null);
    view7f090cbe = null;
    view7f090d5c.setOnClickListener(null);
    view7f090d5c = null;
    view7f090ca3.setOnClickListener(null);
    view7f090ca3 = null;
    view7f090cbd.setOnClickListener(null);
    view7f090cbd = null;
    view7f090d31.setOnClickListener(null);
    view7f090d31 = null;
    view7f090cf5.setOnClickListener(null);
    view7f090cf5 = null;
    view7f090c97.setOnClickListener(null);
    view7f090c97 = null;
    view7f090d45.setOnClickListener(null);
    view7f090d45 = null;
    view7f090cee.setOnClickListener(null);
    view7f090cee = null;
    view7f090511.setOnClickListener(null);
    view7f090511 = null;
    view7f090fda.setOnClickListener(null);
    view7f090fda = null;
  }
}
