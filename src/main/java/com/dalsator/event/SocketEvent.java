/*
 * Reports a long-connection connect or disconnect; type is a public field with no getter, set by
 * the only constructor.
 */
package com.dalsator.event;

/**
 * 长连接连上/断开事件
 */
public class SocketEvent extends BaseEvent {
    public enum TYPE {
        SOCKET_CONNECTED, SOCKET_DISCONNECTED
    }

    public TYPE type;

    public SocketEvent(TYPE type) {
        this.type = type;
    }
}
