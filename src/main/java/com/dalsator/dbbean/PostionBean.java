/*
 * Pairs an industry subcategory name with its integer code. They start as null and 0 until set.
 */
package com.dalsator.dbbean;

/**
 * 行业小类（job.json）
 */
public class PostionBean {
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
