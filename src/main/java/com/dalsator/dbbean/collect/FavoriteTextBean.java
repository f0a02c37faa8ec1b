/*
 * Holds one saved text item: two ids, the content and a message type. FavoriteTextBeanDao reads
 * and writes it through the getters and setters, and FavoriteText_Converter does the same through
 * fastjson.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

/**
 * 收藏的文字。
 */
public class FavoriteTextBean implements Serializable {
    /**
     * Declared explicitly so Java serialization does not derive a value from the class shape, and
     * adding fields leaves it unchanged.
     */
    private static final long serialVersionUID = 0L;
    long user_id;
    long to_id;
    String content;
    String msg_type;

    /**
     * FavoriteTextBeanDao.readEntity passes cursor columns 0 to 3 in exactly this argument order.
     */
    public FavoriteTextBean(long user_id, long to_id, String content, String msg_type) {
        this.user_id = user_id;
        this.to_id = to_id;
        this.content = content;
        this.msg_type = msg_type;
    }

    public FavoriteTextBean() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getTo_id() {
        return this.to_id;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
