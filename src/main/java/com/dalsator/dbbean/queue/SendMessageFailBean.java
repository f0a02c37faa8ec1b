/*
 * Records a message whose send failed, as its message id and a time; SendMessageFailBeanDao uses
 * messageId as the row key.
 */
package com.dalsator.dbbean.queue;

/**
 * 发送失败的消息。
 */
public class SendMessageFailBean {
    long messageId;
    long time;

    public SendMessageFailBean(long messageId, long time) {
        this.messageId = messageId;
        this.time = time;
    }

    /**
     * Leaves both values at 0 until set.
     */
    public SendMessageFailBean() {
    }

    public long getMessageId() {
        return this.messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
