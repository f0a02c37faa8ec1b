package com.dalsator.dbbean;

/**
 * 文件服务器上传接口返回的 JSON：location 是文件存放的相对地址（拼在 raddr 后下载），
 * status 为 1 表示整个文件已在服务器上（分片上传时其余为 0，表示这一片已收下）。
 */
public class UpLoadResponseBean {

    private String location;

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
