/*
 * Carries a group id and group avatar for a group invite message; the nested converter lets the
 * bean live in one text column as JSON, written on save and parsed back on load.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 群邀请消息内容
 */
public class GroupInviteMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class GroupInviteMessagePropertyConverterImpl implements PropertyConverter<GroupInviteMessageBean, String> {
        @Override
        public GroupInviteMessageBean convertToEntityProperty(String databaseValue) {
            // Each read parses the column text into a new bean; group_id comes back as a long from
            // the JSON number.
            return JSON.parseObject(databaseValue, GroupInviteMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(GroupInviteMessageBean entityProperty) {
            // Writes group_id and group_avatar under their own names, as the getters expose them.
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private long group_id;
    private String group_avatar;

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public String getGroup_avatar() {
        return group_avatar;
    }

    public void setGroup_avatar(String group_avatar) {
        this.group_avatar = group_avatar;
    }
}
