/*
 * Keeps an unsent moment draft: its text, media type, video or audio path, a list of photo
 * strings, location details (address, coordinates, title) and a mark. It implements Serializable,
 * so a whole draft can be written out and read back as one object.
 */
package com.dalsator.dbbean.QueryFriend;

import com.dalsator.dbbean.message.MarkImageMessageBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发朋友圈的草稿
 */
public class CircleDraftBean implements Serializable {
    /**
     * Fixed at 1L. Changing it makes drafts serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String content;
    private int mediaType;
    private String videoPath;
    private String audioPath;
    /**
     * Declared as ArrayList rather than List, so the field itself is serializable. The setter
     * stores the caller's list, not a copy.
     */
    private ArrayList<String> photoList;
    private String address;
    /**
     * Latitude and longitude are kept as text, so this class does no number parsing.
     */
    private String latitude;
    private String longitude;
    private String locationTitle;
    /**
     * Serializing a draft also serializes mark, so a non-null mark must be of a Serializable class
     * or writing fails with NotSerializableException.
     */
    private MarkImageMessageBean mark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public ArrayList<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(ArrayList<String> photoList) {
        this.photoList = photoList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public void setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
    }

    public MarkImageMessageBean getMark() {
        return mark;
    }

    public void setMark(MarkImageMessageBean mark) {
        this.mark = mark;
    }
}
