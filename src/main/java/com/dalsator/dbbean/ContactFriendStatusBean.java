/*
 * Holds one phone-contact record stored through ContactFriendStatusBeanDao. The phone number
 * string is the row key, stored next to a numeric status, a user id and the name from the address
 * book.
 */
package com.dalsator.dbbean;

/**
 * 手机通讯录联系人在本应用里的状态，以手机号为主键。
 */
public class ContactFriendStatusBean {
    /**
     * This is the table's primary key. ContactFriendStatusBeanDao binds it only when it is
     * non-null, so a null value leaves the NOT NULL key column empty and the insert is rejected.
     */
    String mobile_id;
    long status;// 0 未注册；其它为已注册/好友状态（调用处都以 1L、2L、3L 写入）
    long user_id;
    String phone_name;// 通讯录里的名字

    public ContactFriendStatusBean(String mobile_id, long status, long user_id, String phone_name) {
        this.mobile_id = mobile_id;
        this.status = status;
        this.user_id = user_id;
        this.phone_name = phone_name;
    }

    public ContactFriendStatusBean() {
    }

    public String getMobile_id() {
        return this.mobile_id;
    }

    public void setMobile_id(String mobile_id) {
        this.mobile_id = mobile_id;
    }

    public long getStatus() {
        return this.status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getPhone_name() {
        return this.phone_name;
    }

    public void setPhone_name(String phone_name) {
        this.phone_name = phone_name;
    }
}
