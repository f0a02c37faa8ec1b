/*
 * Pairs a GroupInfoBean with a GroupMemberBean, the latter held under user_info, so one object
 * carries a group's data together with one member's entry.
 */
package com.dalsator.dbbean.group;

public class GroupAndSettingInfoBean {
    GroupInfoBean group_info;
    GroupMemberBean user_info;

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public void setGroup_info(GroupInfoBean group_info) {
        this.group_info = group_info;
    }

    public GroupMemberBean getUser_info() {
        return user_info;
    }

    public void setUser_info(GroupMemberBean user_info) {
        this.user_info = user_info;
    }
}
