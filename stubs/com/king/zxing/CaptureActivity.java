// 替身：ZXingLite 的 CaptureActivity 的替代实现，为本项目编写。
// 扫码界面基类：子类用 getLayoutId() 给出布局（没有 R.id.zxing_preview 的 SurfaceView 时自动垫一个在最底层），
// 在 initCameraScan() 里配置 getCameraScan()；有相机权限后开始预览与识别，识别结果回调 onScanResultCallback。
package com.king.zxing;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsator.R;
import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {

    private static final int REQUEST_CAMERA = 0x2C01;

    private CameraScan cameraScan;

    /** 子类的布局，0 表示只有预览 */
    public int getLayoutId() {
        // Returning 0 leaves a screen with only the camera preview, unlike the library's
        // CaptureActivity, whose default layout also carries its own viewfinder.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        cameraScan = new CameraScan(this, findOrAddPreview());
        initCameraScan();
        startCamera();
    }

    private SurfaceView findOrAddPreview() {
        View found = findViewById(R.id.zxing_preview);
        if (found instanceof SurfaceView) {
            return (SurfaceView) found;
        }
        SurfaceView preview = new SurfaceView(this);
        preview.setId(R.id.zxing_preview);
        ViewGroup content = findViewById(android.R.id.content);
        View layout = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        FrameLayout root = new FrameLayout(this);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        if (layout != null) {
            content.removeView(layout);
            root.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        }
        content.addView(root, new FrameLayout.LayoutParams(-1, -1));
        return preview;
    }

    /** 配置扫码；子类覆写时先调用 super */
    public void initCameraScan() {
        cameraScan.setOnScanResultCallback(this);
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    private void startCamera() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraScan.startCamera();
            } else {
                Toast.makeText(this, R.string.zxing_camera_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        cameraScan.release();
        super.onDestroy();
    }

    /** 识别到码；返回 true 继续扫描，false 停止分析 */
    @Override
    public boolean onScanResultCallback(Result result) {
        return false;
    }
}
