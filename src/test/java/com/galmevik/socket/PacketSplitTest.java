/*
 * Feeds three encoded frames into an EmbeddedChannel wrapping a TcpReaderHandler, in pieces cut
 * across frame boundaries, and records each frame the handler passes to handlePacket. It checks
 * that a frame is emitted only once all its bytes have arrived, and that the frames come out in
 * order with their sequence id, command type, command id and body intact. Frames are built with
 * the same PayLoadBean and PacketBean encoders the decoded packets are read back with. The test
 * runs under Robolectric with a plain Application.
 */
package com.galmevik.socket;

import android.app.Application;

import com.galmevik.bean.PacketBean;
import com.galmevik.bean.PayLoadBean;
import com.galmevik.utils.ByteUtil;
import com.galmevik.utils.CommandUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.netty.channel.embedded.EmbeddedChannel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * 帧的拆分与拼接：一帧分两次到达、两帧一次到达，都要还原成完整的帧。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PacketSplitTest {

    /**
     * Filled in arrival order by the handler below; JUnit makes a new instance for each test, so
     * the list starts empty without any clearing.
     */
    private final List<PacketBean> packets = new ArrayList<>();

    /**
     * Connection callbacks are left empty, so only decoded frames leave a trace in packets.
     */
    private final TcpReaderHandler handler = new TcpReaderHandler() {
        @Override
        public void channelActive() {
        }

        @Override
        public void channelInactive() {
        }

        @Override
        public void exceptionCaught() {
        }

        @Override
        public void handlePacket(PacketBean pbean) {
            packets.add(pbean);
        }
    };

    /**
     * Encodes body under commandId with gzip compression, then wraps it in a frame carrying seq
     * and command type 2, which the assertions below expect to read back.
     */
    private static byte[] frame(int seq, int commandId, byte[] body) throws Exception {
        byte[] payload = PayLoadBean.encode(commandId, body, "", PayLoadBean.COMPRESS_GZIP);
        return PacketBean.build(seq, 2, PayLoadBean.COMPRESS_GZIP, (short) 474, payload);
    }

    @Test
    public void splitAndJoinedFrames() throws Exception {
        byte[] first = frame(5, CommandUtil.ReceiveMessage, "hello".getBytes());
        byte[] second = frame(6, CommandUtil.NewFriend, "world!".getBytes());
        // The third frame has an empty body, so a zero-length payload must also survive framing
        // and compression.
        byte[] third = frame(7, CommandUtil.ForceLogout, new byte[0]);
        EmbeddedChannel channel = new EmbeddedChannel(handler);

        // 第一帧分两次到达（切在头部中间）
        channel.writeInbound(Arrays.copyOfRange(first, 0, 6));
        // Nothing may be emitted from a partial frame; these bytes must stay buffered until the
        // rest arrives.
        assertEquals(0, packets.size());
        // 余下部分与第二帧、第三帧的前半一起到达
        channel.writeInbound(ByteUtil.concatAll(Arrays.copyOfRange(first, 6, first.length), second,
                Arrays.copyOfRange(third, 0, 10)));
        // Exactly the first and second frames are complete here; the first 10 bytes of the third
        // must be held back, not emitted or dropped.
        assertEquals(2, packets.size());
        channel.writeInbound(Arrays.copyOfRange(third, 10, third.length));

        // The last piece completes the third frame, giving three packets in total.
        assertEquals(3, packets.size());
        int[] seqs = {5, 6, 7};
        int[] commands = {CommandUtil.ReceiveMessage, CommandUtil.NewFriend, CommandUtil.ForceLogout};
        byte[][] bodies = {"hello".getBytes(), "world!".getBytes(), new byte[0]};
        for (int i = 0; i < 3; i++) {
            PacketBean packet = packets.get(i);
            // Decodes the payload with the same empty string and the compression type the frame
            // carried, matching the encode call in frame.
            PayLoadBean payLoad = new PayLoadBean(packet.getPayload(), "", packet.getPayloadCompressType());
            assertEquals(seqs[i], packet.getSequenceId());
            assertEquals(2, packet.getCommandType());
            assertEquals(commands[i], payLoad.getCommandId());
            // For the third frame the decoder must return an empty array, not null;
            // assertArrayEquals fails when only one side is null.
            assertArrayEquals(bodies[i], payLoad.getProtoByte());
        }
    }
}
