/*
 * Carries a game status number and a link string.
 */
package com.dalsator.event;

/**
 * 小游戏状态、链接事件
 */
public class PlayGameEvent extends BaseEvent {
    private int status;
    private String link;

    public PlayGameEvent() {
    }

    /**
     * Each one-argument constructor fills one field only, so a status event has a null link and a
     * link event has status 0.
     */
    public PlayGameEvent(int status) {
        this.status = status;
    }

    public PlayGameEvent(String link) {
        this.link = link;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
