/*
 * Butter Knife binding for PersonalActivity. It assigns the avatar image and title bar fields from
 * the decor view and routes clicks on those two views and the more button to onViewClicked.
 * Debouncing listeners turn a rapid double tap into a single call. unbind reverses the wiring
 * once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View imageHeardView;

  private View rlTitleView;

  /**
   * R.id.more gets only a listener here; no activity field is assigned for it.
   */
  private View moreView;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if image_heard is missing from the layout, and castView throws if it
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_heard, "field 'imageHeard' and method 'onViewClicked'");
    target.imageHeard = Utils.castView(view, R.id.image_heard, "field 'imageHeard'", ImageView.class);
    imageHeardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title' and method 'onViewClicked'");
    target.rl_title = Utils.castView(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more view is looked up in the same decor view, so it must belong to this window's
    // layout.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHeard = null;
    target.rl_title = null;

    // Listeners are removed so the views no longer reference the activity through these callbacks.
    imageHeardView.setOnClickListener(null);
    imageHeardView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
