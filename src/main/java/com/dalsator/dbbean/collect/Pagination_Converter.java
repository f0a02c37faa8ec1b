/*
 * Lets greenDAO keep a CollectionBean.PaginationBean in one string column by writing it as JSON
 * with fastjson. The class argument tells the parser which type to rebuild when reading.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Pagination_Converter implements PropertyConverter<CollectionBean.PaginationBean, String> {
    @Override
    public CollectionBean.PaginationBean convertToEntityProperty(String object) {
        return JSON.parseObject(object, CollectionBean.PaginationBean.class);
    }

    @Override
    public String convertToDatabaseValue(CollectionBean.PaginationBean entityProperty) {
        String s = JSON.toJSONString(entityProperty);
        return s;
    }
}
