/*
 * Carries a request type number and the result code, both fixed by the only constructor, so every
 * instance is built with both values.
 */
package com.dalsator.event;

/**
 * 注销账号申请的结果事件
 */
public class CancellationEvent extends BaseEvent {
    // 1 申请注销，2 撤销注销
    private int type;

    public CancellationEvent(int type, long code) {
        this.type = type;
        setCode(code);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
