/*
 * Carries the nearby-people switch state and the nearby group list in one event. The list is
 * stored by reference and is null until set.
 */
package com.dalsator.event;

import com.dalsator.dbbean.group.GroupInfoBean;
import java.util.List;

/**
 * 附近的人、附近的群相关回包事件
 */
public class NearPeopleEvent extends BaseEvent {
    // 是否开启了附近的人
    private boolean open;
    // 附近的群
    private List<GroupInfoBean> list;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<GroupInfoBean> getList() {
        return list;
    }

    public void setList(List<GroupInfoBean> list) {
        this.list = list;
    }
}
