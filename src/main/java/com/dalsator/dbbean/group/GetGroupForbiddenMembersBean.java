/*
 * Wraps a list of GroupMemberBean entries under the field name infos, which the getter and setter
 * expose unchanged.
 */
package com.dalsator.dbbean.group;

import java.util.List;

public class GetGroupForbiddenMembersBean {
    List<GroupMemberBean> infos;

    public List<GroupMemberBean> getInfos() {
        return infos;
    }

    public void setInfos(List<GroupMemberBean> infos) {
        this.infos = infos;
    }
}
