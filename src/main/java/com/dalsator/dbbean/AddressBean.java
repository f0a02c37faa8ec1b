/*
 * Top node of a three-level region tree: a province with a name, a numeric code and its cities,
 * each of which holds its own areas. The list is null until set.
 */
package com.dalsator.dbbean;

import java.util.List;

/**
 * 省份（address.json）
 */
public class AddressBean {
    private String name;
    private int code;
    private List<CityBean> cityList;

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

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }
}
