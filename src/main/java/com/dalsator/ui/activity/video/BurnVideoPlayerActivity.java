/*
 * Plays a single "burn after reading" video full screen and deletes its message record once the
 * screen pauses. The video comes from a local path passed in the intent, or else from a
 * MessageBean whose video is downloaded first while a thumbnail and progress views are shown.
 * Playback starts only when both a file exists and the TextureView's SurfaceTexture is available,
 * through play(). A single background thread posts a message every 100 ms, and the main-thread
 * handler uses it to refresh the seek bar and clock and to auto-hide the controls. The shared
 * flags update and bottomTouchTime tie these parts together.
 */
package com.dalsator.ui.activity.video;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.message.VideoMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.file.VideoUpLoadAndDownLoadManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;
import com.dalsator.util.VideoUtils;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BurnVideoPlayerActivity extends BaseActivity {
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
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
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.ctrl_video_layout)
    LinearLayout ctrlVideoLayout;
    @BindView(R.id.play_time_tv)
    TextView playTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;
    @BindView(R.id.close_tv)
    TextView closeTV;


    private MediaPlayer mMediaPlayer;
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;

    private volatile ExecutorService singleThreadPool;

    private VideoMessageBean videoMessageBean;
    String filePath = "";
    String fileName = "";
    private MessageBean messageBean;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initView() {
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Immersive full screen: the layout extends under the system bars, both bars are hidden,
        // and they stay hidden until the user swipes.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        getWindow().getDecorView().setSystemUiVisibility(flags);

        // A "filePath" extra takes precedence. Only when it is empty is the serialized MessageBean
        // read, so messageBean and videoMessageBean stay null on the direct-path route.
        filePath = getIntent().getStringExtra("filePath");
        if (TextUtils.isEmpty(filePath)) {
            messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
            videoMessageBean = messageBean.getVideo();

            filePath = videoMessageBean.getFilePath();
        }

        // A file already on disk only hides the download overlay; playback itself waits for
        // onSurfaceTextureAvailable. Without a file, the download branch runs only when a message
        // was supplied.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            download_layout.setVisibility(View.GONE);
        } else if (messageBean != null) {
            download_layout.setVisibility(View.VISIBLE);
            // A remote thumbnail is the server address prefix plus the relative thumb URL.
            // Otherwise a frame is pulled from the local video file.
            if (!TextUtils.isEmpty(messageBean.getVideo().getThumb_url())) {
                Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() +
                        messageBean.getVideo().getThumb_url()).
                        error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).
                        skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgIv);
            } else {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(messageBean.getVideo().getFilePath());
                    Glide.with(this).load(media.getFrameAtTime()).
                            error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).
                            skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgIv);
                } catch (RuntimeException e) {
                    imgIv.setImageResource(R.mipmap.fail_img);
                } finally {
                    VideoUtils.releaseRetriever(media);
                }
            }

            // This activity and both progress views are registered with the download manager under
            // the message id; onPause removes them by the same key.
            List<Object> uiLis = new ArrayList<>();

            uiLis.add(this);
            uiLis.add(uploadProLayout);
            uiLis.add(uploadProTV);

            VideoUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageBean.getMsg_id(), uiLis);

            VideoUpLoadAndDownLoadManager.getInstance().downloadVideo(messageBean, new VideoUpLoadAndDownLoadManager.OnDownLoadVideoListener() {
                @Override
                public void onDownLoadVideoSuccess(String path) {
                    if (isFront) {
                        download_layout.setVisibility(View.GONE);
                        // Plays the path stored on the video bean, not the callback's path
                        // argument; this local shadows the filePath field.
                        String filePath = videoMessageBean.getFilePath();
                        play(filePath);
                    }
                }

                @Override
                public void onDownLoadVideoFail() {

                }
            });

        }

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // play() wraps this texture in a new Surface, so playback needs this callback to
                // have run first.
                surfaceTexture = surface;
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                    play(filePath);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ctrlVideoLayout.isShown()) {
                    ctrlVideoLayout.setVisibility(View.VISIBLE);
                } else {
                    ctrlVideoLayout.setVisibility(View.GONE);
                }
                // Restarts the five-second countdown the handler uses to auto-hide the controls.
                bottomTouchTime = System.currentTimeMillis();
            }
        });

        new SVGAParser(this);

        // The sender sees the burn_back label; any other viewer sees burn_destroy.
        if (messageBean != null && SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
            closeTV.setText(R.string.burn_back);
        } else {
            closeTV.setText(R.string.burn_destroy);
        }

        // Returns false so the touch is not consumed and the click still reaches onClick, which
        // finishes the screen; the 50 ms vibration fires only on ACTION_DOWN when the setting is
        // on.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (SharedPreferenceUtil.isOpenSecretChatVibrate()) {
                        VibrateUtils.VIBRATOR(com.dalsator.ui.activity.video.BurnVideoPlayerActivity.this, 50);
                    }
                }
                return false;
            }
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_burn_video_player;
    }


    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    /**
     * Creates the player on first use, sets the data source, binds a fresh Surface and prepares
     * asynchronously. Layout, seek bar, refresh thread and start() all happen in onPrepared; any
     * exception here is only printed, so nothing plays.
     */
    private void play(String path) {

        textureView.setVisibility(View.VISIBLE);
        try {
            if (mMediaPlayer == null) mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(path);
            Surface oldSurface = videoSurface;
            videoSurface = new Surface(surfaceTexture);
            mMediaPlayer.setSurface(videoSurface);
            // The old Surface is released only after the player has been switched to the new one.
            if (oldSurface != null) oldSurface.release();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    int videoWidth = mp.getVideoWidth();
                    int videoHeight = mp.getVideoHeight();
                    WindowManager wm = getWindowManager();
                    int width = wm.getDefaultDisplay().getWidth();
                    ViewGroup.LayoutParams params = textureView.getLayoutParams();
                    params.width = width;
                    // The view keeps the video's aspect ratio at full display width: 1080 px wide
                    // with a 1920x1080 video gives 1080 * (1080/1920) = 607 px high.
                    params.height = (int) (width * ((float) videoHeight / videoWidth));
                    textureView.setLayoutParams(params);

                    // The max is the duration in milliseconds, so a progress value can go straight
                    // to seekTo.
                    seekBar.setMax(mMediaPlayer.getDuration());
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            // Pauses handler refreshes so the thumb being dragged is not
                            // overwritten; onStopTrackingTouch seeks and then resumes them.
                            update = false;
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            if (mMediaPlayer != null)
                                mMediaPlayer.seekTo(seekBar.getProgress());
                            update = true;
                        }
                    });

                    // Duration 125000 ms gives endM = 125 / 60 = 2 and endS = 125 % 60 = 5, shown
                    // as "02:05".
                    int endM = mMediaPlayer.getDuration() / 1000 / 60;
                    int endS = (mMediaPlayer.getDuration() / 1000) % 60;
                    endTimeTv.setText((endM < 10 ? "0" + endM : endM) + ":" + (endS < 10 ? "0" + endS : endS));

                    ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_pause_icon);

                    update = true;
                    // Any earlier refresher is interrupted and dropped, so only one loop posts
                    // ticks at a time.
                    if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
                        singleThreadPool.shutdownNow();
                        singleThreadPool = null;
                    }

                    if (singleThreadPool == null || singleThreadPool.isShutdown()) {
                        singleThreadPool = Executors.newSingleThreadExecutor();
                    }

                    singleThreadPool.execute(new UpdateProRunnable());
                    bottomTouchTime = System.currentTimeMillis();

                    ctrlVideoLayout.setVisibility(View.VISIBLE);

                    mMediaPlayer.start();
                }
            });

            mMediaPlayer.prepareAsync();

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion shows the controls and the play icons only while isFront is true.
                    if (isFront) {
                        ctrlVideoLayout.setVisibility(View.VISIBLE);
                        ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_play_icon);
                        playIv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs only for message-based playback: it unregisters the progress views, stops the
        // transfer for this id and deletes the message row by its key.
        if (messageBean != null) {
            VideoUpLoadAndDownLoadManager.getInstance().removeUpdateUi(messageBean.getMsg_id());
            VideoUpLoadAndDownLoadManager.getInstance().stopCall(messageBean.getMsg_id());
            BaseApplication.getInstance().getDaoSession().getMessageBeanDao().deleteByKey(messageBean.getMsg_id());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Pending handler ticks become no-ops, because mMediaPlayer has been released but not
        // nulled.
        update = false;
        // shutdownNow 打断刷新线程，否则它的循环在界面关闭后一直跑下去
        if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
            singleThreadPool.shutdownNow();
        }
    }


    /**
     * Gates the handler's refresh. Set true in onPrepared and after a drag, false while dragging
     * and in onDestroy.
     */
    private volatile boolean update = false;
    /**
     * Wall-clock milliseconds of the last control interaction. The handler hides the controls 5 s
     * after it while playing.
     */
    private volatile long bottomTouchTime = 0;

    /**
     * play_iv resumes playback, ctrl_video_play_iv toggles pause and play with matching icons, and
     * rl_pop closes the screen.
     */
    @OnClick({R.id.play_iv, R.id.ctrl_video_play_iv, R.id.rl_pop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_iv:
                bottomTouchTime = System.currentTimeMillis();

                ctrlVideoLayout.setVisibility(View.VISIBLE);
                ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_pause_icon);
                playIv.setVisibility(View.GONE);

                mMediaPlayer.start();

                break;
            case R.id.ctrl_video_play_iv:
                bottomTouchTime = System.currentTimeMillis();
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_play_icon);
                        playIv.setVisibility(View.VISIBLE);
                        mMediaPlayer.pause();
                    } else {
                        ctrlVideoLayout.setVisibility(View.VISIBLE);
                        ctrlPlayIv.setImageResource(R.mipmap.ctrl_video_pause_icon);
                        playIv.setVisibility(View.GONE);
                        mMediaPlayer.start();
                    }
                }
                break;
            case R.id.rl_pop:
                finish();
                break;
        }
    }

    // Asks the handler for a progress refresh every 100 ms.
    class UpdateProRunnable implements Runnable {

        /**
         * Loops until interrupted. shutdownNow interrupts the thread, and sleep then throws
         * InterruptedException, which ends run().
         */
        @Override
        public void run() {
            while (true) {
                handler.sendEmptyMessage(0);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so each
     * tick updates views there.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checks msg.what 0, the only code the refresher sends, and skips if the bound views
            // were cleared.
            if (msg.what == 0 && seekBar != null && playTimeTv != null) {
                if (update) {
                    seekBar.setProgress(mMediaPlayer.getCurrentPosition());
                    // Position 75300 ms gives m = 75 / 60 = 1 and s = 75 % 60 = 15, shown as
                    // "01:15".
                    int m = mMediaPlayer.getCurrentPosition() / 1000 / 60;
                    int s = (mMediaPlayer.getCurrentPosition() / 1000) % 60;
                    playTimeTv.setText((m < 10 ? "0" + m : m) + ":"
                            + (s < 10 ? "0" + s : s));
                    // Hides the controls only while playing and after more than 5000 ms with no
                    // interaction, so paused video keeps them visible.
                    if ((System.currentTimeMillis() - bottomTouchTime) > 1000 * 5) {
                        if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                            ctrlVideoLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
}
