/*
 * Encodes and decodes frame payloads. Decoding runs in the reverse order of encoding: it decrypts
 * first and then decompresses. Both directions share the key derivation and skip encryption when
 * the session key is null or empty, so each side must hold the same key. The decoded object
 * exposes the command id and the protobuf bytes.
 */
package com.galmevik.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 一帧的载荷。明文为 int 命令号（大端）+ protobuf 字节。
 * 发送时先按压缩方式压缩（0 无，1 gzip），再在会话密钥非空时加密：
 * AES/CBC/PKCS5Padding，密钥为密钥串 UTF-8 的 SHA-256，随机 16 字节 IV 放在密文前。接收时反过来。
 */
public class PayLoadBean {

    public static final int COMPRESS_NONE = 0;
    public static final int COMPRESS_GZIP = 1;

    private final int commandId;
    private final byte[] protoByte;

    /**
     * The decode steps must run in reverse of encode(). Decompressing before decrypting would feed
     * ciphertext to gzip.
     */
    public PayLoadBean(byte[] payload, String secret, int compressType) throws IOException, GeneralSecurityException {
        byte[] plain = decompress(decrypt(payload, secret), compressType);
        ByteBuffer buffer = ByteBuffer.wrap(plain);
        // The plaintext must have at least 4 bytes, or getInt throws BufferUnderflowException.
        commandId = buffer.getInt();
        protoByte = Arrays.copyOfRange(plain, 4, plain.length);
    }

    /**
     * 把命令号与 protobuf 字节编成载荷
     */
    public static byte[] encode(int commandId, byte[] protoByte, String secret, int compressType) throws IOException, GeneralSecurityException {
        // Command 7 with 10 protobuf bytes gives 14 plaintext bytes: 4 for the int, then the
        // protobuf.
        byte[] plain = ByteBuffer.allocate(4 + protoByte.length).putInt(commandId).put(protoByte).array();
        return encrypt(compress(plain, compressType), secret);
    }

    public int getCommandId() {
        return commandId;
    }

    public byte[] getProtoByte() {
        return protoByte;
    }

    private static byte[] compress(byte[] data, int compressType) throws IOException {
        // Any type other than gzip is sent uncompressed.
        if (compressType != COMPRESS_GZIP) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        }
        return out.toByteArray();
    }

    private static byte[] decompress(byte[] data, int compressType) throws IOException {
        if (compressType == COMPRESS_NONE) {
            return data;
        }
        // On receipt, any type other than 0 or 1 fails with an IOException instead of passing
        // bytes through.
        if (compressType != COMPRESS_GZIP) {
            throw new IOException("未知的压缩方式: " + compressType);
        }
        try (GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies 4 KB at a time until the stream reports no more data.
            while ((n = gzip.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static byte[] encrypt(byte[] data, String secret) throws GeneralSecurityException {
        // An empty secret means no encryption. This holds before the handshake, when NettyService
        // has reset its key to "".
        if (secret == null || secret.isEmpty()) {
            return data;
        }
        // A fresh random IV per message makes equal plaintexts encrypt differently. The IV goes in
        // front of the ciphertext so decrypt can recover it.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(secret), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to whole 16-byte blocks. A 14-byte plaintext becomes 16 bytes,
        // or 32 bytes in total with the IV.
        byte[] body = cipher.doFinal(data);
        byte[] result = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(body, 0, result, iv.length, body.length);
        return result;
    }

    private static byte[] decrypt(byte[] data, String secret) throws GeneralSecurityException {
        if (secret == null || secret.isEmpty()) {
            return data;
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The first 16 bytes are the IV. Input shorter than that throws before any decryption.
        cipher.init(Cipher.DECRYPT_MODE, key(secret), new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    private static SecretKeySpec key(String secret) throws GeneralSecurityException {
        // A SHA-256 digest is 32 bytes, so the key is always a 256-bit AES key, whatever the
        // length of the secret string.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
