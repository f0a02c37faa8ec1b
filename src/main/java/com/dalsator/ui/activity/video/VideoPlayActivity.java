/*
 * Shows a stored video message full screen. The message is loaded by the "msgId" intent extra. If
 * its local file exists, the video plays at once; otherwise a thumbnail is shown and
 * VideoUpLoadAndDownLoadManager downloads it, and playback starts on success. The activity and its
 * progress views are registered with the manager under the message id while a download runs.
 * onPause unregisters them, stops the transfer and records whether a download was cut off;
 * onResume restarts it through onClick's play branch, the same path as the retry button.
 */
package com.dalsator.ui.activity.video;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.img_video_back)
    ImageView imgBack;
    @BindView(R.id.download_layout)
    RelativeLayout download_layout;
    @BindView(R.id.upload_pro_layout)
    LinearLayout uploadProLayout;
    @BindView(R.id.upload_pro_tv)
    TextView uploadProTV;
    /**
     * Loaded in initView; a missing extra passes id 0 to the DAO.
     */
    private MessageBean messageBean;
    private VideoMessageBean videoMessageBean;
    /**
     * True only when onPause interrupted a download that was still running.
     */
    private boolean downloadPaused;

    @Override
    protected void initView() {
        // The flags go on root_layout rather than on the window's decor view.
        View decorView = findViewById(R.id.root_layout);
        // Immersive sticky fullscreen with hidden navigation
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        // Loads by primary key from the greenDAO session held by the application.
        messageBean = BaseApplication.getInstance().getDaoSession().getMessageBeanDao()
                .load(getIntent().getLongExtra("msgId", 0));
        videoMessageBean = messageBean.getVideo();
        // Both checks are needed: an empty path or a path whose file was deleted both fall through
        // to the download branch.
        if (!TextUtils.isEmpty(videoMessageBean.getFilePath()) && new File(videoMessageBean.getFilePath()).exists()) {
            download_layout.setVisibility(View.GONE);
            playVideo(videoMessageBean.getFilePath());
        } else {
            download_layout.setVisibility(View.VISIBLE);
            // A local thumbnail path wins; otherwise the server address from CipDBHelper is joined
            // directly to thumb_url with no separator added.
            String thumbUrl = "";
            if (!TextUtils.isEmpty(videoMessageBean.getThumbFilePath())) {
                thumbUrl = videoMessageBean.getThumbFilePath();
            } else {
                thumbUrl = CipDBHelper.getCipBean().getRaddr() + videoMessageBean.getThumb_url();
            }
            Glide.with(this)
                    .load(thumbUrl)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgIv);
            // The play image stays hidden while downloading and reappears only on failure, where
            // it serves as the retry button.
            playIv.setVisibility(View.GONE);
            // The manager receives the activity and both progress views keyed by msg_id; onClick
            // builds the same list for a retry.
            List<Object> listUi = new ArrayList<>();
            listUi.add(this);
            listUi.add(uploadProLayout);
            listUi.add(uploadProTV);
            VideoUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageBean.getMsg_id(), listUi);
            VideoUpLoadAndDownLoadManager.getInstance().downloadVideo(messageBean, new VideoUpLoadAndDownLoadManager.OnDownLoadVideoListener() {
                @Override
                public void onDownLoadVideoSuccess(String filePath) {
                    // UI changes happen only when isFront is set; playback uses the path read from
                    // videoMessageBean, not the callback argument.
                    if (isFront) {
                        download_layout.setVisibility(View.GONE);
                        playVideo(videoMessageBean.getFilePath());
                    }
                }

                @Override
                public void onDownLoadVideoFail() {
                    // On failure the play image becomes visible, which also makes onPause record
                    // no interrupted download.
                    if (isFront) {
                        playIv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // In the local-file branch playVideo has already run, so this controller replaces the one
        // playVideo set; both listeners leave the player's default behaviour unchanged.
        MediaController controller = new MediaController(this);
        mVideoView.setMediaController(controller);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    /**
     * Installs a new MediaController on every call and starts playback immediately after setting
     * the path.
     */
    private void playVideo(String videoPath) {
        mVideoView.setVideoPath(videoPath);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A download stopped by onPause starts again through the retry path.
        if (downloadPaused) {
            downloadPaused = false;
            onClick(playIv);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null when pause comes before initView has loaded the message.
        if (messageBean != null) {
            // A download counts as running when the download layout is visible and the play image
            // hidden. After a local play the layout is GONE, and after a failure playIv is
            // VISIBLE, so both give false.
            downloadPaused = download_layout.getVisibility() == View.VISIBLE && playIv.getVisibility() == View.GONE;
            // The UI is unregistered before the call is stopped.
            VideoUpLoadAndDownLoadManager.getInstance().removeUpdateUi(messageBean.getMsg_id());
            VideoUpLoadAndDownLoadManager.getInstance().stopCall(messageBean.getMsg_id());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    /**
     * Receives clicks bound for img_video_back and play_iv; onResume also calls it directly with
     * playIv.
     */
    @OnClick({R.id.img_video_back, R.id.play_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_video_back:
                finish();
                break;
            case R.id.play_iv:
                // Re-registers the progress views, since onPause removed them, then starts the
                // download again; these callbacks update views without checking isFront.
                List<Object> listUi = new ArrayList<>();
                listUi.add(this);
                listUi.add(uploadProLayout);
                listUi.add(uploadProTV);
                VideoUpLoadAndDownLoadManager.getInstance().addUpdateUi(messageBean.getMsg_id(), listUi);
                VideoUpLoadAndDownLoadManager.getInstance().downloadVideo(messageBean, new VideoUpLoadAndDownLoadManager.OnDownLoadVideoListener() {
                    @Override
                    public void onDownLoadVideoSuccess(String filePath) {
                        download_layout.setVisibility(View.GONE);
                        playVideo(videoMessageBean.getFilePath());
                    }

                    @Override
                    public void onDownLoadVideoFail() {
                        playIv.setVisibility(View.VISIBLE);
                    }
                });
                break;
        }
    }
}
