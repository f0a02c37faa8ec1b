/*
 * Carries a list of user beans for the find-friends feature. TYPE tells whether it is the general
 * list or the suitable-matches list. The list is null until set and stored by reference.
 */
package com.dalsator.event;

import com.dalsator.dbbean.UserInfoBean;
import java.util.List;

/**
 * 找朋友（名片）事件
 */
public class SeekFriendEvent extends BaseEvent {
    public enum TYPE {
        SEEK_FRIEND_LIST, SEEK_FRIEND_SUITABLE
    }

    private TYPE type;
    private List<UserInfoBean> userInfoBeanList;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<UserInfoBean> getUserInfoBeanList() {
        return userInfoBeanList;
    }

    public void setUserInfoBeanList(List<UserInfoBean> userInfoBeanList) {
        this.userInfoBeanList = userInfoBeanList;
    }
}
