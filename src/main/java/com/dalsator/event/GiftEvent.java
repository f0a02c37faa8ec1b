/*
 * Holds a cursor, an end flag, three long amounts, two name strings, a list of GiftEarningsBean
 * and one GetPacketInfoBean as plain properties of a BaseEvent subclass. Each setter stores its
 * argument as given and each getter returns that field, with no checks or copies, so one party
 * fills the object and another reads it back.
 */
package com.dalsator.event;

import com.dalsator.GiftEarningsBean;
import com.dalsator.dbbean.GetPacketInfoBean;

import java.util.List;

public class GiftEvent extends BaseEvent {

    /**
     * next_cursor starts at 0 and is_end at false, so an event whose setters were never called
     * reads as not ended with cursor 0.
     */
    private long next_cursor;
    private boolean is_end;
    private long beans;
    /**
     * The before-tax and after-tax values are stored independently; nothing here derives one from
     * the other or checks how they relate.
     */
    private long before_tax_balance;
    private long after_tax_balance;
    private String nickname;
    private String real_name;
    private List<GiftEarningsBean> giftEarningsBeans;
    private GetPacketInfoBean bean;

    public long getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(long next_cursor) {
        this.next_cursor = next_cursor;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public long getBeans() {
        return beans;
    }

    public void setBeans(long beans) {
        this.beans = beans;
    }

    public long getAfter_tax_balance() {
        return after_tax_balance;
    }

    public void setAfter_tax_balance(long after_tax_balance) {
        this.after_tax_balance = after_tax_balance;
    }

    public long getBefore_tax_balance() {
        return before_tax_balance;
    }

    public void setBefore_tax_balance(long before_tax_balance) {
        this.before_tax_balance = before_tax_balance;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public List<GiftEarningsBean> getGiftEarningsBeans() {
        return giftEarningsBeans;
    }

    /**
     * The caller's list object itself is kept, so later changes the caller makes to it show
     * through getGiftEarningsBeans.
     */
    public void setGiftEarningsBeans(List<GiftEarningsBean> giftEarningsBeans) {
        this.giftEarningsBeans = giftEarningsBeans;
    }

    public GetPacketInfoBean getBean() {
        return bean;
    }

    public void setBean(GetPacketInfoBean bean) {
        this.bean = bean;
    }
}
