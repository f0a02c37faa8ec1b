/*
 * Connects TaChumActivity's list field and attaches debouncing click listeners to the info and
 * back icons, both calling onViewClicked. Only the list is stored on the activity. The icons are
 * kept here just so unbind can detach their listeners, and unbind works once per binding.
 */
package com.dalsator.ui.activity.chum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class TaChumActivity_ViewBinding implements Unbinder {
  private TaChumActivity target;

  private View view7f09057c;

  private View view7f09056c;

  public TaChumActivity_ViewBinding(TaChumActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TaChumActivity_ViewBinding(final TaChumActivity target, View source) {
    this.target = target;

    View view;
    target.ta_recy_view = Utils.findRequiredViewAsType(source, R.id.ta_recy_view, "field 'ta_recy_view'", RecyclerView.class);
    // The info icon has no activity field, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_chum_info, "method 'onViewClicked'");
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is handled like the info icon, sharing the same target method, which tells
    // them apart by view ID.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09056c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaChumActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ta_recy_view = null;

    // Both listeners are removed so the icons no longer call into the released activity.
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
  }
}
