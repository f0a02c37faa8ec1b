/*
 * Reports a password change outcome as one of four enum values passed to the only constructor;
 * code and message keep their defaults unless set separately.
 */
package com.dalsator.event;

/**
 * 修改密码的结果事件
 */
public class ChangePwdEvent extends BaseEvent {
    public enum TYPE {
        Frist_success, Frist_FAIL, Ed_sucess, Ed_fail
    }

    private TYPE type;

    public ChangePwdEvent(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
