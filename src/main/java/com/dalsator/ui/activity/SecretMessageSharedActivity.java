/*
 * Lets the user compose a secret message from text, an optional picked image and an optional
 * recorded voice clip, turn it into a share link, and send that link through a bottom share
 * dialog. Tapping the share button uploads the image first and then the audio with OkHttpService,
 * and passes the returned locations to SecretMessageSharedManager.generateSecretShareLink. The
 * manager answers later with SecretMsgSharedEvent posts, which this screen matches to its own
 * requests by the sequence numbers the manager returned. The daily quota (count and total) is
 * queried once at start and again after each successful link. Recordings arrive through the
 * RecordAudioView listener callbacks, and the clip plays through the shared VoicePlayManager
 * singleton, keyed by recordPlayId.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.dalsator.R;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.SecretMsgSharedEvent;
import com.dalsator.manager.SecretMessageSharedManager;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.BottomShareDialog;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.PermissionUtilForToast;
import com.dalsator.util.ToastUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.utils.SHA1Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecretMessageSharedActivity extends BaseActivity implements BottomShareDialog.OnItemClickListener, RecordAudioView.RecordAudioViewListener {

    /**
     * Request code handed to ImageSelector and matched again in onActivityResult to pick up the
     * chosen image.
     */
    public static final int PHOTO_REQUEST_CODE = 1990;

    @BindView(R.id.secret_back)
    ImageView secretBack;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.input_edit_text)
    AppCompatEditText inputEditText;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.add_img_cv)
    LinearLayout addImgCv;
    @BindView(R.id.shared_cv)
    LinearLayout sharedCv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.add_voice_rav)
    RecordAudioView speak;
    @BindView(R.id.add_voice_tv)
    TextView addVoiceTv;

    /**
     * Built in onCreate and attached to every ShareAction; each of its callbacks only writes a log
     * line.
     */
    private UMShareListener mShareListener;
    /**
     * Web media built from the latest successful link event; the three share handlers send
     * whatever it holds at that moment.
     */
    private UMWeb umWeb;
    /**
     * Path of the picked image; empty means the message has no image. It is set only in
     * onActivityResult and nothing here clears it.
     */
    private String imageFilePath;
    /**
     * Path of the latest recording; the delete button resets it to "" so the share button treats
     * the message as having no audio.
     */
    String audioPath;
    /**
     * Clip length in milliseconds from onRecordStop; it is divided by 1000 when sent, so 2500 ms
     * goes out as 2 seconds.
     */
    private int duration;
    /**
     * Sequence numbers returned by the manager; onMessageEvent ignores any event whose sequence
     * does not match the latest request of that kind.
     */
    int generateSecretShareLinkSeq;
    int querySecretShareConfigSeq;
    /**
     * Shares used today and the daily limit; both stay 0 until the first config event, so 0 >= 0
     * blocks sharing until then.
     */
    int count;
    int total;
    @BindView(R.id.play_cv)
    CardView playCV;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.play_seek_bar)
    SeekBar playSeekBar;
    @BindView(R.id.play_sec_tv)
    TextView playSecTv;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    // Play id of the current recording in VoicePlayManager; -1 until it is first played
    private long recordPlayId = -1;

    /**
     * Stops any recording in progress and the clip's playback so neither keeps running after the
     * screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        speak.stop();
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_secret_message_shared;
    }


    @Override
    protected void initView() {
        // Hides the base activity's top bar and paints the root layout with this screen's own
        // background.
        NXStatusBar.setStatusBarLightMode(this);
        topBar.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.mipmap.secret_message_shared_bg);
        // A tap on the record view only asks for RECORD_AUDIO with a rationale toast; the granted
        // callback does nothing here.
        speak.setOnClickListener(v -> PermissionUtilForToast.checkPermissionAndToast(SecretMessageSharedActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
            @Override
            public void onRequestPermissionSuccess() {
            }
        }, "JSPP需要开启录音权限，以正常使用发送语音功能", Manifest.permission.RECORD_AUDIO));
        speak.setRecordAudioViewListener(this);

        // If VoicePlayManager's current id equals recordPlayId, the manager already holds this
        // clip, so the tap toggles pause and resume. Otherwise a fresh time-based id is made, the
        // seek bar's max is set to the clip length in milliseconds, and the manager is loaded with
        // this file before playing.
        playIv.setOnClickListener(v -> {
            if (VoicePlayManager.getInstance().getMsgId() == recordPlayId) {
                if (VoicePlayManager.getInstance().isPlaying()) {
                    VoicePlayManager.getInstance().pause();
                } else {
                    VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                        @Override
                        public void onFinishVoice() {

                        }
                    });

                }
            } else {
                playSeekBar.setMax(duration);
                recordPlayId = System.currentTimeMillis();
                VoicePlayManager.getInstance().init(recordPlayId, audioPath, playSeekBar, playIv, 1);
                VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() {
                    @Override
                    public void onFinishVoice() {
                    }
                });
            }
        });
        // Stops playback, hides the player card and clears path and duration; a picked image is
        // left in place.
        deleteIv.setOnClickListener(v -> {
            if (VoicePlayManager.getInstance().isPlaying()) {
                VoicePlayManager.getInstance().stopPlay();
            }
            playCV.setVisibility(View.GONE);
            addVoiceTv.setText("长按添加语音");
            audioPath = "";
            duration = 0;
        });
    }

    /**
     * Runs on the main thread. A config event refreshes the quota; a link event ends the loading
     * state and opens the share dialog. Events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SecretMsgSharedEvent message) {
        if (message.getSequece() == querySecretShareConfigSeq && message.getType() == SecretMsgSharedEvent.TYPE.QUERY_SECRET_SHARE_CONFIG_SUCCESS) {
            count = message.getCount();
            total = message.getTotal();
            // Shows remaining shares over the limit between the two string resources, e.g. total 5
            // and count 2 gives "3/5".
            countTv.setText(getString(R.string.today_send_number_serct) + (total - count) + "/" + total + getString(R.string.today_send_number_serct_next));
        } else if (message.getSequece() == generateSecretShareLinkSeq && message.getType() == SecretMsgSharedEvent.TYPE.GENERATE_SECRET_SHARE_LINK_SUCCESS) {
            // The loading dialog opened by the share tap stays up through every upload and is
            // closed here once the link reply arrives.
            loadingDialog.dismissDialog();
            // Code 200 carries a link; 400 means the content was rejected; anything else gets a
            // generic error toast.
            if (message.getCode() == 200) {
                umWeb = new UMWeb(message.getLink());
                umWeb.setTitle(message.getTitle());
                umWeb.setDescription(message.getDesc());
                umWeb.setThumb(new UMImage(SecretMessageSharedActivity.this, message.getIcon()));

                BottomShareDialog dialog = new BottomShareDialog(SecretMessageSharedActivity.this, false,false);
                dialog.setOnItemClickListener(this);
                dialog.show();

                // Re-queries the quota so the counter reflects the share just made; the new
                // sequence replaces the old one.
                querySecretShareConfigSeq = SecretMessageSharedManager.getInstance().querySecretShareConfig();
            } else if (message.getCode() == 400) {
                toast("该内容涉嫌违规，无法发送");
            } else {
                toast("请求错误");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Share listener that logs start, result, error and cancel for every platform the share
        // handlers use.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtil.e("onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                LogUtil.e("onResult");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                LogUtil.e("onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                LogUtil.e("onCancel");
            }
        };
    }

    @Override
    protected void initData() {
        // First quota query; the reply sets count and total through onMessageEvent.
        querySecretShareConfigSeq = SecretMessageSharedManager.getInstance().querySecretShareConfig();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.secret_back, R.id.add_img_cv, R.id.shared_cv})
    public void onClick(View view) {
        // Dispatches the three clicks wired by the view binding: back, add image and share.
        switch (view.getId()) {
            case R.id.secret_back: {
                finish();
                break;
            }
            case R.id.add_img_cv:
                // After CAMERA permission is granted, opens a single-select image picker with a
                // camera option; the choice comes back in onActivityResult.
                PermissionUtilForToast.checkPermissionAndToast(SecretMessageSharedActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        ImageSelector.builder()
                                .useCamera(true)
                                .setSingle(true)
                                .start(SecretMessageSharedActivity.this, PHOTO_REQUEST_CODE);
                    }
                }, "JSPP需要开启相机权限，以正常使用拍摄照片功能", Manifest.permission.CAMERA);

                break;
            case R.id.shared_cv:

                // Checks the quota before anything else, so nothing is uploaded once the limit is
                // reached or before the config has arrived.
                if (count >= total) {
                    toast(getString(R.string.toasr_shape_run_out_of));
                    return;
                }
                // With no image and no audio the message is text only, so empty text is rejected.
                if (TextUtils.isEmpty(imageFilePath) && TextUtils.isEmpty(audioPath)) {
                    if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                        toast(getString(R.string.toasr_input_content));
                        return;
                    }
                    loadingDialog.showDialog();
                    // Text-only link: empty image and audio locations and a duration of 0.
                    generateSecretShareLinkSeq = SecretMessageSharedManager.getInstance().generateSecretShareLink(inputEditText.getText().toString(), "", "", 0);
                } else {
                    loadingDialog.showDialog();
                    // Audio without an image: the file is uploaded to the server address plus
                    // "/upload/sound/" plus the SHA-1 of the file, and the returned location is
                    // passed on with the duration in seconds.
                    if (TextUtils.isEmpty(imageFilePath)) {
                        OkHttpService.getInstance().uploadFile(CipDBHelper.getCipBean().getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File((audioPath))), HeaderUtil.getHeaderMap(), new File(audioPath), new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                runOnUiThread(() -> {
                                    toast("语音上传失败");
                                    loadingDialog.dismissDialog();
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if (response.isSuccessful()) {
                                    UpLoadResponseBean bean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                                    // The loading dialog is left showing; onMessageEvent dismisses
                                    // it when the link event comes back.
                                    generateSecretShareLinkSeq = SecretMessageSharedManager.getInstance().generateSecretShareLink(inputEditText.getText().toString(), "", bean.getLocation(), duration/ 1000);
                                } else {
                                    // A non-successful reply closes the body and ends loading
                                    // without a toast.
                                    response.close();
                                    runOnUiThread(() -> loadingDialog.dismissDialog());
                                }
                            }
                        });
                    } else {
                        // With an image, Glide decodes it to a Bitmap only to read its pixel size,
                        // which is added to the upload path. The image upload must succeed before
                        // any audio upload starts, so both locations are known when the link is
                        // requested.
                        Glide.with(SecretMessageSharedActivity.this)
                                .asBitmap()
                                .load(imageFilePath)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        // A decode failure only ends loading; nothing is uploaded.
                                        loadingDialog.dismissDialog();
                                    }

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // Upload path is the file's SHA-1, a dash and its size,
                                        // e.g. hash plus "-1080x1920".
                                        OkHttpService.getInstance().uploadFile(CipDBHelper.getCipBean().getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(new File(imageFilePath)) + "-" + resource.getWidth() + "x" + resource.getHeight(), HeaderUtil.getHeaderMap(), new File(imageFilePath), new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                runOnUiThread(() -> {
                                                    toast(getString(R.string.toast_uploading_image_fall));
                                                    loadingDialog.dismissDialog();
                                                });
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                if (response.isSuccessful()) {
                                                    UpLoadResponseBean upLoadImageResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                                                    // No recording: the link is requested with the image
                                                    // location alone and a duration of 0.
                                                    if (TextUtils.isEmpty(audioPath)) {
                                                        generateSecretShareLinkSeq = SecretMessageSharedManager.getInstance().generateSecretShareLink(inputEditText.getText().toString(), upLoadImageResponseBean.getLocation(), "", 0);
                                                    } else {
                                                        // Recording present: the audio is uploaded next,
                                                        // chained inside the image callback.
                                                        OkHttpService.getInstance().uploadFile(CipDBHelper.getCipBean().getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File((audioPath))), HeaderUtil.getHeaderMap(), new File(audioPath), new Callback() {
                                                            @Override
                                                            public void onFailure(Call call, IOException e) {
                                                                runOnUiThread(() -> {
                                                                    toast("语音上传失败");
                                                                    loadingDialog.dismissDialog();
                                                                });
                                                            }

                                                            @Override
                                                            public void onResponse(Call call, Response response) throws IOException {
                                                                if (response.isSuccessful()) {
                                                                    UpLoadResponseBean bean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);

                                                                    // Both uploaded: the link carries the image and
                                                                    // audio locations and the duration in whole seconds.
                                                                    generateSecretShareLinkSeq = SecretMessageSharedManager.getInstance().generateSecretShareLink(inputEditText.getText().toString(), upLoadImageResponseBean.getLocation(), bean.getLocation(), duration/ 1000);
                                                                } else {
                                                                    response.close();
                                                                    runOnUiThread(() -> loadingDialog.dismissDialog());
                                                                }
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    // A failed image upload ends loading and skips the
                                                    // audio upload entirely.
                                                    response.close();
                                                    runOnUiThread(() -> loadingDialog.dismissDialog());
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as the picker returned data.
        if (requestCode == PHOTO_REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            data.getBooleanExtra("is_camera_image", false);
            // The first selected path becomes the message image and its preview; an empty list
            // keeps the previous image.
            if (images.size() > 0) {
                imageFilePath = images.get(0);
                Glide.with(SecretMessageSharedActivity.this).load(imageFilePath).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(imgIv);
            }
        }

    }

    @Override
    public void onWxClick() {
        // Logs a "share" analytics event, then sends the link to the WEIXIN platform only if that
        // app is installed; otherwise it toasts.
        MobclickAgent.onEvent(SecretMessageSharedActivity.this, "share");
        if (!APPUninstallUtils.isWeixinAvilible()) {
            ToastUtils.toast("未安装此应用");
        } else {
            new ShareAction(SecretMessageSharedActivity.this).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(mShareListener)
                    .share();
        }
    }

    @Override
    public void onWxFriendClick() {
        // Same as onWxClick but targets WEIXIN_CIRCLE.
        MobclickAgent.onEvent(SecretMessageSharedActivity.this, "share");
        if (!APPUninstallUtils.isWeixinAvilible()) {
            ToastUtils.toast("未安装此应用");
        } else {
            new ShareAction(SecretMessageSharedActivity.this).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(mShareListener)
                    .share();
        }
    }

    @Override
    public void onSinaClick() {
        // Unlike the two handlers above, the install check comes before the analytics event, so
        // "share" is logged only when the app is present.
        if (!APPUninstallUtils.isSinatAvailable(this)) {
            ToastUtils.toast("未安装此应用");
        } else {
            MobclickAgent.onEvent(SecretMessageSharedActivity.this, "share");
            new ShareAction(SecretMessageSharedActivity.this).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(mShareListener)
                    .share();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onKeyboardShowCheck() {
        return false;
    }

    @Override
    public boolean onPermissionCheck() {
        // Stops clip playback and pauses white noise before answering, then reports whether
        // RECORD_AUDIO is granted.
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public int onBottomPadding() {
        // Distance from the top of the record view to the bottom of the window, e.g. a 2000 px
        // decor view with the view's top at 1700 gives 300.
        int[] location = new int[2];
        speak.getLocationInWindow(location);
        return getWindow().getDecorView().getHeight() - location[1];
    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop(String audioPath) {
        // Resetting recordPlayId to -1 makes the next play tap reload the manager with the new
        // file instead of resuming the old one.
        this.audioPath = audioPath;
        recordPlayId = -1;
        // A MediaPlayer is prepared only to read the clip length; it is released in every case,
        // and an unreadable file counts as 0 ms.
        MediaPlayer mediaPlayer = new MediaPlayer();
        int durationMs;
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            durationMs = mediaPlayer.getDuration();
        } catch (IOException e) {
            durationMs = 0;
            e.printStackTrace();
        } finally {
            mediaPlayer.release();
        }
        duration = durationMs;
        // Seconds below ten get a leading zero, so 7400 ms shows "07″" and 12000 ms shows "12″".
        if (durationMs / 1000 >= 10) {
            playSecTv.setText(durationMs / 1000 + "″");
        } else {
            playSecTv.setText("0" + durationMs / 1000 + "″");
        }
        playCV.setVisibility(View.VISIBLE);
        // Shows the player card and changes the label to offer re-recording.
        addVoiceTv.setText("重新录制");
    }
}
