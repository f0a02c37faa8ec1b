/*
 * Carries a timed reminder: its own id, a message id, an execute time, the reminder text, sender,
 * receiver, group id and chat type. The nested converter keeps it as one JSON text through
 * fastjson, so every getter name becomes a JSON key.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 定时提醒消息内容
 */
public class TimingRemindMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class TimingRemindMessageBeanPropertyConverterImpl implements PropertyConverter<TimingRemindMessageBean, String> {
        @Override
        public TimingRemindMessageBean convertToEntityProperty(String databaseValue) {
            // Keys must match getter names exactly; mixed styles coexist, so a row reads as
            // {"execute_time":...,"fromUserId":...,"chatType":...}.
            return JSON.parseObject(databaseValue, TimingRemindMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(TimingRemindMessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    /**
     * id and msgId are separate values and both are written to the JSON.
     */
    private long id;
    private long msgId;
    /**
     * Keeps the underscore name, so its JSON key is execute_time while the other fields use camel
     * case keys.
     */
    private long execute_time;
    private String messageText;
    private long fromUserId;
    private long toUserId;
    private long groupId;
    /**
     * Stored as a bare int; this bean attaches no meaning to its values.
     */
    private int chatType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getExecute_time() {
        return execute_time;
    }

    public void setExecute_time(long execute_time) {
        this.execute_time = execute_time;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }
}
