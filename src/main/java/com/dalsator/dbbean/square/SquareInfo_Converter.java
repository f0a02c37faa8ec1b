/*
 * Stores a GSquareInfoBean as a JSON string and rebuilds it by parsing that string with fastjson,
 * so the entity's fields must survive a JSON round trip.
 */
package com.dalsator.dbbean.square;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Fastjson implementation of the type converter.
 */

public class SquareInfo_Converter implements PropertyConverter<GSquareInfoBean, String> {
    @Override
    public GSquareInfoBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, GSquareInfoBean.class);
    }

    @Override
    public String convertToDatabaseValue(GSquareInfoBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
