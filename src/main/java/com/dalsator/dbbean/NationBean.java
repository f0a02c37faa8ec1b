/*
 * Country entry that pairs a locale code and a display name with an int image resource id for its
 * flag, all three set in the constructor.
 */
package com.dalsator.dbbean;

/**
 * 国家（代码、名称、国旗）
 */
public class NationBean {
    private String locale;
    private String name;
    // 国旗图片资源
    private int resId;

    /**
     * There is no no-argument constructor, so every instance starts with all three values set.
     */
    public NationBean(String locale, String name, int resId) {
        this.locale = locale;
        this.name = name;
        this.resId = resId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
