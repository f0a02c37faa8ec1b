/*
 * Binds the views of a MakeAWishActivity layout to the activity's fields and sends clicks on seven
 * of them to its onViewClicked method. The constructor finds each view by id under a root view,
 * casts it and stores it in the activity. Clickable views are also kept here so that unbind can
 * remove their listeners later. unbind works once per binding, and a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MakeAWishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it back to null, and that null is how a
   * second call is detected.
   */
  private MakeAWishActivity target;

  /**
   * This and the other private View fields keep each clickable view, so unbind can detach its
   * listener after the activity's fields have been cleared.
   */
  private View view7f090581;

  private View view7f090565;

  private View view7f09061b;

  private View view7f0908fc;

  private View view7f090fb2;

  private View view7f090f4a;

  private View view7f090f48;

  public MakeAWishActivity_ViewBinding(MakeAWishActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MakeAWishActivity_ViewBinding(final MakeAWishActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, with the quoted description in its message, if the id is absent from the
    // layout. The wanted type is checked at the same point.
    target.ed_wish = Utils.findRequiredViewAsType(source, R.id.ed_wish, "field 'ed_wish'", EditText.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    // The view is fetched once and then cast separately because the same instance is needed both
    // for the field and for the listener below.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f090581 = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // The check box is bound without a click listener, like the edit text and image above, so it
    // has no stored view field.
    target.cbFriend = Utils.findRequiredViewAsType(source, R.id.cb_friend, "field 'cbFriend'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", TextView.class);
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_wish, "field 'ivSendWish' and method 'onViewClicked'");
    target.ivSendWish = Utils.castView(view, R.id.iv_send_wish, "field 'ivSendWish'", TextView.class);
    view7f09061b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ImageView.class);
    view7f0908fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_type, "field 'tv_content_type' and method 'onViewClicked'");
    target.tv_content_type = Utils.castView(view, R.id.tv_content_type, "field 'tv_content_type'", TextView.class);
    view7f090fb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_true, "field 'tv_add_true' and method 'onViewClicked'");
    target.tv_add_true = Utils.castView(view, R.id.tv_add_true, "field 'tv_add_true'", TextView.class);
    view7f090f4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_false, "field 'tv_add_false' and method 'onViewClicked'");
    target.tv_add_false = Utils.castView(view, R.id.tv_add_false, "field 'tv_add_false'", TextView.class);
    view7f090f48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MakeAWishActivity target = this.target;
    // Rejects a repeated unbind instead of running the clearing steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after their layout is gone.
    target.ed_wish = null;
    target.imgIv = null;
    target.iv_close = null;
    target.cbFriend = null;
    target.ivAddImage = null;
    target.ivSendWish = null;
    target.llBack = null;
    target.tv_content_type = null;
    target.tv_add_true = null;
    target.tv_add_false = null;

    // Each listener captures the activity, so it is removed before the stored view is dropped.
    // Otherwise a view could still reach the activity.
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
    view7f09061b.setOnClickListener(null);
    view7f09061b = null;
    view7f0908fc.setOnClickListener(null);
    view7f0908fc = null;
    view7f090fb2.setOnClickListener(null);
    view7f090fb2 = null;
    view7f090f4a.setOnClickListener(null);
    view7f090f4a = null;
    view7f090f48.setOnClickListener(null);
    view7f090f48 = null;
  }
}
