/*
 * Lowest level of the region tree: an area with a name and a numeric code, and no children.
 */
package com.dalsator.dbbean;

/**
 * 区县（address.json）
 */
public class AreaBean {
    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
