/*
 * Holds one moment record as a Serializable object: its text, permission type, user id lists,
 * media, likes, replies, location, timestamps and user ids. When reading a row,
 * UserMomentInfoBeanDao either builds an instance through the full constructor or fills an
 * existing one through the setters. When writing a row, it reads every field back through the
 * getters. The constructor's parameter order is the order in which the DAO passes column values,
 * so reordering or retyping parameters breaks reading from the database.
 */
package com.dalsator.dbbean.QueryFriend;

import java.io.Serializable;
import java.util.List;

/**
 * 动态信息类
 */
public class UserMomentInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after unrelated
     * edits to the class, as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1990L;
    String id;//动态id


    String title;
    String content;
    /**
     * limit_type is stored as a NOT NULL integer, and this class places no check on its value.
     */
    private int limit_type;       //权限类型
    /**
     * The id lists, the media list, the replies and the location are not stored as columns of
     * their own. The DAO turns each into one text column through a converter, and a null value
     * stays NULL in the table.
     */
    List<Long> allow_user;    //可以查看者
    List<Long> forbidden_user;//隐私查看者
    private List<MediaBean> medium;     //内容媒体
    List<Long> like_list;     //点赞者
    private List<ReplayInfoBean> replies;      //评论回复
    LocationMessageBean location;     //位置信息
    /**
     * Primitive long, int and boolean fields map to NOT NULL columns, so an unset value is stored
     * as 0 rather than NULL.
     */
    long publish_time;        //上传时间
    String uuid;              //唯一标识符
    long user_id;             //发布者id
    long fUserId;              //查询者
    /**
     * Stored as 1 or 0, and read back as true for any nonzero column value.
     */
    boolean isLong;
    private int releaseStatus;
    /**
     * The list and location arguments are stored as given, not copied, so later changes the caller
     * makes to those lists show up in this object.
     */
    public UserMomentInfoBean(String id, String title, String content,
            int limit_type, List<Long> allow_user, List<Long> forbidden_user,
            List<MediaBean> medium, List<Long> like_list,
            List<ReplayInfoBean> replies, LocationMessageBean location,
            long publish_time, String uuid, long user_id, long fUserId,
            boolean isLong, int releaseStatus) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.limit_type = limit_type;
        this.allow_user = allow_user;
        this.forbidden_user = forbidden_user;
        this.medium = medium;
        this.like_list = like_list;
        this.replies = replies;
        this.location = location;
        this.publish_time = publish_time;
        this.uuid = uuid;
        this.user_id = user_id;
        this.fUserId = fUserId;
        this.isLong = isLong;
        this.releaseStatus = releaseStatus;
    }
    public UserMomentInfoBean() {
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
    public int getLimit_type() {
        return this.limit_type;
    }
    public void setLimit_type(int limit_type) {
        this.limit_type = limit_type;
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
    public List<MediaBean> getMedium() {
        return this.medium;
    }
    public void setMedium(List<MediaBean> medium) {
        this.medium = medium;
    }
    public List<Long> getLike_list() {
        return this.like_list;
    }
    public void setLike_list(List<Long> like_list) {
        this.like_list = like_list;
    }
    public List<ReplayInfoBean> getReplies() {
        return this.replies;
    }
    public void setReplies(List<ReplayInfoBean> replies) {
        this.replies = replies;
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
    public long getFUserId() {
        return this.fUserId;
    }
    public void setFUserId(long fUserId) {
        this.fUserId = fUserId;
    }
    public boolean getIsLong() {
        return this.isLong;
    }
    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }
    public int getReleaseStatus() {
        return this.releaseStatus;
    }
    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

}
