/*
 * Converts a LocationMessageBean to JSON text with fastjson and back, so a whole place fits in one
 * database column of the entity that uses it.
 */
package com.dalsator.dbbean.QueryFriend;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把位置信息整体存成一列 JSON 文本。
 */
public class LocationMessage_Converter implements PropertyConverter<LocationMessageBean, String> {
    @Override
    public LocationMessageBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, LocationMessageBean.class);
    }

    @Override
    public String convertToDatabaseValue(LocationMessageBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
