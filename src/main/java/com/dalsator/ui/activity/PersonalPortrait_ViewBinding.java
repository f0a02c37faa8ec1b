/*
 * Connects PersonalPortrait to its layout: it looks up image_heard, rl_title and more in the given
 * root, fills the two annotated fields and routes clicks on all three to onViewClicked through
 * debouncing listeners. The views are kept so unbind can clear the fields and listeners, and
 * unbind may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PersonalPortrait_ViewBinding implements Unbinder {
  private PersonalPortrait target;

  private View imageHeardView;
  private View rlTitleView;
  private View moreView;

  public PersonalPortrait_ViewBinding(PersonalPortrait target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalPortrait_ViewBinding(final PersonalPortrait target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.image_heard, "field 'imageHeard' and method 'onViewClicked'");
    target.imageHeard = Utils.castView(view, R.id.image_heard, "field 'imageHeard'", ImageView.class);
    imageHeardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'onViewClicked'");
    target.rl_title = Utils.castView(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // more has no field; only its click is wired, and the view is kept so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPortrait target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeard = null;
    target.rl_title = null;

    imageHeardView.setOnClickListener(null);
    imageHeardView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
