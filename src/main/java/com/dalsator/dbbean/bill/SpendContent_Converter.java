/*
 * Turns a SpendContentBean, including its nested withdraw and red-packet objects, into one JSON
 * string with fastjson and parses it back. BillBeanDao uses it for the CONTENT column.
 */
package com.dalsator.dbbean.bill;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SpendContent_Converter implements PropertyConverter<SpendContentBean, String> {

    @Override
    public SpendContentBean convertToEntityProperty(java.lang.String databaseValue) {
        SpendContentBean bean;
        bean = JSON.parseObject(databaseValue, SpendContentBean.class);
        return bean;
    }

    @Override
    public String convertToDatabaseValue(SpendContentBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
