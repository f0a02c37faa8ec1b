package com.dalsator.dbbean.queue;

/**
 * 发送队列里的一个数据包。
 */
public class SendPayLoadBean {
    Long id;
    int sequence;
    int commandId;
    byte[] payLoadByte;
    long time;
    int type;// 0 待发；1 已发；2 超时

    public SendPayLoadBean(Long id, int sequence, int commandId, byte[] payLoadByte, long time, int type) {
        this.id = id;
        this.sequence = sequence;
        this.commandId = commandId;
        this.payLoadByte = payLoadByte;
        this.time = time;
        this.type = type;
    }

    public SendPayLoadBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getCommandId() {
        return this.commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public byte[] getPayLoadByte() {
        return this.payLoadByte;
    }

    public void setPayLoadByte(byte[] payLoadByte) {
        this.payLoadByte = payLoadByte;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
