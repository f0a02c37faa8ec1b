/*
 * Middle level of the region tree: a city with a name, a numeric code and its list of areas, which
 * stays null until set.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 城市（address.json）
 */
public class CityBean {
    private String name;
    private int code;
    private List<AreaBean> areaList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        this.areaList = areaList;
    }
}
