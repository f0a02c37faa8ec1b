/*
 * Shows a live camera2 preview in a TextureView and takes a still by copying the frame the view
 * shows. In two-camera mode it then switches to the other lens, counts down three seconds and
 * takes a second frame, which is shrunk into a corner over the first. Camera callbacks and capture
 * results run on a HandlerThread that startBackgroundThread creates and releaseCamera stops; view
 * changes go back to the UI thread through runOnUiThread or through the main-thread handler that
 * the countdown Timer feeds. mCameraDevice is shared state: openCamera sets it in onOpened, and
 * each capture, lens switch and preview reads it, so a device has to open first. The finished
 * composite in previewLayout is read back through its drawing cache to be saved to the gallery,
 * sent as a chat message, returned to the caller or shared.
 */
package com.dalsator.ui.activity.video;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.file.FileUtil;
import cc.shinichi.library.tool.file.SingleMediaScanner;
import cc.shinichi.library.tool.image.ImageUtil;
import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.fragment.MyFragment;
import com.dalsator.ui.view.video.CircleButtonView;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.BottomShareDialog;
import com.dalsator.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Gets the round button's take-photo and record callbacks and the share dialog's item callbacks,
 * so the button drives onTakePhoto and the dialog drives the three share methods at the end.
 */
public class TwoCameraActivity extends BaseActivity implements CircleButtonView.OnButtonTouchListener,
        BottomShareDialog.OnItemClickListener {

    @BindView(R.id.iv_two_camera)
    ImageView ivTwoCamera;
    @BindView(R.id.ll_two_camera)
    LinearLayout llTwoCamera;
    @BindView(R.id.ll_camera_switch)
    LinearLayout llCameraSwitch;
    /**
     * Hidden once a result is shown and made visible again by initButtonAndCamera.
     */
    @BindView(R.id.camera_cv)
    CardView cameraCv;
    @BindView(R.id.iv_view)
    ImageView ivView;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.center_num)
    TextView centerNum;
    @BindView(R.id.circle_button)
    CircleButtonView circleButton;
    @BindView(R.id.iv_view2)
    ImageView ivView2;
    @BindView(R.id.photo_cv)
    CardView photoCv;
    @BindView(R.id.photo2_cv)
    CardView photo2Cv;
    @BindView(R.id.bottom_btn_layout)
    RelativeLayout bottomBtnLayout;
    @BindView(R.id.share_tv)
    TextView shareTv;
    /**
     * Sized to 3:4 in initView; its drawing cache is the image that save, send and share write
     * out.
     */
    @BindView(R.id.preview_layout)
    FrameLayout previewLayout;

    /**
     * 倒计时消息
     */
    private static final int COUNT_DOWN = 999;
    /**
     * Replaced by a new Timer for each two-camera countdown, because a cancelled Timer cannot
     * schedule again; initButtonAndCamera cancels whichever one is current.
     */
    Timer timer = new Timer();
    /**
     * Set only by the share button before the dialog opens; the share callbacks send this image.
     */
    private UMImage image;
    private UMShareListener mShareListener;
    /**
     * Intent extra keys read in the send branch of onClick; TYPE equal to TYPE_SEND (also the
     * default) posts a message, and any other value returns the path with RESULT_CODE.
     */
    public static final String TYPE = "TYPE";
    public static final String GROUP_ID = "GROUP_ID";
    public static final String TO_USER_ID = "TO_USER_ID";
    public static final String CHAT_TYPE = "CHAT_TYPE";
    /**
     * Key of the saved image path in the result intent when the image is returned rather than
     * sent.
     */
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final int TYPE_SEND = 202311;
    public static final int TYPE_RETURN = 202312;
    public static final int RESULT_CODE = 20241;
    private int type;

    private String videoPath;

    @BindView(R.id.texture_view)
    TextureView mTextureView;
    CameraCaptureSession mCameraCaptureSession;
    CameraDevice mCameraDevice;
    CameraManager mCameraManager;
    Handler mBackgroundHandler;
    HandlerThread mBackgroundThread;
    /**
     * "-1" marks that no camera with this facing has been found yet, so initView keeps the first
     * id of each facing.
     */
    private String mBackCameraId = "-1";
    private String mFrontCameraId = "-1";
    /**
     * When true, the first capture switches lens and starts the countdown for a second capture;
     * ll_two_camera toggles it and initButtonAndCamera resets it to true.
     */
    private boolean isTwoCamera = true;
    MediaProjectionManager mediaProjectionManager;
    /**
     * Buffers are set as HEIGHT by WIDTH, so 960 by 720, a 4:3 size to match the 3:4 view.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 960;
    /**
     * Volatile because the Timer thread decrements it while the main-thread handler reads it.
     */
    private volatile int countDownTime = 3;

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_two_camera;
    }

    @Override
    protected void initView() {
        // Hides the status and navigation bars and lays content out behind them so the preview can
        // fill the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        mediaProjectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        mCameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            // Only the first back and first front id are kept because the "-1" check fails once
            // one is stored; an exception on any camera ends the scan for the rest.
            for (String cameraId : mCameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics =
                        mCameraManager.getCameraCharacteristics(cameraId);
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                        == CameraCharacteristics.LENS_FACING_BACK && mBackCameraId.equals("-1")) {
                    mBackCameraId = cameraId;
                } else if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
                        == CameraCharacteristics.LENS_FACING_FRONT && mFrontCameraId.equals("-1")) {
                    mFrontCameraId = cameraId;
                }
                StreamConfigurationMap configurationMap
                        = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // The JPEG output sizes are only logged; the sizes used come from WIDTH and
                // HEIGHT.
                Size[] outputSizes = configurationMap.getOutputSizes(ImageFormat.JPEG);
                LogUtil.e(JSON.toJSONString(outputSizes));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        circleButton.setOnButtonTouchListener(this);
        circleButton.setCloseRecord(true);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Height is width times 4/3, giving a 3:4 portrait frame; for example, a 1080 px wide
        // screen yields 1440 px.
        int screenHeight = (int) (screenWidth * 1.3333334f);
        ViewGroup.LayoutParams layoutParams = previewLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        previewLayout.setLayoutParams(layoutParams);
        // The TextureView gets the same size as previewLayout so the preview fills it exactly.
        ViewGroup.LayoutParams layoutParams2 = mTextureView.getLayoutParams();
        layoutParams2.width = screenWidth;
        layoutParams2.height = screenHeight;
        mTextureView.setLayoutParams(layoutParams2);
        mShareListener = new MyFragment.CustomShareListener();
        initButtonAndCamera();
    }

    /**
     * Resets the screen to capture mode and opens the back camera. Two-camera mode is turned on,
     * the capture controls are shown and the result controls and second photo are hidden. Any
     * countdown is cancelled, and a new background thread is started. Call it only on first setup
     * or after releaseCamera, because it always starts another thread.
     */
    private void initButtonAndCamera() {
        isTwoCamera = true;
        llCameraSwitch.setVisibility(View.VISIBLE);
        llTwoCamera.setVisibility(View.VISIBLE);
        cameraCv.setVisibility(View.VISIBLE);
        circleButton.setVisibility(View.VISIBLE);
        circleButton.setReturn(false);
        photo2Cv.setVisibility(View.GONE);
        bottomBtnLayout.setVisibility(View.GONE);
        shareTv.setVisibility(View.GONE);
        // Cancelling keeps a pending countdown from calling takePhoto2 after the screen has been
        // reset.
        if (timer != null) {
            timer.cancel();
        }
        ivTwoCamera.setImageResource(R.mipmap.two_camera_on_icon);
        //开启异步任务
        startBackgroundThread();
        // If the surface already exists the camera opens now; otherwise the listener opens it once
        // the TextureView has its surface, since the preview session needs getSurfaceTexture to be
        // non-null.
        if (mTextureView.isAvailable()) {
            openCamera(mBackCameraId);
            ivTwoCamera.setImageResource(R.mipmap.two_camera_on_icon);
        } else {
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                    openCamera(mBackCameraId);
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null thread means onPause released everything, so the thread and camera are reopened;
        // on the first resume the thread from initView exists and nothing is opened twice. If the
        // surface is not ready, the listener set by initButtonAndCamera, when one was set, opens
        // the camera later.
        if (mBackgroundThread == null) {
            startBackgroundThread();
            if (mTextureView.isAvailable()) {
                openCamera(mBackCameraId);
            }
        }
    }

    /**
     * The camera and background thread are released here. onResume reopens them when they have
     * been released.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates a fresh HandlerThread on each call; session callbacks and capture results are
     * delivered on its handler.
     */
    private void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * Closes the camera before stopping the thread so no new callbacks are queued on it.
     * quitSafely lets messages already due finish, and join waits for the thread to end. The
     * fields are cleared only after join returns, so after an interrupted join they stay set and
     * onResume will not start another thread.
     */
    private void releaseCamera() {
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mBackgroundThread != null) {
            mBackgroundThread.quitSafely();
            try {
                mBackgroundThread.join();
                mBackgroundThread = null;
                mBackgroundHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the camera with the given id without asking for permission; if CAMERA is not granted
     * it returns and no preview appears. The state callback runs on the calling thread's looper
     * because the handler is null, and onOpened stores the device and starts the preview.
     */
    private void openCamera(String cameraId) {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mCameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    mCameraDevice = camera;
                    createCameraPreviewSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    // Clears the field only if it still holds this device, so an error from a
                    // device that has already been replaced does not null the newer one.
                    if (mCameraDevice == camera) {
                        mCameraDevice = null;
                    }
                }
            }, null);
        } catch (CameraAccessException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts the live preview with the TextureView's surface as the single output and a repeating
     * preview request on the background handler. It needs mCameraDevice to be set and the surface
     * to exist.
     */
    private void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            // 960 by 720 (HEIGHT, WIDTH) is a 4:3 buffer, so the stream matches the 3:4 view.
            texture.setDefaultBufferSize(HEIGHT, WIDTH);
            // 创建用于开始预览的CaptureRequest的Surface
            Surface surface = new Surface(texture);
            // 创建一个“捕获请求”，用来设置这个它从相机预览
            CaptureRequest.Builder builder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            mCameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    mCameraCaptureSession = cameraCaptureSession;
                    try {
                        // Continuous autofocus is set only after configuration, just before the
                        // repeating request is built.
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        // A later createCaptureSession on the same device closes this session, as
                        // onTakePhoto and takePhoto2 do.
                        cameraCaptureSession.setRepeatingRequest(builder.build(), null, mBackgroundHandler);
                    } catch (CameraAccessException ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {

                }
            }, mBackgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordStart() {

    }

    /**
     * Takes the first picture by opening a still-capture session on the preview surface. When the
     * capture completes, the frame the TextureView shows is copied into ivView. The new session
     * replaces the preview session, so no repeating preview runs on this device afterwards.
     */
    @Override
    public void onTakePhoto() {
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(HEIGHT, WIDTH);
            // 创建拍照用的Surface
            Surface surface = new Surface(texture);
            // 创建一个拍照的“捕获请求”
            CaptureRequest.Builder captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

            captureBuilder.addTarget(surface);

            // CONTROL_MODE_AUTO lets the device run its automatic exposure, focus and white
            // balance for this single request.
            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

            mCameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    try {
                        session.capture(captureBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                                super.onCaptureCompleted(session, request, result);
                                // Posted to the UI thread because views are changed and the
                                // capture callback runs on the background thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        circleButton.setVisibility(View.GONE);
                                        // getBitmap reads the current TextureView contents, the
                                        // frame on screen at capture time, not a JPEG from the
                                        // sensor.
                                        ivView.setImageBitmap(mTextureView.getBitmap());
                                        if (isTwoCamera) {
                                            // Closes the lens just used and opens the other one.
                                            // getId still returns the id after close, and
                                            // mCameraDevice is replaced when the new device
                                            // reaches onOpened, which starts its preview.
                                            mCameraDevice.close();
                                            if (mCameraDevice.getId().equals(mBackCameraId)) {
                                                openCamera(mFrontCameraId);
                                            } else {
                                                openCamera(mBackCameraId);
                                            }
                                            // Starts at 4 because the task runs at once and
                                            // decrements first. Ticks at 0, 1, 2 and 3 seconds
                                            // send 3, 2, 1 and 0, so the handler shows 3, 2, 1 and
                                            // takes the second photo about three seconds after the
                                            // switch; then the timer cancels itself.
                                            countDownTime = 4;
                                            // A new Timer is needed because initButtonAndCamera
                                            // may have cancelled the old one.
                                            timer = new Timer();
                                            timer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    countDownTime -= 1;
                                                    handler.sendEmptyMessage(COUNT_DOWN);
                                                    if (countDownTime <= 0) {
                                                        timer.cancel();
                                                    }
                                                }
                                            }, 0, 1000);
                                        } else {
                                            // Single-camera mode ends here: the camera card is
                                            // hidden and the save, send and share controls appear.
                                            cameraCv.setVisibility(View.GONE);
                                            bottomBtnLayout.setVisibility(View.VISIBLE);
                                            shareTv.setVisibility(View.VISIBLE);
                                            llTwoCamera.setVisibility(View.GONE);
                                            llCameraSwitch.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }, mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, mBackgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A finished recording is handled like a tap and takes the photo.
     */
    @Override
    public void onRecordFinish() {
        onTakePhoto();
    }

    /**
     * Created while the activity is constructed, so it uses the main thread's looper and lets the
     * Timer thread hand countdown ticks to the UI.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (this) {
                // Ticks that arrive while isFront is false are dropped; at zero takePhoto2 is then
                // not called and the second photo is skipped.
                if (!isFront) {
                    return;
                }
                if (msg.what == COUNT_DOWN) {
                    // Zero hides the number and takes the second photo; 3, 2 and 1 are shown in
                    // centerNum.
                    if (countDownTime == 0) {
                        centerNum.setVisibility(View.GONE);
                        takePhoto2();
                    } else {
                        centerNum.setVisibility(View.VISIBLE);
                        centerNum.setText(countDownTime + "");
                    }
                }
            }
        }
    };

    /**
     * Returns a copy with corners rounded by 25 dp. The shader paints the source only inside the
     * round rectangle, and the ARGB_8888 output leaves the corners transparent. The output has the
     * same size as the source.
     */
    private Bitmap getRoundBitmap(Bitmap originalBitmap) {
        Paint paint = new Paint();
        Bitmap output = Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        BitmapShader bitmapShader = new BitmapShader(originalBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        RectF rectF = new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        canvas.drawRoundRect(rectF, DpAndPx.Dp2Px(this, 25f), DpAndPx.Dp2Px(this, 25f),
                paint);
        return output;
    }

    /**
     * Takes the second picture after the countdown with the same still-capture flow as
     * onTakePhoto, using whichever lens openCamera has made current. The rounded frame goes into
     * ivView2, which is then animated into a corner over the first photo.
     */
    private void takePhoto2() {
        try {
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(HEIGHT, WIDTH);
            // 创建拍照用的Surface
            Surface surface = new Surface(texture);
            // 创建一个拍照的“捕获请求”
            CaptureRequest.Builder captureBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

            captureBuilder.addTarget(surface);

            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);

            mCameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    try {
                        session.capture(captureBuilder.build(), new CameraCaptureSession.CaptureCallback() {
                            @Override
                            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                                super.onCaptureCompleted(session, request, result);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again on the UI thread because isFront may have
                                        // changed while the capture ran.
                                        if (!isFront) {
                                            return;
                                        }
                                        ivView2.setImageBitmap(getRoundBitmap(mTextureView.getBitmap()));
                                        cameraCv.setVisibility(View.GONE);
                                        photo2Cv.setVisibility(View.VISIBLE);
                                        // Scales the inset from full size to 30% and moves it up
                                        // and left by 30% of the first photo card's size over 500
                                        // ms; for example, a 1080 by 1440 card moves it by -324 px
                                        // and -432 px.
                                        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(photo2Cv, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.3f));
                                        ObjectAnimator scaleY = ObjectAnimator.ofPropertyValuesHolder(photo2Cv, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.3f));
                                        ObjectAnimator translationX = ObjectAnimator.ofFloat(photo2Cv, "translationX", 0, -photoCv.getWidth() * 0.3f);
                                        ObjectAnimator translationY = ObjectAnimator.ofFloat(photo2Cv, "translationY", 0, -photoCv.getHeight() * 0.3f);
                                        AnimatorSet animatorSet = new AnimatorSet();
                                        animatorSet.playTogether(scaleX, scaleY, translationX, translationY);
                                        animatorSet.setDuration(500);
                                        animatorSet.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                // The result controls stay hidden until the
                                                // animation ends and the inset has reached its
                                                // place.
                                                bottomBtnLayout.setVisibility(View.VISIBLE);
                                                shareTv.setVisibility(View.VISIBLE);
                                                llTwoCamera.setVisibility(View.GONE);
                                                llCameraSwitch.setVisibility(View.GONE);
                                            }
                                        });
                                        animatorSet.start();
                                    }
                                });
                            }
                        }, mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {

                }
            }, mBackgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every bound button; save, send and share all read the result from previewLayout's
     * drawing cache.
     */
    @OnClick(
            {
                    R.id.back_tv,
                    R.id.ll_camera_switch,
                    R.id.iv_return,
                    R.id.iv_save,
                    R.id.iv_send,
                    R.id.ll_two_camera,
                    R.id.share_tv
            })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.ll_camera_switch:
                // Switches lens by closing the current device and opening the other id; the new
                // device starts its own preview in onOpened.
                mCameraDevice.close();
                if (mCameraDevice.getId().equals(mBackCameraId)) {
                    openCamera(mFrontCameraId);
                } else {
                    openCamera(mBackCameraId);
                }
                break;
            case R.id.iv_return:
                // Releases first so that the new background thread and camera from
                // initButtonAndCamera do not stack on the old ones.
                releaseCamera();
                initButtonAndCamera();
                break;
            case R.id.iv_save: {
                // With the drawing cache on, previewLayout and both photos are rendered into a
                // bitmap that bitmapSaveToFile writes to a file; the cache is turned off once the
                // path is returned.
                previewLayout.setDrawingCacheEnabled(true);
                String path = VideoRecordActivity.bitmapSaveToFile(previewLayout.getDrawingCache());
                previewLayout.setDrawingCacheEnabled(false);
                String folderName = ImagePreview.getInstance().getFolderName();
                // The gallery file name is the current time in milliseconds plus the extension
                // taken from the saved file's MIME type.
                String time = System.currentTimeMillis() + "";
                String type = ImageUtil.getImageTypeWithMime(path);
                String fileName = time + "." + type;
                // From Android Q the copy goes through MediaStore into Pictures/<folder>/; on
                // older versions it is a direct file copy followed by a media scan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = getContentResolver();
                    ContentValues newValues = new ContentValues();
                    newValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                    newValues.put(MediaStore.Images.Media.DESCRIPTION, fileName);
                    newValues.put(MediaStore.Images.Media.MIME_TYPE, "image/" + type);
                    newValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folderName + "/");

                    // insert can return null; then no stream is opened and the failure toast is
                    // shown.
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newValues);

                    OutputStream os = null;
                    BufferedInputStream bis = null;
                    try {
                        bis = new BufferedInputStream(new FileInputStream(path));
                        if (uri != null) {
                            os = resolver.openOutputStream(uri);
                        }
                        if (os != null) {
                            byte[] buffer = new byte[4096];
                            int len;
                            // Copies in 4 KB chunks until read returns -1 at the end of the file.
                            while ((len = bis.read(buffer)) != -1) {
                                os.write(buffer, 0, len);
                            }
                            os.flush();
                            ToastUtil.getInstance()._short(this, getString(R.string.toast_save_success, Environment.DIRECTORY_PICTURES + "/" + folderName));
                        } else {
                            ToastUtil.getInstance()._short(this, getString(R.string.toast_save_failed));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.getInstance()._short(this, getString(R.string.toast_save_failed));
                    } finally {
                        // Each stream is closed in its own try, so a failure closing one still
                        // closes the other.
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Any old file with the same name is replaced before the copy.
                    String filePath = Environment.getExternalStorageDirectory() + "/" + folderName + "/";
                    FileUtil.createFileByDeleteOldFile(filePath + fileName);
                    if (FileUtil.copyFile(new File(path), filePath, fileName)) {
                        ToastUtil.getInstance()._short(this, getString(R.string.toast_save_success, filePath));
                        // The scan makes the copied file visible to gallery apps; its finish
                        // callback does nothing.
                        new SingleMediaScanner(this, filePath + fileName, new SingleMediaScanner.ScanListener() {
                            @Override
                            public void onScanFinish() {
                            }
                        });
                    } else {
                        ToastUtil.getInstance()._short(this, getString(R.string.toast_save_failed));
                    }
                }
                break;
            }
            case R.id.iv_send: {
                previewLayout.setDrawingCacheEnabled(true);
                String path = VideoRecordActivity.bitmapSaveToFile(previewLayout.getDrawingCache());
                previewLayout.setDrawingCacheEnabled(false);
                // Without a TYPE extra the default TYPE_SEND applies and the image is sent as a
                // message, with user id, group id and chat type defaulting to 0. Any other TYPE
                // returns the path with RESULT_CODE.
                if (getIntent().getIntExtra(TYPE, TYPE_SEND) == TYPE_SEND) {
                    MessageManager.getInstance().sendImageMessage(getIntent().getLongExtra(TO_USER_ID, 0),
                            getIntent().getLongExtra("GROUP_ID", 0), path,
                            getIntent().getIntExtra(CHAT_TYPE, 0), true);
                } else {
                    setResult(RESULT_CODE, new Intent().putExtra(IMAGE_PATH, path));
                }
                finish();
                break;
            }
            case R.id.ll_two_camera:
                // Only the mode and icon change here; the new mode takes effect on the next
                // onTakePhoto.
                if (isTwoCamera) {
                    ivTwoCamera.setImageResource(R.mipmap.two_camera_icon);
                } else {
                    ivTwoCamera.setImageResource(R.mipmap.two_camera_on_icon);
                }
                isTwoCamera = !isTwoCamera;
                break;
            case R.id.share_tv:
                // The snapshot is written to a file and decoded back into the bitmap wrapped by
                // image, which the share callbacks use.
                mShareListener = new MyFragment.CustomShareListener();
                previewLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = BitmapFactory.decodeFile(VideoRecordActivity.bitmapSaveToFile(previewLayout.getDrawingCache()));
                previewLayout.setDrawingCacheEnabled(false);
                image = new UMImage(TwoCameraActivity.this, bitmap);
                BottomShareDialog bottomShareDialog = new BottomShareDialog(TwoCameraActivity.this, false, false);
                bottomShareDialog.setOnItemClickListener(this);
                bottomShareDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Each share method sends the image prepared by share_tv to one SHARE_MEDIA target and reports
     * through mShareListener.
     */
    @Override
    public void onWxClick() {
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onWxFriendClick() {
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener)
                .share();
    }

    @Override
    public void onSinaClick() {
        // If the app for the SINA target is not available, a toast is shown and nothing is shared.
        if (!APPUninstallUtils.isSinatAvailable(this)) {
            ToastUtils.toast("未安装此应用");
            return;
        }
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(mShareListener)
                .share();
    }

}
