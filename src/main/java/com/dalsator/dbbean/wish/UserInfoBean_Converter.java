/*
 * Turns a UserInfoBean into a JSON string with fastjson for storage in a TEXT column, and parses
 * that string back into a UserInfoBean when a row is read.
 */
package com.dalsator.dbbean.wish;

import com.alibaba.fastjson.JSON;
import com.dalsator.dbbean.UserInfoBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class UserInfoBean_Converter implements PropertyConverter<UserInfoBean,String> {
    @Override
    public UserInfoBean convertToEntityProperty(String databaseValue) {
        UserInfoBean userInfoBean = JSON.parseObject(databaseValue,UserInfoBean.class);
        return userInfoBean;
    }

    @Override
    public String convertToDatabaseValue(UserInfoBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
