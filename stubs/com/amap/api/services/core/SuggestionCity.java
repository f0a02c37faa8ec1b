// 替身（Stand-in）：高德搜索 SDK 的 SuggestionCity，为本项目编写；限定城市的关键词搜索没有结果时，
// 地点服务报出的、别的城市里有这个关键词的城市。
package com.amap.api.services.core;

/**
 * Holds only a name and a code; the search SDK's SuggestionCity also gives an adcode and a match
 * count.
 */
public class SuggestionCity {

    private final String cityName;
    private final String cityCode;

    public SuggestionCity(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
