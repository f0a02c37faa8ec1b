/*
 * Provides a helper that joins byte arrays in order into one new array.
 */
package com.galmevik.utils;

/**
 * 字节数组工具：拼接、按大端读写整数。
 */
public class ByteUtil {

    /**
     * 按顺序拼接多个字节数组
     */
    public static byte[] concatAll(byte[] first, byte[]... rest) {
        // The total is computed first, so the result is allocated once. For example, lengths 2 and
        // 3 give a 5-byte array.
        int length = first.length;
        for (byte[] array : rest) {
            length += array.length;
        }
        byte[] result = new byte[length];
        System.arraycopy(first, 0, result, 0, first.length);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }
}
