/*
 * Connects MallActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up each required view by id and assigns it, then wires btn_retry and
 * ll_energy_count to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners and works once; a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View btnRetryView;

  private View llEnergyCountView;

  /**
   * Binds against the activity's window decor view, so the activity's layout must already be set.
   */
  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.tvEnergyCount = Utils.findRequiredViewAsType(source, R.id.tv_energy_count, "field 'tvEnergyCount'", TextView.class);
    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview_icon, "field 'imgPreview'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'imgHead'", RoundImageView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
    // The two clickable views are kept in fields so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_energy_count, "method 'onViewClicked'");
    llEnergyCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MallActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnergyCount = null;
    target.imgPreview = null;
    target.imgHead = null;
    target.rvClass = null;
    target.rvGoods = null;
    target.llNoInternet = null;

    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    llEnergyCountView.setOnClickListener(null);
    llEnergyCountView = null;
  }
}
