package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;
import com.dalsator.dbbean.goods.UserDecorationBean;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把装扮列表存成一列 JSON 数组文本。
 */
public class UserDecorationBean_Converter implements PropertyConverter<List<UserDecorationBean>, String> {
    @Override
    public List<UserDecorationBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, UserDecorationBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<UserDecorationBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
