package com.dalsator.event;

import java.util.Map;

/**
 * 添加方式（隐私设置）的查询、设置结果事件
 */
public class AddMethodEvent extends BaseEvent {
    public enum TYPR {
        GET, SETING
    }

    private TYPR typr;
    // 服务端返回的原始设置表
    private Map<String, String> setingMap;
    // 是否允许在线匹配添加
    private boolean online_status;

    public AddMethodEvent(long code, TYPR typr) {
        setCode(code);
        this.typr = typr;
    }

    public TYPR getTypr() {
        return typr;
    }

    public void setTypr(TYPR typr) {
        this.typr = typr;
    }

    public Map<String, String> getSetingMap() {
        return setingMap;
    }

    public void setSetingMap(Map<String, String> setingMap) {
        this.setingMap = setingMap;
    }

    public boolean isOnline_status() {
        return online_status;
    }

    public void setOnline_status(boolean online_status) {
        this.online_status = online_status;
    }
}
