/*
 * Binds the views of an InterCompleteDataActivity layout into the activity's fields and sends
 * clicks on seven views to its single onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each view under a root view, casts the ones that back fields, keeps a
 * private reference to each clickable view and attaches a debouncing click listener to it. unbind
 * clears the activity's fields, detaches every listener through the kept references, and throws if
 * it is called a second time.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;

public class InterCompleteDataActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared, which is how a
   * repeated unbind is detected.
   */
  private InterCompleteDataActivity target;

  /**
   * Kept so unbind can remove the click listener from the rv_head view; each of the seven view
   * fields below plays this role for one clickable view.
   */
  private View view7f090d83;

  private View view7f090949;

  private View view7f0909b1;

  private View view7f0904bf;

  private View view7f090920;

  private View view7f09094a;

  private View view7f0904ef;

  public InterCompleteDataActivity_ViewBinding(InterCompleteDataActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public InterCompleteDataActivity_ViewBinding(final InterCompleteDataActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the description
    // string names the field and method so the failure message points at this binding.
    view = Utils.findRequiredView(source, R.id.rv_head, "field 'rv_head' and method 'onViewClicked'");
    target.rv_head = Utils.castView(view, R.id.rv_head, "field 'rv_head'", RoundImageView.class);
    view7f090d83 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so rapid taps don't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, which has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.tv_brithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tv_brithday'", TextView.class);
    target.tvMotherTongue = Utils.findRequiredViewAsType(source, R.id.tv_mather_language, "field 'tvMotherTongue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    view7f090949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", ImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = Utils.castView(view, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    view7f0909b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWoman = Utils.findRequiredViewAsType(source, R.id.img_woman, "field 'imgWoman'", ImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_commit, "field 'imgCommit' and method 'onViewClicked'");
    target.imgCommit = Utils.castView(view, R.id.img_commit, "field 'imgCommit'", ImageView.class);
    view7f0904bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The birthday row, the language row and the back button only receive clicks; no activity
    // field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_data_birthday, "method 'onViewClicked'");
    view7f090920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mather_language, "method 'onViewClicked'");
    view7f09094a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_online_back, "method 'onViewClicked'");
    view7f0904ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterCompleteDataActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.rv_head = null;
    target.tv_brithday = null;
    target.tvMotherTongue = null;
    target.llMan = null;
    target.imgMan = null;
    target.tvMan = null;
    target.llWoman = null;
    target.imgWoman = null;
    target.tvWoman = null;
    target.imgCommit = null;

    // Removing each listener also drops the view's path back to the activity, because the
    // anonymous listener captured target.
    view7f090d83.setOnClickListener(null);
    view7f090d83 = null;
    view7f090949.setOnClickListener(null);
    view7f090949 = null;
    view7f0909b1.setOnClickListener(null);
    view7f0909b1 = null;
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
    view7f090920.setOnClickListener(null);
    view7f090920 = null;
    view7f09094a.setOnClickListener(null);
    view7f09094a = null;
    view7f0904ef.setOnClickListener(null);
    view7f0904ef = null;
  }
}
