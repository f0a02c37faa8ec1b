/*
 * Carries the title and cover of a client button message and keeps the whole bean in one text
 * column through its nested converter, which turns it into JSON on write and back into a bean on
 * read.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 客户端按钮消息内容
 */
public class ClientButtonMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class ClientButtonMessagePropertyConverterImpl implements PropertyConverter<ClientButtonMessageBean, String> {
        @Override
        public ClientButtonMessageBean convertToEntityProperty(String databaseValue) {
            // Builds a new bean from the stored JSON text, matching the title and cover keys to
            // the setters.
            return JSON.parseObject(databaseValue, ClientButtonMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(ClientButtonMessageBean entityProperty) {
            // Serialises through the public getters.
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private String title;
    private String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
