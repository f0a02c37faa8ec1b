/*
 * Holds six server address strings, keyed by saddr when stored through CipBeanDao. Four getters
 * substitute a fixed non-empty default when their field is null or empty, so callers always get
 * something usable for those addresses. getLaddr has no default and can return null. The setters
 * store whatever they are given, including null.
 */
package com.dalsator.dbbean;

import android.text.TextUtils;

public class CipBean {
    public CipBean(String saddr, String laddr, String raddr, String waddr, String linkaddr, String livekitaddr) {
        this.saddr = saddr;
        this.laddr = laddr;
        this.raddr = raddr;
        this.waddr = waddr;
        this.linkaddr = linkaddr;
        this.livekitaddr = livekitaddr;
    }
    public CipBean() {
    }
    String saddr;//网络地址
    String laddr;//聊天sokcet地址
    String raddr;//资源地址
    String waddr;//基础地址
    String linkaddr;//共享地址
    String livekitaddr;//实时语音视频地址

    public String getSaddr() {
        // TextUtils.isEmpty is true for both null and "", so this getter never returns null or an
        // empty string.
        if (TextUtils.isEmpty(saddr)) return "https://api.chatapp.example";
        return saddr;
    }

    public void setSaddr(String saddr) {
        this.saddr = saddr;
    }

    public String getLaddr() {
        // This is the only getter without a fallback, so callers must handle null.
        return laddr;
    }

    public void setLaddr(String laddr) {
        this.laddr = laddr;
    }

    public String getRaddr() {
        if (TextUtils.isEmpty(raddr)) return "https://r.chatapp.example";
        return raddr;
    }

    public void setRaddr(String raddr) {
        this.raddr = raddr;
    }

    public String getWaddr() {
        if (TextUtils.isEmpty(waddr)) return "https://www.chatapp.example";
        return waddr;
    }

    public void setWaddr(String waddr) {
        this.waddr = waddr;
    }

    public String getLinkaddr() {
        if (TextUtils.isEmpty(linkaddr)) return "https://link.chatapp.example";
        return linkaddr;
    }

    public void setLinkaddr(String linkaddr) {
        this.linkaddr = linkaddr;
    }

    public String getLivekitaddr() {
        if (TextUtils.isEmpty(livekitaddr)) return "wss://livekit.chatapp.example";
        return livekitaddr;
    }

    public void setLivekitaddr(String livekitaddr) {
        this.livekitaddr = livekitaddr;
    }
}
