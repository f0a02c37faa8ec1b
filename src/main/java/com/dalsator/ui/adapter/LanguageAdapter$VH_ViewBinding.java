/*
 * Binds a language row holder. The constructor finds the two text views and the check image by id
 * in the source view and stores them in the holder's fields, throwing if a required view is
 * absent. unbind clears the target before the fields, so calling it again throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class LanguageAdapter$VH_ViewBinding implements Unbinder {
  private LanguageAdapter.VH target;

  @UiThread
  public LanguageAdapter$VH_ViewBinding(LanguageAdapter.VH target, View source) {
    this.target = target;

    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    target.language_en = Utils.findRequiredViewAsType(source, R.id.language_en, "field 'language_en'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.language = null;
    target.language_en = null;
    target.imgCheck = null;
  }
}
