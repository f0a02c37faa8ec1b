/*
 * Carries one PCLoginType naming the logout reason; the field is public, so code may bypass the
 * accessors.
 */
package com.dalsator.event;

public class PcCLoginEvent extends BaseEvent {
    public enum PCLoginType {
        OUT_LOGIN , // 重复登录
        SYSTEM_OUT_LOGIN//封号强制登出
    }
    public PCLoginType type;

    public PCLoginType getType() {
        return type;
    }

    public void setType(PCLoginType type) {
        this.type = type;
    }
}
