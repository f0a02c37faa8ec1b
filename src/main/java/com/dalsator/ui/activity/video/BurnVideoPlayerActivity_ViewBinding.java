/*
 * Binds BurnVideoPlayerActivity's annotated view fields and click handler. The constructor looks
 * up each view by id under a root view, stores it on the target and routes clicks from play_iv,
 * ctrl_video_play_iv and rl_pop to target.onClick. unbind reverses this once: it nulls every field
 * and detaches the three listeners.
 */
package com.dalsator.ui.activity.video;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class BurnVideoPlayerActivity_ViewBinding implements Unbinder {
  private BurnVideoPlayerActivity target;

  private View playIvClick;
  private View ctrlPlayIvClick;
  private View rlPopClick;

  public BurnVideoPlayerActivity_ViewBinding(BurnVideoPlayerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BurnVideoPlayerActivity_ViewBinding(final BurnVideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or has another type; the string argument
    // names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", RelativeLayout.class);
    target.uploadProLayout = Utils.findRequiredViewAsType(source, R.id.upload_pro_layout, "field 'uploadProLayout'", LinearLayout.class);
    target.uploadProTV = Utils.findRequiredViewAsType(source, R.id.upload_pro_tv, "field 'uploadProTV'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    // Clickable views are looked up untyped, then cast, and kept in a field so unbind can later
    // detach their listener.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvClick = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before its reset
    // runs, then forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctrl_video_play_iv, "field 'ctrlPlayIv' and method 'onClick'");
    target.ctrlPlayIv = Utils.castView(view, R.id.ctrl_video_play_iv, "field 'ctrlPlayIv'", ImageView.class);
    ctrlPlayIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.ctrlVideoLayout = Utils.findRequiredViewAsType(source, R.id.ctrl_video_layout, "field 'ctrlVideoLayout'", LinearLayout.class);
    target.playTimeTv = Utils.findRequiredViewAsType(source, R.id.play_time_tv, "field 'playTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pop, "field 'rl_pop' and method 'onClick'");
    target.rl_pop = Utils.castView(view, R.id.rl_pop, "field 'rl_pop'", LinearLayout.class);
    rlPopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.closeTV = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTV'", TextView.class);
  }

  @Override
  public void unbind() {
    BurnVideoPlayerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.download_layout = null;
    target.uploadProLayout = null;
    target.uploadProTV = null;
    target.imgIv = null;
    target.playIv = null;
    target.ctrlPlayIv = null;
    target.seekBar = null;
    target.textureView = null;
    target.ctrlVideoLayout = null;
    target.playTimeTv = null;
    target.endTimeTv = null;
    target.rl_pop = null;
    target.closeTV = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    playIvClick.setOnClickListener(null);
    playIvClick = null;
    ctrlPlayIvClick.setOnClickListener(null);
    ctrlPlayIvClick = null;
    rlPopClick.setOnClickListener(null);
    rlPopClick = null;
  }
}
