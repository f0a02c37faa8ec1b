/*
 * Stores an ArrayList<Long> property in one text column for greenDAO: fastjson writes the list out
 * as a JSON array string, and the TypeReference parses that string back into a list whose elements
 * are Long.
 */
package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LongListConverter implements PropertyConverter<ArrayList<Long>, String> {

    @Override
    public ArrayList<Long> convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, new TypeReference<ArrayList<Long>>() {
        });
    }

    @Override
    public String convertToDatabaseValue(ArrayList<Long> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
