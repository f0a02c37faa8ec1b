/*
 * Lets the user compose a secret message from text, an optional picked image and an optional
 * recorded voice clip, uploads the media, and shares the resulting link. On start it asks
 * SecretMessageSharedManager for the daily quota. Results come back as SecretMsgSharedEvent on the
 * main thread and are matched to their request by the sequence number each manager call returns.
 * Pressing share uploads the image first (sized through Glide), then the audio, with OkHttp
 * callbacks chaining into generateSecretShareLink. The success event opens BottomShareDialog,
 * whose callbacks send umWeb through Umeng's ShareAction, while voice preview runs through the
 * VoicePlayManager singleton keyed by recordPlayId.
 */
package com.dalsator.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Serves as the click handler for the ButterKnife-bound buttons, as the BottomShareDialog item
 * listener and as the RecordAudioView listener, so all three callback sets land on this one
 * instance and share its fields.
 */
public class SecretMessageSharedFragment extends BaseFragment implements View.OnClickListener,
        BottomShareDialog.OnItemClickListener, RecordAudioView.RecordAudioViewListener {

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

    /**
     * Request code passed to ImageSelector; onActivityResult only reads results that carry this
     * code.
     */
    public static final int PHOTO_REQUEST_CODE = 1990;
    /**
     * Empty until onActivityResult picks an image; once set, share takes one of the image-upload
     * paths instead of the text-only or audio-only one.
     */
    private String imageFilePath;//图片地址
    /**
     * Sequence numbers returned by the manager calls; onMessageEvent ignores any event whose
     * sequence matches neither, so replies to other or older requests are dropped. The link
     * sequence is also reassigned from OkHttp callback threads.
     */
    int generateSecretShareLinkSeq;
    int querySecretShareConfigSeq;
    /**
     * total is the daily quota and count the number already used; share is refused once count >=
     * total. Both start at 0, so share is refused until the config reply arrives (0 >= 0).
     */
    int total;
    int count;
    /**
     * Path of the last recorded clip, set by onRecordStop and reset to an empty string by the
     * delete button, which takes the clip out of the next share.
     */
    String audioPath;
    /**
     * Id bound to VoicePlayManager for the preview; -1 means no binding yet, so the next play tap
     * initialises the manager instead of resuming.
     */
    private long recordPlayId = -1;
    /**
     * Clip length in milliseconds as read by MediaPlayer; it is sent to the server in whole
     * seconds, e.g. 12345 ms becomes 12.
     */
    private int duration;

    /**
     * Assigned only when a link reply succeeds; the share callbacks read it and are reached
     * through the dialog shown right after it is set.
     */
    private UMWeb umWeb;
    private UMShareListener mShareListener;

    @Override
    protected View setContentView() {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // any container here.
        return getLayoutInflater().inflate(R.layout.activity_secret_message_shared, null);
    }

    @Override
    protected void initView() {
        // The back arrow is hidden in this screen.
        secretBack.setVisibility(View.GONE);
        // A plain tap on the recorder only checks the record-audio permission and shows the
        // rationale toast when it is missing; recording results arrive through the listener set
        // below.
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PermissionUtilForToast.checkPermissionAndToast(getActivity(), mPermissionUtil, new PermissionUtilForToast
                        .RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {


                    }
                }, "JSPP需要开启录音权限，以正常使用发送语音功能", new String[]{
                        Manifest.permission.RECORD_AUDIO});


            }
        });

        speak.setRecordAudioViewListener(this);

        // Toggles preview playback: if VoicePlayManager is still bound to this clip's id it pauses
        // or resumes, otherwise it binds a fresh id, the clip path, the seek bar and this button,
        // then starts playing.
        playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches only while the manager still holds the id this fragment assigned;
                // playback of something else, or a new recording that reset the id to -1, forces
                // the else branch.
                if (VoicePlayManager.getInstance().getMsgId() == recordPlayId) { //同一
                    if (VoicePlayManager.getInstance().isPlaying()) {
                        VoicePlayManager.getInstance().pause();
                    } else {
                        VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() { // 原写 VoicePlayListener/onPlayCompletion，VoicePlayManager 只有 OnFinishVoiceListener
                            @Override
                            public void onFinishVoice() {

                            }
                        });
                    }
                } else { //不同
                    // The seek bar range is set to the clip length in milliseconds before the
                    // manager is bound to it.
                    playSeekBar.setMax(duration);
                    // A current timestamp serves as the new play id, never equal to -1.
                    recordPlayId = System.currentTimeMillis();
                    new ArrayList<>();
                    VoicePlayManager.getInstance().init(recordPlayId, audioPath, playSeekBar, playIv, 1);
                    VoicePlayManager.getInstance().play(new VoicePlayManager.OnFinishVoiceListener() { // 同上
                        @Override
                        public void onFinishVoice() {

                        }
                    });

                }
            }
        });

        // Deleting the clip stops any preview, hides the player card and clears path and duration;
        // clearing audioPath is what drops the clip from the next share.
        deleteIv.setOnClickListener(view -> {
            if (VoicePlayManager.getInstance().isPlaying()) {
                VoicePlayManager.getInstance().stopPlay();
            }

            playCV.setVisibility(View.GONE);
            addVoiceTv.setText("长按添加语音");
            audioPath = "";
            duration = 0;

        });
        // Share outcomes are only logged; nothing in this fragment reacts to success, error or
        // cancel.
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
        // The returned sequence is kept so onMessageEvent can pick out the matching config reply.
        querySecretShareConfigSeq = SecretMessageSharedManager.getInstance().querySecretShareConfig();
    }

    /**
     * EventBus delivers this on the main thread, so views and dialogs are touched directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SecretMsgSharedEvent event) {
        // Config reply: the label shows remaining over total, e.g. total 5 and count 2 give 3/5
        // between the two string resources.
        if (event.getSequece() == querySecretShareConfigSeq && event.getType() == SecretMsgSharedEvent.TYPE
                .QUERY_SECRET_SHARE_CONFIG_SUCCESS) {
            count = event.getCount();
            total = event.getTotal();
            countTv.setText(getString(R.string.today_send_number_serct) + (total - count)
                    + "/" + total + getString(R.string.today_send_number_serct_next));
        } else if (event.getSequece() == generateSecretShareLinkSeq && event.getType() == SecretMsgSharedEvent
                .TYPE.GENERATE_SECRET_SHARE_LINK_SUCCESS) {
            // Any link reply ends the loading dialog that share opened, whatever its code.
            loadingDialog.dismissDialog();
            // 200 builds the web share item from link, title, description and icon and opens the
            // share sheet; 400 means the content was rejected; any other code gives a generic
            // error toast.
            if (event.getCode() == 200) {
                umWeb = new UMWeb(event.getLink());
                umWeb.setTitle(event.getTitle());
                umWeb.setDescription(event.getDesc());
                umWeb.setThumb(new UMImage(getContext(), event.getIcon()));
                BottomShareDialog bottomShareDialog = new BottomShareDialog(getContext(), false,
                        false);
                bottomShareDialog.setOnItemClickListener(SecretMessageSharedFragment.this);
                bottomShareDialog.show();
                // The quota is queried again so the remaining count reflects the link just
                // generated.
                querySecretShareConfigSeq = SecretMessageSharedManager.getInstance().querySecretShareConfig();
            } else if (event.getCode() == 400) {
                toast("该内容涉嫌违规，无法发送");
            } else {
                toast("请求错误");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Receives the three ids that ViewBinding routes here. Share is gated by the quota, then takes
     * one of four paths (text only, audio only, image only, image then audio); each media path
     * ends by calling generateSecretShareLink and storing its sequence.
     */
    @Override
    @OnClick({R.id.add_img_cv, R.id.shared_cv, R.id.secret_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shared_cv:
                if (count >= total) {
                    toast(getString(R.string.toasr_shape_run_out_of));
                } else {
                    // With no media, text is required; with media, empty text is allowed and
                    // passed on unchanged.
                    if (TextUtils.isEmpty(imageFilePath) && TextUtils.isEmpty(audioPath)) {
                        if (TextUtils.isEmpty(inputEditText.getText().toString())) {
                            toast(getString(R.string.toasr_input_content));
                            return;
                        }
                        // The dialog is closed later by the link reply event or by an upload
                        // failure handler.
                        loadingDialog.showDialog();

                        // Empty image and audio locations with zero seconds make this a text-only
                        // link.
                        generateSecretShareLinkSeq = SecretMessageSharedManager.getInstance().generateSecretShareLink
                                (inputEditText.getText().toString()
                                        , "", "", 0);
                    } else {
                        loadingDialog.showDialog();
                        if (TextUtils.isEmpty(imageFilePath)) {
                            // The audio upload URL is the server address, /upload/sound/, and the
                            // SHA-1 of the file, so the same clip always maps to the same path.
                            OkHttpService.getInstance().uploadFile(CipDBHelper.getCipBean().getSaddr() + "/upload/sound/"
                                            + SHA1Util.sha1ForFile(new File(audioPath)), HeaderUtil.getHeaderMap(),
                                    new File(audioPath), new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            // OkHttp callbacks run off the main thread; posting on
                                            // a view moves the toast and dialog dismissal back
                                            // onto it.
                                            playCV.post(() -> {
                                                toast("语音上传失败");
                                                loadingDialog.dismissDialog();
                                            });
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            if (response.isSuccessful()) {
                                                // The location returned by the upload becomes the
                                                // audio reference, sent with the duration in seconds
                                                // and no image.
                                                UpLoadResponseBean bean = JSON.parseObject(response.body().string(),
                                                        UpLoadResponseBean.class);
                                                generateSecretShareLinkSeq = SecretMessageSharedManager
                                                        .getInstance().generateSecretShareLink(
                                                                inputEditText.getText().toString()
                                                                , "", bean.getLocation(),
                                                                duration / 1000);
                                            } else {
                                                // A non-2xx reply closes the body unread and closes
                                                // the dialog without a toast.
                                                response.close();
                                                playCV.post(() -> loadingDialog.dismissDialog());
                                            }
                                        }
                                    });
                        } else {
                            // Glide decodes the picked image only to learn its size; the upload
                            // path appends width and height, e.g. hash-1080x1920.
                            Glide.with(this).asBitmap().load(imageFilePath).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super
                                        Bitmap> transition) {
                                    OkHttpService.getInstance().uploadFile(CipDBHelper.getCipBean().getSaddr() +
                                                    "/upload/image/"
                                                    + SHA1Util.sha1ForFile(new File(imageFilePath)) + "-" +
                                                    bitmap.getWidth
                                                            () + "x" + bitmap.getHeight(), HeaderUtil.getHeaderMap(),
                                            new File(imageFilePath),
                                            new Callback() {
                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                    playCV.post(() -> {
                                                        toast(getString(R.string.toast_uploading_image_fall));
                                                        loadingDialog.dismissDialog();
                                                    });
                                                }

                                                @Override
                                                public void onResponse(Call call, Response response) throws
                                                        IOException {
                                                    if (response.isSuccessful()) {
                                                        UpLoadResponseBean upLoadImageResponseBean = JSON
                                                                .parseObject(response.body().string(),
                                                                        UpLoadResponseBean.class);
                                                        // Without a clip the image location alone goes into
                                                        // the link; with one, the audio upload is nested in
                                                        // this success callback so both locations are known
                                                        // when the link is requested.
                                                        if (TextUtils.isEmpty(audioPath)) {
                                                            generateSecretShareLinkSeq = SecretMessageSharedManager
                                                                    .getInstance().generateSecretShareLink(
                                                                            inputEditText.getText().toString()
                                                                            , upLoadImageResponseBean.getLocation(), "",
                                                                            0);
                                                        } else {
                                                            OkHttpService.getInstance().uploadFile(CipDBHelper.getCipBean().getSaddr() +
                                                        "/upload/sound/"
                                                        + SHA1Util.sha1ForFile(new File(audioPath)),
                                                                    HeaderUtil.getHeaderMap(), new File(audioPath),
                                                                    new Callback() {
                                                                        @Override
                                                                        public void onFailure(Call call, IOException e) {
                                                                            playCV.post(() -> {
                                                                                toast("语音上传失败");
                                                                                loadingDialog.dismissDialog();
                                                                            });
                                                                        }

                                                                        @Override
                                                                        public void onResponse(Call call, Response response) throws IOException {
                                                                            if (response.isSuccessful()) {
                                                                                UpLoadResponseBean bean = JSON.parseObject(response.body().string(),
                                                                                        UpLoadResponseBean.class);
                                                                                // Image location, audio location and clip length in
                                                                                // seconds all go into one link request.
                                                                                generateSecretShareLinkSeq = SecretMessageSharedManager.getInstance().generateSecretShareLink(inputEditText.getText().toString()
                                                                                        , upLoadImageResponseBean.getLocation(), bean.getLocation(), duration/1000);

                                                                            } else {
                                                                                response.close();
                                                                                playCV.post(() -> loadingDialog.dismissDialog());
                                                                            }
                                                                        }
                                                                    });
                                                        }

                                                    } else {
                                                        response.close();
                                                        playCV.post(() -> loadingDialog.dismissDialog());
                                                    }
                                                }
                                            });
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A decode failure only closes the dialog; no upload starts.
                                    loadingDialog.dismissDialog();
                                }
                            });
                        }

                    }
                }
                break;
            case R.id.add_img_cv:
                // Picking an image first requires camera permission; the selector then opens in
                // single-select mode with the camera option, and its result returns through
                // onActivityResult.
                PermissionUtilForToast.checkPermissionAndToast(getActivity(), mPermissionUtil, new PermissionUtilForToast
                        .RequestPermissionForToast() {
                    @Override
                    public void onRequestPermissionSuccess() {

                        ImageSelector.builder()
                                .useCamera(true) // 设置是否使用拍照
                                .setSingle(true)  //设置是否单选
                                .start(SecretMessageSharedFragment.this, PHOTO_REQUEST_CODE); // 打开相册

                    }
                }, "JSPP需要开启相机权限，以正常使用拍摄照片功能", new String[]{
                        Manifest.permission.CAMERA});

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; a returned intent with this request code is enough.
        if (requestCode == PHOTO_REQUEST_CODE && data != null) {
            // Picked paths arrive under select_result; in single mode the first entry is used and
            // replaces any earlier image.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            if (images.size() > 0) {

                imageFilePath = images.get(0);
                // The preview shows the placeholder while loading and on error, while
                // imageFilePath is already set either way.
                Glide.with(this)
                        .load(imageFilePath)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .into(imgIv);
            }
        }
    }

    /**
     * Each share callback logs a share analytics event, checks the target app is installed, then
     * sends umWeb through ShareAction with the shared listener; otherwise it toasts that the app
     * is missing.
     */
    @Override
    public void onWxClick() {
        MobclickAgent.onEvent(getActivity(), "share");
        if (APPUninstallUtils.isWeixinAvilible()) {
            new ShareAction(getActivity()).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(mShareListener).share();
        } else {
            ToastUtils.toast("未安装此应用");
        }
    }

    @Override
    public void onWxFriendClick() {
        // Same flow as onWxClick, aimed at the WEIXIN_CIRCLE platform.
        MobclickAgent.onEvent(getActivity(), "share");
        if (APPUninstallUtils.isWeixinAvilible()) {
            new ShareAction(getActivity()).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(mShareListener).share();
        } else {
            ToastUtils.toast("未安装此应用");
        }
    }

    @Override
    public void onSinaClick() {

        // Same flow again, aimed at the SINA platform with its own context-based install check.
        MobclickAgent.onEvent(getActivity(), "share");
        if (APPUninstallUtils.isSinatAvailable(getContext())) {
            new ShareAction(getActivity()).withMedia(umWeb)
                    .setPlatform(SHARE_MEDIA.SINA)
                    .setCallback(mShareListener).share();
        } else {
            ToastUtils.toast("未安装此应用");
        }

    }

    /**
     * Serves as the recorder's permission check: it first stops preview playback and pauses
     * white-noise playback, then returns whether record-audio permission is granted.
     */
    @Override
    public boolean onPermissionCheck() {
        //播放中，stop
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }

        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }

        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager
                .PERMISSION_GRANTED;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onKeyboardShowCheck() {
        return true;
    }

    @Override
    public int onBottomPadding() {
        // Distance from the recorder's top edge in the window to the bottom of the decor view,
        // e.g. decor height 1920 and view top at 1500 give 420.
        int pos[] = new int[2];
        speak.getLocationInWindow(pos);
        return getActivity().getWindow().getDecorView().getHeight() - pos[1];
    }

    @Override
    public void onRecordStart() {

    }

    @Override
    public void onRecordStop(String audioPath) {
        // Stores the new clip and resets recordPlayId to -1 so the next play tap rebinds
        // VoicePlayManager to it rather than resuming the previous clip.
        this.audioPath = audioPath;
        recordPlayId = -1;
        // A throwaway MediaPlayer is prepared only to read the duration and is released in
        // finally, also on failure; an unreadable file leaves duration at 0.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            duration = 0;
        } finally {
            mediaPlayer.release();
        }

        // Seconds are padded to two digits, e.g. 7 s shows 07 and 42 s shows 42; 100 s or more
        // shows every digit.
        int duration_s = duration / 1000;
        if (duration_s >= 10) {
            playSecTv.setText(duration_s + "″");
        } else {
            playSecTv.setText("0" + duration_s + "″");
        }
        playCV.setVisibility(View.VISIBLE);
        addVoiceTv.setText("重新录制");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen calls stop on the recorder and ends any preview playback.
        speak.stop();

        if (VoicePlayManager.getInstance().isPlaying()) { //播放中，stop
            VoicePlayManager.getInstance().stopPlay();
        }
    }
}
