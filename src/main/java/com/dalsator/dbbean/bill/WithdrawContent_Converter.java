/*
 * Turns a WithdrawContentBean into a JSON string with fastjson so it can be stored in a single
 * text column, and parses such a string back into a bean.
 */
package com.dalsator.dbbean.bill;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 用于提现流水对应的数据表与   内嵌的数据结构之间的转换。
 */
public class WithdrawContent_Converter implements PropertyConverter<WithdrawContentBean, String> {

    @Override
    public WithdrawContentBean convertToEntityProperty(String databaseValue) {
        return JSON.parseObject(databaseValue, WithdrawContentBean.class);
    }

    @Override
    public String convertToDatabaseValue(WithdrawContentBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
