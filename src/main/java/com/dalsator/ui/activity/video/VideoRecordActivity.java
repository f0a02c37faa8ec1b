/*
 * Captures a photo or a video with the legacy Camera API on a TextureView, driven by callbacks
 * from CircleButtonView. The camera opens when the surface texture becomes available. A tap writes
 * the JPEG and returns it with RESULT_PHOTO. A long press records through MediaRecorder into a
 * cache directory, and finishing that recording opens VideoPreviewActivity. Only RESULT_OK from
 * the preview returns the video with RESULT_VIDEO; otherwise the file is deleted and recording can
 * start again. Recorder and camera are released on surface destruction and in onDestroy, recorder
 * first so the camera is relocked before it is released.
 */
package com.dalsator.ui.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.TextureView;
import android.widget.TextView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ui.activity.BaseActivity;
import com.dalsator.ui.view.video.CircleButtonView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照与录像：轻点拍照（结果码 2023130），长按录像，录好后进预览，预览点完成才交回（结果码 2023131），
 * 文件路径放在 FILE_PATH；预览返回则放弃这段，可以重录。打不开相机时提示后关闭。
 */
public class VideoRecordActivity extends BaseActivity implements CircleButtonView.OnButtonTouchListener,
        TextureView.SurfaceTextureListener {

    /**
     * Custom result codes rather than RESULT_OK, so callers must compare against these values.
     */
    public static final int RESULT_PHOTO = 2023130;
    public static final int RESULT_VIDEO = 2023131;
    /**
     * Used only to recognise the preview's reply in onActivityResult.
     */
    private static final int REQUEST_PREVIEW = 1;

    private TextureView textureView;
    private CircleButtonView recordButton;
    private TextView hintTv;

    private Camera camera;
    private MediaRecorder recorder;
    /**
     * Set when recording starts and kept through the preview, so onActivityResult can return or
     * delete it; cleared when the start fails.
     */
    private String videoPath;

    /**
     * 把位图存成 JPEG 放进图片目录，返回文件路径；失败时返回 null
     */
    public static String bitmapSaveToFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The file is named from the current time in milliseconds.
        File file = new File(BaseApplication.getInstance().getImageSavePath(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // A false return from compress also yields null; quality is 90.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_video_record;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void initView() {
        textureView = findViewById(R.id.record_texture_view);
        recordButton = findViewById(R.id.record_button);
        hintTv = findViewById(R.id.record_hint_tv);
        findViewById(R.id.record_back_iv).setOnClickListener(v -> finish());
        recordButton.setOnButtonTouchListener(this);
        // IS_CLOSE_RECORD 为 true 时只拍照
        recordButton.setCloseRecord(getIntent().getBooleanExtra("IS_CLOSE_RECORD", false));
        textureView.setSurfaceTextureListener(this);
    }

    private boolean openCamera(SurfaceTexture surface) {
        try {
            // With no camera the caller shows a toast and closes.
            if (Camera.getNumberOfCameras() == 0) {
                return false;
            }
            camera = Camera.open(0);
            if (camera == null) {
                return false;
            }
            // Rotates the preview 90 degrees; the recorder uses the same 90 as its orientation
            // hint.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
            return true;
        } catch (IOException | RuntimeException e) {
            releaseCamera();
            return false;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // stopPreview can throw if preview never started; that is ignored so release still
                // runs.
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onTakePhoto() {
        // Taps before the camera opened only show a toast.
        if (camera == null) {
            toast(getString(R.string.record_no_camera));
            return;
        }
        // Only the JPEG callback is given. The activity finishes even when writing fails, and then
        // no result has been set.
        camera.takePicture(null, null, (data, cam) -> {
            File file = new File(BaseApplication.getInstance().getImageSavePath(), System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                setResult(RESULT_PHOTO, new Intent().putExtra("FILE_PATH", file.getAbsolutePath()));
            } catch (IOException e) {
                toast(getString(R.string.record_save_fail));
            }
            finish();
        });
    }

    @Override
    public void onRecordStart() {
        if (camera == null) {
            toast(getString(R.string.record_no_camera));
            return;
        }
        try {
            // The camera must be unlocked for MediaRecorder to use it; releaseRecorder locks it
            // back.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // The profile is taken for camera 0 at 480P, matching the camera opened in openCamera.
            recorder.setProfile(CamcorderProfile.get(0, CamcorderProfile.QUALITY_480P));
            recorder.setOrientationHint(90);
            // Uses the external cache directory when it exists, otherwise the internal cache.
            videoPath = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                    System.currentTimeMillis() + ".mp4").getAbsolutePath();
            recorder.setOutputFile(videoPath);
            recorder.prepare();
            recorder.start();
            hintTv.setText(R.string.record_recording);
        } catch (IOException | RuntimeException e) {
            // The recorder is null after this, so the later onRecordFinish returns early.
            releaseRecorder();
            videoPath = null;
            toast(getString(R.string.record_fail));
        }
    }

    @Override
    public void onRecordFinish() {
        // A press whose recording never started ends here.
        if (recorder == null) {
            return;
        }
        boolean ok = true;
        try {
            // stop throws when nothing valid was recorded, which is treated like an empty file.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        // Preview needs a stopped recording and a non-empty file; anything else counts as too
        // short.
        if (ok && videoPath != null && new File(videoPath).length() > 0) {
            startActivityForResult(new Intent(this, VideoPreviewActivity.class).putExtra("FILE_PATH", videoPath), REQUEST_PREVIEW);
        } else {
            toast(getString(R.string.record_too_short));
            hintTv.setText(R.string.record_hint);
            recordButton.setReturn(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other requests are ignored.
        if (requestCode != REQUEST_PREVIEW) {
            return;
        }
        // 预览点完成：交回这段视频；返回：删掉重录
        if (resultCode == RESULT_OK) {
            setResult(RESULT_VIDEO, new Intent().putExtra("FILE_PATH", videoPath));
            finish();
        } else {
            // The delete result is not checked; the hint and button are reset so another take can
            // begin.
            new File(videoPath).delete();
            hintTv.setText(R.string.record_hint);
            recordButton.setReturn(false);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                // lock can throw if the camera is in a bad state; it is ignored so cleanup
                // continues.
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // If no camera can be opened, the screen cannot work, so it shows a toast and closes.
        if (!openCamera(surface)) {
            toast(getString(R.string.record_no_camera));
            finish();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseRecorder();
        releaseCamera();
        // Returning true lets the TextureView release the texture once the camera no longer uses
        // it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDestroy() {
        releaseRecorder();
        releaseCamera();
        super.onDestroy();
    }
}
