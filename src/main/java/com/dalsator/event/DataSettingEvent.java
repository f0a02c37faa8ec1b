/*
 * Reports the outcome of a profile-setting change. TYPE picks which setting changed, and every
 * constructor also sets the result code.
 */
package com.dalsator.event;

/**
 * 资料设置（拉黑、删好友、星标、备注、关系）的结果事件
 */
public class DataSettingEvent extends BaseEvent {
    public enum TYPE {
        BLACK, FRIEND, IMPORTANT, REMARK_NAME, SOCIAL_RELATIONSHIP
    }

    private TYPE type;
    // 拉黑状态：1 拉黑，0 取消
    private int status;

    /**
     * Leaves status at 0, which reads as "unblocked". For example, new DataSettingEvent(200,
     * BLACK) reports status 0, so block replies need the three-argument form.
     */
    public DataSettingEvent(long code, TYPE type) {
        setCode(code);
        this.type = type;
    }

    public DataSettingEvent(long code, TYPE type, int status) {
        setCode(code);
        this.type = type;
        this.status = status;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
