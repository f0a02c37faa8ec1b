/*
 * Connects the AboutTaFragment view fields to views in its inflated layout and later releases
 * them. The constructor looks up each of the nine row layouts and nine text views by id.
 * ButterKnife.bind in BaseFragment creates this object and keeps it as the Unbinder, and
 * BaseFragment.onDestroyView calls unbind, which clears the same fields so the fragment holds no
 * views after its view is destroyed.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class AboutTaFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the bindings as
   * released.
   */
  private AboutTaFragment target;

  public AboutTaFragment_ViewBinding(AboutTaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is of another
    // type, and the quoted field name goes into that error message.
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_about_id, "field 'llId'", LinearLayout.class);
    target.llHeight = Utils.findRequiredViewAsType(source, R.id.ll_about_height, "field 'llHeight'", LinearLayout.class);
    target.llConstellation = Utils.findRequiredViewAsType(source, R.id.ll_about_constellation, "field 'llConstellation'", LinearLayout.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_about_birthday, "field 'llBirthday'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_about_income, "field 'llIncome'", LinearLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_about_city, "field 'llCity'", LinearLayout.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_about_industry, "field 'llIndustry'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_about_company, "field 'llCompany'", LinearLayout.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_about_position, "field 'llPosition'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_about_id, "field 'tvId'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_about_height, "field 'tvHeight'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_about_constellation, "field 'tvConstellation'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_about_birthday, "field 'tvBirthday'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_about_income, "field 'tvIncome'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_about_city, "field 'tvCity'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_about_industry, "field 'tvIndustry'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_about_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_about_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutTaFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing, because target was
    // already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment.
    this.target = null;

    // Each field set in the constructor is nulled here, so code touching these views after
    // onDestroyView gets null.
    target.llId = null;
    target.llHeight = null;
    target.llConstellation = null;
    target.llBirthday = null;
    target.llIncome = null;
    target.llCity = null;
    target.llIndustry = null;
    target.llCompany = null;
    target.llPosition = null;
    target.tvId = null;
    target.tvHeight = null;
    target.tvConstellation = null;
    target.tvBirthday = null;
    target.tvIncome = null;
    target.tvCity = null;
    target.tvIndustry = null;
    target.tvCompany = null;
    target.tvPosition = null;
  }
}
