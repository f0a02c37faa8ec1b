/*
 * Plays one video on a TextureView with a MediaPlayer. The video comes from a local path extra, or
 * from a chat message or a stored moment whose video is downloaded first when no local file
 * exists. initView resolves filePath and may start a download. play runs only when both a surface
 * texture and the file are present, so whichever arrives last starts it: onSurfaceTextureAvailable
 * or onDownLoadVideoSuccess. Once prepared, the view is resized to the video's aspect and a
 * main-thread runnable polls the position every 200 ms to drive the seek bar and time label.
 * onDestroy stops polling, detaches download progress views and releases the player and surface.
 */
package com.dalsator.ui.activity;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonlibrary.FileUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.file.VideoUpLoadAndDownLoadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放：本地文件（filePath）直接播；聊天视频（messageBean）或动态视频（momentInfoBeanId）先下载再播。
 * hideBottom 为 true 时不显示下方操作栏（发布动态时的预览）。
 */
public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.img_video_back)
    ImageView imgBack;
    @BindView(R.id.img_video_download)
    ImageView imgDownload;
    @BindView(R.id.download_layout)
    RelativeLayout download_layout;
    @BindView(R.id.upload_pro_layout)
    LinearLayout uploadProLayout;
    @BindView(R.id.upload_pro_tv)
    TextView uploadProTV;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.ctrl_video_play_iv)
    ImageView ctrlPlayIv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.audio_layout)
    RelativeLayout audioLayout;
    @BindView(R.id.audio_iv)
    ImageView audioIv;
    @BindView(R.id.audio_tv)
    TextView audioTv;
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.ctrl_video_layout)
    RelativeLayout ctrlVideoLayout;
    @BindView(R.id.play_time_tv)
    TextView playTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.ll_bottom)
    LinearLayout llOperateBottom;

    private MediaPlayer mMediaPlayer;
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;
    private String filePath;
    /**
     * Message id or moment id under which progress views were registered; it stays null unless a
     * download started, and onDestroy unregisters only then.
     */
    private Object downloadKey;
    /**
     * Bound to the main looper so progressRunnable can update the seek bar and label directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int initLayout() {
        return R.layout.activity_video_player;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void initView() {
        audioLayout.setVisibility(View.GONE);
        // Hides the bottom operation bar when the caller asks for it; the default is shown.
        if (getIntent().getBooleanExtra("hideBottom", false)) {
            llOperateBottom.setVisibility(View.GONE);
        }
        filePath = getIntent().getStringExtra("filePath");
        MessageBean messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
        String momentId = getIntent().getStringExtra("momentInfoBeanId");
        // One listener serves both the message branch and the moment branch.
        VideoUpLoadAndDownLoadManager.OnDownLoadVideoListener listener = new VideoUpLoadAndDownLoadManager.OnDownLoadVideoListener() {
            @Override
            public void onDownLoadVideoSuccess(String path) {
                filePath = path;
                download_layout.setVisibility(View.GONE);
                // If the surface is not ready yet, play is deferred; onSurfaceTextureAvailable
                // will then find the file and start it.
                if (surfaceTexture != null) play();
            }

            @Override
            public void onDownLoadVideoFail() {
                toast(getString(R.string.video_download_fail));
            }
        };
        // A non-empty filePath extra wins. The message is consulted only when that path is empty
        // and the message has a video, and the moment only when both fail.
        if (TextUtils.isEmpty(filePath) && messageBean != null && messageBean.getVideo() != null) {
            filePath = messageBean.getVideo().getFilePath();
            // The stored path may be empty or point to no file; only then is a download started,
            // with the thumbnail shown meanwhile.
            if (!fileExists(filePath)) {
                String thumb = messageBean.getVideo().getThumb_url();
                if (!TextUtils.isEmpty(thumb))
                    Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + thumb).into(imgIv);
                // Progress views are registered before the download begins, so the first progress
                // update has somewhere to go.
                startDownload(messageBean.getMsg_id());
                VideoUpLoadAndDownLoadManager.getInstance().downloadVideo(messageBean, listener);
            }
        } else if (TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(momentId)) {
            MomentInfoBean moment = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao().load(momentId);
            // Only the first media item of the moment is played.
            if (moment != null && moment.getMedium() != null && !moment.getMedium().isEmpty()) {
                MediaBean media = moment.getMedium().get(0);
                filePath = media.getFilePath();
                if (!fileExists(filePath)) {
                    Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + media.getThumbnail()).into(imgIv);
                    startDownload(moment.getId());
                    VideoUpLoadAndDownLoadManager.getInstance().downloadVideo(moment, listener);
                }
            }
        }
        // Stays visible whenever no file exists, including when no source resolved at all; in that
        // case nothing ever plays.
        download_layout.setVisibility(fileExists(filePath) ? View.GONE : View.VISIBLE);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceTexture = surface;
                if (fileExists(filePath)) play();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false tells the TextureView not to release the SurfaceTexture itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        // Tapping the root toggles the control bar; isShown is also false when an ancestor is
        // hidden.
        rootLayout.setOnClickListener(v -> ctrlVideoLayout.setVisibility(ctrlVideoLayout.isShown() ? View.GONE : View.VISIBLE));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags seek. The runnable's own setProgress calls arrive with fromUser
                // false, so they do not cause seeks.
                if (fromUser && mMediaPlayer != null) mMediaPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** 下载进度由 VideoUpLoadAndDownLoadManager 写到这两个控件上（顺序：界面、进度布局、进度文字） */
    private void startDownload(Object key) {
        // Remembered so onDestroy can unregister this same list from the manager.
        downloadKey = key;
        List<Object> uiList = new ArrayList<>();
        uiList.add(this);
        uiList.add(uploadProLayout);
        uiList.add(uploadProTV);
        VideoUpLoadAndDownLoadManager.getInstance().addUpdateUi(key, uiList);
    }

    private static boolean fileExists(String path) {
        // A null or empty path counts as missing without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    private void play() {
        try {
            // The player is reused across calls; reset returns it to the idle state so
            // setDataSource is allowed again.
            if (mMediaPlayer == null) mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(filePath);
            Surface oldSurface = videoSurface;
            // A new Surface wraps the current texture; the previous one is released only after the
            // player has switched away from it.
            videoSurface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(videoSurface);
            if (oldSurface != null) oldSurface.release();
            mMediaPlayer.setOnPreparedListener(mp -> {
                // A width of 0 means no video size is known, and the layout is left as it is. For
                // example, a 1080-wide root and a 1920x1080 video give 1080 * (1080/1920) = 607.5,
                // truncated to 607.
                if (mp.getVideoWidth() > 0) {
                    ViewGroup.LayoutParams params = textureView.getLayoutParams();
                    params.width = rootLayout.getWidth();
                    params.height = (int) (rootLayout.getWidth() * ((float) mp.getVideoHeight() / mp.getVideoWidth()));
                    textureView.setLayoutParams(params);
                }
                // Seek bar units are milliseconds, so progress values pass straight to seekTo.
                seekBar.setMax(mp.getDuration());
                endTimeTv.setText(formatTime(mp.getDuration()));
                mp.start();
                playIv.setVisibility(View.GONE);
                ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_pause_icon);
                handler.post(progressRunnable);
            });
            // On completion only the icons change back to the play state.
            mMediaPlayer.setOnCompletionListener(mp -> {
                playIv.setVisibility(View.VISIBLE);
                ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_play_icon);
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            toast(getString(R.string.video_play_fail));
        }
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the player is gone.
            if (mMediaPlayer == null) return;
            int position = mMediaPlayer.getCurrentPosition();
            seekBar.setProgress(position);
            playTimeTv.setText(formatTime(position));
            // Re-posts itself, updating about five times a second while it keeps running.
            handler.postDelayed(this, 200);
        }
    };

    /** 毫秒转 mm:ss */
    private static String formatTime(int ms) {
        // Example: 125000 ms gives m = 2 and s = 5, so "02:05". Minutes are not wrapped into
        // hours: 3725000 ms gives "62:05".
        int m = ms / 1000 / 60;
        int s = ms / 1000 % 60;
        return (m < 10 ? "0" + m : "" + m) + ":" + (s < 10 ? "0" + s : "" + s);
    }

    @OnClick({R.id.img_video_back, R.id.img_video_download, R.id.play_iv, R.id.ctrl_video_play_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_video_back:
                finish();
                break;
            case R.id.img_video_download:
                saveToDownload();
                break;
            case R.id.play_iv:
            case R.id.ctrl_video_play_iv:
                // Clicks before play has created a player do nothing.
                if (mMediaPlayer == null) return;
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    playIv.setVisibility(View.VISIBLE);
                    ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_play_icon);
                } else {
                    mMediaPlayer.start();
                    playIv.setVisibility(View.GONE);
                    ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_pause_icon);
                    // Restarts position polling when playback resumes.
                    handler.post(progressRunnable);
                }
                break;
        }
    }

    /** 把视频复制到公共下载目录 */
    private void saveToDownload() {
        // Only a file already present locally can be copied.
        if (!fileExists(filePath)) {
            toast(getString(R.string.video_not_downloaded));
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The copy keeps the source file's name inside the public Downloads directory.
        File dest = new File(dir, new File(filePath).getName());
        try {
            // The mkdirs result is not checked; any copy error lands in the catch and shows the
            // failure toast.
            dir.mkdirs();
            FileUtil.copyFileUsingFileChannels(new File(filePath), dest);
            toast(getString(R.string.video_saved) + dest.getPath());
        } catch (Exception e) {
            toast(getString(R.string.video_save_fail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed first so none runs against a released player.
        handler.removeCallbacks(progressRunnable);
        // Unregisters progress views only if a download was started.
        if (downloadKey != null) VideoUpLoadAndDownLoadManager.getInstance().removeUpdateUi(downloadKey);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The surface is released after the player, which was still using it.
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
    }
}
