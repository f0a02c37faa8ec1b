/*
 * Reassembles the byte[] messages of a Netty channel into PacketBean packets and dispatches each
 * complete one: sequence id 1 goes to NettyService.responseHandshake, every other to the
 * subclass's handlePacket. On channel inactivity or an exception it removes itself, shuts down the
 * event loop, closes the channel and clears NettyService data, then calls the matching abstract
 * hook.
 */
package com.galmevik.socket;

import android.util.Log;

import com.galmevik.bean.PacketBean;
import com.galmevik.utils.ByteUtil;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public abstract class TcpReaderHandler extends ChannelInboundHandlerAdapter {


    private final String TAG = "TcpReaderHandler";
    private byte[] cacheByte = new byte[0];
    /**
     * Last packet parsed, kept between reads; when it reports itself incomplete, the next read's
     * bytes are appended to it instead of starting a new packet. Null until the first byte[]
     * arrives.
     */
    private PacketBean packetBean;


    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Log.e(TAG, "===============TcpReaderHandler收到服务器连接成功===============");
        channelActive();
    }


    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        cause.printStackTrace();
        Log.e(TAG, "====================exceptionCaught======================");
        Log.e(TAG, String.valueOf(cause.getMessage()));
        Log.e(TAG, cause.toString());
        try {
            // A failure in any teardown step skips the steps after it but is caught, so the
            // exceptionCaught hook below still runs.
            ctx.channel().pipeline().remove(this);
            ctx.channel().eventLoop().shutdownGracefully();
            ctx.channel().close();
            NettyService.getInstance().clearData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.exceptionCaught();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.e(TAG, "====================channelInactive======================");
        try {
            ctx.channel().pipeline().remove(this);
            ctx.channel().eventLoop().shutdownGracefully();
            ctx.channel().close();
            NettyService.getInstance().clearData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.channelInactive();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof byte[]) {
            cacheByte = (byte[]) msg;
            if (packetBean != null && packetBean.isNotAll()) {
                // append the new bytes to the incomplete packet received before
                byte[] joined = ByteUtil.concatAll(packetBean.getPacketByte(), cacheByte);
                packetBean = new PacketBean(joined);
            } else {
                packetBean = new PacketBean(cacheByte);
            }
            checkPacketComplete(packetBean);
            // One read can hold several packets: each following packet is parsed from
            // getNextPacketByte and checked, and the last one stays in packetBean so an incomplete
            // tail can be joined with the next read.
            while (packetBean.isHasNext()) {
                packetBean = new PacketBean(packetBean.getNextPacketByte());
                checkPacketComplete(packetBean);
            }
        }
    }

    private void checkPacketComplete(PacketBean pbean) {
        if (pbean.isNotAll()) {
            return;
        }
        if (pbean.getSequenceId() == 1) {
            NettyService.getInstance().responseHandshake(pbean);

        } else {
            handlePacket(pbean);
        }

    }

    public abstract void channelActive();

    public abstract void channelInactive();

    public abstract void exceptionCaught();

    public abstract void handlePacket(PacketBean pbean);
}
