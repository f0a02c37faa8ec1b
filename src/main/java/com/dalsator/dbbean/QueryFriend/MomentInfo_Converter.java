/*
 * Turns a whole MomentInfoBean into a JSON string for a TEXT column and parses it back with
 * fastjson. MomentMessageBeanDao uses it for MOMENT_INFO.
 */
package com.dalsator.dbbean.QueryFriend;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MomentInfo_Converter implements PropertyConverter<MomentInfoBean, String> {


    @Override
    public MomentInfoBean convertToEntityProperty(String s) {
        return JSON.parseObject(s,MomentInfoBean.class);
    }

    @Override
    public String convertToDatabaseValue(MomentInfoBean momentInfoBean) {
        return JSON.toJSONString(momentInfoBean);
    }
}
