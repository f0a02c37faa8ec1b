// 替身：ZXingLite 的 analyze.MultiFormatAnalyzer 的替代实现，为本项目编写。
// 用 ZXing core 的 MultiFormatReader 识别相机预览帧（NV21 的亮度平面），
// 按配置再试反色与旋转 90 度（竖放的条码）。
package com.king.zxing.analyze;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.DecodeConfig;

public class MultiFormatAnalyzer implements Analyzer {

    private final DecodeConfig config;
    private final MultiFormatReader reader = new MultiFormatReader();

    public MultiFormatAnalyzer(DecodeConfig config) {
        this.config = config != null ? config : new DecodeConfig();
        reader.setHints(this.config.getHints());
    }

    @Override
    public Result analyze(byte[] data, int width, int height) {
        Result result = decode(data, width, height);
        if (result == null && config.isSupportVerticalCode()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - 1 - y] = data[y * width + x];
                }
            }
            result = decode(rotated, height, width);
        }
        return result;
    }

    private Result decode(byte[] data, int width, int height) {
        int left = 0;
        int top = 0;
        int w = width;
        int h = height;
        if (!config.isFullAreaScan()) {
            int side = (int) (Math.min(width, height) * config.getAreaRectRatio());
            left = (width - side) / 2;
            top = (height - side) / 2;
            w = side;
            h = side;
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
        Result result = tryDecode(source);
        if (result == null && config.isSupportLuminanceInvert()) {
            result = tryDecode(source.invert());
        }
        return result;
    }

    private Result tryDecode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
