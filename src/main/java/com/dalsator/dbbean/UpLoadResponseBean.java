package com.dalsator.dbbean;

/**
 * 文件服务器上传接口返回的 JSON
 */
public class UpLoadResponseBean {
    // 文件在文件服务器上的相对地址
    private String location;
    // 1 为成功
    private int status;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
