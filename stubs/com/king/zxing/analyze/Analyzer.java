// 替身：ZXingLite 的图像分析接口的替代实现，为本项目编写。
package com.king.zxing.analyze;

import com.google.zxing.Result;

public interface Analyzer {
    /** 分析一帧 NV21 预览数据，认不出时返回 null */
    Result analyze(byte[] data, int width, int height);
}
