/*
 * Holds one white-noise track: its numeric id, title, remote audio and cover addresses, size and
 * local file path. WhiteNoiseSoundBeanDao stores it as one table row, and
 * WhiteNoiseSoundResponseBean carries a list of them.
 */
package com.dalsator.dbbean;

/**
 * 白噪音音频。
 */
public class WhiteNoiseSoundBean {
    /**
     * This is a primitive key. It is always written to the _id column, so an id that was never set
     * is stored as 0.
     */
    long id;
    String title;
    String audio;// 音频地址
    String cover_image;
    long size;
    String filepath;// 下载后的本地路径

    /**
     * The argument order matches the column order that WhiteNoiseSoundBeanDao.readEntity reads
     * when it builds a bean from one row.
     */
    public WhiteNoiseSoundBean(long id, String title, String audio, String cover_image, long size, String filepath) {
        this.id = id;
        this.title = title;
        this.audio = audio;
        this.cover_image = cover_image;
        this.size = size;
        this.filepath = filepath;
    }

    public WhiteNoiseSoundBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAudio() {
        return this.audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getCover_image() {
        return this.cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getFilepath() {
        return this.filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }
}
