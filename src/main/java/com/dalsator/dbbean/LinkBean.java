/*
 * Link card made of title, link, desc and icon strings, each null until set, and Serializable so
 * that it can be passed whole in serialized form.
 */
package com.dalsator.dbbean;

import java.io.Serializable;

/**
 * 转发用的链接卡片
 */
public class LinkBean implements Serializable {
    /**
     * A fixed id keeps serialized cards readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String link;
    private String desc;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
