/*
 * Turns a List<Long> into JSON array text with fastjson and parses it back with Long as the
 * element class, so the numbers come back as Long rather than Integer.
 */
package com.dalsator.dbbean.QueryFriend;

import com.alibaba.fastjson.JSON;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把 id 列表存成一列 JSON 数组文本，例如 [3,7]。
 */
public class Long_Converter implements PropertyConverter<List<Long>, String> {
    @Override
    public List<Long> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, Long.class);
    }

    @Override
    public String convertToDatabaseValue(List<Long> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
