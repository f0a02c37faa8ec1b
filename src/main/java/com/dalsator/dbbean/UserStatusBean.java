package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 用户当前状态
 */
public class UserStatusBean {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class UserStatusBeanConverter implements PropertyConverter<UserStatusBean, String> {
        @Override
        public UserStatusBean convertToEntityProperty(String databaseValue) {
            return JSON.parseObject(databaseValue, UserStatusBean.class);
        }

        @Override
        public String convertToDatabaseValue(UserStatusBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private int status;
    private String emoji;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
