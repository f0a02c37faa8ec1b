// 替身：ZXingLite 的相机配置的替代实现，为本项目编写。
// 在打开相机后调整参数；默认只打开连续对焦。
package com.king.zxing.config;

import android.hardware.Camera;

import java.util.List;

@SuppressWarnings("deprecation")
public class CameraConfig {

    public void configure(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }
}
