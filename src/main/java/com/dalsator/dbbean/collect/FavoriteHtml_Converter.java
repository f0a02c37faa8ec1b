/*
 * Writes a FavoriteHtmlBean as a fastjson JSON string and parses that string back into a new
 * FavoriteHtmlBean, so a single text value holds every field the bean exposes.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把 FavoriteHtmlBean 整体存成另一实体的一列 JSON 文本。
 */
public class FavoriteHtml_Converter implements PropertyConverter<FavoriteHtmlBean, String> {
    @Override
    public FavoriteHtmlBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, FavoriteHtmlBean.class);
    }

    @Override
    public String convertToDatabaseValue(FavoriteHtmlBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
