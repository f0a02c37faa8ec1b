/*
 * Carries the four strings a share card needs: link, icon, title and description. Each is set on
 * its own and is null until then, so a subscriber building the card must handle any that are
 * missing.
 */
package com.dalsator.event;

/**
 * 标记图分享链接事件
 */
public class MarkSharedEvent extends BaseEvent {
    private String link;
    private String icon;
    private String title;
    private String desc;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
