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
        // 整数除法，只保留整数部分
        long gigabytes = bytes / GB;
        long megabytes = bytes / MB;
        long kilobytes = bytes / KB;

        if (gigabytes >= 1) {
            // The value is already truncated, so the single decimal is always zero: 1536 bytes
            // gives "1.0K", and 1023 bytes gives "1023B".
            return new BigDecimal((double) gigabytes).setScale(1, BigDecimal.ROUND_HALF_DOWN) + "G";
        }
        if (megabytes >= 1) {
            return new BigDecimal((double) megabytes).setScale(1, BigDecimal.ROUND_HALF_DOWN) + "M";
        }
        if (kilobytes >= 1) {
            return new BigDecimal((double) kilobytes).setScale(1, BigDecimal.ROUND_HALF_DOWN) + "K";
        }
        return bytes + "B";
    }
}
