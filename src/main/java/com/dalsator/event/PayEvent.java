/*
 * Carries the data of one outcome in a single mutable object: a TYPE constant names the outcome,
 * and the many fields hold whatever that outcome needs, from balances and paging state to invite,
 * withdrawal and expiry data. The class keeps no mapping between a TYPE constant and the fields it
 * uses. Any field left unset keeps Java's default of 0, false or null. Each setter stores exactly
 * what it is given and each getter returns that same value or reference, with no copying or
 * validation in between.
 */
package com.dalsator.event;

import com.dalsator.dbbean.invite.GetInviteConfigResponseBean;
import com.dalsator.dbbean.invite.InviteInfoBean;
import com.dalsator.dbbean.moneypackage.WithdrawInfoBean;
import com.dalsator.kotlin.bean.BalanceDetailInfoBean;
import com.dalsator.kotlin.bean.NoADWithdrawInfoBean;
import com.galmevik.proto.InviteCodeDisplayType;
import com.galmevik.proto.RegisterInviteCodeType;

import java.util.ArrayList;
import java.util.List;

public class PayEvent extends BaseEvent {
    private String nickname;
    private String avatar;
    private  long balance;
    /**
     * Paging pair set independently by the producer; nothing here derives isEnd from cursor or the
     * reverse.
     */
    private boolean isEnd;
    private long cursor;
    private  long reward  ;

    public NoADWithdrawInfoBean getNoADWithdrawInfoBean() {
        return noADWithdrawInfoBean;
    }

    public void setNoADWithdrawInfoBean(NoADWithdrawInfoBean noADWithdrawInfoBean) {
        this.noADWithdrawInfoBean = noADWithdrawInfoBean;
    }

    private NoADWithdrawInfoBean noADWithdrawInfoBean;

    public RegisterInviteCodeType getTy_copy() {
        return ty_copy;
    }

    public void setTy_copy(RegisterInviteCodeType ty_copy) {
        this.ty_copy = ty_copy;
    }

    private RegisterInviteCodeType ty_copy;


    public String getInvite_code_text() {
        return invite_code_text;
    }

    public void setInvite_code_text(String invite_code_text) {
        this.invite_code_text = invite_code_text;
    }

    /**
     * Package-private rather than private, like invite_code_display_type below, so other classes
     * in com.dalsator.event can read or write it without going through the accessors.
     */
    String invite_code_text;



    public InviteCodeDisplayType getInvite_code_display_type() {
        return invite_code_display_type;
    }

    public void setInvite_code_display_type(InviteCodeDisplayType invite_code_display_type) {
        this.invite_code_display_type = invite_code_display_type;
    }

    InviteCodeDisplayType invite_code_display_type;

    public Long getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(Long withdraw_status) {
        this.withdraw_status = withdraw_status;
    }

    /**
     * A boxed Long, unlike the other numeric fields, so it stays null until set; a receiver that
     * assigns getWithdraw_status() to a primitive long on an unset event gets a
     * NullPointerException.
     */
    private Long withdraw_status;

    public ArrayList<BalanceDetailInfoBean> getBlandetailInfos() {
        return blandetailInfos;
    }

    public void setBlandetailInfos(ArrayList<BalanceDetailInfoBean> blandetailInfos) {
        this.blandetailInfos = blandetailInfos;
    }

    /**
     * The getter hands back this exact list, so a receiver that adds to or clears it changes what
     * every other holder of the event sees. It is null until setBlandetailInfos runs.
     */
    private ArrayList<BalanceDetailInfoBean> blandetailInfos;
    private long timestamp;
    private long transaction_id;

    public long getAccumulate_blance() {
        return accumulate_blance;
    }

    public void setAccumulate_blance(long accumulate_blance) {
        this.accumulate_blance = accumulate_blance;
    }

    /**
     * Kept apart from balance; setting one never updates the other.
     */
    private  long accumulate_blance;

    public int getWatch_rewarded_video_count() {
        return watch_rewarded_video_count;
    }

