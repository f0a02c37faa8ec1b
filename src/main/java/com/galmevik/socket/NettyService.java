/*
 * Keeps a single TCP connection to the IM server through Netty. connect() starts an async connect,
 * and its listener stores the channel or reports failure. Success is only reported later, when
 * responseHandshake() receives the server's handshake and stores the session key. sendPackage()
 * and commonResponse() both go through write(), which encodes the payload with that key and frames
 * it. clearData() resets the shared volatile state so connect() can run again.
 */
package com.galmevik.socket;

import android.util.Log;

import com.galmevik.bean.PacketBean;
import com.galmevik.bean.PayLoadBean;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.bytes.ByteArrayDecoder;
import io.netty.handler.codec.bytes.ByteArrayEncoder;

/**
 * 与 IM 服务器的 TCP 连接（Netty）。帧格式见 PacketBean，载荷格式见 PayLoadBean。
 * 连上后服务器先发握手帧（序号 1），载荷为 long 服务器时间（毫秒）+ UTF-8 会话密钥；
 * 收到握手才算连接成功，此后的载荷都用该密钥加解密。
 */
public class NettyService {

    /**
     * TYPE_REQUEST and TYPE_PUSH are the frame command types from the PacketBean header.
     */
    private static final String TAG = "NettyService";
    private static final int TYPE_REQUEST = 1;
    private static final int TYPE_PUSH = 2;
    private static final int CONNECT_TIMEOUT_MILLIS = 10 * 1000;

    private static volatile NettyService instance;

    /**
     * The channel is written from the Netty thread and read from any thread, so it is volatile.
     */
    private volatile Channel channel;
    private volatile boolean connecting;
    /**
     * The key starts empty, so frames sent before the handshake are not encrypted.
     */
    private volatile String secretStr = "";
    private volatile ConnectStateListener connectStateListener;
    // 序号 1 留给服务器的握手，本端从 2 开始
    private int sequence = 1;

    public interface ConnectStateListener {
        void connectSuccess(long serverTime);

        void connectFail();
    }

    private NettyService() {
    }

    public static NettyService getInstance() {
        if (instance == null) {
            synchronized (NettyService.class) {
                if (instance == null) {
                    instance = new NettyService();
                }
            }
        }
        return instance;
    }

    /**
     * host 可写成 "主机:端口"，这时用其中的端口，不用参数 port。
     */
    public synchronized void connect(String host, int port, TcpReaderHandler handler, ConnectStateListener listener) {
        // A connect in progress or an active channel makes this a no-op, and the new handler and
        // listener are ignored.
        if (connecting || isConnected()) {
            return;
        }
        // Splits "im.host:9000" into host "im.host" and port 9000. A host with more than one
        // colon, such as "::1", is left unsplit. A non-numeric port throws NumberFormatException.
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            port = Integer.parseInt(host.substring(colon + 1).trim());
            host = host.substring(0, colon).trim();
        }
        // The flag is set under the method's lock, before the async connect starts, so a second
        // call cannot start another connect.
        connecting = true;
        connectStateListener = listener;
        // Clears the previous connection's key, because the new handshake brings a new one.
        secretStr = "";
        // 每个连接一个线程组：连接断开时 TcpReaderHandler 会关掉它
        EventLoopGroup group = new NioEventLoopGroup(1);
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MILLIS)
                .option(ChannelOption.TCP_NODELAY, true)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ByteArrayDecoder(), new ByteArrayEncoder(), handler);
                    }
                });
        Log.e(TAG, "connect " + host + ":" + port);
        // This listener runs on the event-loop thread once the TCP connect finishes or times out
        // after 10 seconds.
        bootstrap.connect(host, port).addListener((ChannelFuture future) -> {
            if (future.isSuccess()) {
                // Only the channel is stored here. connectSuccess waits for the handshake frame.
                channel = future.channel();
                connecting = false;
            } else {
                connecting = false;
                Log.e(TAG, "连接失败: " + future.cause());
                // On failure, nothing else will close the group, so it is shut down here.
                group.shutdownGracefully();
                listener.connectFail();
            }
        });
    }

    public boolean isConnected() {
        Channel ch = channel;
        return ch != null && ch.isActive();
    }

    /**
     * 发出一个请求，返回它的序号；服务器的应答带同一序号
     */
    public int sendPackage(byte[] payload, int commandId, short clientVersion) {
        // The sequence is taken before the write, so the returned number holds even when the frame
        // is dropped for lack of a connection.
        int seq = nextSequence();
        write(seq, TYPE_REQUEST, commandId, payload, clientVersion);
        return seq;
    }

    /**
     * 回应服务器的推送：沿用推送的序号
     */
    public void commonResponse(int sequence, MessageLite message, int commandId, short clientVersion) {
        // The frame type is TYPE_PUSH, and the sequence comes from the push so the server can
        // match the ack.
        write(sequence, TYPE_PUSH, commandId, message.toByteArray(), clientVersion);
    }

    /**
     * 处理服务器的握手帧：记下会话密钥，并把服务器时间交给连接监听
     */
    public void responseHandshake(PacketBean packetBean) {
        byte[] payload = packetBean.getPayload();
        // The payload must have at least 8 bytes. The first 8 are the server time; the rest is the
        // key.
        long serverTime = ByteBuffer.wrap(payload).getLong();
        secretStr = new String(Arrays.copyOfRange(payload, 8, payload.length), StandardCharsets.UTF_8);
        Log.e(TAG, "握手完成，服务器时间 " + serverTime);
        ConnectStateListener listener = connectStateListener;
        if (listener != null) {
            listener.connectSuccess(serverTime);
        }
    }

    public String getSecretStr() {
        return secretStr;
    }

    /**
     * 连接断开后清掉本次连接的状态
     */
    public synchronized void clearData() {
        // Clearing the channel makes isConnected() false and lets connect() run again.
        channel = null;
        connecting = false;
        secretStr = "";
    }

    public void disConnect() {
        Channel ch = channel;
        if (ch != null) {
            // Closing is asynchronous, and the state is not reset here.
            ch.close();
        }
    }

    private synchronized int nextSequence() {
        // At Integer.MAX_VALUE the sequence resets to 1 and the next value is 2, so 1 stays
        // reserved for the handshake.
        if (sequence == Integer.MAX_VALUE) {
            sequence = 1;
        }
        return ++sequence;
    }

    private void write(int seq, int type, int commandId, byte[] protoByte, short clientVersion) {
        Channel ch = channel;
        // When not connected, the frame is logged and dropped; nothing is queued.
        if (ch == null || !ch.isActive()) {
            Log.e(TAG, "未连接，丢弃命令 " + commandId + " 序号 " + seq);
            return;
        }
        try {
            // Payloads are always sent uncompressed. The encoding error is caught so a failed send
            // never throws to the caller.
            byte[] payload = PayLoadBean.encode(commandId, protoByte, secretStr, PayLoadBean.COMPRESS_NONE);
            ch.writeAndFlush(PacketBean.build(seq, type, PayLoadBean.COMPRESS_NONE, clientVersion, payload));
        } catch (Exception e) {
            Log.e(TAG, "发送失败: " + e);
        }
    }
}
