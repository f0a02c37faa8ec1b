/*
 * Turns a SquareInfoBean into JSON text with fastjson and parses it back, so a whole item can be
 * stored in a single text column.
 */
package com.dalsator.dbbean.wish;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SquareInfo_Converter implements PropertyConverter<SquareInfoBean, String> {
    @Override
    public SquareInfoBean convertToEntityProperty(String databaseValue) {
        SquareInfoBean userInfoBean = JSON.parseObject(databaseValue, SquareInfoBean.class);
        return userInfoBean;
    }

    @Override
    public String convertToDatabaseValue(SquareInfoBean entityProperty) {
        String json = JSON.toJSONString(entityProperty);
        return json;
    }
}
