/*
 * Holds one voice item as a plain serializable bean: an int source type, two long ids, a nullable
 * URL, a long server time and an int duration. FavoriteVoiceBeanDao fills it through the full
 * constructor or through the setters, and FavoriteVoice_Converter turns it into JSON text and
 * back.
 */
package com.dalsator.dbbean.collect;

import java.io.Serializable;

public class FavoriteVoiceBean implements Serializable {
    /**
     * Set explicitly, so Java serialization compares this constant rather than one computed from
     * the shape of the class.
     */
    private static final long serialVersionUID = 0L;
    int source_type;
    long user_id;
    long to_id;
    String url;
    long server_time;
    int duration;

    public FavoriteVoiceBean(int source_type, long user_id, long to_id, String url, long server_time, int duration) {
        this.source_type = source_type;
        this.user_id = user_id;
        this.to_id = to_id;
        this.url = url;
        this.server_time = server_time;
        this.duration = duration;
    }

    /**
     * Leaves every number at 0 and url at null, for callers that fill the bean through its
     * setters.
     */
    public FavoriteVoiceBean() {
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getTo_id() {
        return to_id;
    }

    public void setTo_id(long to_id) {
        this.to_id = to_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
