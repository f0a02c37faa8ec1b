/*
 * Carries one page of the international friends list: the user beans, a long cursor and an end
 * flag. The list is stored by reference, and cursor and end default to 0 and false until set.
 */
package com.dalsator.event;

import com.dalsator.dbbean.UserInfoBean;
import java.util.List;

/**
 * 国际好友列表事件
 */
public class InternationalEvent extends BaseEvent {
    private List<UserInfoBean> userInfoBeans;
    private long cursor;
    private boolean end;

    public List<UserInfoBean> getUserInfoBeans() {
        return userInfoBeans;
    }

    public void setUserInfoBeans(List<UserInfoBean> userInfoBeans) {
        this.userInfoBeans = userInfoBeans;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
