/*
 * Binds MyCaptureActivity's close button, photo text and my-QR-code text from a root view, and
 * sends clicks on all three to onViewClicked. Each bound view is kept so that unbind can detach
 * its listener and clear the activity's fields.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MyCaptureActivity_ViewBinding implements Unbinder {
  private MyCaptureActivity target;

  private View closeView;

  private View photoView;

  private View tvMyQrCodeView;

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaptureActivity_ViewBinding(final MyCaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when an id is missing, so removing one of
    // these ids from the layout breaks binding at once.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", Button.class);
    closeView = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", TextView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_qr_code, "field 'tv_my_qr_code' and method 'onViewClicked'");
    target.tv_my_qr_code = Utils.castView(view, R.id.tv_my_qr_code, "field 'tv_my_qr_code'", TextView.class);
    tvMyQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCaptureActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.photo = null;
    target.tv_my_qr_code = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    tvMyQrCodeView.setOnClickListener(null);
    tvMyQrCodeView = null;
  }
}
