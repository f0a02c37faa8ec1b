/*
 * Wires SetChatBgActivity to its layout. Each view is looked up by id in the given root, cast into
 * the activity's matching field where one exists, and given a click listener that forwards to
 * onViewClicked. A reference to every clickable view is kept in its own field so that unbind can
 * detach the listener later. The constructor needs the layout already in place, since every lookup
 * is required. unbind may run only once, and a second call throws.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class SetChatBgActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SetChatBgActivity target;

  /**
   * Kept so that unbind can remove its click listener; each of the seven view fields serves one
   * bound view.
   */
  private View view7f0801d6;

  private View view7f0801d8;

  private View view7f0801e8;

  private View view7f080202;

  private View view7f080203;

  private View view7f080201;

  private View view7f080226;

  @UiThread
  public SetChatBgActivity_ViewBinding(SetChatBgActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChatBgActivity_ViewBinding(final SetChatBgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.select_from_phone_album_rl, "field 'rlSelectPhone' and method 'onViewClicked'");
    target.rlSelectPhone = Utils.castView(view, R.id.select_from_phone_album_rl, "field 'rlSelectPhone'", RelativeLayout.class);
    view7f0801e8 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_rl, "field 'rlTakePicture' and method 'onViewClicked'");
    target.rlTakePicture = Utils.castView(view, R.id.take_picture_rl, "field 'rlTakePicture'", RelativeLayout.class);
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_image, "field 'll_set_image' and method 'onViewClicked'");
    target.ll_set_image = Utils.castView(view, R.id.ll_set_image, "field 'll_set_image'", LinearLayout.class);
    view7f080203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_gradation, "field 'll_set_gradation' and method 'onViewClicked'");
    target.ll_set_gradation = Utils.castView(view, R.id.ll_set_gradation, "field 'll_set_gradation'", LinearLayout.class);
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_solid, "field 'll_set_solid' and method 'onViewClicked'");
    target.ll_set_solid = Utils.castView(view, R.id.ll_set_solid, "field 'll_set_solid'", LinearLayout.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_to_all, "field 'tv_apply_to_all' and method 'onViewClicked'");
    target.tv_apply_to_all = Utils.castView(view, R.id.tv_apply_to_all, "field 'tv_apply_to_all'", TextView.class);
    view7f080226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_text has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    view7f0801d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetChatBgActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so that the released views stop holding listeners
    // that point back at the activity.
    target.rlSelectPhone = null;
    target.rlTakePicture = null;
    target.ll_set_image = null;
    target.ll_set_gradation = null;
    target.ll_set_solid = null;
    target.tv_apply_to_all = null;

    view7f0801e8.setOnClickListener(null);
    view7f0801e8 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f0801d6.setOnClickListener(null);
    view7f0801d6 = null;
  }
}
