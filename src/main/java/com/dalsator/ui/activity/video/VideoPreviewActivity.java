/*
 * Loops a recorded video on a TextureView and hands its path back on completion. A missing
 * FILE_PATH finishes at once. The player is created when the surface texture becomes available and
 * released when that texture is destroyed or the activity ends. onClick sets RESULT_OK with
 * FILE_PATH only for the done view; any other view finishes with no result set.
 */
package com.dalsator.ui.activity.video;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsator.R;
import com.dalsator.ui.activity.BaseActivity;

import java.io.IOException;

/**
 * 录好的视频循环预览：返回放弃，完成把路径（FILE_PATH）交回调用方
 */
public class VideoPreviewActivity extends BaseActivity implements TextureView.SurfaceTextureListener {

    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    private MediaPlayer player;
    private String path;

    @Override
    protected int initLayout() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read and returned under the same FILE_PATH key, so the caller receives back the path it
        // sent.
        path = getIntent().getStringExtra("FILE_PATH");
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // Playback waits until the texture exists, because the player needs a Surface built on it.
        textureView.setSurfaceTextureListener(this);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tv_done) {
            setResult(RESULT_OK, new Intent().putExtra("FILE_PATH", path));
        }
        finish();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setSurface(new Surface(surface));
            // Looping makes the preview restart by itself at the end.
            player.setLooping(true);
            // Starts as soon as asynchronous preparation completes.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        // Returning true lets the TextureView release the texture after the player is gone.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Safe to call more than once: the null check makes later calls no-ops, which matters because
     * both the surface callback and onDestroy call it.
     */
    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
