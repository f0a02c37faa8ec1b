/*
 * Binds the views of a video call screen's layout to the fields of its activity and routes clicks
 * on eight of them to that activity's single onClick method. The constructor resolves each id
 * under a source view, casts it to the declared field type and, for the clickable views, stores a
 * private reference and attaches a listener that forwards to onClick. unbind nulls all bound
 * fields on the activity and then, through the stored references, detaches those listeners.
 * Compared with the audio binding, it adds the local and remote video containers, the
 * camera-switch controls, buttonLayout and rootLayout.
 */
package com.dalsator.ui.activity.call;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class CallVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind clears it, and that null doubles as the flag that rejects a
   * second unbind.
   */
  private CallVideoActivity target;

  /**
   * Each private View field below keeps a clickable view so unbind can remove its listener even
   * after the matching activity field is null.
   */
  private View localVideoViewContainerView;

  private View switchCameraLayoutView;

  private View smallIvView;

  private View micLayoutView;

  private View greenCallLayoutView;

  private View redCallLayoutView;

  private View hfLayoutView;

  private View lowNetCloseView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity or the first required lookup throws.
   */
  public CallVideoActivity_ViewBinding(CallVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup order follows the statements below; the first missing id or mismatched type throws and
   * leaves later fields unset.
   */
  public CallVideoActivity_ViewBinding(CallVideoActivity target, View source) {
    this.target = target;

    View view;
    // The local video container is itself clickable, so taps on it reach onClick like the buttons
    // do.
    view = Utils.findRequiredView(source, R.id.local_video_view_container, "field 'localVideoViewContainer' and method 'onClick'");
    // castView throws if the view with this id is not a FrameLayout.
    target.localVideoViewContainer = Utils.castView(view, R.id.local_video_view_container, "field 'localVideoViewContainer'", FrameLayout.class);
    localVideoViewContainerView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; the
    // anonymous class captures target, which is why unbind later detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remote container has no click handler, so only its activity field is set and no private
    // reference is kept.
    target.remoteVideoViewContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'remoteVideoViewContainer'", FrameLayout.class);
    target.switchCameraIv = Utils.findRequiredViewAsType(source, R.id.switch_camera_iv, "field 'switchCameraIv'", ImageView.class);
    target.switchCameraTv = Utils.findRequiredViewAsType(source, R.id.switch_camera_tv, "field 'switchCameraTv'", TextView.class);
    // The camera-switch layout receives clicks, while its icon and label above it are bound only
    // as fields.
    view = Utils.findRequiredView(source, R.id.switch_camera_layout, "field 'switchCameraLayout' and method 'onClick'");
    target.switchCameraLayout = Utils.castView(view, R.id.switch_camera_layout, "field 'switchCameraLayout'", LinearLayout.class);
    switchCameraLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onClick, which must distinguish them
        // by the view passed in, for example its id.
        target.onClick(p0);
      }
    });
    // From here the bindings mirror the audio call screen: small icon, head, name, label, time,
    // mic, green and red call, hf and low-net views.
    view = Utils.findRequiredView(source, R.id.small_iv, "field 'smallIv' and method 'onClick'");
    target.smallIv = Utils.castView(view, R.id.small_iv, "field 'smallIv'", ImageView.class);
    smallIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg_iv, "field 'headBg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.micIv = Utils.findRequiredViewAsType(source, R.id.mic_iv, "field 'micIv'", ImageView.class);
    target.micTv = Utils.findRequiredViewAsType(source, R.id.mic_tv, "field 'micTv'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field and method from this
    // description string if the id is absent.
    view = Utils.findRequiredView(source, R.id.mic_layout, "field 'micLayout' and method 'onClick'");
    target.micLayout = Utils.castView(view, R.id.mic_layout, "field 'micLayout'", LinearLayout.class);
    micLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.greenCallIv = Utils.findRequiredViewAsType(source, R.id.green_call_iv, "field 'greenCallIv'", ImageView.class);
    target.greenCallTv = Utils.findRequiredViewAsType(source, R.id.green_call_tv, "field 'greenCallTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.green_call_layout, "field 'greenCallLayout' and method 'onClick'");
    target.greenCallLayout = Utils.castView(view, R.id.green_call_layout, "field 'greenCallLayout'", LinearLayout.class);
    greenCallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.redCallIv = Utils.findRequiredViewAsType(source, R.id.red_call_iv, "field 'redCallIv'", ImageView.class);
    target.redCallTv = Utils.findRequiredViewAsType(source, R.id.red_call_tv, "field 'redCallTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_call_layout, "field 'redCallLayout' and method 'onClick'");
    target.redCallLayout = Utils.castView(view, R.id.red_call_layout, "field 'redCallLayout'", LinearLayout.class);
    redCallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hfIv = Utils.findRequiredViewAsType(source, R.id.hf_iv, "field 'hfIv'", ImageView.class);
    target.hfTv = Utils.findRequiredViewAsType(source, R.id.hf_tv, "field 'hfTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hf_layout, "field 'hfLayout' and method 'onClick'");
    target.hfLayout = Utils.castView(view, R.id.hf_layout, "field 'hfLayout'", LinearLayout.class);
    hfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // buttonLayout is a RelativeLayout here, while the similarly named bottomLayout above is a
    // LinearLayout; each cast must match the layout.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", RelativeLayout.class);
    target.styleIv = Utils.findRequiredViewAsType(source, R.id.style_iv, "field 'styleIv'", ImageView.class);
    target.styleCloseIv = Utils.findRequiredViewAsType(source, R.id.style_close_iv, "field 'styleCloseIv'", ImageView.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    target.styleRl = Utils.findRequiredViewAsType(source, R.id.style_rl, "field 'styleRl'", RelativeLayout.class);
    // rootLayout exists only in this binding and is looked up like any other non-clickable view.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.lowNetLayout = Utils.findRequiredViewAsType(source, R.id.low_net_layout, "field 'lowNetLayout'", LinearLayout.class);
    target.lowNetTv = Utils.findRequiredViewAsType(source, R.id.low_net_tv, "field 'lowNetTv'", TextView.class);
    // Eighth and last clickable view; unbind detaches its listener after the other seven.
    view = Utils.findRequiredView(source, R.id.low_net_close, "field 'lowNetClose' and method 'onClick'");
    target.lowNetClose = Utils.castView(view, R.id.low_net_close, "field 'lowNetClose'", ImageView.class);
    lowNetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallVideoActivity target = this.target;
    // A first call finds target set and continues; any later call hits null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field clearing must come after target is read into the local, because this.target is already
    // null at this point.
    target.localVideoViewContainer = null;
    target.remoteVideoViewContainer = null;
    target.switchCameraIv = null;
    target.switchCameraTv = null;
    target.switchCameraLayout = null;
    target.smallIv = null;
    target.head = null;
    target.headBg = null;
    target.name = null;
    target.label = null;
    target.time = null;
    target.micIv = null;
    target.micTv = null;
    target.micLayout = null;
    target.greenCallIv = null;
    target.greenCallTv = null;
    target.greenCallLayout = null;
    target.redCallIv = null;
    target.redCallTv = null;
    target.redCallLayout = null;
    target.hfIv = null;
    target.hfTv = null;
    target.hfLayout = null;
    target.bottomLayout = null;
    target.buttonLayout = null;
    target.styleIv = null;
    target.styleCloseIv = null;
    target.viewpager2 = null;
    target.styleRl = null;
    target.rootLayout = null;
    target.lowNetLayout = null;
    target.lowNetTv = null;
    target.lowNetClose = null;

    // Detaching listeners drops the last link from these views to the activity, since each
    // listener captured target; the private references are then released too.
    localVideoViewContainerView.setOnClickListener(null);
    localVideoViewContainerView = null;
    switchCameraLayoutView.setOnClickListener(null);
    switchCameraLayoutView = null;
    smallIvView.setOnClickListener(null);
    smallIvView = null;
    micLayoutView.setOnClickListener(null);
    micLayoutView = null;
    greenCallLayoutView.setOnClickListener(null);
    greenCallLayoutView = null;
    redCallLayoutView.setOnClickListener(null);
    redCallLayoutView = null;
    hfLayoutView.setOnClickListener(null);
    hfLayoutView = null;
    lowNetCloseView.setOnClickListener(null);
    lowNetCloseView = null;
  }
}
