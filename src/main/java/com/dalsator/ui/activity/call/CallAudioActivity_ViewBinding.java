/*
 * Binds the views of a call screen's layout to the fields of its activity and sends clicks on six
 * of them to that activity's single onClick method. The constructor finds each view by resource
 * id, casts it to the field's type and, for clickable views, also keeps a private reference and
 * attaches a listener. unbind reverses this: it nulls the activity's fields and detaches the
 * listeners through those private references. unbind may run once per binding; a second call
 * throws.
 */
package com.dalsator.ui.activity.call;

import android.view.View;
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

public class CallAudioActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null then marks the
   * binding as already cleared.
   */
  private CallAudioActivity target;

  /**
   * Private references to the clickable views exist only so unbind can still reach them to remove
   * listeners after the activity's own fields have been nulled.
   */
  private View smallIvView;

  private View micLayoutView;

  private View greenCallLayoutView;

  private View redCallLayoutView;

  private View hfLayoutView;

  private View lowNetCloseView;

  /**
   * Searches the whole window from its decor view, so this must run after the activity's content
   * view is set or every required lookup fails.
   */
  public CallAudioActivity_ViewBinding(CallAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallAudioActivity_ViewBinding(CallAudioActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source;
    // the description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.small_iv, "field 'smallIv' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so the layout type must match the
    // field type.
    target.smallIv = Utils.castView(view, R.id.small_iv, "field 'smallIv'", ImageView.class);
    smallIvView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // activity reachable; unbind removes it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick, which has to tell them apart by the view
        // it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, failing the same way on a
    // missing id or wrong type.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundImageView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg_iv, "field 'headBg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.micIv = Utils.findRequiredViewAsType(source, R.id.mic_iv, "field 'micIv'", ImageView.class);
    target.micTv = Utils.findRequiredViewAsType(source, R.id.mic_tv, "field 'micTv'", TextView.class);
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
    // These lookups have no listener and so keep no private reference; unbind only nulls their
    // activity fields.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.styleIv = Utils.findRequiredViewAsType(source, R.id.style_iv, "field 'styleIv'", ImageView.class);
    target.styleCloseIv = Utils.findRequiredViewAsType(source, R.id.style_close_iv, "field 'styleCloseIv'", ImageView.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    target.styleRl = Utils.findRequiredViewAsType(source, R.id.style_rl, "field 'styleRl'", RelativeLayout.class);
    target.lowNetLayout = Utils.findRequiredViewAsType(source, R.id.low_net_layout, "field 'lowNetLayout'", LinearLayout.class);
    target.lowNetTv = Utils.findRequiredViewAsType(source, R.id.low_net_tv, "field 'lowNetTv'", TextView.class);
    // Last clickable view; its listener is removed in unbind along with the other five.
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
    CallAudioActivity target = this.target;
    // First call finds target set and proceeds; any later call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.styleIv = null;
    target.styleCloseIv = null;
    target.viewpager2 = null;
    target.styleRl = null;
    target.lowNetLayout = null;
    target.lowNetTv = null;
    target.lowNetClose = null;

    // Listeners are removed before the references are dropped, since the listeners hold target and
    // would otherwise keep the activity alive through the views.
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
