/*
 * Holds the fields that the event classes extending it share: a 64-bit result code, the int packet
 * sequence of the request being answered, and a message string.
 */
package com.dalsator.event;

/**
 * EventBus 事件的基类
 * code：服务器返回的结果码（response.getResult()，int64，如 200）；
 * sequece：发出请求时的包序号，页面据此判断是不是自己发出的请求的返回；
 * msg：提示信息。
 */
public class BaseEvent {
    private long code;
    private int sequece;
    private String msg;

    /**
     * Leaves code and sequence at 0 and msg null until their setters run, so an unset code cannot
     * be told from an explicit zero.
     */
    public BaseEvent() {
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public int getSequece() {
        return sequece;
    }

    public void setSequece(int sequece) {
        this.sequece = sequece;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
