/*
 * Base tip, identified only by a numeric id that defaults to 0.
 */
package com.dalsator.channel.bean;

/**
 * 拖拽标签的一项
 */
public class Tip {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
