// 替身：ZXingLite 的相机扫码控制的替代实现，为本项目编写。
// 用 android.hardware.Camera 在 SurfaceView 上预览，逐帧交给 Analyzer 在后台识别；
// 识别到后按设置提示音/震动，并在主线程回调 OnScanResultCallback。
// 回调返回 true 表示继续扫描，返回 false 表示停止分析。可双指缩放（相机支持时）。
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.king.zxing.analyze.Analyzer;
import com.king.zxing.config.CameraConfig;
import com.king.zxing.util.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CameraScan implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnScanResultCallback {
        boolean onScanResultCallback(Result result);
    }

    private final Activity activity;
    private final SurfaceView previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private boolean playBeep;
    private boolean vibrate;
    private CameraConfig cameraConfig = new CameraConfig();
    private boolean needTouchZoom;
    private OnScanResultCallback callback;
    private Analyzer analyzer;
    private volatile boolean analyzeImage = true;
    private volatile boolean analyzing;

    private Camera camera;
    private boolean surfaceReady;
    private boolean wantCamera;
    private int previewWidth;
    private int previewHeight;

    public CameraScan(Activity activity, SurfaceView previewView) {
        this.activity = activity;
        this.previewView = previewView;
        previewView.getHolder().addCallback(this);
        final ScaleGestureDetector detector = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        zoom(d.getScaleFactor());
                        return true;
                    }
                });
        previewView.setOnTouchListener((v, event) -> needTouchZoom && detector.onTouchEvent(event));
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan setCameraConfig(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
        return this;
    }

    /** 码太小时自动拉近：本替代实现不做自动缩放 */
    public CameraScan setNeedAutoZoom(boolean needAutoZoom) {
        return this;
    }

    public CameraScan setNeedTouchZoom(boolean needTouchZoom) {
        this.needTouchZoom = needTouchZoom;
        return this;
    }

    public CameraScan setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan setAnalyzeImage(boolean analyzeImage) {
        this.analyzeImage = analyzeImage;
        return this;
    }

    /** 打开相机；预览面还没准备好时等它准备好再开 */
    public void startCamera() {
        wantCamera = true;
        if (surfaceReady && camera == null) {
            openCamera();
        }
    }

    public void release() {
        wantCamera = false;
        closeCamera();
        executor.shutdownNow();
    }

    /**
     * The library binds a CameraX camera to the activity's lifecycle. This stub opens the legacy
     * camera itself, so the camera closes only on release or when the preview surface is
     * destroyed.
     */
    private void openCamera() {
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (cameraConfig != null) {
                cameraConfig.configure(parameters);
            }
            camera.setParameters(parameters);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(previewView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LogUtils.e("打开相机失败：" + e);
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void zoom(float factor) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int max = parameters.getMaxZoom();
        int step = factor > 1f ? 1 : factor < 1f ? -1 : 0;
        parameters.setZoom(Math.max(0, Math.min(max, parameters.getZoom() + step)));
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (!analyzeImage || analyzing || analyzer == null || data == null) {
            return;
        }
        analyzing = true;
        final int w = previewWidth;
        final int h = previewHeight;
        executor.execute(() -> {
            final Result result = analyzer.analyze(data, w, h);
            mainHandler.post(() -> {
                analyzing = false;
                if (result == null || !analyzeImage) {
                    return;
                }
                analyzeImage = false;
                feedback();
                if (callback != null && callback.onScanResultCallback(result)) {
                    analyzeImage = true;
                }
            });
        });
    }

    private void feedback() {
        if (playBeep) {
            // A generated tone stands in for the beep here, whereas the library plays a beep sound
            // file bundled with it.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            mainHandler.postDelayed(tone::release, 300);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(150);
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (wantCamera && camera == null) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }
}
