/*
 * Lets greenDAO keep a CollectionBean.ResponseBean in one string column by writing it as JSON with
 * fastjson. The class argument tells the parser which type to rebuild when reading.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Response_Converter implements PropertyConverter<CollectionBean.ResponseBean, String> {
    @Override
    public CollectionBean.ResponseBean convertToEntityProperty(String object) {
        return JSON.parseObject(object, CollectionBean.ResponseBean.class);
    }

    @Override
    public String convertToDatabaseValue(CollectionBean.ResponseBean entityProperty) {
        String s = JSON.toJSONString(entityProperty);
        return s;
    }
}
