/*
 * Binds NewMessageNotificationActivity's annotated fields to views in its layout and wires the
 * three row clicks to onViewClicked. The constructor looks up every view and fails at once if one
 * is missing, and keeps the clickable views so unbind can remove their listeners. unbind may run
 * only once; a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class NewMessageNotificationActivity_ViewBinding implements Unbinder {
  private NewMessageNotificationActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the two fields below.
   */
  private View rlMessageNotificationInfoView;

  private View rlMessageTinkleBellsView;

  private View rlAudioTinkleBellsView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set before
   * binding.
   */
  public NewMessageNotificationActivity_ViewBinding(NewMessageNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMessageNotificationActivity_ViewBinding(final NewMessageNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and method, so a missing view causes an error that
    // identifies which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_message_notification_info, "field 'rl_message_notification_info' and method 'onViewClicked'");
    target.rl_message_notification_info = Utils.castView(view, R.id.rl_message_notification_info, "field 'rl_message_notification_info'", RelativeLayout.class);
    rlMessageNotificationInfoView = view;
    // The debouncing listener ignores quick repeated clicks, so one tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_tinkle_bells, "field 'rl_message_tinkle_bells' and method 'onViewClicked'");
    target.rl_message_tinkle_bells = Utils.castView(view, R.id.rl_message_tinkle_bells, "field 'rl_message_tinkle_bells'", RelativeLayout.class);
    rlMessageTinkleBellsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audio_tinkle_bells, "field 'rl_audio_tinkle_bells' and method 'onViewClicked'");
    target.rl_audio_tinkle_bells = Utils.castView(view, R.id.rl_audio_tinkle_bells, "field 'rl_audio_tinkle_bells'", RelativeLayout.class);
    rlAudioTinkleBellsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no click handler, so they need no saved reference for unbind.
    target.vivo_notification_rl = Utils.findRequiredViewAsType(source, R.id.vivo_notification_rl, "field 'vivo_notification_rl'", RelativeLayout.class);
    target.checkbox_vivo_notification = Utils.findRequiredViewAsType(source, R.id.checkbox_vivo_notification, "field 'checkbox_vivo_notification'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewMessageNotificationActivity target = this.target;
    // A cleared target marks the bindings as already released, so a second unbind fails instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_message_notification_info = null;
    target.rl_message_tinkle_bells = null;
    target.rl_audio_tinkle_bells = null;
    target.vivo_notification_rl = null;
    target.checkbox_vivo_notification = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    rlMessageNotificationInfoView.setOnClickListener(null);
    rlMessageNotificationInfoView = null;
    rlMessageTinkleBellsView.setOnClickListener(null);
    rlMessageTinkleBellsView = null;
    rlAudioTinkleBellsView.setOnClickListener(null);
    rlAudioTinkleBellsView = null;
  }
}
