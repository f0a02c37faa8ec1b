/*
 * Converts a SendWishRedPacketContentBean to a JSON string with fastjson for a TEXT column and
 * parses it back. The DAOs call it only with non-null values, because they check for null or SQL
 * NULL first.
 */
package com.dalsator.dbbean.bill;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SendWishRedPacketContent_Converter implements PropertyConverter<SendWishRedPacketContentBean, String> {

    @Override
    public SendWishRedPacketContentBean convertToEntityProperty(java.lang.String databaseValue) {
        SendWishRedPacketContentBean bean;
        bean = JSON.parseObject(databaseValue, SendWishRedPacketContentBean.class);
        return bean;
    }

    @Override
    public String convertToDatabaseValue(SendWishRedPacketContentBean entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
