// Generated code from Butter Knife. Do not modify!
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalsator.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PhoneMailListNewActivity's list, search box and status views, and routes clicks on five of
 * them to onViewClicked through debounced listeners. The five clicked views are also kept in this
 * object's own View fields so unbind can detach their listeners.
 */
public class PhoneMailListNewActivity_ViewBinding implements Unbinder {
  private PhoneMailListNewActivity target;

  private View view7f091421;

  private View view7f091406;

  private View view7f091422;

  private View view7f091423;

  private View view7f091425;

  @UiThread
  public PhoneMailListNewActivity_ViewBinding(PhoneMailListNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneMailListNewActivity_ViewBinding(final PhoneMailListNewActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast, so the field and the listener share one lookup. A wrong type throws inside castView.
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'll_tag' and method 'onViewClicked'");
    target.ll_tag = Utils.castView(view, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    view7f091421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searcher, "field 'llSearcher' and method 'onViewClicked'");
    target.llSearcher = Utils.castView(view, R.id.ll_searcher, "field 'llSearcher'", LinearLayout.class);
    view7f091406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f091422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_join, "field 'tvNoJoin' and method 'onViewClicked'");
    target.tvNoJoin = Utils.castView(view, R.id.tv_no_join, "field 'tvNoJoin'", TextView.class);
    view7f091423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNullData and tv_null_data_log are only stored on the activity and get no listener.
    target.llNullData = Utils.findRequiredViewAsType(source, R.id.ll_null_data, "field 'llNullData'", LinearLayout.class);
    target.tv_null_data_log = Utils.findRequiredViewAsType(source, R.id.tv_null_data_log, "field 'tv_null_data_log'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view7f091425 = view;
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
    PhoneMailListNewActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields can be nulled first because the listeners are removed below through this
    // object's own references, not through these fields.
    target.recyclerview = null;
    target.edSearchContent = null;
    target.ll_tag = null;
    target.llSearcher = null;
    target.tvAll = null;
    target.tvNoJoin = null;
    target.llNullData = null;
    target.tv_null_data_log = null;
    target.tvJoin = null;

    // Each listener captures the activity, so removing it stops the view from keeping that
    // activity reachable.
    view7f091421.setOnClickListener(null);
    view7f091421 = null;
    view7f091406.setOnClickListener(null);
    view7f091406 = null;
    view7f091422.setOnClickListener(null);
    view7f091422 = null;
    view7f091423.setOnClickListener(null);
    view7f091423 = null;
    view7f091425.setOnClickListener(null);
    view7f091425 = null;
  }
}
