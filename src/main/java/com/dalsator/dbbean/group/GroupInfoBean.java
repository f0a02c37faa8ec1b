/*
 * Holds one group record as twenty mutable fields, each with a getter and a setter, and no logic
 * of its own. GroupInfoBeanDao writes a bean to the GROUP_INFO_BEAN table by binding its getters.
 * It builds a new bean from a row through the all-arguments constructor, or refills an existing
 * one through the setters. group_id is the key, stored in column "_id". Primitive fields map to
 * NOT NULL columns, while the four String fields may be null and map to nullable TEXT columns.
 */
package com.dalsator.dbbean.group;

public class GroupInfoBean {
    /**
     * Primitive long, so it is never null and an unset bean carries 0 here. The DAO overwrites it
     * with the SQLite row id after an insert.
     */
    long group_id;
    String title;
    String avatar;
    String announcement;
    long status;
    long type;
    long member_num;
    long apply_type;
    long creator_id;
    long owner_id;
    /**
     * Booleans are stored as 0 or 1 in INTEGER columns and read back as true for any nonzero
     * value.
     */
    boolean dissolved;
    /**
     * Kept as text, unlike announcement_create_time, which is a long; the DAO copies it unchanged.
     */
    String create_time;
    boolean is_all_forbidden;
    /**
     * Int fields such as this one and number_count are widened to long when bound and read back
     * with getInt.
     */
    int frequency;
    boolean protect;
    boolean anonymity;
    long announcement_issue_user_id;
    long announcement_create_time;
    boolean announcement_status;
    int number_count;

    /**
     * Parameter order matches the column order 0 to 19 that GroupInfoBeanDao.readEntity passes
     * positionally. Many neighbouring parameters share a type, so swapping two long or boolean
     * parameters would compile and silently misplace data.
     */
    public GroupInfoBean(long group_id, String title, String avatar,
            String announcement, long status, long type, long member_num,
            long apply_type, long creator_id, long owner_id, boolean dissolved,
            String create_time, boolean is_all_forbidden, int frequency,
            boolean protect, boolean anonymity, long announcement_issue_user_id,
            long announcement_create_time, boolean announcement_status,
            int number_count) {
        this.group_id = group_id;
        this.title = title;
        this.avatar = avatar;
        this.announcement = announcement;
        this.status = status;
        this.type = type;
        this.member_num = member_num;
        this.apply_type = apply_type;
        this.creator_id = creator_id;
        this.owner_id = owner_id;
        this.dissolved = dissolved;
        this.create_time = create_time;
        this.is_all_forbidden = is_all_forbidden;
        this.frequency = frequency;
        this.protect = protect;
        this.anonymity = anonymity;
        this.announcement_issue_user_id = announcement_issue_user_id;
        this.announcement_create_time = announcement_create_time;
        this.announcement_status = announcement_status;
        this.number_count = number_count;
    }

    /**
     * Leaves every number at 0, every boolean false and every String null, so a bean saved in this
     * state is keyed by group_id 0.
     */
    public GroupInfoBean() {
    }

    public long getGroup_id() {
        return this.group_id;
    }

    /**
     * Also called by the DAO after an insert to store the new row id.
     */
    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAnnouncement() {
        return this.announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public long getStatus() {
        return this.status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getType() {
        return this.type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getMember_num() {
        return this.member_num;
    }

    public void setMember_num(long member_num) {
        this.member_num = member_num;
    }

    public long getApply_type() {
        return this.apply_type;
    }

    public void setApply_type(long apply_type) {
        this.apply_type = apply_type;
    }

    public long getCreator_id() {
        return this.creator_id;
    }

    public void setCreator_id(long creator_id) {
        this.creator_id = creator_id;
    }

    public long getOwner_id() {
        return this.owner_id;
    }

    public void setOwner_id(long owner_id) {
        this.owner_id = owner_id;
    }

    /**
     * Named get rather than is; the DAO calls getDissolved and the other boolean getters by these
     * names and maps true to 1L.
     */
    public boolean getDissolved() {
        return this.dissolved;
    }

    public void setDissolved(boolean dissolved) {
        this.dissolved = dissolved;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean getIs_all_forbidden() {
        return this.is_all_forbidden;
    }

    public void setIs_all_forbidden(boolean is_all_forbidden) {
        this.is_all_forbidden = is_all_forbidden;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public boolean getProtect() {
        return this.protect;
    }

    public void setProtect(boolean protect) {
        this.protect = protect;
    }

    public boolean getAnonymity() {
        return this.anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public long getAnnouncement_issue_user_id() {
        return this.announcement_issue_user_id;
    }

    public void setAnnouncement_issue_user_id(long announcement_issue_user_id) {
        this.announcement_issue_user_id = announcement_issue_user_id;
    }

    public long getAnnouncement_create_time() {
        return this.announcement_create_time;
    }

    public void setAnnouncement_create_time(long announcement_create_time) {
        this.announcement_create_time = announcement_create_time;
    }

    public boolean getAnnouncement_status() {
        return this.announcement_status;
    }

    public void setAnnouncement_status(boolean announcement_status) {
        this.announcement_status = announcement_status;
    }

    public int getNumber_count() {
        return this.number_count;
    }

    public void setNumber_count(int number_count) {
        this.number_count = number_count;
    }

}
