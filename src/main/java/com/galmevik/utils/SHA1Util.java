/*
 * Computes SHA-1 digests of a file's contents or of a UTF-8 string and returns them as lowercase
 * hex. Both methods go through toHex; the 20-byte digest becomes 40 characters.
 */
package com.galmevik.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要工具：上传文件按内容命名（sha1ForFile），加密文件的密码签名（getSignature）。
 * 结果都是 40 位小写十六进制。
 */
public class SHA1Util {

    /**
     * 文件内容的 SHA-1；文件读不了时返回 null
     */
    public static String sha1ForFile(File file) {
        InputStream is = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            is = new FileInputStream(file);
            // The file is read in 64 KB chunks, so large files are never fully loaded into memory.
            byte[] buf = new byte[64 * 1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                digest.update(buf, 0, len);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            // Any read or digest error ends in a null return instead of an exception.
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed on every path, and an error while closing is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 字符串（UTF-8）的 SHA-1，用作压缩包密码
     */
    public static String getSignature(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support SHA-1, so this exception is rethrown as
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase digits, high nibble first. For example, 0x0A gives
            // "0a"; for -1, masking the shift gives 15, so it becomes "ff".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
