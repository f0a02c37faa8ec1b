/*
 * Splits a received byte buffer into one frame, and builds outgoing frames. The constructor either
 * marks the buffer as incomplete, or parses the header and payload and keeps any trailing bytes as
 * the start of the next frame. A caller loops over getNextPacketByte() while isHasNext() is true.
 * build() writes the same layout that the constructor reads.
 */
package com.galmevik.bean;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * TCP 上的一帧（大端）：
 * <pre>
 * int   length        其后字节数（8 + 载荷长度）
 * int   sequence      序号：服务器的第一帧（握手）为 1；应答沿用请求的序号
 * byte  commandType   1 = 请求/应答，2 = 推送/推送确认
 * byte  compressType  载荷压缩方式：0 = 无，1 = gzip
 * short clientVersion 客户端版本号（474）
 * byte[] payload      载荷，见 PayLoadBean
 * </pre>
 * 由收到的字节构造：字节不足一帧时 isNotAll()，多于一帧时 isHasNext()，余下字节由 getNextPacketByte() 取出。
 */
public class PacketBean {

    /**
     * Counts the header bytes that follow the 4-byte length field: sequence 4, command 1, compress
     * 1, version 2. The length field includes them.
     */
    public static final int HEADER_LENGTH = 8;

    private final byte[] packetByte;
    private boolean notAll;
    private boolean hasNext;
    private byte[] nextPacketByte;
    private int sequenceId;
    private int commandType;
    private int payloadCompressType;
    private byte[] payload;

    public PacketBean(byte[] data) {
        // A frame needs 4 + length bytes. For example, a length of 18 needs 22 bytes, so a 3-byte
        // or a 21-byte buffer is kept unparsed in packetByte.
        if (data.length < 4 || data.length < 4 + ByteBuffer.wrap(data).getInt()) {
            // 一帧尚未收全，先整体缓存
            notAll = true;
            packetByte = data;
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int length = buffer.getInt();
        // A length below 8 cannot hold the header, so it is rejected instead of producing a
        // negative payload size.
        if (length < HEADER_LENGTH) {
            throw new IllegalArgumentException("帧长度错误: " + length);
        }
        sequenceId = buffer.getInt();
        commandType = buffer.get();
        payloadCompressType = buffer.get();
        buffer.getShort(); // 客户端版本号，接收方不用
        // The payload size is the length minus the header, so a length of 18 gives a 10-byte
        // payload.
        payload = new byte[length - HEADER_LENGTH];
        buffer.get(payload);
        // Only this frame's bytes are kept, even when the buffer holds more.
        packetByte = Arrays.copyOf(data, 4 + length);
        // With 30 bytes in and a 22-byte frame, the remaining 8 bytes go to nextPacketByte.
        if (data.length > 4 + length) {
            hasNext = true;
            nextPacketByte = Arrays.copyOfRange(data, 4 + length, data.length);
        }
    }

    /**
     * 组一帧
     */
    public static byte[] build(int sequenceId, int commandType, int compressType, short clientVersion, byte[] payload) {
        return ByteBuffer.allocate(4 + HEADER_LENGTH + payload.length)
                .putInt(HEADER_LENGTH + payload.length)
                .putInt(sequenceId)
                .put((byte) commandType)
                .put((byte) compressType)
                .putShort(clientVersion)
                .put(payload)
                .array();
    }

    public boolean isNotAll() {
        return notAll;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public byte[] getNextPacketByte() {
        return nextPacketByte;
    }

    public byte[] getPacketByte() {
        return packetByte;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public int getCommandType() {
        return commandType;
    }

    public int getPayloadCompressType() {
        return payloadCompressType;
    }

    public byte[] getPayload() {
        return payload;
    }
}
