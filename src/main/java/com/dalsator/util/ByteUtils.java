package com.dalsator.util;

import java.math.BigDecimal;

public class ByteUtils {

    /**
     * 1024 * 1024 * 1024 = 1073741824 still fits in int, so these constants do not overflow.
     */
    private static final int GB = 1024 * 1024 * 1024;//定义GB的计算常量
    private static final int MB = 1024 * 1024;//定义MB的计算常量
    private static final int KB = 1024;//定义KB的计算常量

    public static String bytes2kb(long bytes) {
        // 浮点除法，保留小数部分
        double gigabytes = (double) bytes / GB;
        double megabytes = (double) bytes / MB;
        double kilobytes = (double) bytes / KB;

        if (gigabytes >= 1) {
            // The value keeps its fraction and is rounded to one decimal: 1536 bytes
            // gives "1.5K", and 1023 bytes gives "1023B".
            return new BigDecimal(gigabytes).setScale(1, BigDecimal.ROUND_HALF_DOWN) + "G";
        }
        if (megabytes >= 1) {
            return new BigDecimal(megabytes).setScale(1, BigDecimal.ROUND_HALF_DOWN) + "M";
        }
        if (kilobytes >= 1) {
            return new BigDecimal(kilobytes).setScale(1, BigDecimal.ROUND_HALF_DOWN) + "K";
        }
        return bytes + "B";
    }
}
