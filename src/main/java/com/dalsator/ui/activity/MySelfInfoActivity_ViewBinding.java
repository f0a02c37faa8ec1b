/*
 * Binds the views of the personal-info screen into the fields of a MySelfInfoActivity and routes
 * clicks on nine of them to its single onViewClicked(View) handler. The constructor looks up each
 * required view by id, casts it to the field's type and, for clickable ones, keeps the view in a
 * private field and attaches a click listener. unbind() later reverses this, clearing all fifteen
 * target fields and detaching every listener it attached. It must be called at most once per
 * instance, since a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

/**
 * Holds the bound activity plus one private reference per clickable view, so unbind() can still
 * reach those views after the activity's own fields are cleared.
 */
public class MySelfInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(); a null value marks the binding as
   * already released.
   */
  private MySelfInfoActivity target;

  /**
   * Kept only so its listener can be removed in unbind(); the same view is also stored in
   * target.image_qr_code.
   */
  private View imageQrCodeView;

  private View lrMyQrCodeView;

  private View ivHeadView;

  private View edUsreNameView;

  private View rlBirthdayView;

  private View rlSelectAddressView;

  private View rlSexView;

  private View rlUserNameView;

  private View rlCertificationView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content hierarchy.
   */
  public MySelfInfoActivity_ViewBinding(MySelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call fails with an exception carrying the given description when the id
   * is absent, so a layout missing any of these ids fails here rather than on first use.
   */
  public MySelfInfoActivity_ViewBinding(final MySelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast, so the same instance serves as both the typed field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.image_qr_code, "field 'image_qr_code' and method 'onViewClicked'");
    target.image_qr_code = Utils.castView(view, R.id.image_qr_code, "field 'image_qr_code'", ImageView.class);
    imageQrCodeView = view;
    // ButterKnife's debouncing listener filters a rapid repeat click before forwarding; every
    // clickable view forwards to the same handler, which must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_my_qr_code, "field 'lr_my_qr_code' and method 'onViewClicked'");
    target.lr_my_qr_code = Utils.castView(view, R.id.lr_my_qr_code, "field 'lr_my_qr_code'", RelativeLayout.class);
    lrMyQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although this is an EditText, it is bound exactly like the layouts around it, so a tap on it
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ed_usre_name, "field 'ed_usre_name' and method 'onViewClicked'");
    target.ed_usre_name = Utils.castView(view, R.id.ed_usre_name, "field 'ed_usre_name'", EditText.class);
    edUsreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six text views are display-only: they are bound with a typed lookup, get no listener
    // and need no retained reference.
    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_certification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tv_certification'", TextView.class);
    target.tv_mobile_phone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tv_mobile_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onViewClicked'");
    target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rl_select_address' and method 'onViewClicked'");
    target.rl_select_address = Utils.castView(view, R.id.rl_select_address, "field 'rl_select_address'", RelativeLayout.class);
    rlSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rl_sex' and method 'onViewClicked'");
    target.rl_sex = Utils.castView(view, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_name, "field 'rl_user_name' and method 'onViewClicked'");
    target.rl_user_name = Utils.castView(view, R.id.rl_user_name, "field 'rl_user_name'", RelativeLayout.class);
    rlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_certification, "field 'rl_certification' and method 'onViewClicked'");
    target.rl_certification = Utils.castView(view, R.id.rl_certification, "field 'rl_certification'", RelativeLayout.class);
    rlCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields before detaching listeners; the order matters little, but both
   * must happen so the views stop holding the activity through their listeners.
   */
  @Override
  public void unbind() {
    MySelfInfoActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the now-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clean-up so a re-entrant or repeated call fails the guard above.
    this.target = null;

    target.image_qr_code = null;
    target.lr_my_qr_code = null;
    target.iv_head = null;
    target.ed_usre_name = null;
    target.tv_pp = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_certification = null;
    target.tv_mobile_phone = null;
    target.tv_address = null;
    target.rl_birthday = null;
    target.rl_select_address = null;
    target.rl_sex = null;
    target.rl_user_name = null;
    target.rl_certification = null;

    // Setting the listener to null drops the anonymous listener, which captured the activity as
    // target.
    imageQrCodeView.setOnClickListener(null);
    imageQrCodeView = null;
    lrMyQrCodeView.setOnClickListener(null);
    lrMyQrCodeView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    edUsreNameView.setOnClickListener(null);
    edUsreNameView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlSelectAddressView.setOnClickListener(null);
    rlSelectAddressView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlUserNameView.setOnClickListener(null);
    rlUserNameView = null;
    rlCertificationView.setOnClickListener(null);
    rlCertificationView = null;
  }
}
