/*
 * Carries two kinds of secret-message sharing replies, told apart by TYPE: a config query and link
 * generation. count and total describe today's use against the daily limit. The four strings
 * describe the share card. All of them keep their null or 0 defaults unless a setter fills them
 * for the reply at hand.
 */
package com.dalsator.event;

/**
 * 私密消息分享事件
 */
public class SecretMsgSharedEvent extends BaseEvent {
    public enum TYPE {
        QUERY_SECRET_SHARE_CONFIG_SUCCESS, GENERATE_SECRET_SHARE_LINK_SUCCESS
    }

    private TYPE type;
    // 今日已分享次数
    private int count;
    // 每日分享上限
    private int total;
    private String title;
    private String icon;
    private String desc;
    private String link;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
