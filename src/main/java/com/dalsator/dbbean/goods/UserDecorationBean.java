/*
 * Carries one decoration record, made of a goods id, a decoration type, a source URL and the
 * exprie_time value; UserDecorationBeanDao maps each instance to one table row.
 */
package com.dalsator.dbbean.goods;

import java.io.Serializable;

public class UserDecorationBean implements Serializable {
    /**
     * Fixed at 0, so serialized forms stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 0L;
    private long decoration_type;
    private long goods_id;
    private String source_url;
    private long exprie_time;

    /**
     * Takes goods_id before decoration_type, which is the reverse of the field order;
     * UserDecorationBeanDao.readEntity passes cursor columns 0 and 1 in exactly this order.
     */
    public UserDecorationBean(long goods_id, long decoration_type,
            String source_url, long exprie_time) {
        this.goods_id = goods_id;
        this.decoration_type = decoration_type;
        this.source_url = source_url;
        this.exprie_time = exprie_time;
    }

    public UserDecorationBean() {
    }

    public long getGoods_id() {
        return this.goods_id;
    }

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }

    public long getDecoration_type() {
        return this.decoration_type;
    }

    public void setDecoration_type(long decoration_type) {
        this.decoration_type = decoration_type;
    }

    public String getSource_url() {
        return this.source_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public long getExprie_time() {
        return this.exprie_time;
    }

    public void setExprie_time(long exprie_time) {
        this.exprie_time = exprie_time;
    }

}
