/*
 * Holds one row of a type entry: a numeric id, a display name, a sort index and a checked flag,
 * with plain accessors and no logic of its own.
 */
package com.dalsator.dbbean.mall;

/**
 * TYPE_DATA_BEAN 表的一行，由 TypeDataBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class TypeDataBean {
    long id;
    String name;
    long index;
    boolean isCheck;

    public TypeDataBean(long id, String name, long index, boolean isCheck) {
        this.id = id;
        this.name = name;
        this.index = index;
        this.isCheck = isCheck;
    }

    /**
     * The empty constructor leaves name null, id and index at 0 and isCheck false until the
     * setters or the Dao fill them.
     */
    public TypeDataBean() {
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

    public long getIndex() {
        return this.index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
