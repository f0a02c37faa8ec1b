/*
 * Carries a system message: a type string, the acting user, a list of affected user ids, a toast
 * text, a duration, a list of message lines, a notComplete flag and a relationship config id. The
 * nested converter keeps the whole bean in one text column as fastjson JSON and rebuilds it on
 * load, including both lists.
 */
package com.dalsator.dbbean.message;

import com.alibaba.fastjson.JSON;
import java.io.Serializable;
import java.util.List;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 系统消息内容
 */
public class SystemMessageBean implements Serializable {
    /**
     * 以 JSON 文本存入一列（fastjson）
     */
    public static class SystemMessageBeanPropertyConverterImpl implements PropertyConverter<SystemMessageBean, String> {
        @Override
        public SystemMessageBean convertToEntityProperty(String databaseValue) {
            // parseObject uses the declared List<Long> and List<String> field types, so user_id
            // comes back as longs; [3,5] gives 3L and 5L.
            return JSON.parseObject(databaseValue, SystemMessageBean.class);
        }

        @Override
        public String convertToDatabaseValue(SystemMessageBean entityProperty) {
            return JSON.toJSONString(entityProperty);
        }
    }

    private static final long serialVersionUID = 1L;

    private String type;
    private long opt_user_id;
    /**
     * Holds any number of ids as a JSON array, and stays null when the JSON omits it.
     */
    private List<Long> user_id;
    private String toast;
    private long duration;
    private List<String> msg;
    /**
     * Read through isNotComplete, so the JSON key is notComplete; a missing key loads as false.
     */
    private boolean notComplete;
    private long intimate_relationship_config_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getOpt_user_id() {
        return opt_user_id;
    }

    public void setOpt_user_id(long opt_user_id) {
        this.opt_user_id = opt_user_id;
    }

    public List<Long> getUser_id() {
        return user_id;
    }

    public void setUser_id(List<Long> user_id) {
        this.user_id = user_id;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public boolean isNotComplete() {
        return notComplete;
    }

    public void setNotComplete(boolean notComplete) {
        this.notComplete = notComplete;
    }

    public long getIntimate_relationship_config_id() {
        return intimate_relationship_config_id;
    }

    public void setIntimate_relationship_config_id(long intimate_relationship_config_id) {
        this.intimate_relationship_config_id = intimate_relationship_config_id;
    }
}
