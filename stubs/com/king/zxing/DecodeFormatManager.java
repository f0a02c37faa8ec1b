// 替身：ZXingLite 的 DecodeFormatManager 的替代实现，为本项目编写。
package com.king.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class DecodeFormatManager {

    /** 识别 ZXing 支持的全部码制 */
    public static final Map<DecodeHintType, Object> ALL_HINTS;

    static {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.values()));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        ALL_HINTS = Collections.unmodifiableMap(hints);
    }
}
