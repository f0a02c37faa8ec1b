// 替身：ZXingLite 的 config.ResolutionCameraConfig 的替代实现，为本项目编写。
// 选与屏幕宽高比最接近、像素数最接近 1080P 的预览尺寸。
package com.king.zxing.config;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

@SuppressWarnings("deprecation")
public class ResolutionCameraConfig extends CameraConfig {

    private static final int TARGET_PIXELS = 1920 * 1080;
    private final float screenRatio;

    public ResolutionCameraConfig(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int longSide = Math.max(m.widthPixels, m.heightPixels);
        int shortSide = Math.max(1, Math.min(m.widthPixels, m.heightPixels));
        screenRatio = (float) longSide / shortSide;
    }

    @Override
    public void configure(Camera.Parameters parameters) {
        super.configure(parameters);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            return;
        }
        Camera.Size best = null;
        double bestScore = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            double score = Math.abs(ratio - screenRatio) * 4
                    + Math.abs(Math.log((double) size.width * size.height / TARGET_PIXELS));
            if (score < bestScore) {
                bestScore = score;
                best = size;
            }
        }
        parameters.setPreviewSize(best.width, best.height);
    }
}
