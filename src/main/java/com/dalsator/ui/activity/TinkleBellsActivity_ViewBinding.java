/*
 * Binds TinkleBellsActivity's views for ButterKnife and routes clicks on its three ringtone rows
 * to onViewClicked. The one-argument constructor searches the window's decor view, the other any
 * given root. Each clickable row is kept in its own field so unbind can remove the listener after
 * nulling every bound field of the activity.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class TinkleBellsActivity_ViewBinding implements Unbinder {
  private TinkleBellsActivity target;

  /**
   * Kept only so unbind can take the click listener off this row.
   */
  private View rlSystemMusicView;

  private View rlAppMusicView;

  private View rlLocationMusicView;

  @UiThread
  public TinkleBellsActivity_ViewBinding(TinkleBellsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TinkleBellsActivity_ViewBinding(final TinkleBellsActivity target, View source) {
    this.target = target;

    View view;
    target.tinkle_recycler = Utils.findRequiredViewAsType(source, R.id.tinkle_recycler, "field 'tinkle_recycler'", RecyclerView.class);
    // The row is fetched once and then cast, because it serves both as a field and as a click
    // target, which is why the error message names both.
    view = Utils.findRequiredView(source, R.id.rl_system_music, "field 'rl_system_music' and method 'onViewClicked'");
    target.rl_system_music = Utils.castView(view, R.id.rl_system_music, "field 'rl_system_music'", RelativeLayout.class);
    rlSystemMusicView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps don't open the settings page or picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_music, "field 'rl_app_music' and method 'onViewClicked'");
    target.rl_app_music = Utils.castView(view, R.id.rl_app_music, "field 'rl_app_music'", RelativeLayout.class);
    rlAppMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location_music, "field 'rl_location_music' and method 'onViewClicked'");
    target.rl_location_music = Utils.castView(view, R.id.rl_location_music, "field 'rl_location_music'", RelativeLayout.class);
    rlLocationMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check_select = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'check_select'", CheckBox.class);
    target.audio_app_music_select = Utils.findRequiredViewAsType(source, R.id.audio_app_music_select, "field 'audio_app_music_select'", ImageView.class);
    target.tv_music_title = Utils.findRequiredViewAsType(source, R.id.tv_music_title, "field 'tv_music_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TinkleBellsActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running on a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tinkle_recycler = null;
    target.rl_system_music = null;
    target.rl_app_music = null;
    target.rl_location_music = null;
    target.check_select = null;
    target.audio_app_music_select = null;
    target.tv_music_title = null;

    // Removing the listeners stops the rows from calling back into the activity after unbind.
    rlSystemMusicView.setOnClickListener(null);
    rlSystemMusicView = null;
    rlAppMusicView.setOnClickListener(null);
    rlAppMusicView = null;
    rlLocationMusicView.setOnClickListener(null);
    rlLocationMusicView = null;
  }
}
