/*
 * Holds one moment: id, title, text, visibility lists, likes, location, publish time, uuid,
 * author, media, replies and a release status. Its List<Long>, location and media field types are
 * exactly what Long_Converter, LocationMessage_Converter and Meadia_Converter turn into JSON text.
 * The fifteen-argument constructor sets every field in declaration order. The no-argument
 * constructor leaves the fields at their defaults for the setters to fill.
 */
package com.dalsator.dbbean.QueryFriend;

import java.util.List;

/**
 * MOMENT_INFO_BEAN 表的一行，由 MomentInfoBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class MomentInfoBean {
    String id;
    String title;
    String content;
    /**
     * allow_user, forbidden_user and like_list each hold Long user ids. Their setters store the
     * given list itself, so later edits by the caller show through here.
     */
    List<Long> allow_user;
    List<Long> forbidden_user;
    List<Long> like_list;
    /**
     * location is a whole LocationMessageBean object and stays null until set.
     */
    LocationMessageBean location;
    long publish_time;
    String uuid;
    long user_id;
    /**
     * The accessors are getIsLong and setIsLong, not the usual isLong form for a boolean.
     */
    boolean isLong;
    String limit_type;
    List<MediaBean> medium;
    List<ReplayInfoBean> replies;
    /**
     * releaseStatus is a plain int code, and nothing in this class interprets its values.
     */
    int releaseStatus;

    /**
     * Takes fifteen arguments in field order. The three List<Long> arguments sit next to each
     * other, so passing allow_user, forbidden_user and like_list in the wrong order still
     * compiles. The same is true for title and content.
     */
    public MomentInfoBean(String id, String title, String content, List<Long> allow_user, List<Long> forbidden_user, List<Long> like_list, LocationMessageBean location, long publish_time, String uuid, long user_id, boolean isLong, String limit_type, List<MediaBean> medium, List<ReplayInfoBean> replies, int releaseStatus) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.allow_user = allow_user;
        this.forbidden_user = forbidden_user;
        this.like_list = like_list;
        this.location = location;
        this.publish_time = publish_time;
        this.uuid = uuid;
        this.user_id = user_id;
        this.isLong = isLong;
        this.limit_type = limit_type;
        this.medium = medium;
        this.replies = replies;
        this.releaseStatus = releaseStatus;
    }

    /**
     * Leaves all references null, the numbers at 0 and isLong false.
     */
    public MomentInfoBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Long> getAllow_user() {
        return this.allow_user;
    }

    public void setAllow_user(List<Long> allow_user) {
        this.allow_user = allow_user;
    }

    public List<Long> getForbidden_user() {
        return this.forbidden_user;
    }

    public void setForbidden_user(List<Long> forbidden_user) {
        this.forbidden_user = forbidden_user;
    }

    public List<Long> getLike_list() {
        return this.like_list;
    }

    public void setLike_list(List<Long> like_list) {
        this.like_list = like_list;
    }

    public LocationMessageBean getLocation() {
        return this.location;
    }

    public void setLocation(LocationMessageBean location) {
        this.location = location;
    }

    public long getPublish_time() {
        return this.publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public boolean getIsLong() {
        return this.isLong;
    }

    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }

    public String getLimit_type() {
        return this.limit_type;
    }

    public void setLimit_type(String limit_type) {
        this.limit_type = limit_type;
    }

    public List<MediaBean> getMedium() {
        return this.medium;
    }

    public void setMedium(List<MediaBean> medium) {
        this.medium = medium;
    }

    public List<ReplayInfoBean> getReplies() {
        return this.replies;
    }

    public void setReplies(List<ReplayInfoBean> replies) {
        this.replies = replies;
    }

    public int getReleaseStatus() {
        return this.releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }
}
