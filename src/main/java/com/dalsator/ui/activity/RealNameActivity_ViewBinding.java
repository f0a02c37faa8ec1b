/*
 * Binds RealNameActivity's two input fields and its ok button under a root view, forwarding ok
 * clicks through a debouncing listener to onViewClicked. unbind clears both fields and the
 * listener and throws if called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View okView;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // With no explicit root, the decor view is searched, so the ids must be in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, throwing with the quoted description if the id
    // is missing or the view has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_real_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
