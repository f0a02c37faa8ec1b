// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UnLookWishActivity's list and refresh views from a source view and sends every click on
 * that source view to onViewClicked; unbind undoes both.
 */
public class UnLookWishActivity_ViewBinding implements Unbinder {
  private UnLookWishActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewSource;

  @UiThread
  public UnLookWishActivity_ViewBinding(UnLookWishActivity target) {
    // With no source given, the decor view is used, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLookWishActivity_ViewBinding(final UnLookWishActivity target, View source) {
    this.target = target;

    // Butter Knife throws here if the id is absent or the view has another type, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnLookWishActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the activity is no longer
    // reachable from the view.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
