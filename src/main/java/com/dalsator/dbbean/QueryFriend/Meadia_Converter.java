/*
 * Stores a List<MediaBean> as fastjson array text and parses it back into MediaBean objects.
 * Fields are matched through MediaBean's getters and setters, so renaming one changes the stored
 * JSON keys.
 */
package com.dalsator.dbbean.QueryFriend;

import com.alibaba.fastjson.JSON;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 把图片/视频列表存成一列 JSON 数组文本。
 */
public class Meadia_Converter implements PropertyConverter<List<MediaBean>, String> {
    @Override
    public List<MediaBean> convertToEntityProperty(String databaseValue) {
        return JSON.parseArray(databaseValue, MediaBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<MediaBean> entityProperty) {
        return JSON.toJSONString(entityProperty);
    }
}
