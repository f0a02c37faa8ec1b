/*
 * Connects InviteDetailActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id under the source view and stores it in the activity's
 * field. It gives each clickable view a debouncing listener that forwards to the activity's
 * onClick. Each clickable view is also kept in a private field so that unbind can remove its
 * listener; unbind then nulls every field and can succeed only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InviteDetailActivity target;

  /**
   * This and the four view fields below hold clickable views only so that unbind can detach their
   * listeners.
   */
  private View view7f09026e;

  private View view7f090529;

  private View view7f090dff;

  private View view7f09052c;

  private View view7f090c53;

  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    // With no source given, lookups run under the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteDetailActivity_ViewBinding(final InviteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onClick'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", Button.class);
    view7f09026e = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_btn, "field 'invitationBtn' and method 'onClick'");
    target.invitationBtn = Utils.castView(view, R.id.invitation_btn, "field 'invitationBtn'", Button.class);
    view7f090529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.noInvite = Utils.findRequiredViewAsType(source, R.id.no_invite, "field 'noInvite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_iv, "field 'shopIv' and method 'onClick'");
    target.shopIv = Utils.castView(view, R.id.shop_iv, "field 'shopIv'", ImageView.class);
    view7f090dff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invitation_et = Utils.findRequiredViewAsType(source, R.id.invitation_et, "field 'invitation_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invitation_ok, "field 'invitation_ok' and method 'onClick'");
    target.invitation_ok = Utils.castView(view, R.id.invitation_ok, "field 'invitation_ok'", Button.class);
    view7f09052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invite_code_cv = Utils.findRequiredViewAsType(source, R.id.invite_code_cv, "field 'invite_code_cv'", CardView.class);
    // This view is looked up only to attach the click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.red_bag_back, "method 'onClick'");
    view7f090c53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteDetailActivity target = this.target;
    // A second call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeTv = null;
    target.copyBtn = null;
    target.invitationBtn = null;
    target.recyclerview = null;
    target.noInvite = null;
    target.shopIv = null;
    target.invitation_et = null;
    target.invitation_ok = null;
    target.invite_code_cv = null;

    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f090529.setOnClickListener(null);
    view7f090529 = null;
    view7f090dff.setOnClickListener(null);
    view7f090dff = null;
    view7f09052c.setOnClickListener(null);
    view7f09052c = null;
    view7f090c53.setOnClickListener(null);
    view7f090c53 = null;
  }
}
