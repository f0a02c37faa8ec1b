/*
 * Writes a FavoriteLocationBean as a fastjson JSON string and parses that string back into a new
 * FavoriteLocationBean, so one text value carries coordinates, address and the other fields.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把 FavoriteLocationBean 整体存成另一实体的一列 JSON 文本。
 */
public class FavoriteLocation_Converter implements PropertyConverter<FavoriteLocationBean, String> {
    @Override
    public FavoriteLocationBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, FavoriteLocationBean.class);
    }

    @Override
    public String convertToDatabaseValue(FavoriteLocationBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
