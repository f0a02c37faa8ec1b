/*
 * Records one bulk-send entry: the message that went out, its recipient list, a creation time and
 * an id assigned on insert. The two nested converters use fastjson to turn the message and the
 * recipient list into JSON text, so each fits in a single TEXT column of GroupSendMessageBeanDao.
 * Reading runs the same converters in reverse, so the stored shape follows whatever fastjson maps
 * for MessageBean and UserInfoBean.
 */
package com.dalsator.dbbean;

import com.alibaba.fastjson.JSON;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * 群发助手的一条群发记录：发出的消息和收信人。
 */
public class GroupSendMessageBean {
    /**
     * Boxed so it can be null before insert. The DAO then fills it with the SQLite row id.
     */
    Long id;
    long createTime;
    MessageBean messageBean;
    List<UserInfoBean> userInfo;

    public GroupSendMessageBean(Long id, long createTime, MessageBean messageBean, List<UserInfoBean> userInfo) {
        this.id = id;
        this.createTime = createTime;
        this.messageBean = messageBean;
        this.userInfo = userInfo;
    }

    public GroupSendMessageBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public MessageBean getMessageBean() {
        return this.messageBean;
    }

    public void setMessageBean(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public List<UserInfoBean> getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }
    /** 把发出的消息整体存成一列 JSON 文本。 */
    public static class MessageBeanConverter implements PropertyConverter<MessageBean, String> {
        @Override
        public MessageBean convertToEntityProperty(String databaseValue) {
            return JSON.parseObject(databaseValue, MessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(MessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    /** 把收信人列表存成一列 JSON 数组文本。 */
    public static class UserInfoListConverter implements PropertyConverter<List<UserInfoBean>, String> {
        @Override
        public List<UserInfoBean> convertToEntityProperty(String databaseValue) {
            // parseArray builds a new list of UserInfoBean from the JSON array. The DAO never
            // calls this for a NULL column.
            return JSON.parseArray(databaseValue, UserInfoBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<UserInfoBean> entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }
}
