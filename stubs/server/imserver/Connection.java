// 替身：为本项目编写的 IM 服务器替身（stand-in server written for this project）的一部分。
package imserver;

import com.galmevik.bean.PacketBean;
import com.galmevik.bean.PayLoadBean;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.CommonResponse;
import com.google.protobuf.MessageLite;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个客户端连接：发握手，读帧，请求（类型 1）交给处理类并以同一序号应答，
 * 推送（类型 2）由服务器发出，客户端以命令 0 + 同一序号确认。
 */
public class Connection implements Runnable {

    private static final int TYPE_REQUEST = 1;
    private static final int TYPE_PUSH = 2;
    // 超过这个长度的载荷用 gzip 压缩
    private static final int COMPRESS_OVER = 512;

    private final Socket socket;
    private final ServerState state;
    private final String secret = UUID.randomUUID().toString().replace("-", "");
    // 推送的序号与客户端请求的序号分开取值
    private int pushSequence = 0x40000000;
    // 已发出、尚未确认的推送：序号 -> 命令号
    private final Map<Integer, Integer> unackedPushes = new ConcurrentHashMap<>();

    volatile String deviceId = "";
    volatile long userId;

    Connection(Socket socket, ServerState state) {
        this.socket = socket;
        this.state = state;
    }

    @Override
    public void run() {
        if (state == null) {
            // 服务器停机时刚接入的连接：直接关掉，客户端重连时好去连新起的服务器，不留一个没人答的连接
            close();
            return;
        }
        state.connections.add(this);
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            ByteBuffer handshake = ByteBuffer.allocate(8 + 32).putLong(System.currentTimeMillis())
                    .put(secret.getBytes(StandardCharsets.UTF_8));
            writeFrame(1, TYPE_REQUEST, 0, handshake.array());
            while (true) {
                int length = in.readInt();
                byte[] frame = new byte[4 + length];
                ByteBuffer.wrap(frame).putInt(length);
                in.readFully(frame, 4, length);
                onPacket(new PacketBean(frame));
            }
        } catch (IOException e) {
            ImServer.log("连接断开 " + socket.getRemoteSocketAddress());
        } catch (Exception e) {
            ImServer.log("连接出错: " + e);
        } finally {
            close();
            state.connectionClosed(this);
        }
    }

    private void onPacket(PacketBean packet) throws Exception {
        PayLoadBean payLoad = new PayLoadBean(packet.getPayload(), secret, packet.getPayloadCompressType());
        int commandId = payLoad.getCommandId();
        if (packet.getCommandType() == TYPE_PUSH) {
            // 推送确认
            Integer pushed = unackedPushes.remove(packet.getSequenceId());
            ImServer.log("推送确认 序号 " + packet.getSequenceId() + (pushed == null ? "（未知）" : " 命令 " + pushed));
            return;
        }
        Handler handler = Handlers.get(commandId);
        MessageLite reply;
        if (handler == null) {
            ImServer.log("未实现的命令 " + commandId);
            // A command with no registered handler gets a 501 reply here, whereas the real server
            // answers the commands the app sends.
            reply = common(501, "替身服务器未实现命令 " + commandId);
        } else {
            reply = handler.handle(this, payLoad.getProtoByte());
        }
        if (reply != null) {
            send(packet.getSequenceId(), TYPE_REQUEST, commandId, reply);
        }
    }

    /**
     * 向这个连接发一条推送，返回推送的序号
     */
    public int push(int commandId, MessageLite message) {
        int seq;
        synchronized (this) {
            seq = ++pushSequence;
        }
        unackedPushes.put(seq, commandId);
        send(seq, TYPE_PUSH, commandId, message);
        return seq;
    }

    /**
     * 发出后尚未被确认的推送数
     */
    public int unackedPushCount() {
        return unackedPushes.size();
    }

    public static CommonResponse common(long result, String msg) {
        return CommonResponse.newBuilder().setResponse(base(result, msg)).build();
    }

    public static BaseResponse base(long result, String msg) {
        return BaseResponse.newBuilder().setResult(result).setMsg(msg).build();
    }

    private void send(int seq, int type, int commandId, MessageLite message) {
        byte[] body = message.toByteArray();
        int compress = body.length > COMPRESS_OVER ? PayLoadBean.COMPRESS_GZIP : PayLoadBean.COMPRESS_NONE;
        try {
            writeFrame(seq, type, compress, PayLoadBean.encode(commandId, body, secret, compress));
        } catch (Exception e) {
            ImServer.log("发送失败: " + e);
            close();
        }
    }

    private synchronized void writeFrame(int seq, int type, int compress, byte[] payload) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(PacketBean.build(seq, type, compress, (short) 0, payload));
        out.flush();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
