/*
 * Carries banner data for the white-noise page. TYPE names the reply, beans holds one banner list
 * and splashs holds a second list of the same bean type for splash images. Both lists are null
 * until set and are stored by reference.
 */
package com.dalsator.event;

import com.dalsator.dbbean.banner.BannerInfoBean;
import java.util.List;

/**
 * 白噪音列表、轮播图与开屏图事件
 */
public class WhiteNoiseSoundEvent extends BaseEvent {
    public enum TYPE {
        GET_BANNER_SUCCESS, GET_WHITENOISESOUND_SUCCESS
    }

    private TYPE type;
    private List<BannerInfoBean> beans;
    private List<BannerInfoBean> splashs;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public List<BannerInfoBean> getBeans() {
        return beans;
    }

    public void setBeans(List<BannerInfoBean> beans) {
        this.beans = beans;
    }

    public List<BannerInfoBean> getSplashs() {
        return splashs;
    }

    public void setSplashs(List<BannerInfoBean> splashs) {
        this.splashs = splashs;
    }
}
