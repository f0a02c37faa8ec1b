/*
 * Entity for the BLACK_BEAN table, mapped by BlackBeanDao, where user_id is the primary key, so
 * there is one row per user id.
 */
package com.dalsator.dbbean;

/**
 * 黑名单记录：被拉黑的用户 id 与拉黑方式。
 */
public class BlackBean {
    long user_id;
    String add_type;// 拉黑方式

    public BlackBean(long user_id, String add_type) {
        this.user_id = user_id;
        this.add_type = add_type;
    }

    /**
     * Leaves user_id at 0 and add_type null.
     */
    public BlackBean() {
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getAdd_type() {
        return this.add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }
}
