/*
 * Describes one keyword-triggered animation, stored by KeywordAnimationBeanDao and delivered in
 * KeywordAnimationListResponseBean. id is a primitive long key, so every instance has a value even
 * before it is saved.
 */
package com.dalsator.dbbean;

/**
 * 关键词动画表情。
 */
public class KeywordAnimationBean {
    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    long id;
    String keyword;// 触发关键词，多个以 | 分隔
    String preview_gif;
    String svg;// SVGA 动画地址
    /**
     * An ordering value kept in a NOT NULL column. This class does not sort by it itself.
     */
    int sort;

    public KeywordAnimationBean(long id, String keyword, String preview_gif, String svg, int sort) {
        this.id = id;
        this.keyword = keyword;
        this.preview_gif = preview_gif;
        this.svg = svg;
        this.sort = sort;
    }

    public KeywordAnimationBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPreview_gif() {
        return this.preview_gif;
    }

    public void setPreview_gif(String preview_gif) {
        this.preview_gif = preview_gif;
    }

    public String getSvg() {
        return this.svg;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
