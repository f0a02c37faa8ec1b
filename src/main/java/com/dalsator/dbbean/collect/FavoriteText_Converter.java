/*
 * Converts a FavoriteTextBean to and from a JSON string with fastjson, so a greenDAO entity can
 * keep the whole bean in one text column.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把 FavoriteTextBean 整体存成另一实体的一列 JSON 文本。
 */
public class FavoriteText_Converter implements PropertyConverter<FavoriteTextBean, String> {
    @Override
    public FavoriteTextBean convertToEntityProperty(String databaseValue) {
        // Builds a new bean from the stored JSON text.
        return JSON.parseObject(databaseValue, FavoriteTextBean.class);
    }

    @Override
    public String convertToDatabaseValue(FavoriteTextBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
