/*
 * Looks up this screen's input view and message text by id, stores them in the activity's fields,
 * and clears those fields again on unbind.
 */
package com.dalsator.ui.activity.password;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CEditText;

public class NumberPasswordActivity_ViewBinding implements Unbinder {
  private NumberPasswordActivity target;

  public NumberPasswordActivity_ViewBinding(NumberPasswordActivity target) {
    // Given only the activity, its window decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public NumberPasswordActivity_ViewBinding(NumberPasswordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with a message naming the field.
    target.cEditTextViewCircle = Utils.findRequiredViewAsType(source, R.id.c_edit_text_view_circle, "field 'cEditTextViewCircle'", CEditText.class);
    target.toastTv = Utils.findRequiredViewAsType(source, R.id.toast_tv, "field 'toastTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NumberPasswordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cEditTextViewCircle = null;
    target.toastTv = null;
  }
}
