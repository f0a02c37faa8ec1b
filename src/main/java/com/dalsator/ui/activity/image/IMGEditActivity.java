/*
 * Loads an image from the launching intent and lets the user doodle, mosaic, crop, add text and
 * attach recorded voice marks through the IMGView canvas, with the toolbar panels kept in step
 * with the canvas mode. Pressing done saves the canvas as a JPEG, then either returns its path,
 * sends it as a chat message, or passes it to SelectUserActivity, depending on editMode. Sharing
 * also saves the canvas, uploads the image and then each voice file one at a time, and asks
 * MarkSharedManager for a share link. That link comes back as a MarkSharedEvent, and
 * onMessageEvent uses the shareMode set by the share button to choose the target.
 */
package com.dalsator.ui.activity.image;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.FileUtil;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.LinkBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.message.ImageMessageBean;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbbean.message.VoiceMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.event.MarkSharedEvent;
import com.dalsator.imaging.IMGTextEditDialog;
import com.dalsator.imaging.core.IMGMode;
import com.dalsator.imaging.core.IMGText;
import com.dalsator.imaging.core.file.IMGAssetFileDecoder;
import com.dalsator.imaging.core.file.IMGDecoder;
import com.dalsator.imaging.core.file.IMGFileDecoder;
import com.dalsator.imaging.view.IMGColorGroup;
import com.dalsator.imaging.view.IMGView;
import com.dalsator.manager.MarkSharedManager;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.ui.view.MarkShareDialog;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.bean.BaseBean;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnUploadListener;
import com.galmevik.utils.SHA1Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片编辑
 */
public class IMGEditActivity extends BaseActivity implements View.OnClickListener, IMGTextEditDialog.Callback, RadioGroup.OnCheckedChangeListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener, RecordAudioView.RecordAudioViewListener, MarkShareDialog.OnSharedClickListener {

    /**
     * Intent extra holding the image Uri; getBitmap decodes only "file" and "asset" schemes and
     * returns null for any other.
     */
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    /**
     * Intent extra selecting editMode; a missing extra reads as 0, the free edit mode.
     */
    public static final String EXTRA_EDIT_MODE = "EXTRA_EDIT_MODE";
    /**
     * Result extra that carries the path of the saved JPEG back to the caller in edit mode 0.
     */
    public static final String EXTRA_IMAGE_SAVE_PATH = "EXTRA_IMAGE_SAVE_PATH";
    /**
     * Passed to setResult as the result code, not as a request code, so the caller must test
     * resultCode against 20221.
     */
    public static final int EDIT_REQUEST_CODE = 20221;

    /**
     * Request code for the contact picker opened in share mode 5; onActivityResult finishes this
     * screen on any result that carries it.
     */
    public static final int FORWARD_MARK_RESULT = 101;

    /**
     * Child indices of mOpSwitcher. OP_HIDE is negative: setOpDisplay ignores it and
     * setOpSubDisplay hides the sub panel for it.
     */
    public static final int OP_NORMAL = 0;
    public static final int OP_CLIP = 1;
    public static final int OP_HIDE = -1;

    /**
     * Child indices of mOpSubSwitcher, picked by updateModeUI from the canvas mode.
     */
    public static final int OP_SUB_DOODLE = 0;
    public static final int OP_SUB_MOSAIC = 1;


    /**
     * Main toolbar; it is hidden while the text dialog is showing and shown again when that dialog
     * is dismissed.
     */
    @BindView(R.id.vs_op)
    ViewSwitcher mOpSwitcher;

    @BindView(R.id.rg_modes)
    RadioGroup mModeGroup;

    /**
     * Container around mOpSubSwitcher; it is GONE whenever the canvas mode is NONE.
     */
    @BindView(R.id.layout_op_sub)
    View mLayoutOpSub;

    @BindView(R.id.image_canvas)
    IMGView mImgView;

    @BindView(R.id.cg_colors)
    IMGColorGroup mColorGroup;

