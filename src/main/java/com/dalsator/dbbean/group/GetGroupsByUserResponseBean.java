/*
 * Wraps the group_list of GroupOrderBean entries; the list is held and returned by reference, not
 * copied.
 */
package com.dalsator.dbbean.group;

import java.util.List;

public class GetGroupsByUserResponseBean {
    List<GroupOrderBean> group_list;

    public List<GroupOrderBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupOrderBean> group_list) {
        this.group_list = group_list;
    }
}
