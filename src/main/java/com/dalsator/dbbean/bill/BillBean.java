/*
 * Holds one bill entry: id, avatar, amount, timestamp, tp type string, a structured
 * SpendContentBean, title and a numeric transaction id. It has getters, setters, a full
 * constructor and an empty one. It implements Serializable so that a whole entry can be passed
 * around in serialized form.
 */
package com.dalsator.dbbean.bill;

import java.io.Serializable;
/**
 * BILL_BEAN 表的一行，由 BillBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class BillBean implements Serializable {
    /**
     * Fixed explicitly so the serialized form does not depend on a computed default. Changing it
     * makes earlier serialized entries fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    long id;
    String avatar;
    long amount;
    long timestamp;
    String tp;
    /**
     * This field is the one non-primitive, non-String field in the serialized form. If it is
     * non-null and its type is not serializable, writing a BillBean throws
     * NotSerializableException.
     */
    SpendContentBean content;
    String title;
    long transaction_id;

    public BillBean(long id, String avatar, long amount, long timestamp, String tp, SpendContentBean content, String title, long transaction_id) {
        this.id = id;
        this.avatar = avatar;
        this.amount = amount;
        this.timestamp = timestamp;
        this.tp = tp;
        this.content = content;
        this.title = title;
        this.transaction_id = transaction_id;
    }

    public BillBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAmount() {
        return this.amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTp() {
        return this.tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public SpendContentBean getContent() {
        return this.content;
    }

    public void setContent(SpendContentBean content) {
        this.content = content;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTransaction_id() {
        return this.transaction_id;
    }

    public void setTransaction_id(long transaction_id) {
        this.transaction_id = transaction_id;
    }
}
