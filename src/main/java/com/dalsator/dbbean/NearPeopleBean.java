/*
 * JSON reply holder for the nearby-user list, which stays null until set.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 附近的人回包（JSON）
 */
public class NearPeopleBean {
    private List<NearPeopleInfoBean> users;

    public List<NearPeopleInfoBean> getUsers() {
        return users;
    }

    public void setUsers(List<NearPeopleInfoBean> users) {
        this.users = users;
    }
}
