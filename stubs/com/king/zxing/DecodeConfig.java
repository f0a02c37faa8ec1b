// 替身：ZXingLite 的 DecodeConfig 的替代实现，为本项目编写。
// 识别参数：码制提示、是否识别竖放条码与反色码、识别区域。
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {

    private Map<DecodeHintType, Object> hints = DecodeFormatManager.ALL_HINTS;
    private boolean supportVerticalCode;
    private boolean supportLuminanceInvert;
    private float areaRectRatio = 0.8f;
    private boolean fullAreaScan;

    public DecodeConfig setHints(Map<DecodeHintType, Object> hints) {
        this.hints = hints;
        return this;
    }

    public DecodeConfig setSupportVerticalCode(boolean support) {
        this.supportVerticalCode = support;
        return this;
    }

    public DecodeConfig setSupportLuminanceInvert(boolean support) {
        this.supportLuminanceInvert = support;
        return this;
    }

    /** 不全区域识别时，取画面中央边长为短边乘此比例的正方形 */
    public DecodeConfig setAreaRectRatio(float ratio) {
        this.areaRectRatio = ratio;
        return this;
    }

    public DecodeConfig setFullAreaScan(boolean fullAreaScan) {
        this.fullAreaScan = fullAreaScan;
        return this;
    }

    public Map<DecodeHintType, Object> getHints() {
        return hints;
    }

    public boolean isSupportVerticalCode() {
        return supportVerticalCode;
    }

    public boolean isSupportLuminanceInvert() {
        return supportLuminanceInvert;
    }

    public float getAreaRectRatio() {
        return areaRectRatio;
    }

    public boolean isFullAreaScan() {
        return fullAreaScan;
    }
}
