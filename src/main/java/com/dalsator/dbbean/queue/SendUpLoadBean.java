package com.dalsator.dbbean.queue;

/**
 * 上传队列（保留表）。
 */
public class SendUpLoadBean {
    Long id;

    public SendUpLoadBean(Long id) {
        this.id = id;
    }

    public SendUpLoadBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
