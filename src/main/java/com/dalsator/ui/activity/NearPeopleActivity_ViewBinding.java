/*
 * Fills the activity's five view fields by id from a root view and clears them again on unbind.
 * The one-argument constructor searches from the activity window's decor view.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class NearPeopleActivity_ViewBinding implements Unbinder {
  private NearPeopleActivity target;

  public NearPeopleActivity_ViewBinding(NearPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearPeopleActivity_ViewBinding(NearPeopleActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; a missing view or wrong
    // type fails with an error naming the quoted field.
    target.recyclerview_near_people = Utils.findRequiredViewAsType(source, R.id.recyclerview_near_people, "field 'recyclerview_near_people'", RecyclerView.class);
    target.recyclerview_near_group = Utils.findRequiredViewAsType(source, R.id.recyclerview_near_group, "field 'recyclerview_near_group'", RecyclerView.class);
    target.tv_near_people = Utils.findRequiredViewAsType(source, R.id.tv_near_people, "field 'tv_near_people'", TextView.class);
    target.tv_near_group = Utils.findRequiredViewAsType(source, R.id.tv_near_group, "field 'tv_near_group'", TextView.class);
    target.ll_near_group = Utils.findRequiredViewAsType(source, R.id.ll_near_group, "field 'll_near_group'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearPeopleActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_near_people = null;
    target.recyclerview_near_group = null;
    target.tv_near_people = null;
    target.tv_near_group = null;
    target.ll_near_group = null;
  }
}
