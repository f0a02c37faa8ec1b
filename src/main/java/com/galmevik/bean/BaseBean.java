/*
 * Serializable base for upload responses; location holds the path the server returned.
 */
package com.galmevik.bean;

import java.io.Serializable;

/**
 * HTTP 接口返回的 JSON 基类：上传接口返回文件存放的相对地址 location。
 */
public class BaseBean implements Serializable {

    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
