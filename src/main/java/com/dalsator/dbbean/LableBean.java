/*
 * Holds one user label with an id, a name and an ordering number, and is stored by LableBeanDao.
 * Because it is Serializable, it can be written whole with Java serialization.
 */
package com.dalsator.dbbean;

import java.io.Serializable;

/**
 * 用户标签（分组）。
 */
public class LableBean implements Serializable {
    private static final long serialVersionUID = 0L;
    long id;
    String name;
    /**
     * Kept in a required integer column. No ordering is applied in this class.
     */
    int orderId;

    public LableBean(long id, String name, int orderId) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
    }

    public LableBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
