/*
 * Builds the list of banner style choices by pairing each style icon with the background behind
 * its total text. Every entry is stamped with the same total string.
 */
package com.dalsator.util;

import com.dalsator.R;
import com.dalsator.dbbean.banner.BannerStyleBean;

import java.util.ArrayList;
import java.util.List;

public class BannerStyleUtils {

    private static Integer[] styleList = new Integer[]{R.mipmap.banner_style_icon1,
            R.mipmap.banner_style_icon2, R.mipmap.banner_style_icon3, R.mipmap.banner_style_icon4
            , R.mipmap.banner_style_icon5};
    private static Integer[] tvBgList = new Integer[]{R.mipmap.banner_item_total_bg1, R.mipmap.banner_item_total_bg2
            , R.mipmap.banner_item_total_bg3, R.mipmap.banner_item_total_bg4
            , R.mipmap.banner_item_total_bg5};

    public static List<BannerStyleBean> getBannerStyleList(String total) {
        List<BannerStyleBean> list = new ArrayList<>();
        // Entries are paired by index, so tvBgList must hold at least as many elements as
        // styleList. With both at five, five beans come back, and the i-th uses the i-th icon and
        // the i-th background.
        for (int i = 0; i < styleList.length; i++) {
            BannerStyleBean bannerStyleBean = new BannerStyleBean();
            bannerStyleBean.setStyle(styleList[i]);
            bannerStyleBean.setTvBg(tvBgList[i]);
            bannerStyleBean.setTotal(total);
            list.add(bannerStyleBean);
        }
        return list;
    }
}
