/*
 * Plain data holder for one banner entry: a preview URL, a string jump_link, an end time, a sort
 * value, an Appid with an AppJumpLink, an int jump type and an AdType. Every value comes in
 * through the single all-field constructor and can later be replaced through the setters. No value
 * is checked anywhere, so null references and any numeric value are kept exactly as given.
 */
package com.dalsator.dbbean.banner;

import com.galmevik.proto.AdType;
import com.galmevik.proto.AppJumpLink;
import com.galmevik.proto.Appid;

public class BannerInfoBean {

    private long id;
    private String preview_url;
    private String jump_link;
    private long end_time;
    private long sort;
    private Appid appid;
    private AppJumpLink app_jump_link;
    private int jump_type;
    private AdType ad_type;

    /**
     * There is no no-argument constructor, so code that builds an instance must supply all nine
     * values in this order. Appid, AppJumpLink and AdType are stored by reference.
     */
    public BannerInfoBean(long id, String preview_url, String jump_link, long end_time, long sort, Appid appid, AppJumpLink app_jump_link, int jump_type, AdType ad_type) {
        this.id = id;
        this.preview_url = preview_url;
        this.jump_link = jump_link;
        this.end_time = end_time;
        this.sort = sort;
        this.appid = appid;
        this.app_jump_link = app_jump_link;
        this.jump_type = jump_type;
        this.ad_type = ad_type;
    }

    public AdType getAd_type() {
        return ad_type;
    }

    public void setAd_type(AdType ad_type) {
        this.ad_type = ad_type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getJump_link() {
        return jump_link;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public Appid getAppid() {
        return appid;
    }

    public void setAppid(Appid appid) {
        this.appid = appid;
    }

    public AppJumpLink getApp_jump_link() {
        return app_jump_link;
    }

    public void setApp_jump_link(AppJumpLink app_jump_link) {
        this.app_jump_link = app_jump_link;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }
}
