package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把字符串列表存成一列 JSON 数组文本。
 */
public class String_Converter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, new TypeReference<List<String>>() {
        });
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
