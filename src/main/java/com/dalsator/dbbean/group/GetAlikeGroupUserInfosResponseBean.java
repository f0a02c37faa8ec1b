/*
 * Wraps the members list of a JSON reply as GroupMemberBean items. The list stays null until
 * setMembers is called.
 */
package com.dalsator.dbbean.group;

import java.util.List;

/**
 * 群成员回包（JSON）
 */
public class GetAlikeGroupUserInfosResponseBean {
    private List<GroupMemberBean> members;

    public List<GroupMemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberBean> members) {
        this.members = members;
    }
}