    public void setWatch_rewarded_video_count(int watch_rewarded_video_count) {
        this.watch_rewarded_video_count = watch_rewarded_video_count;
    }

    private  int watch_rewarded_video_count;
    private String qrcode;
    private String real_name;
    private long   group_expire_time;
    /**
     * Both expiry fields are raw longs with no unit or clock check in this class.
     */
    private long   expire_time;
    private long   daily_total_count;
    private long   daily_remaining_count;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public long getGroup_expire_time() {
        return group_expire_time;
    }

    public void setGroup_expire_time(long group_expire_time) {
        this.group_expire_time = group_expire_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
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

    public int getWish_member_type() {
        return wish_member_type;
    }

    public void setWish_member_type(int wish_member_type) {
        this.wish_member_type = wish_member_type;
    }

    private int wish_member_type;


    public long getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(long transaction_id) {
        this.transaction_id = transaction_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Stored as given. The two lists are declared as List, not ArrayList as blandetailInfos is, so
     * any List implementation may be passed in.
     */
    private GetInviteConfigResponseBean getInviteConfigResponseBean;
    private List<InviteInfoBean> inviteInfoBeanList;
    private List<WithdrawInfoBean> withdrawInfoBeans;

    public GetInviteConfigResponseBean getGetInviteConfigResponseBean() {
        return getInviteConfigResponseBean;
    }

    public void setGetInviteConfigResponseBean(GetInviteConfigResponseBean getInviteConfigResponseBean) {
        this.getInviteConfigResponseBean = getInviteConfigResponseBean;
    }

    public List<InviteInfoBean> getInviteInfoBeanList() {
        return inviteInfoBeanList;
    }

    public void setInviteInfoBeanList(List<InviteInfoBean> inviteInfoBeanList) {
        this.inviteInfoBeanList = inviteInfoBeanList;
    }

    public List<WithdrawInfoBean> getWithdrawInfoBeans() {
        return withdrawInfoBeans;
    }

    public void setWithdrawInfoBeans(List<WithdrawInfoBean> withdrawInfoBeans) {
        this.withdrawInfoBeans = withdrawInfoBeans;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * The boolean field isEnd is exposed as isEnd() and setEnd(), so JavaBeans-style tools see a
     * property named end, not isEnd.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    /**
     * Tells a receiver which outcome this event reports. Nothing in the class ties a constant to
     * the fields it fills, so the producer and the receiver must agree on that between themselves.
     */
    public enum  TYPE {
        CREATE_IAP_ORDER_SUCCESS ,
        FINISH_IAP_ORDER_SUCCESS,      //完成订单
        GET_BALANCE_SUCCESS,
        GET_BALANCE_DETAIL_SUCCESS,
        GET_POINT_DETAIL_SUCCESS,
        BIND_WECHAT_SUCCESS ,
        BIND_QQ_SUCCESS,
        UNBIND_WECHAT_SUCCESS ,
        UNBIND_QQ_SUCCESS,
        WITHDRAW_SUCCESS,
        GET_Balance_SUCCESS,
        GET_Balance_FAIL,
        GET_INVITE_REWARD_BY_CODE,
        GET_INVITE_LIST,
        GET_INVITE_CONFIG,
        WAKEUP_WITHDRAW_SUCCESS,
        WISH_VIP_INFO,
        SEND_GIFT_SUCCESS,
        SECRET_CHAT_PAY_STATUS, // 私聊支付是否成功
        UNBIND_ALIPAY_SUCCESS   // 解绑支付宝成功
    }
    /**
     * Null until setType is called, so a switch on getType() over an unset event throws
     * NullPointerException.
     */
    private TYPE type;


    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    public boolean isRewarded_video() {
        return rewarded_video;
    }

    public void setRewarded_video(boolean rewarded_video) {
        this.rewarded_video = rewarded_video;
    }

    /**
     * Independent of watch_rewarded_video_count, so a true flag does not imply a nonzero count.
     */
    private boolean  rewarded_video;
}
