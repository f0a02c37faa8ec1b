/*
 * Attaches the certification screen's views to CertificationActivity's fields and routes clicks
 * from three views to its onViewClicked. Binding happens entirely in the constructor, and unbind
 * undoes it in reverse: it nulls the activity's view fields and detaches the listeners. The three
 * click views are kept in fields of their own so that unbind can reach them after the activity's
 * references are cleared. unbind may run only once per binding.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept so that unbind can remove the listener from this same view; rlFrontCardClickView and
   * okClickView serve the same purpose.
   */
  private View rlHandCardClickView;

  private View rlFrontCardClickView;

  private View okClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every id bound here.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_real_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_hand_card, "field 'rlHandCard' and method 'onViewClicked'");
    target.rlHandCard = Utils.castView(view, R.id.rl_hand_card, "field 'rlHandCard'", RelativeLayout.class);
    rlHandCardClickView = view;
    // The debouncing listener drops a click that comes too soon after another and passes the rest
    // to doClick, which forwards the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHandCard = Utils.findRequiredViewAsType(source, R.id.img_hand_card, "field 'imgHandCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_front, "field 'rlFrontCard' and method 'onViewClicked'");
    target.rlFrontCard = Utils.castView(view, R.id.rl_card_front, "field 'rlFrontCard'", RelativeLayout.class);
    rlFrontCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFrontCard = Utils.findRequiredViewAsType(source, R.id.img_card_front, "field 'imgFrontCard'", ImageView.class);
    target.tv_content_title_fuck =Utils.findRequiredViewAsType(source, R.id.tv_content_title_fuck, "field 'tv_content_title_fuck'", TextView.class) ;

    // The ok view has no field on the activity; only its click is bound, so okClickView is the
    // only reference to it that is kept.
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
    CertificationActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInputInfo = null;
    target.etName = null;
    target.etCode = null;
    target.rlHandCard = null;
    target.imgHandCard = null;
    target.rlFrontCard = null;
    target.imgFrontCard = null;
    target.tv_content_title_fuck = null ;

    // Clearing the listeners lets the views stop referring to the activity through the anonymous
    // listeners, which capture target.
    rlHandCardClickView.setOnClickListener(null);
    rlHandCardClickView = null;
    rlFrontCardClickView.setOnClickListener(null);
    rlFrontCardClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
