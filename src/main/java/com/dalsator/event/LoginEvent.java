/*
 * Carries login-related results on a BaseEvent subclass: a TYPE outcome, a time value, a head URL,
 * a phone number, a message, an Update object and a redirect URL. Accessors read and write fields
 * directly, and which fields are filled depends on the TYPE the sender chooses.
 */
package com.dalsator.event;

import com.dalsator.net.bean.Update;

public class LoginEvent extends BaseEvent {
    private long datatime;
    private String head_url;
    private Update update;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private String phoneNumber;

    public long getDatatime() {
        return datatime;
    }

    public void setDatatime(long datatime) {
        this.datatime = datatime;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    private String msg;

    /**
     * These overrides use this class's own private msg field rather than any state BaseEvent
     * keeps, so for a LoginEvent the text passed to setMsg comes back only through this getMsg.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    private TYPE type;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
    private String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    /**
     * SEND_SMS_FAIL_transfinite sits on the same line as REFRESH_TOKEN_FAIL but is a separate
     * constant.
     */
    public enum TYPE {
        REGIST_PUSH_SUCCESS,
        REGIST_PUSH_FAIL,
        LOGIN_OFF,
        LOGIN_OUT_SUCCESS,
        LOGIN_OUT_FAIL,
        LOGIN_SUCCESS,
        LOGIN_FAIL,
        SEND_SMS_SUCCESS,
        SEND_SMS_FAIL,
        GET_INFORMATION_CHANGE_SUCCESS,
        GET_INFORMATION_CHANGE_FAIL,
        UPDATE,
        FORCE_LOGOUT,
        REFRESH_TOKEN_SUCCESS,
        REFRESH_TOKEN_FAIL,SEND_SMS_FAIL_transfinite,
        ONE_CLICK_LOG_SUCCESS,
        ONE_CLICK_LOG_FAIL,
    }
}
