/*
 * Groups an optional withdraw record and an optional red-packet record for one spend entry, and
 * either may be null. BillBeanDao stores the whole object as one JSON string, while
 * SpendContentBeanDao stores each part in its own column.
 */
package com.dalsator.dbbean.bill;

import java.io.Serializable;

public class SpendContentBean implements Serializable {
    private static final long serialVersionUID = 1L;

    WithdrawContentBean withdraw;
    SendWishRedPacketContentBean red_packet;

    public SpendContentBean(WithdrawContentBean withdraw,
            SendWishRedPacketContentBean red_packet) {
        this.withdraw = withdraw;
        this.red_packet = red_packet;
    }

    /**
     * The empty constructor lets SpendContent_Converter's JSON parser create the bean before
     * filling its fields.
     */
    public SpendContentBean() {
    }

    public WithdrawContentBean getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(WithdrawContentBean withdraw) {
        this.withdraw = withdraw;
    }

    public SendWishRedPacketContentBean getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(SendWishRedPacketContentBean red_packet) {
        this.red_packet = red_packet;
    }
}
