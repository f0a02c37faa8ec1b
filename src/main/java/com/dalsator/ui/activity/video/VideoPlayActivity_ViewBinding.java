/*
 * Binds the seven views VideoPlayActivity uses and sends clicks on its back and play images to the
 * activity's onClick. unbind nulls those fields and detaches both listeners, and throws if called
 * a second time.
 */
package com.dalsator.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Kept so unbind can detach the listeners without going through the activity's fields.
   */
  private View imgBackClick;
  private View playIvClick;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist under source; otherwise the lookup throws, naming the field and method in
   * its message.
   */
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_video_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_video_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Debounced, so rapid repeat taps on back are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", RelativeLayout.class);
    target.uploadProLayout = Utils.findRequiredViewAsType(source, R.id.upload_pro_layout, "field 'uploadProLayout'", LinearLayout.class);
    target.uploadProTV = Utils.findRequiredViewAsType(source, R.id.upload_pro_tv, "field 'uploadProTV'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    // play_iv is both a field and a click source; the activity's onResume also passes this view to
    // onClick directly to resume a download.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // The guard makes a repeated unbind fail loudly rather than touching an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.download_layout = null;
    target.uploadProLayout = null;
    target.uploadProTV = null;
    target.mVideoView = null;
    target.imgIv = null;
    target.playIv = null;

    // Removing the listeners releases the anonymous classes that capture target.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    playIvClick.setOnClickListener(null);
    playIvClick = null;
  }
}
