/*
 * Wraps a list of GroupAndSettingInfoBean entries, each of which pairs a group's info with one
 * member's info, under the field info.
 */
package com.dalsator.dbbean.group;

import java.util.List;

public class GetGroupInfoByGroupIdsResponseBean {
    List<GroupAndSettingInfoBean> info;

    public List<GroupAndSettingInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<GroupAndSettingInfoBean> info) {
        this.info = info;
    }
}
