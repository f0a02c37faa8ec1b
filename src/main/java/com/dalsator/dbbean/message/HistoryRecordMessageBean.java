/*
 * Carries a merged forward of chat history: chat type, sender, receiver, group id and the
 * forwarded messages themselves. Its converter stores the whole record, nested messages included,
 * as one fastjson string in a text column and rebuilds it on load.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import com.dalsator.dbbean.MessageBean;
import java.io.Serializable;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 聊天记录（合并转发）消息内容
 */
public class HistoryRecordMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class HistoryRecordMessageBeanPropertyConverterImpl implements PropertyConverter<HistoryRecordMessageBean, String> {
        @Override
        public HistoryRecordMessageBean convertToEntityProperty(String databaseValue) {
            // parseObject with the class uses the declared List<MessageBean> type of items, so
            // each array element is built as a MessageBean rather than a raw JSON object.
            return JSON.parseObject(databaseValue, HistoryRecordMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(HistoryRecordMessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private int chat_type;
    private long from_user_id;
    private long to_user_id;
    private long group_id;
    /**
     * Each item is a full MessageBean, so the stored text grows with every forwarded message and
     * its own content.
     */
    private List<MessageBean> items;

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public long getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public long getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(long to_user_id) {
        this.to_user_id = to_user_id;
    }

    public long getGroup_id() {
        return group_id;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public List<MessageBean> getItems() {
        return items;
    }

    public void setItems(List<MessageBean> items) {
        this.items = items;
    }
}
