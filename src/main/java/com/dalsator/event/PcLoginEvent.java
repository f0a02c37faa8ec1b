/*
 * Carries the scanned QR code string given to the only constructor; the inherited code stays 0
 * unless set separately.
 */
package com.dalsator.event;

/**
 * 扫码登录电脑端的结果事件
 */
public class PcLoginEvent extends BaseEvent {
    private String qrcode;

    public PcLoginEvent(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
