/*
 * Holds one profile photo as a local file path and a server-relative url. Both stay null until
 * they are set.
 */
package com.dalsator.dbbean;

/**
 * 资料页的一张照片
 */
public class PhotoBean {
    // 本地路径
    private String filePath;
    // 服务器相对地址
    private String url;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
