/*
 * Builds the fixed list of six wooden fish style icons, all unchecked at first. It then marks the
 * entry that matches the requested res as checked.
 */
package com.dalsator.util;

import com.dalsator.R;
import com.dalsator.dbbean.WoodenFish.WoodenFishStyleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 木鱼样式
 */
public class WoodenFishStyleUtils {

    //样式列表，选中与res对应的样式
    public static List<WoodenFishStyleBean> getStyleList(int res) {
        List<WoodenFishStyleBean> list = new ArrayList<>();
        // The variable is reassigned to a new bean before each add, so the entries never share
        // state.
        WoodenFishStyleBean resWoodenFishStyle = new WoodenFishStyleBean();
        resWoodenFishStyle.setCheck(false);
        resWoodenFishStyle.setResWoodenFishStyle(R.mipmap.wooden_fish_icon1);
        list.add(resWoodenFishStyle);
        resWoodenFishStyle = new WoodenFishStyleBean();
        resWoodenFishStyle.setCheck(false);
        resWoodenFishStyle.setResWoodenFishStyle(R.mipmap.wooden_fish_icon2);
        list.add(resWoodenFishStyle);
        resWoodenFishStyle = new WoodenFishStyleBean();
        resWoodenFishStyle.setCheck(false);
        resWoodenFishStyle.setResWoodenFishStyle(R.mipmap.wooden_fish_icon3);
        list.add(resWoodenFishStyle);
        resWoodenFishStyle = new WoodenFishStyleBean();
        resWoodenFishStyle.setCheck(false);
        resWoodenFishStyle.setResWoodenFishStyle(R.mipmap.wooden_fish_icon4);
        list.add(resWoodenFishStyle);
        resWoodenFishStyle = new WoodenFishStyleBean();
        resWoodenFishStyle.setCheck(false);
        resWoodenFishStyle.setResWoodenFishStyle(R.mipmap.wooden_fish_icon5);
        list.add(resWoodenFishStyle);
        resWoodenFishStyle = new WoodenFishStyleBean();
        resWoodenFishStyle.setCheck(false);
        resWoodenFishStyle.setResWoodenFishStyle(R.mipmap.wooden_fish_icon6);
        list.add(resWoodenFishStyle);
        // A res of 1 checks the first icon. Any other value checks the icon whose resource id
        // equals it; for example, passing R.mipmap.wooden_fish_icon3 checks index 2. If nothing
        // matches, every entry stays unchecked.
        if (res == 1) {
            list.get(0).setCheck(true);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getResWoodenFishStyle() == res) {
                    list.get(i).setCheck(true);
                    // Stopping at the first match means at most one entry is checked.
                    break;
                }
            }
        }
        return list;
    }
}
