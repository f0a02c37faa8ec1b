package com.dalsator.dbbean.wish;

import com.dalsator.dbbean.UserInfoBean;
import java.util.List;

/**
 * 国际好友回包（JSON）
 */
public class FriendCountryBean {
    private List<UserInfoBean> infos;

    public List<UserInfoBean> getInfos() {
        return infos;
    }

    public void setInfos(List<UserInfoBean> infos) {
        this.infos = infos;
    }
}
