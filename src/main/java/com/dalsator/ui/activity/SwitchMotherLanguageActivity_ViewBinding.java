/*
 * Binds the language RecyclerView of SwitchMotherLanguageActivity and clears the field again on
 * unbind.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SwitchMotherLanguageActivity_ViewBinding implements Unbinder {
  private SwitchMotherLanguageActivity target;

  @UiThread
  public SwitchMotherLanguageActivity_ViewBinding(SwitchMotherLanguageActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchMotherLanguageActivity_ViewBinding(SwitchMotherLanguageActivity target, View source) {
    this.target = target;

    // Throws if language_rv is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.language_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchMotherLanguageActivity target = this.target;
    // unbind works once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
