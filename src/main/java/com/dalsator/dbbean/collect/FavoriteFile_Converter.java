/*
 * Writes a FavoriteFileBean as a fastjson JSON string and parses that string back into a new
 * FavoriteFileBean, so the stored text holds whatever the bean's properties serialize to.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把 FavoriteFileBean 整体存成另一实体的一列 JSON 文本。
 */
public class FavoriteFile_Converter implements PropertyConverter<FavoriteFileBean, String> {
    @Override
    public FavoriteFileBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, FavoriteFileBean.class);
    }

    @Override
    public String convertToDatabaseValue(FavoriteFileBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
