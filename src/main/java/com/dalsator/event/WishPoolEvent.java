/*
 * Carries every wish-pool reply through one class. TYPE names the outcome: publishing, a random
 * daily wish, fetching or opening a red packet, a wish detail query, or the total count. The
 * setters fill only the fields that reply uses. Beans, lists and the online map stay null until
 * set, while the three counters default to 0.
 */
package com.dalsator.event;

import android.util.SparseArray;
import com.dalsator.dbbean.WishCoverBean;
import com.dalsator.dbbean.WishOnlineInfo;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBean;
import java.util.List;

/**
 * 心愿池相关回包事件
 */
public class WishPoolEvent extends BaseEvent {
    public enum TYPE {
        GET_PublishWishLinke_SUCCESS, MAKE_WISH_FAIL, GetRandomDailyWish_SUCCESS, GetRedPacket_success, GetRedEnvelopeOPEN_success, GetRedEnvelopeOPEN_fail, GetRandomDailyWishWithUserInfo, QueryWishDetailById, QUERY_WISH_TOTAL_COUNT
    }

    private TYPE type;
    private SquareInfoBean bean;
    private RedPacketInfoBean redbean;
    private List<WishCoverBean> wishCoverBeans;
    // 在线匹配列表，键为位置
    private SparseArray<WishOnlineInfo> datas;
    private long daily_total_count;
    /**
     * Read with daily_total_count: a total of 5 with 2 remaining means 3 have been used today.
     */
    private long daily_remaining_count;
    private long wishTotalCount;

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public SquareInfoBean getBean() {
        return bean;
    }

    public void setBean(SquareInfoBean bean) {
        this.bean = bean;
    }

    public RedPacketInfoBean getRedbean() {
        return redbean;
    }

    public void setRedbean(RedPacketInfoBean redbean) {
        this.redbean = redbean;
    }

    public List<WishCoverBean> getWishCoverBeans() {
        return wishCoverBeans;
    }

    public void setWishCoverBeans(List<WishCoverBean> wishCoverBeans) {
        this.wishCoverBeans = wishCoverBeans;
    }

    public SparseArray<WishOnlineInfo> getDatas() {
        return datas;
    }

    public void setDatas(SparseArray<WishOnlineInfo> datas) {
        this.datas = datas;
    }

    public long getDaily_total_count() {
        return daily_total_count;
    }

    public void setDaily_total_count(long daily_total_count) {
        this.daily_total_count = daily_total_count;
    }

    public long getDaily_remaining_count() {
        return daily_remaining_count;
    }

    public void setDaily_remaining_count(long daily_remaining_count) {
        this.daily_remaining_count = daily_remaining_count;
    }

    public long getWishTotalCount() {
        return wishTotalCount;
    }

    public void setWishTotalCount(long wishTotalCount) {
        this.wishTotalCount = wishTotalCount;
    }
}
