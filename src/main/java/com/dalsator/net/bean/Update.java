/*
 * Carries the result of an app update check: status, new version, download url, size, checksum,
 * texts and description images. All fields are set through one constructor and exposed through
 * getters and setters that keep the snake_case field names. Nothing here validates the values.
 * status and apk_download_source are raw ints whose meanings are only those given in the comments
 * above them.
 */
package com.dalsator.net.bean;

import java.util.List;

/**
 * 版本更新信息
 */
public class Update {
    // 0 无更新，1 可选更新，2 强制更新
    private int status;
    /**
     * Kept as a string, so this class does no numeric version comparison.
     */
    private String new_version;
    private String url;
    /**
     * Stored as a long; this class does not fix its unit.
     */
    private long file_size;
    /**
     * Stored exactly as given; this class neither implies nor checks an algorithm.
     */
    private String checksum;
    private String description;
    private String title;
    private String summary;
    // 0 直接下载 apk
    private int apk_download_source;
    /**
     * The constructor and setter assign the caller's list directly, so later changes to that list
     * show through here.
     */
    private List<String> desc_image;

    /**
     * Arguments map one to one in declaration order; swapping two String arguments, such as title
     * and summary, still compiles, so check the order at call sites.
     */
    public Update(int status, String new_version, String url, long file_size, String checksum, String description, String title, String summary, int apk_download_source, List<String> desc_image) {
        this.status = status;
        this.new_version = new_version;
        this.url = url;
        this.file_size = file_size;
        this.checksum = checksum;
        this.description = description;
        this.title = title;
        this.summary = summary;
        this.apk_download_source = apk_download_source;
        this.desc_image = desc_image;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getApk_download_source() {
        return apk_download_source;
    }

    public void setApk_download_source(int apk_download_source) {
        this.apk_download_source = apk_download_source;
    }

    public List<String> getDesc_image() {
        return desc_image;
    }

    public void setDesc_image(List<String> desc_image) {
        this.desc_image = desc_image;
    }
}
