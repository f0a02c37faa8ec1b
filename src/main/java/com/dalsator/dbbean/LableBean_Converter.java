/*
 * greenDAO converter that stores a list of LableBean in one text column as a fastjson JSON array
 * and parses that text back into a list on load.
 */
package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把标签列表存成一列 JSON 数组文本。
 */
public class LableBean_Converter implements PropertyConverter<List<LableBean>, String> {
    @Override
    public List<LableBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, LableBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<LableBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
