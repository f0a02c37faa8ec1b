/*
 * Connects MyQRCodeActivity's view fields and its click handler to views found under a root view,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. The save, share and scan-icon views each get a DebouncingOnClickListener that
 * forwards to onViewClicked, and they are kept in fields so unbind can clear their listeners.
 * unbind nulls every field and listener and may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  /**
   * Kept only so unbind can detach the save button's listener; the two fields below do the same
   * for share and the scan icon.
   */
  private View view2131300581;

  private View view2131300603;

  private View view2131298857;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type; the text names the field for the
    // error raised otherwise.
    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", ImageView.class);
    target.im_sex = Utils.findRequiredViewAsType(source, R.id.im_sex, "field 'im_sex'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.round_qr_image = Utils.findRequiredViewAsType(source, R.id.round_qr_image, "field 'round_qr_image'", RoundImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCityCode = Utils.findRequiredViewAsType(source, R.id.tv_city_code, "field 'tvCityCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", Button.class);
    view2131300581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_photo, "field 'tv_share_photo' and method 'onViewClicked'");
    target.tv_share_photo = Utils.castView(view, R.id.tv_share_photo, "field 'tv_share_photo'", Button.class);
    view2131300603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_save_code = Utils.findRequiredViewAsType(source, R.id.rl_save_code, "field 'rl_save_code'", RelativeLayout.class);
    target.rl_mask = Utils.findRequiredViewAsType(source, R.id.rl_mask, "field 'rl_mask'", RelativeLayout.class);
    target.tv_qr_content = Utils.findRequiredViewAsType(source, R.id.tv_qr_content, "field 'tv_qr_content'", TextView.class);
    target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
    target.rl_round_qr_image = Utils.findRequiredViewAsType(source, R.id.rl_round_qr_image, "field 'rl_round_qr_image'", RelativeLayout.class);
    // Only the click is bound for the more view; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view2131298857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr_code = null;
    target.im_sex = null;
    target.ivHead = null;
    target.round_qr_image = null;
    target.tvUsername = null;
    target.tvCityCode = null;
    target.tvSavePhoto = null;
    target.tv_share_photo = null;
    target.rl_save_code = null;
    target.rl_mask = null;
    target.tv_qr_content = null;
    target.tv_my_code = null;
    target.rl_round_qr_image = null;

    // Removing the listeners drops the views' references to the activity captured in the
    // forwarding listeners.
    view2131300581.setOnClickListener(null);
    view2131300581 = null;
    view2131300603.setOnClickListener(null);
    view2131300603 = null;
    view2131298857.setOnClickListener(null);
    view2131298857 = null;
  }
}
