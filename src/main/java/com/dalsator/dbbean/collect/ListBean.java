/*
 * Holds one collected item as a serializable bean: its type, ids, index, size and creation time, a
 * local file path, load status fields, and one slot each for text, file, media, voice, location
 * and html content. All state is read and written through plain getters and setters. The two full
 * constructors differ only in loadingType and html. Each success flag has two accessor pairs over
 * the same field.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

public class ListBean implements Serializable {
    /**
     * Set explicitly, so serialization compares this constant and not one computed from the
     * fields.
     */
    private static final long serialVersionUID = 0L;
    private String resource_type;
    private int create_time;
    private long id;
    private int bytes_size;
    private int index;
    private String resource_id;
    private String filePath;
    private int downloadPro;
    /**
     * Reached through both isDownLoadSuccess()/setDownLoadSuccess and
     * getIsDownLoadSuccess()/setIsDownLoadSuccess, so the two pairs can be used interchangeably.
     */
    private boolean isDownLoadSuccess;
    /**
     * Likewise shared by the isUpLoadSuccess and getIsUpLoadSuccess accessor pairs.
     */
    private boolean isUpLoadSuccess;
    private int loadingType;
    /**
     * These content beans are ordinary fields, so Java serialization of a ListBean writes each
     * non-null one too and fails if its class is not Serializable.
     */
    private FavoriteTextBean text;
    private FavoriteFileBean file;
    private FavoriteMediaBean media;
    private FavoriteVoiceBean voice;
    private FavoriteLocationBean location;
    private FavoriteHtmlBean html;

    /**
     * All numbers start at 0, both flags at false, and every reference, html included, at null.
     */
    public ListBean() {
        super();
    }

    /**
     * Leaves loadingType at 0 and html at null; the other fifteen fields are set from the
     * arguments in order.
     */
    public ListBean(String resource_type, int create_time, long id, int bytes_size, int index, String resource_id,
                    String filePath, int downloadPro, boolean isDownLoadSuccess, boolean isUpLoadSuccess,
                    FavoriteTextBean text, FavoriteFileBean file, FavoriteMediaBean media, FavoriteVoiceBean voice,
                    FavoriteLocationBean location) {
        this.resource_type = resource_type;
        this.create_time = create_time;
        this.id = id;
        this.bytes_size = bytes_size;
        this.index = index;
        this.resource_id = resource_id;
        this.filePath = filePath;
        this.downloadPro = downloadPro;
        this.isDownLoadSuccess = isDownLoadSuccess;
        this.isUpLoadSuccess = isUpLoadSuccess;
        this.text = text;
        this.file = file;
        this.media = media;
        this.voice = voice;
        this.location = location;
    }

    /**
     * Sets all seventeen fields; the argument order follows the field order, with loadingType
     * after isUpLoadSuccess and html last.
     */
    public ListBean(String resource_type, int create_time, long id, int bytes_size, int index, String resource_id,
                    String filePath, int downloadPro, boolean isDownLoadSuccess, boolean isUpLoadSuccess, int loadingType,
                    FavoriteTextBean text, FavoriteFileBean file, FavoriteMediaBean media, FavoriteVoiceBean voice,
                    FavoriteLocationBean location,FavoriteHtmlBean html) {
        this.resource_type = resource_type;
        this.create_time = create_time;
        this.id = id;
        this.bytes_size = bytes_size;
        this.index = index;
        this.resource_id = resource_id;
        this.filePath = filePath;
        this.downloadPro = downloadPro;
        this.isDownLoadSuccess = isDownLoadSuccess;
        this.isUpLoadSuccess = isUpLoadSuccess;
        this.loadingType = loadingType;
        this.text = text;
        this.file = file;
        this.media = media;
        this.voice = voice;
        this.location = location;
        this.html = html;
    }

    /**
     * The fifteen-argument constructor has no html argument, so after using it only this setter
     * can fill html.
     */
    public FavoriteHtmlBean getHtml() {
        return html;
    }

    public void setHtml(FavoriteHtmlBean html) {
        this.html = html;
    }

    public int getLoadingType() {
        return loadingType;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public int getBytes_size() {
        return bytes_size;
    }

    public void setBytes_size(int bytes_size) {
        this.bytes_size = bytes_size;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    /**
     * create_time is an int, so any value stored here must fit in 32 signed bits.
     */
    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public FavoriteTextBean getText() {
        return text;
    }

    public void setText(FavoriteTextBean text) {
        this.text = text;
    }

    public FavoriteFileBean getFile() {
        return file;
    }

    public void setFile(FavoriteFileBean file) {
        this.file = file;
    }

    public FavoriteMediaBean getMedia() {
        return media;
    }

    public void setMedia(FavoriteMediaBean media) {
        this.media = media;
    }

    public FavoriteVoiceBean getVoice() {
        return voice;
    }

    public void setVoice(FavoriteVoiceBean voice) {
        this.voice = voice;
    }

    public FavoriteLocationBean getLocation() {
        return location;
    }

    public void setLocation(FavoriteLocationBean location) {
        this.location = location;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getDownloadPro() {
        return downloadPro;
    }

    public void setDownloadPro(int downloadPro) {
        this.downloadPro = downloadPro;
    }

    public boolean isDownLoadSuccess() {
        return isDownLoadSuccess;
    }

    public void setDownLoadSuccess(boolean downLoadSuccess) {
        isDownLoadSuccess = downLoadSuccess;
    }

    public boolean isUpLoadSuccess() {
        return isUpLoadSuccess;
    }

    public void setUpLoadSuccess(boolean upLoadSuccess) {
        isUpLoadSuccess = upLoadSuccess;
    }

    /**
     * Returns the same field as isDownLoadSuccess(), so callers using either name see one value.
     */
    public boolean getIsDownLoadSuccess() {
        return this.isDownLoadSuccess;
    }

    public void setIsDownLoadSuccess(boolean isDownLoadSuccess) {
        this.isDownLoadSuccess = isDownLoadSuccess;
    }

    /**
     * Returns the same field as isUpLoadSuccess().
     */
    public boolean getIsUpLoadSuccess() {
        return this.isUpLoadSuccess;
    }

    public void setIsUpLoadSuccess(boolean isUpLoadSuccess) {
        this.isUpLoadSuccess = isUpLoadSuccess;
    }

}
