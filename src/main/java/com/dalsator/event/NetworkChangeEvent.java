/*
 * Reports a network connect or disconnect as one of two TYPE values fixed by the only constructor.
 */
package com.dalsator.event;

/**
 * 网络连上/断开事件
 */
public class NetworkChangeEvent extends BaseEvent {
    public enum TYPE {
        NETWORK_CONNECTED, NETWORK_DISCONNECTED
    }

    private TYPE type;

    public NetworkChangeEvent(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
