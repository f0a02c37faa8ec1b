/*
 * Binds VideoPlayerActivity's view fields to views found by id under a source view, and sends
 * clicks on four of them to the activity's onClick through debouncing listeners. The constructor
 * fills every field and remembers each clickable view. unbind then nulls the fields, removes those
 * listeners and drops the target, so it can succeed only once per binding.
 */
package com.dalsator.ui.activity;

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

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null is how a second unbind
     * call is detected.
     */
    private VideoPlayerActivity target;
    /**
     * Each click view is kept here so that unbind can remove the listener set on it, even after
     * the matching field on the target has been nulled.
     */
    private View imgBackClickView;
    private View imgDownloadClickView;
    private View playIvClickView;
    private View ctrlPlayIvClickView;

    /**
     * Uses the window's decor view as the lookup root, so any id in the activity's content is
     * found. The content view must already be set before this runs.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type. The
        // quoted description is what that error message names.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        // A single lookup serves both the field and the click binding, so the cast field and the
        // view with the listener are the same object.
        View view = Utils.findRequiredView(source, R.id.img_video_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_video_back, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        // The debouncing listener drops further clicks until the current one has been handled,
        // which guards against double taps starting an action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four clickable views share target.onClick, so that method must tell them
                // apart by the clicked view's id.
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_video_download, "field 'imgDownload' and method 'onClick'");
        target.imgDownload = Utils.castView(view, R.id.img_video_download, "field 'imgDownload'", ImageView.class);
        imgDownloadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.download_layout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'download_layout'", RelativeLayout.class);
        target.uploadProLayout = Utils.findRequiredViewAsType(source, R.id.upload_pro_layout, "field 'uploadProLayout'", LinearLayout.class);
        target.uploadProTV = Utils.findRequiredViewAsType(source, R.id.upload_pro_tv, "field 'uploadProTV'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onClick'");
        target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
        playIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ctrl_video_play_iv, "field 'ctrlPlayIv' and method 'onClick'");
        target.ctrlPlayIv = Utils.castView(view, R.id.ctrl_video_play_iv, "field 'ctrlPlayIv'", ImageView.class);
        ctrlPlayIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
        target.audioIv = Utils.findRequiredViewAsType(source, R.id.audio_iv, "field 'audioIv'", ImageView.class);
        target.audioTv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'audioTv'", TextView.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
        target.ctrlVideoLayout = Utils.findRequiredViewAsType(source, R.id.ctrl_video_layout, "field 'ctrlVideoLayout'", RelativeLayout.class);
        target.playTimeTv = Utils.findRequiredViewAsType(source, R.id.play_time_tv, "field 'playTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.llOperateBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llOperateBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work so that a repeated call fails at the check above instead
        // of touching views again.
        this.target = null;

        target.rootLayout = null;
        target.imgBack = null;
        target.imgDownload = null;
        target.download_layout = null;
        target.uploadProLayout = null;
        target.uploadProTV = null;
        target.imgIv = null;
        target.playIv = null;
        target.ctrlPlayIv = null;
        target.seekBar = null;
        target.audioLayout = null;
        target.audioIv = null;
        target.audioTv = null;
        target.textureView = null;
        target.ctrlVideoLayout = null;
        target.playTimeTv = null;
        target.endTimeTv = null;
        target.llOperateBottom = null;

        // Listeners are removed through the remembered views because the target's own references
        // were nulled just above.
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        imgDownloadClickView.setOnClickListener(null);
        imgDownloadClickView = null;
        playIvClickView.setOnClickListener(null);
        playIvClickView = null;
        ctrlPlayIvClickView.setOnClickListener(null);
        ctrlPlayIvClickView = null;
    }
}
