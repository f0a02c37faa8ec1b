/*
 * Binds the views of the two-camera activity's layout into that activity's fields and routes
 * clicks on seven views to the activity's single onClick method. The constructor finds each view
 * by id under a source view and casts it to the field's declared type. It also keeps each
 * clickable view in this object's fields so unbind can detach its listener later. unbind clears
 * the activity's view fields and every listener. It may run once per binding; a second call
 * throws.
 */
package com.dalsator.ui.activity.video;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.video.CircleButtonView;

public class TwoCameraActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks this binding as cleared.
   */
  private TwoCameraActivity target;

  /**
   * Each ...Click field keeps a clickable view so unbind can remove its listener; for iv_return
   * and iv_save, which have no activity field, these are the only references kept.
   */
  private View ivSendClick;
  private View llCameraSwitchClick;
  private View llTwoCameraClick;
  private View backTvClick;
  private View shareTvClick;
  private View ivReturnClick;
  private View ivSaveClick;

  /**
   * Searches from the window's decor view, so binding only succeeds once the activity's layout is
   * attached to its window.
   */
  public TwoCameraActivity_ViewBinding(TwoCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TwoCameraActivity_ViewBinding(final TwoCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type; the
    // quoted text names the field in that error.
    target.previewLayout = Utils.findRequiredViewAsType(source, R.id.preview_layout, "field 'previewLayout'", FrameLayout.class);
    target.cameraCv = Utils.findRequiredViewAsType(source, R.id.camera_cv, "field 'cameraCv'", CardView.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", TextureView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    target.ivView2 = Utils.findRequiredViewAsType(source, R.id.iv_view2, "field 'ivView2'", ImageView.class);
    target.centerNum = Utils.findRequiredViewAsType(source, R.id.center_num, "field 'centerNum'", TextView.class);
    target.photoCv = Utils.findRequiredViewAsType(source, R.id.photo_cv, "field 'photoCv'", CardView.class);
    target.photo2Cv = Utils.findRequiredViewAsType(source, R.id.photo2_cv, "field 'photo2Cv'", CardView.class);
    target.circleButton = Utils.findRequiredViewAsType(source, R.id.circle_button, "field 'circleButton'", CircleButtonView.class);
    // A clickable view is looked up once and used for both the field and the listener; the
    // description names both so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendClick = view;
    // Every listener calls the same target.onClick, so the activity must tell the views apart by
    // id; the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_switch, "field 'llCameraSwitch' and method 'onClick'");
    target.llCameraSwitch = Utils.castView(view, R.id.ll_camera_switch, "field 'llCameraSwitch'", LinearLayout.class);
    llCameraSwitchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two_camera, "field 'llTwoCamera' and method 'onClick'");
    target.llTwoCamera = Utils.castView(view, R.id.ll_two_camera, "field 'llTwoCamera'", LinearLayout.class);
    llTwoCameraClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTwoCamera = Utils.findRequiredViewAsType(source, R.id.iv_two_camera, "field 'ivTwoCamera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.share_tv, "field 'shareTv'", TextView.class);
    shareTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottomBtnLayout'", RelativeLayout.class);
    // iv_return is bound only for clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
    ivSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TwoCameraActivity target = this.target;
    // Reading and clearing target first means any later unbind call finds null and throws instead
    // of acting on a stale activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views.
    target.previewLayout = null;
    target.cameraCv = null;
    target.mTextureView = null;
    target.ivView = null;
    target.ivView2 = null;
    target.centerNum = null;
    target.photoCv = null;
    target.photo2Cv = null;
    target.circleButton = null;
    target.ivSend = null;
    target.llCameraSwitch = null;
    target.llTwoCamera = null;
    target.ivTwoCamera = null;
    target.backTv = null;
    target.shareTv = null;
    target.bottomBtnLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    ivSendClick.setOnClickListener(null);
    ivSendClick = null;
    llCameraSwitchClick.setOnClickListener(null);
    llCameraSwitchClick = null;
    llTwoCameraClick.setOnClickListener(null);
    llTwoCameraClick = null;
    backTvClick.setOnClickListener(null);
    backTvClick = null;
    shareTvClick.setOnClickListener(null);
    shareTvClick = null;
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    ivSaveClick.setOnClickListener(null);
    ivSaveClick = null;
  }
}