    @BindView(R.id.vs_op_sub)
    ViewSwitcher mOpSubSwitcher;

    /**
     * Built on the first text click and reused afterwards, so its show and dismiss listeners are
     * registered only once.
     */
    private IMGTextEditDialog mTextDialog;

    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;

    /**
     * Press-to-record control; its callbacks arrive in this activity's RecordAudioViewListener
     * methods.
     */
    @BindView(R.id.pressed_view_speak)
    RecordAudioView speak;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_done)
    TextView tvDone;
    /**
     * Shown once a voice mark is added and hidden again when the canvas reports its voice marks
     * cleared.
     */
    @BindView(R.id.tv_share)
    TextView tvShare;
    private int shareMode;//0微信朋友 1微信朋友圈 2 qq好友 3 qq空间 4新浪微博  5发送给联系人

    /**
     * Read by onDoneClick: 0 returns the file, 1 sends to the chat, 2 forwards through
     * SelectUserActivity.
     */
    private int editMode;//自由编辑模式,语音留言模式,转发留言模式

    /**
     * Receives the share SDK callbacks for every ShareAction started in onMessageEvent.
     */
    private UMShareListener mShareListener;

    /**
     * Kept as a field so the dismiss button inside the bubble can close the dialog that contains
     * it.
     */
    private BubbleDialog mCurrentDialog;

    @Override
    protected void onPause() {
        // Stops the record control when the activity leaves the foreground, so a recording does
        // not outlive the visible screen.
        super.onPause();
        speak.stop();
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.image_edit_activity;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarDarkMode(this);
        // finish() does not return early, so the rest of initView still runs when decoding fails.
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            mImgView.setImageBitmap(bitmap);
        } else {
            finish();
        }
        // When the canvas drops its voice marks, nothing is left to share, so the share entry is
        // hidden.
        mImgView.setOnClearVoiceMarkListener(() -> tvShare.setVisibility(View.GONE));
        mColorGroup.setOnCheckedChangeListener(this);
        speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        speak.setRecordAudioViewListener(this);
        // Mode 0 hides the record controls and labels the button as done; any other value shows
        // them and labels it as send.
        editMode = getIntent().getIntExtra(EXTRA_EDIT_MODE, 0);
        if (editMode == 0) {
            speak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
            tvDone.setText(getString(R.string.image_done));
        } else {
            speak.setVisibility(View.VISIBLE);
            tvSpeak.setVisibility(View.VISIBLE);
            tvDone.setText(getString(R.string.image_send));
        }
        mShareListener = new CustomShareListener();
        // The listener is not removed after it runs, so the preference check happens on every
        // global layout pass of the window.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 布局完成时执行
                if (SharedPreferenceUtil.isFirsted_image_activity()) {
                    showedPop();
                }
            }
        });
    }

    /**
     * Turns share SDK outcomes into toasts. onStart finishes the activity as soon as sharing
     * begins, so the later callbacks run after finish and use the application context for strings.
     */
    public class CustomShareListener implements UMShareListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            finish();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Matches on the enum constant name; the toast text begins with the platform's string
            // form, followed by the matching resource string.
            if (platform.name().equals("WEIXIN_CIRCLE")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_wx_suc));
            } else if (platform.name().equals("WEIXIN")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_friend_suc));
            } else if (platform.name().equals("QQ")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_qq_suc));
            } else if (platform.name().equals("QZONE")) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_qqzone_suc));
            } else if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape__suc));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage() == null || t.getMessage().indexOf("未安装应用") != 0) {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            } else {
                ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_fall));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share only shows a toast, because the activity was already finished in
            // onStart.
            ToastUtils.showToastShort(platform + BaseApplication.getInstance().getString(R.string.toast_shape_cancel));
        }
    }

    /**
     * Builds a hint bubble above the record control with a transparent dialog background; its
     * button only closes the bubble.
     */
    private void showedPop() {
        BubbleLayout bl = new BubbleLayout(this);
        bl.setBubbleColor(Color.parseColor("#3597FA"));
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_ed_image_view, null);
        TextView tvDismiss = (TextView)rootView.findViewById(R.id.tv_dismiss);
        tvDismiss.setText(getString(R.string.press_hold_shortcut_voice));
        // The lambda reads mCurrentDialog when clicked, and by then the field is assigned below.
        tvDismiss.setOnClickListener(v -> mCurrentDialog.dismiss());

        mCurrentDialog = new BubbleDialog(IMGEditActivity.this)
                .setBubbleContentView(rootView)
                .setBubbleLayout(bl)
                .setPosition(BubbleDialog.Position.TOP)
                .setClickedView(speak)
                .setTransParentBackground();
        mCurrentDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Sends each toolbar view id to its handler; ids that are not listed are ignored.
        int id = v.getId();
        if (id == R.id.rb_doodle) {
            onModeClick(IMGMode.DOODLE);
        } else if (id == R.id.btn_text) {
            onTextModeClick();
        } else if (id == R.id.rb_mosaic) {
            onModeClick(IMGMode.MOSAIC);
        } else if (id == R.id.btn_clip) {
            // Cropping is refused while any voice mark is on the canvas, and the mode stays
            // unchanged.
            if (mImgView.getImgStickerVoiceMarkViewList().size() > 0) {
                toast(getString(R.string.toast_press_hold_shortcut_voice));
                return;
            }
            onModeClick(IMGMode.CLIP);
        } else if (id == R.id.btn_undo) {
            onUndoClick();
        } else if (id == R.id.tv_done) {
            onDoneClick();
        } else if (id == R.id.tv_share) {
            // A new share dialog is made on every click; its choices come back through the
            // on…Click share callbacks below.
            MarkShareDialog markShareDialog = new MarkShareDialog(this);
            markShareDialog.setOnSharedClickListener(this);
            markShareDialog.show();
        } else if (id == R.id.ll_cancel) {
            onCancelClick();
        } else if (id == R.id.ib_clip_cancel) {
            onCancelClipClick();
        } else if (id == R.id.ib_clip_done) {
            onDoneClipClick();
        } else if (id == R.id.tv_clip_reset) {
            onResetClipClick();
        } else if (id == R.id.ib_clip_rotate) {
            onRotateClipClick();
        }
    }

    /**
     * Syncs the mode radio group and the sub panel with the canvas mode. CLIP has no case here, so
     * the panels stay as they are and onModeClick switches to the clip toolbar itself.
     */
    public void updateModeUI() {
        IMGMode mode = mImgView.getMode();

        switch (mode) {
            case DOODLE:
                mModeGroup.check(R.id.rb_doodle);
                setOpSubDisplay(OP_SUB_DOODLE);
                break;
            case MOSAIC:
                mModeGroup.check(R.id.rb_mosaic);
                setOpSubDisplay(OP_SUB_MOSAIC);
                break;

            case NONE:
                mModeGroup.clearCheck();
                setOpSubDisplay(OP_HIDE);
                break;
        }

    }

    /**
     * Opens the text sticker editor; the entered text comes back through onText.
     */
    public void onTextModeClick() {
        if (mTextDialog == null) {
            mTextDialog = new IMGTextEditDialog(this, this);
            mTextDialog.setOnShowListener(this);
            mTextDialog.setOnDismissListener(this);
        }
        mTextDialog.show();
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is ignored; the pen color is read from the color group itself, so every
        // checked change applies the currently selected swatch.
        onColorChanged(mColorGroup.getCheckColor());
    }

    public void setOpDisplay(int index) {
        // Negative indices are ignored, so OP_HIDE leaves the current toolbar child showing.
        if (index >= 0) {
            mOpSwitcher.setDisplayedChild(index);
        }
    }

    public void setOpSubDisplay(int index) {
        // A negative index hides the whole sub panel; otherwise the child is chosen first and then
        // the panel is made visible.
        if (index < 0) {
            mLayoutOpSub.setVisibility(View.GONE);
        } else {
            mOpSubSwitcher.setDisplayedChild(index);
            mLayoutOpSub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Hides the main toolbar while the text editor is open, and onDismiss restores it.
        mOpSwitcher.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mOpSwitcher.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null when the intent, the Uri or its path is missing, or when the scheme is not
     * "file" or "asset", and initView then finishes.
     */
    public Bitmap getBitmap() {
        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }
        Uri uri = intent.getParcelableExtra(EXTRA_IMAGE_URI);
        if (uri == null) {
            return null;
        }
        IMGDecoder decoder = null;
        if (!TextUtils.isEmpty(uri.getPath())) {
            String scheme = uri.getScheme();
            switch (scheme) {
                case "file":
                    decoder = new IMGFileDecoder(uri);
                    break;
                case "asset":
                    decoder = new IMGAssetFileDecoder(this, uri);
                    break;

            }
        }
        if (decoder == null) {
            return null;
        }
        // inSampleSize 1 with inJustDecodeBounds false decodes the full-resolution pixels with no
        // downscaling.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        return decoder.decode(options);
    }

    @Override
    public void onText(IMGText text) {
        // Called by the text dialog with the text the user entered; it becomes a sticker on the
        // canvas.
        mImgView.addStickerText(text);
    }

    //--------------------------------------Event---------------------------------------------------

    public void onModeClick(IMGMode mode) {
        // Clicking the mode that is already active turns it off: with DOODLE active, a doodle
        // click sets NONE and the sub panel is hidden.
        if (mImgView.getMode() == mode) {
            mode = IMGMode.NONE;
        }
        mImgView.setMode(mode);

        updateModeUI();

        // Only entering CLIP switches the main toolbar; leaving it happens through the clip cancel
        // and done handlers.
        if (mode == IMGMode.CLIP) {
            setOpDisplay(OP_CLIP);
        }
    }

    public void onUndoClick() {
        // Undo applies only to the current mode's strokes; in NONE, CLIP or any other mode it does
        // nothing.
        IMGMode mode = mImgView.getMode();

        if (mode == IMGMode.DOODLE) {
            mImgView.undoDoodle();
        } else if (mode == IMGMode.MOSAIC) {
            mImgView.undoMosaic();
        }
    }

    public void onCancelClick() {
        finish();
    }

    public void onSharedClick(String memo, int shareId) {
        // The loading dialog is closed later by the upload failure paths or by
        // upLoadAndSendMarkImageBean once every upload has finished.
        loadingDialog.showDialog();
        Bitmap bitmap = mImgView.saveBitmap();
        List<MarkImageBean> markImageBeanList = mImgView.getMarkImageBeanList();
        //保存编辑好的图片
        String filePath = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg";

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            // JPEG quality 100 keeps the most detail; the finally block closes the stream whether
            // or not compress succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        MarkImageMessageBean markImageMessageBean = new MarkImageMessageBean();
        markImageMessageBean.setMark(markImageBeanList);

        //图片上传
        CipBean uploadCipBean = CipDBHelper.getCipBean();
        File upLoadFile = new File(filePath);
        // The path holds the file's SHA-1 and the pixel size, for example
        // ".../upload/image/<sha1>-1080x1920?origin=true" for a 1080 by 1920 bitmap.
        String uploadUrl = uploadCipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(upLoadFile) + "-" + bitmap.getWidth() + "x" + bitmap.getHeight() + "?origin=true";
        OkHttpService.getInstance().uploadFile(uploadUrl, HeaderUtil.getHeaderMap(), upLoadFile, new OnUploadListener() {
            @Override
            public void onUploadSuccess(String result) {
                // The server answer gives the stored image location; the thumbnail URL is that
                // location with "-small" appended.
                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                String imageLocation = baseBean.getLocation();
                ImageMessageBean imageMessageBean = new ImageMessageBean();
                imageMessageBean.setThumb_url(imageLocation + "-small");
                imageMessageBean.setUrl(imageLocation);
                imageMessageBean.setSize(new File(filePath).length());
                imageMessageBean.setWidth(bitmap.getWidth());
                imageMessageBean.setHeight(bitmap.getHeight());
                imageMessageBean.setHas_origin(true);
                markImageMessageBean.setImage(imageMessageBean);
                upLoadAndSendMarkImageBean(markImageMessageBean, memo, shareId);
            }

            @Override
            public void onUploadFailed() {
                // The failure may arrive off the main thread, so the toast and dialog dismissal
                // are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastShort(BaseApplication.getInstance().getString(R.string.toast_shape_fall));
                        loadingDialog.dismissDialog();
                    }
                });
            }

            @Override
            public void onUploading(int progress) {

            }

            @Override
            public void onUploadStart() {

            }
        });
    }

    /**
     * Uploads the voice files one at a time: each call starts the upload for the first mark
     * without a URL and returns, and that upload's success handler calls this method again. With
     * three unuploaded marks there are four calls, and only the last one, which finds no empty
     * URL, dismisses the loading dialog and requests the share.
     */
    private void upLoadAndSendMarkImageBean(MarkImageMessageBean markImageMessageBean, String memo, int shareId) {
        CipBean uploadCipBean = CipDBHelper.getCipBean();
        //如果有语音条，把语音条上传服务器，需要有语音条的网络地址，才能发送给服务器
        for (MarkImageBean markImageBean : markImageMessageBean.getMark()) {
            // A mark whose voice already has a URL is skipped, so a mark is not uploaded again on
            // a repeat pass.
            if (TextUtils.isEmpty(markImageBean.getVoice().getUrl())) {
                // Sound files are addressed by the SHA-1 of their bytes under "/upload/sound/".
                String uploadUrl = uploadCipBean.getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File(markImageBean.getVoice().getFile_path()));
                OkHttpService.getInstance().uploadFile(uploadUrl, HeaderUtil.getHeaderMap(), new File(markImageBean.getVoice().getFile_path()), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only closes the loading dialog; the share request is
                        // not made.
                        loadingDialog.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                            // Storing the returned location on the mark is what lets the next
                            // recursive pass skip it.
                            markImageBean.getVoice().setUrl(upLoadResponseBean.getLocation());
                            upLoadAndSendMarkImageBean(markImageMessageBean, memo, shareId);
                        } else {
                            // A non-success response is closed here because its body is not read,
                            // and the failure is reported on the UI thread.
                            response.close();
                            runOnUiThread(() -> {
                                ToastUtils.showToastShort(BaseApplication.getInstance().getString(R.string.toast_shape_fall));
                                loadingDialog.dismissDialog();
                            });
                        }
                    }
                });
                // Stops after starting one upload; the rest continue from that upload's callback.
                return;
            }
        }
        loadingDialog.dismissDialog();
        // The server's answer arrives later as a MarkSharedEvent handled by onMessageEvent.
        MarkSharedManager.getInstance().requestSharedMark(markImageMessageBean, memo, shareId);
    }


    /**
     * Saves the canvas the same way as sharing does, then acts on editMode. The activity finishes
     * afterwards in every mode except when a mode 1 send is blocked.
     */
    public void onDoneClick() {
        Bitmap bitmap = mImgView.saveBitmap();
        List<MarkImageBean> markImageBeanList = mImgView.getMarkImageBeanList();
        //保存编辑好的图片
        String filePath = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg";

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (editMode == 0) {
            // Mode 0 hands back only the saved path and does not send anything.
            setResult(EDIT_REQUEST_CODE, new Intent().putExtra(EXTRA_IMAGE_SAVE_PATH, filePath));
        } else if (editMode == 1) {
            // Mode 1 with voice marks sends a mark image message pointing at the local file; with
            // no marks it sends a plain image. Recipient, group and chat type come from the intent
            // extras and default to 0.
            if (markImageBeanList.size() > 0) {
                // When isBorn is true for the recipient, a toast is shown and the method returns
                // before finish(), so the screen stays open while the JPEG already saved on disk
                // remains.
                if (SharedPreferenceUtil.isBorn(getIntent().getLongExtra("toUserId", 0))) {
                    toast(getString(R.string.tiast_close_turn_off_the_chat));
                    return;
                }
                MarkImageMessageBean markImageMessageBean = new MarkImageMessageBean();
                markImageMessageBean.setMark(markImageBeanList);

                ImageMessageBean imageMessageBean = new ImageMessageBean();
                imageMessageBean.setWidth(bitmap.getWidth());
                imageMessageBean.setHeight(bitmap.getHeight());
                imageMessageBean.setSize(new File(filePath).length());
                imageMessageBean.setHas_origin(true);
                //传递原图的文件path
                imageMessageBean.setFile_path(filePath);
                markImageMessageBean.setImage(imageMessageBean);

                MessageManager.getInstance().sendMarkImageMessage(getIntent().getLongExtra("toUserId", 0), getIntent().getLongExtra("groupId", 0), markImageMessageBean, getIntent().getIntExtra("mChatType", 0));
            } else {
                MessageManager.getInstance().sendImageMessage(getIntent().getLongExtra("toUserId", 0), getIntent().getLongExtra("groupId", 0), filePath, getIntent().getIntExtra("mChatType", 0), true);
            }
        } else if (editMode == 2) {
            //转发留言
            if (markImageBeanList.size() > 0) {
                MarkImageMessageBean markImageMessageBean = new MarkImageMessageBean();
                markImageMessageBean.setMark(markImageBeanList);

                ImageMessageBean imageMessageBean = new ImageMessageBean();
                imageMessageBean.setWidth(bitmap.getWidth());
                imageMessageBean.setHeight(bitmap.getHeight());
                imageMessageBean.setSize(new File(filePath).length());
                imageMessageBean.setHas_origin(true);
                //传递原图的文件path
                imageMessageBean.setFile_path(filePath);
                markImageMessageBean.setImage(imageMessageBean);

                final MessageBean messageBean = MessageDBHelper.createMessageBean(16, getIntent().getIntExtra("mChatType", 0), SharedPreferenceUtil.getUserId(), getIntent().getLongExtra("toUserId", 0),
                        getIntent().getLongExtra("groupId", 0));
                messageBean.setMark(markImageMessageBean);
                Intent intent = new Intent(IMGEditActivity.this, SelectUserActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("message", messageBean);
                startActivity(intent);
            } else {
                Intent intent = new Intent(IMGEditActivity.this, SelectUserActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("imgPath", filePath);
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    public void onCancelClipClick() {
        // After cancelling, the clip toolbar stays only if the canvas is still in CLIP mode;
        // otherwise the normal toolbar returns.
        mImgView.cancelClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? OP_CLIP : OP_NORMAL);
    }

    public void onDoneClipClick() {
        // Applies the crop and then picks the toolbar from whatever mode the canvas is left in.
        mImgView.doClip();
        setOpDisplay(mImgView.getMode() == IMGMode.CLIP ? OP_CLIP : OP_NORMAL);
    }

    public void onResetClipClick() {
        mImgView.resetClip();
    }

    public void onRotateClipClick() {
        mImgView.doRotate();
    }


    public void onColorChanged(int checkColor) {
        // The selected color is applied as the canvas pen color.
        mImgView.setPenColor(checkColor);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onPermissionCheck() {
        // 录音权限检查 WRITE_EXTERNAL_STORAGE
        VoicePlayManager.getInstance().stopPlay();
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Only a denial marked never ask again shows the explanation dialog; a plain
                // denial is silent.
                showPermissionFailDialog(getString(R.string.dialog_permission_microphone));
            }

        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");

        // Caps the canvas at 9 voice marks: with 9 present, recording is refused with a toast even
        // if permissions are granted.
        if (mImgView.getImgStickerVoiceMarkViewList().size() >= 9) {
            toast(getString(R.string.toast_press_hold_shortcut_voice_upper_limit));
            return false;
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onKeyboardShowCheck() {
        return false;
    }

    @Override
    public void onRecordStart() {
        // Pauses background sound playback so it is not picked up by the recording.
        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }
    }

    @Override
    public void onRecordStop(String filePath) {
        //生成语音条留言
        int duration = 0;
        try {
            // MediaPlayer is used only to read the recording's length in milliseconds; if reading
            // fails, duration stays 0.
            MediaPlayer mediaPlayer = new MediaPlayer();
            //设置媒体源
            mediaPlayer.setDataSource(filePath);
            //准备播放器
            mediaPlayer.prepare();
            //获取资源文件的时长
            duration = mediaPlayer.getDuration();
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Converts milliseconds to whole seconds: 450 ms becomes 1, anything from 59001 to 69999
        // ms becomes 60, and 12800 ms truncates to 12. A duration of 0 stays 0.
        if (duration < 1000 && duration > 0) {
            duration = 1;
        } else if (duration < 70000 && duration > 59000) {
            duration = 60;
        } else {
            duration = duration / 1000;
        }
        VoiceMessageBean voiceMessageBean = new VoiceMessageBean();
        voiceMessageBean.setFile_path(filePath);
        voiceMessageBean.setDuration(duration);
        // The size is the byte count of the whole file, read into memory.
        voiceMessageBean.setSize(FileUtil.getFileContent(new File(filePath)).length);
        MarkImageBean markImageBean = new MarkImageBean();
        markImageBean.setVoice(voiceMessageBean);
        mImgView.addVoiceMark(markImageBean);
        tvShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWxClick(String memo, int shareId) {
        shareMode = 0;
        onSharedClick(memo, shareId);
    }

    @Override
    public void onWxFriendClick(String memo, int shareId) {
        shareMode = 1;
        onSharedClick(memo, shareId);
    }

    @Override
    public void onQqClick(String memo, int shareId) {
        shareMode = 2;
        onSharedClick(memo, shareId);
    }

    @Override
    public void onQzoneClick(String memo, int shareId) {
        shareMode = 3;
        onSharedClick(memo, shareId);
    }

    @Override
    public void onSinaClick(String memo, int shareId) {
        shareMode = 4;
        onSharedClick(memo, shareId);
    }

    @Override
    public void onSendFirend(String memo, int shareId) {
        shareMode = 5;
        onSharedClick(memo, shareId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkSharedEvent event) {
        if (event.getCode() == 200) {
            // Wraps the returned link, title, description and icon as a web card for the share
            // SDK.
            UMWeb web = new UMWeb(event.getLink());
            web.setTitle(event.getTitle());//标题
            web.setDescription(event.getDesc());
            web.setThumb(new UMImage(this, event.getIcon()));  //缩略图
            switch (shareMode) {
                case 0:
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(mShareListener)//回调监听器
                            .share();
                    break;
                case 1:
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(mShareListener)//回调监听器
                            .share();
                    break;
                case 2:
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(mShareListener)//回调监听器
                            .share();
                    break;
                case 3:
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(mShareListener)//回调监听器
                            .share();
                    break;
                case 4:
                    new ShareAction(this)
                            .withMedia(web)
                            .setPlatform(SHARE_MEDIA.SINA)
                            .setCallback(mShareListener)//回调监听器
                            .share();
                    break;
                case 5:
                    //发送给联系人
                    LinkBean linkBean = new LinkBean();
                    linkBean.setLink(event.getLink());
                    linkBean.setIcon(event.getIcon());
                    linkBean.setTitle(event.getTitle());
                    linkBean.setDesc(event.getDesc());
                    Intent intent = new Intent(this, SelectUserActivity.class);
                    intent.putExtra("type", 10);
                    intent.putExtra("linkBean", linkBean);
                    startActivityForResult(intent, FORWARD_MARK_RESULT);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the forward request closes the editor, whatever the result code.
        if (requestCode == FORWARD_MARK_RESULT) {
            //关闭此画面
            finish();
        }
    }

    @Override
    public int onBottomPadding() {
        return 0;
    }
}
