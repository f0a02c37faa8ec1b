/*
 * Carries two URL strings for the discover page, a video link and a look link. Each stays null
 * until its own setter is called.
 */
package com.dalsator.event;

/**
 * 发现页链接事件
 */
public class DiscoverEvent extends BaseEvent {
    private String video_url;
    private String look_url;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getLook_url() {
        return look_url;
    }

    public void setLook_url(String look_url) {
        this.look_url = look_url;
    }
}
