/*
 * Holds one square post as a plain Serializable value object: its text content, media list,
 * location, tag names, author info, like and reply counts, viewer flags and timestamps.
 * GSquareInfoBeanDao builds it through the full constructor when reading a row and reads it back
 * through the getters when binding a row, so the constructor's parameter order and the getter
 * names are tied to that class. GSquareMessageBean embeds one instance as its square_info.
 */
package com.dalsator.dbbean.square;

import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.UserInfoBean;

import java.io.Serializable;
import java.util.List;

public class GSquareInfoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * changing the number makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1990L;

    /**
     * These fields are package-private, so other classes in com.dalsator.dbbean.square can read
     * and write them directly without going through the setters.
     */
    LocationMessageBean location;
    long publish_time;
    String uuid;
    long user_id;
    long delete_time;
    String judge;

    /**
     * The DAO stores the whole list as one TEXT column through String_Converter; a null list is
     * written as NULL and read back as null, not as an empty list.
     */
    List<String > tag_name;

    long like_count;
    long reply_count;
    boolean follow_status;
    boolean like_status;
    UserInfoBean user_info;
    boolean isLong;
    boolean isWish;
    /**
     * Primary key of the DAO table; it must be non-null before insert because the ID column is
     * TEXT PRIMARY KEY NOT NULL.
     */
    private String id;
    private String content;
    private List<MediaBean> medium;
    private int releaseStatus;
    private boolean isRecommend;

    /**
     * The parameter order matches the DAO's column order 0 to 18 exactly, because readEntity
     * passes values by position; reordering parameters here would silently swap same-typed values
     * such as like_count and reply_count.
     */
    public GSquareInfoBean(LocationMessageBean location, long publish_time, String uuid, long user_id, long delete_time, String judge, List<String> tag_name, long like_count, long reply_count, boolean follow_status, boolean like_status, UserInfoBean user_info, boolean isLong, boolean isWish, String id, String content, List<MediaBean> medium, int releaseStatus, boolean isRecommend) {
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
        this.user_info = user_info;
        this.isLong = isLong;
        this.isWish = isWish;
        this.id = id;
        this.content = content;
        this.medium = medium;
        this.releaseStatus = releaseStatus;
        this.isRecommend = isRecommend;
    }

    /**
     * Leaves every field at its Java default (null references, 0 counts, false flags), which the
     * DAO would persist as NULL text columns and 0 integers.
     */
    public GSquareInfoBean() {
    }

    public LocationMessageBean getLocation() {
        return location;
    }

    public void setLocation(LocationMessageBean location) {
        this.location = location;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(long delete_time) {
        this.delete_time = delete_time;
    }

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public void setTag_name(List<String> tag_name) {
        this.tag_name = tag_name;
    }

    public long getLike_count() {
        return like_count;
    }

    public void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public long getReply_count() {
        return reply_count;
    }

    public void setReply_count(long reply_count) {
        this.reply_count = reply_count;
    }

    /**
     * Boolean getters use the get prefix rather than is; the DAO calls these exact names, so
     * renaming them to isX breaks GSquareInfoBeanDao.
     */
    public boolean getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(boolean follow_status) {
        this.follow_status = follow_status;
    }

    public boolean getLike_status() {
        return like_status;
    }

    public void setLike_status(boolean like_status) {
        this.like_status = like_status;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public boolean getIsLong() {
        return isLong;
    }

    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }

    public boolean getIsWish() {
        return isWish;
    }

    public void setIsWish(boolean isWish) {
        this.isWish = isWish;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MediaBean> getMedium() {
        return medium;
    }

    public void setMedium(List<MediaBean> medium) {
        this.medium = medium;
    }

    /**
     * Stored by the DAO as a plain INTEGER with no range check, so any int value round-trips
     * unchanged.
     */
    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public boolean getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
