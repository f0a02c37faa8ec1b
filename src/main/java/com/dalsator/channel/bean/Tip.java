package com.dalsator.channel.bean;

/**
 * 可拖动标签区里的一项，id 为标签 id。
 */
public class Tip {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
