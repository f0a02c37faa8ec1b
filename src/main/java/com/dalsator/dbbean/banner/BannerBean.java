/*
 * Wraps a list of BannerInfoBean entries, storing and returning the same list reference without
 * copying it.
 */
package com.dalsator.dbbean.banner;

import java.util.List;

public class BannerBean {
    List<BannerInfoBean> banners;

    public List<BannerInfoBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfoBean> banners) {
        this.banners = banners;
    }
}
