/*
 * Lets greenDAO keep a FavoriteVoiceBean in one text column by writing it to JSON with fastjson
 * and parsing the JSON back into the bean class.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FavoriteVoice_Converter  implements PropertyConverter<FavoriteVoiceBean,String> {
    @Override
    public FavoriteVoiceBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue,FavoriteVoiceBean.class);
    }

    @Override
    public String convertToDatabaseValue(FavoriteVoiceBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
