package com.dalsator.event;

/**
 * 一键登录密钥的结果事件
 */
public class AppSecretEvent extends BaseEvent {
    private String app_secret;

    public AppSecretEvent(String app_secret) {
        this.app_secret = app_secret;
    }

    public String getApp_secret() {
        return app_secret;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }
}
