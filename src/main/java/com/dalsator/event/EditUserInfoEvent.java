/*
 * Reports through one TYPE value which profile field a finished edit touched. type is null until
 * set, and a switch on a null enum throws, so check it first.
 */
package com.dalsator.event;

/**
 * 修改个人资料的结果事件
 */
public class EditUserInfoEvent extends BaseEvent {
    public enum TYPE {
        Avatar, USER_NAME, BIRTHDAY, SEX, REGIN, USER_INFO, COMPLETE_DATA
    }

    private TYPE type;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
