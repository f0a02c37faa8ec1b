/*
 * Holds a tag, an icon and a checked flag. The no-argument constructor leaves both strings null
 * and the flag false.
 */
package com.dalsator.dbbean.interest;

/**
 * INTEREST_TAGS_BEAN 表的一行，由 InterestTagsBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class InterestTagsBean {
    String tag;
    String icon;
    boolean isCheck;

    public InterestTagsBean(String tag, String icon, boolean isCheck) {
        this.tag = tag;
        this.icon = icon;
        this.isCheck = isCheck;
    }

    public InterestTagsBean() {
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Because the getter is named getIsCheck, bean tools see the property as isCheck.
     */
    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
