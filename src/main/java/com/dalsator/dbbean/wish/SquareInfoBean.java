/*
 * Carries the data of one square item: text, media list, location, tags, like and reply counts,
 * follow and like flags, and a nested user info. SquareInfoBeanDao persists it through the
 * all-arguments constructor and the setters, with id as the text primary key. SquareInfo_Converter
 * turns it into JSON text with fastjson. Because it is Serializable, it can also go through Java
 * serialization.
 */
package com.dalsator.dbbean.wish;

import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.UserInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes the media list, location and user info it
 * references, so those types must be serializable too or writing fails with
 * NotSerializableException.
 */
public class SquareInfoBean  implements Serializable {
    /**
     * SquareInfoBeanDao uses this as the primary key. An instance with a null id cannot be stored
     * there, because the ID column is NOT NULL.
     */
    private  String id;
    private String content;

    private List<MediaBean> medium;

    /**
     * From here on the fields are package-private rather than private, so classes in this package
     * can read and write them without going through the accessors.
     */
    LocationMessageBean location;
    long publish_time;
    String uuid;
    long user_id;
    long delete_time;
    String judge;

    List<String> tag_name;
    long like_count;
    long reply_count;
    boolean follow_status;
    boolean like_status;

    boolean isWish;

    boolean can_apply_friend;

    UserInfoBean user_info;

    /**
     * Parameter order matches the order in which SquareInfoBeanDao.readEntity reads the columns.
     * Reordering parameters here without changing that call would silently swap same-typed values,
     * such as user_id and delete_time, like_count and reply_count, or the four booleans.
     */
    public SquareInfoBean(String id, String content, List<MediaBean> medium,
            LocationMessageBean location, long publish_time, String uuid,
            long user_id, long delete_time, String judge, List<String> tag_name,
            long like_count, long reply_count, boolean follow_status,
            boolean like_status, boolean isWish, boolean can_apply_friend,
            UserInfoBean user_info) {
        this.id = id;
        this.content = content;
        // Lists and nested beans are stored by reference, not copied, so later changes to a passed
        // list show through this object.
        this.medium = medium;
        this.location = location;
        this.publish_time = publish_time;
        this.uuid = uuid;
        this.user_id = user_id;
        this.delete_time = delete_time;
        this.judge = judge;
        this.tag_name = tag_name;
        this.like_count = like_count;
        this.reply_count = reply_count;
        this.follow_status = follow_status;
        this.like_status = like_status;
        this.isWish = isWish;
        this.can_apply_friend = can_apply_friend;
        this.user_info = user_info;
    }

    /**
     * Gives fastjson and other callers an empty instance to fill in through the setters.
     */
    public SquareInfoBean() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MediaBean> getMedium() {
        return this.medium;
    }

    public void setMedium(List<MediaBean> medium) {
        this.medium = medium;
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

    public long getDelete_time() {
        return this.delete_time;
    }

    public void setDelete_time(long delete_time) {
        this.delete_time = delete_time;
    }

    public String getJudge() {
        return this.judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public List<String> getTag_name() {
        return this.tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    public long getLike_count() {
        return this.like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public long getReply_count() {
        return this.reply_count;
    }

    public void setReply_count(long reply_count) {
        this.reply_count = reply_count;
    }

    public boolean getFollow_status() {
        return this.follow_status;
    }

    public void setFollow_status(boolean follow_status) {
        this.follow_status = follow_status;
    }

    public boolean getLike_status() {
        return this.like_status;
    }

    public void setLike_status(boolean like_status) {
        this.like_status = like_status;
    }

    /**
     * Boolean accessors use the get prefix, not is. Bean-based tools such as fastjson derive
     * property names from accessor names, so renaming one changes the JSON key.
     */
    public boolean getIsWish() {
        return this.isWish;
    }

    public void setIsWish(boolean isWish) {
        this.isWish = isWish;
    }

    public boolean getCan_apply_friend() {
        return this.can_apply_friend;
    }

    public void setCan_apply_friend(boolean can_apply_friend) {
        this.can_apply_friend = can_apply_friend;
    }

    public UserInfoBean getUser_info() {
        return this.user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * A fixed version id keeps serialized instances readable after compatible field changes.
     * Change it only when old serialized data must be rejected.
     */
    private static final long serialVersionUID = 1990L;
}
