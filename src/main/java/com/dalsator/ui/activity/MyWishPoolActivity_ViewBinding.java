/*
 * Binds the refresh layout, the wish list, the empty-state view and the right-hand title text of
 * MyWishPoolActivity, routing clicks on that text to onViewClicked. unbind() clears the three
 * fields and detaches the listener, and throws if called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyWishPoolActivity_ViewBinding implements Unbinder {
  private MyWishPoolActivity target;

  private View rightTextView;

  public MyWishPoolActivity_ViewBinding(MyWishPoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWishPoolActivity_ViewBinding(final MyWishPoolActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llEmpty'", LinearLayout.class);
    // The right text gets a listener but no activity field, so only this binding keeps a reference
    // to it, and unbind() uses that reference to remove the listener.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWishPoolActivity target = this.target;
    // A second unbind() fails here rather than on the already-nulled view reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.llEmpty = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
