/*
 * Fills RedEnvelopeActivity's bound fields from a root view and wires ll_back and iv_red_open to
 * the activity's onViewClicked through debouncing listeners. The two clickable views are found
 * once, cast into their fields and kept here so unbind can remove their listeners; the other four
 * views are only looked up and cast. unbind nulls all six fields, detaches both listeners and
 * throws if it runs a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
  private RedEnvelopeActivity target;

  private View llBackView;

  private View ivRedOpenView;

  public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target) {
    // Searching the decor view finds the ids set by the activity's setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopeActivity_ViewBinding(final RedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ll_back reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", ImageView.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_open, "field 'iv_red_open' and method 'onViewClicked'");
    target.iv_red_open = Utils.castView(view, R.id.iv_red_open, "field 'iv_red_open'", ImageView.class);
    ivRedOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are assigned as typed fields only; no listener is attached, so unbind only
    // nulls them.
    target.iv_source = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'iv_source'", RoundImageView.class);
    target.tv_source_name = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'tv_source_name'", TextView.class);
    target.tv_red_envelop_type = Utils.findRequiredViewAsType(source, R.id.tv_red_envelop_type, "field 'tv_red_envelop_type'", TextView.class);
    target.videoRedPacketToastCv = Utils.findRequiredViewAsType(source, R.id.video_red_packet_toast_cv, "field 'videoRedPacketToastCv'", CardView.class);
  }

  @Override
  public void unbind() {
    RedEnvelopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw instead of touching the already-cleared
    // views.
    this.target = null;

    target.llBack = null;
    target.iv_red_open = null;
    target.iv_source = null;
    target.tv_source_name = null;
    target.tv_red_envelop_type = null;
    target.videoRedPacketToastCv = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    ivRedOpenView.setOnClickListener(null);
    ivRedOpenView = null;
  }
}
