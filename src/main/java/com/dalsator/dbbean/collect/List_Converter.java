/*
 * Lets greenDAO store a List of ListBean in one string column by writing it as JSON with fastjson.
 * The anonymous TypeReference keeps the element type, so parsed elements come back as ListBean
 * objects.
 */
package com.dalsator.dbbean.collect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class List_Converter implements PropertyConverter<List<ListBean>, String> {


    @Override
    public List<ListBean> convertToEntityProperty(String object) {
        List<ListBean> list = JSON.parseObject(object, new TypeReference<List<ListBean>>() {});
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<ListBean> entityProperty) {
        String list = JSON.toJSONString(entityProperty);
        return list;
    }
}
