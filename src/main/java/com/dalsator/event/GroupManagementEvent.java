/*
 * Holds group-management results on a BaseEvent subclass: an anonymity flag, a list of
 * JoinUserInfoBean, cursor and end-flag values, lists of ApplyGroupInfoBean and GroupMemberBean,
 * and a TYPE with two constants. Accessors store and return fields directly without checks.
 */
package com.dalsator.event;

import com.dalsator.dbbean.group.ApplyGroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.JoinUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GroupManagementEvent extends BaseEvent {
    private boolean isAnonymity;

    public boolean isAnonymity() {
        return isAnonymity;
    }

    public void setAnonymity(boolean anonymity) {
        isAnonymity = anonymity;
    }

    /**
     * user_ids starts as an empty ArrayList, so getUser_ids returns a non-null list until null is
     * set; the field is package-private, so same-package code can also replace it without the
     * setter.
     */
    List<JoinUserInfoBean> user_ids = new ArrayList<>();

    public List<JoinUserInfoBean> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<JoinUserInfoBean> user_ids) {
        this.user_ids = user_ids;
    }

    /**
     * next_cursor starts at 0 and is_end at false.
     */
    private long next_cursor;
    private boolean is_end;

    public long getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(long next_cursor) {
        this.next_cursor = next_cursor;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    /**
     * ApplyGroupInfos and beans start null, unlike user_ids.
     */
    private List<ApplyGroupInfoBean> ApplyGroupInfos;

    public List<ApplyGroupInfoBean> getApplyGroupInfos() {
        return ApplyGroupInfos;
    }

    public void setApplyGroupInfos(List<ApplyGroupInfoBean> applyGroupInfos) {
        ApplyGroupInfos = applyGroupInfos;
    }

    private List<GroupMemberBean> beans;

    public List<GroupMemberBean> getBeans() {
        return beans;
    }

    public void setBeans(List<GroupMemberBean> beans) {
        this.beans = beans;
    }

    private TYPE type;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public enum TYPE {
        SET_GROUP_ANONYMITY,
        GROUP_ANONYMITY_NOTIFICATION,
    }
}
