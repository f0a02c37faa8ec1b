package com.dalsator.ui.activity.square;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

/**
 * Binds ReleaseSquareActivity. The address row, the tag row and the ok view all forward to the
 * same onViewClicked, which must branch on view id.
 */
public class ReleaseSquareActivity_ViewBinding implements Unbinder {
  private ReleaseSquareActivity target;

  private View addressClickView;

  private View tagClickView;

  private View okClickView;

  public ReleaseSquareActivity_ViewBinding(ReleaseSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is absent from the source hierarchy, so the layout must contain
   * all of these views.
   */
  public ReleaseSquareActivity_ViewBinding(final ReleaseSquareActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_release_circle, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.release_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_release_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_release_address, "field 'llAddress'", LinearLayout.class);
    addressClickView = view;
    // The debounced listener lets only one of several quick taps reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address_icon, "field 'imgAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_release_address, "field 'tvAddress'", TextView.class);
    target.imgDeleteAddress = Utils.findRequiredViewAsType(source, R.id.img_delete_address, "field 'imgDeleteAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_release_tag, "field 'llTag' and method 'onViewClicked'");
    target.llTag = Utils.castView(view, R.id.ll_release_tag, "field 'llTag'", LinearLayout.class);
    tagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_release_tag_name, "field 'tvTagName'", TextView.class);
    target.imgTagDelete = Utils.findRequiredViewAsType(source, R.id.img_tag_delete, "field 'imgTagDelete'", ImageView.class);
    // ok has no field in the activity. Only its click is bound, and okClickView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSquareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;
    target.llAddress = null;
    target.imgAddress = null;
    target.tvAddress = null;
    target.imgDeleteAddress = null;
    target.llTag = null;
    target.tvTagName = null;
    target.imgTagDelete = null;

    // The listeners reference the activity, so they are detached here along with the saved views.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    tagClickView.setOnClickListener(null);
    tagClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
