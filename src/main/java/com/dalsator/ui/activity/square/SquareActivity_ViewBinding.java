package com.dalsator.ui.activity.square;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.MinSpacingTabLayout;

/**
 * Binds SquareActivity. The back, avatar, unread and release views all forward clicks to
 * onViewClicked, which switches on the view id.
 */
public class SquareActivity_ViewBinding implements Unbinder {
  private SquareActivity target;

  private View backClickView;

  private View headClickView;

  private View unReadClickView;

  private View releaseClickView;

  public SquareActivity_ViewBinding(SquareActivity target) {
    // Lookups start at the decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SquareActivity_ViewBinding(final SquareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.square_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.square_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    // The debounced listener passes one click through until the main thread has processed it, and
    // drops the rest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_dynamic, "field 'tabLayout'", MinSpacingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_self_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.cv_self_head, "field 'imgHead'", CircularView.class);
    headClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_square_unread, "field 'rlUnRead' and method 'onViewClicked'");
    target.rlUnRead = Utils.castView(view, R.id.rl_square_unread, "field 'rlUnRead'", RelativeLayout.class);
    unReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.square_unread_num, "field 'tvUnRead'", TextView.class);
    // The release row has no field. Only its click is bound, and releaseClickView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_square_release, "method 'onViewClicked'");
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SquareActivity target = this.target;
    // Unbind clears target on its first call, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tabLayout = null;
    target.imgHead = null;
    target.viewPager = null;
    target.rlUnRead = null;
    target.tvUnRead = null;

    // Listeners are detached so the views stop referencing the activity through them.
    backClickView.setOnClickListener(null);
    backClickView = null;
    headClickView.setOnClickListener(null);
    headClickView = null;
    unReadClickView.setOnClickListener(null);
    unReadClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
  }
}
