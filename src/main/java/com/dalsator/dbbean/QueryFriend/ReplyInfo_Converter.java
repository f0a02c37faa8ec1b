/*
 * Stores a list of ReplayInfoBean objects as one JSON array string and parses it back with
 * fastjson.
 */
package com.dalsator.dbbean.QueryFriend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ReplyInfo_Converter implements PropertyConverter<List<ReplayInfoBean>, String> {

    @Override
    public List<ReplayInfoBean> convertToEntityProperty(String s) {
        // The anonymous TypeReference keeps the element type despite erasure, so the elements
        // parse as ReplayInfoBean.
        return JSON.parseObject(s,new TypeReference<List<ReplayInfoBean>>(){});
    }

    @Override
    public String convertToDatabaseValue(List<ReplayInfoBean> replayInfoBeans) {
        return JSON.toJSONString(replayInfoBeans);
    }
}
