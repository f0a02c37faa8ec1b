/*
 * Looks up display names in two bundled JSON files, job.json and address.json, which each method
 * reads and parses again on every call through GetJsonDataUtil and fastjson. job_postions searches
 * a two-level job list for a code, get_address walks the three-level province, city and area tree
 * to build a dash-joined address, and get_code walks the same tree from an area code back to its
 * city code. get_address also leaves the indexes of its matches in shared static fields for
 * callers to read afterwards.
 */
package com.dalsator.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalsator.dbbean.AddressBean;
import com.dalsator.dbbean.AreaBean;
import com.dalsator.dbbean.CityBean;
import com.dalsator.dbbean.JobBean;
import com.dalsator.dbbean.PostionBean;

import java.util.List;

public class JsonUtils {


    /**
     * Indexes written by get_address: the province within the top list, the city within its own
     * province's city list, and the area within its own city's area list. Each is set only when a
     * match is found, so a failed lookup leaves the previous call's value in place.
     */
    public static int provin_postion, city_postion, area_postion;//当前省份、城市、县区的位置


    //根据获取的职位code转换成job名字
    public static String job_postions(Context mContext, int code) {
        String JobBeanData = new GetJsonDataUtil().getJson(mContext, "job.json");
        List<JobBean> jobBeans = JSON.parseArray(JobBeanData,JobBean.class);
        String postion = "未知";
        for (int i = 0; i < jobBeans.size(); i++) {
            // Codes below 10 skip the search and the result stays "未知"; otherwise every entry of
            // every group is scanned, so if a code repeats, the last match wins.
            if (code < 10) {
                break;
            }
            for (int j = 0; j < jobBeans.get(i).getList().size(); j++) {
                if (jobBeans.get(i).getList().get(j).getCode() == code) {
                    postion = jobBeans.get(i).getList().get(j).getName();
                }
            }
        }
        return postion;

    }

    /**
     * 传入对应的code 获取当前地址的信息
     *
     * @param mContext
     * @param provinceCode 省份Code
     * @param cityCode     城市code
     * @param areaCode     县区code
     * @param rank         返回地址的类型
     * @return
     */
    public static String get_address(Context mContext, int provinceCode, int cityCode, int areaCode, int rank) {
        String addressData = new GetJsonDataUtil().getJson(mContext, "address.json");
        List<AddressBean> addressBeans = JSON.parseArray(addressData,AddressBean.class);
        String provinceName = "";
        String cityName = "";
        String areaName = "";
        for (int i = 0; i < addressBeans.size(); i++) {
            if (addressBeans.get(i).getCode() == provinceCode) {
                provinceName = addressBeans.get(i).getName();
                provin_postion = i;
            }
            for (int j = 0; j < addressBeans.get(i).getCityList().size(); j++) {
                if (addressBeans.get(i).getCityList().get(j).getCode() == cityCode) {
                    cityName = addressBeans.get(i).getCityList().get(j).getName();
                    city_postion = j;
                }
                if (addressBeans.get(i).getCityList().get(j).getAreaList() != null) {
                    for (int k = 0; k < addressBeans.get(i).getCityList().get(j).getAreaList().size(); k++) {
                        if (addressBeans.get(i).getCityList().get(j).getAreaList().get(k).getCode() == areaCode) {
                            area_postion = k;
                            areaName = addressBeans.get(i).getCityList().get(j).getAreaList().get(k).getName();
                        }
                    }
                }
            }
        }
        // When province and city carry the same name, the province is dropped, giving city-area.
        // If neither code matched, both names are empty and equal, so the result is "-" followed
        // by any area name.
        if (provinceName.equals(cityName)) {
            return cityName + "-" + areaName;
        } else {
            // rank 3 with an area found gives province-city-area; rank 5 gives the city alone; any
            // other rank, or rank 3 without an area, gives province-city.
            if (!areaName.isEmpty() & rank == 3) {
                return provinceName + "-" + cityName + "-" + areaName;
            } else {
                if (rank == 5) {
                    return cityName;
                }
                return provinceName + "-" + cityName;
            }

        }
    }

    /**
     * 转换areaCode成cityCode
     *
     * @param areaCode
     * @return
     */
    public static long get_code(Context mContext, int areaCode) {
        String addressData = new GetJsonDataUtil().getJson(mContext, "address.json");
        List<AddressBean> addressBeans = JSON.parseArray(addressData,AddressBean.class);
        // Stays 0 when no area in any city matches; the scan does not stop early, so the last
        // matching city wins.
        long cityCode = 0;
        for (int i = 0; i < addressBeans.size(); i++) {
            for (int j = 0; j < addressBeans.get(i).getCityList().size(); j++) {
                if (addressBeans.get(i).getCityList().get(j).getAreaList() != null) {
                    for (int k = 0; k < addressBeans.get(i).getCityList().get(j).getAreaList().size(); k++) {
                        if (addressBeans.get(i).getCityList().get(j).getAreaList().get(k).getCode() == areaCode) {
                            cityCode = addressBeans.get(i).getCityList().get(j).getCode();
                        }
                    }
                }
            }
        }
        return cityCode;
    }
}
