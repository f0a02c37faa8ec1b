/*
 * Sends gift and wallet requests to the server and turns each reply into an EventBus event. Each
 * request method builds a protobuf with the auth token and returns the int from sendPackage; the
 * matching response method parses the bytes, copies the result code and the given sequence ID into
 * an event, fills the payload only when the result is 200, and posts the event. So callers see
 * failures through the code, while bytes that fail to parse only print a stack trace and post
 * nothing. The two detail queries are paged: they report is_end and next_cursor, and the caller
 * passes the cursor back for the next page.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.GiftEarningsBean;
import com.dalsator.dbbean.GetPacketInfoBean;
import com.dalsator.event.GiftEvent;
import com.dalsator.event.GiftTwoEvent;
import com.dalsator.event.PayEvent;
import com.galmevik.proto.GetGiftBalanceDetailRequest;
import com.galmevik.proto.GetGiftBalanceDetailResponse;
import com.galmevik.proto.GetGiftBalanceRequest;
import com.galmevik.proto.GetGiftBalanceResponse;
import com.galmevik.proto.GetGiftBeanBalanceDetailRequest;
import com.galmevik.proto.GetGiftBeanBalanceDetailResponse;
import com.galmevik.proto.GetPacketInfoRequest;
import com.galmevik.proto.GetPacketInfoResponse;
import com.galmevik.proto.GiftWithdrawRequest;
import com.galmevik.proto.GiftWithdrawResponse;
import com.galmevik.proto.SendGiftToUserRequest;
import com.galmevik.proto.SendGiftToUserResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GiftManager extends BaseManager {

    private static GiftManager instance = null;

    /**
     * A lazy singleton; the method is synchronized so concurrent first calls still build only one
     * instance.
     */
    public static synchronized GiftManager getInstance() {
        if (instance == null) {
            instance = new GiftManager();
        }
        return (instance);
    }

    private GiftManager() {
    }

    /**
     * Asks for the packet info shown below: the balances plus audio, media and 2K media talk times
     * and their expiry times.
     */
    public int request_GetPacketInfo() {
        return sendPackage(GetPacketInfoRequest.newBuilder().setAuth(getToken()).build(), CommandUtil.GetPacketInfo);
    }

    public void responseGetPacketInfo(byte[] buffer, int Sequece_Id) {
        try {
            GetPacketInfoResponse response = GetPacketInfoResponse.parseFrom(buffer);
            GiftEvent beans_balance = new GiftEvent();
            beans_balance.setCode(response.getResponse().getResult());
            beans_balance.setSequece(Sequece_Id);
            // On a non-200 result the event keeps only the code and sequence ID, with no bean.
            if (response.getResponse().getResult() == 200) {
                beans_balance.setBean(new GetPacketInfoBean(response.getBalance(),//普通钱包
                        response.getWakeUpEarlyBalance(),//提前唤醒钱包
                        response.getGiftBalance(),//礼物金额
                        response.getGiftBean(),//礼物钱包
                        response.getAudioTalkTime(),
                        response.getExpireTime(),
                        response.getMediaTalkTime(),
                        response.getMediaExpireTime(),
                        response.getMedia2KTalkTime(),
                        response.getMedia2KExpireTime()));
            }
            // Posted for every parsed reply, success or not, so a subscriber has to check the code
            // before reading the bean.
            EventBus.getDefault().post(beans_balance);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the sendPackage result for the gift balance query.
     */
    public int request_GetGiftBalance() {
        return sendPackage(GetGiftBalanceRequest.newBuilder().setAuth(getToken()).build(), CommandUtil.GetGiftBalance);
    }

    /**
     * Answers with GiftTwoEvent, not GiftEvent, so its subscribers are separate from those of the
     * packet and detail replies.
     */
    public void responseGetGiftBalance(byte[] buffer, int Sequece_Id) {
        try {
            GetGiftBalanceResponse response = GetGiftBalanceResponse.parseFrom(buffer);
            GiftTwoEvent gift_two_beans = new GiftTwoEvent();
            gift_two_beans.setCode(response.getResponse().getResult());
            gift_two_beans.setSequece(Sequece_Id);
            if (response.getResponse().getResult() == 200) {
                gift_two_beans.setBeans(response.getBean());
                gift_two_beans.setAfter_tax_balance(response.getAfterTaxBalance());
                gift_two_beans.setBefore_tax_balance(response.getBeforeTaxBalance());
                // The nickname and real name come from the response's wechat sub-message.
                gift_two_beans.setNickname(response.getWechat().getNickname());
                gift_two_beans.setReal_name(response.getWechat().getRealName());
            }
            EventBus.getDefault().post(gift_two_beans);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * cursor selects the page through getPage; the caller is responsible for passing next_cursor
     * from the previous event to continue.
     */
    public int request_GetGiftBalanceDetail(long cursor) {
        return sendPackage(GetGiftBalanceDetailRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(cursor))
                .build(), CommandUtil.GetGiftBalanceDetail);
    }

    /**
     * GiftEvent is also posted by responseGetPacketInfo and responseGetGiftBeanBalanceDetail, so
     * subscribers cannot tell these replies apart by event class alone.
     */
    public void responseGetGiftBalanceDetail(byte[] buffer, int Sequece_Id) {
        try {
            GetGiftBalanceDetailResponse response = GetGiftBalanceDetailResponse.parseFrom(buffer);
            GiftEvent beans_balance = new GiftEvent();
            beans_balance.setCode(response.getResponse().getResult());
            beans_balance.setSequece(Sequece_Id);
            if (response.getResponse().getResult() == 200) {
                List<GiftEarningsBean> list = new ArrayList<>();
                // Copies each record into a GiftEarningsBean in the server's order; an empty data
                // list gives an empty list, not null.
                for (int i = 0; i < response.getDataList().size(); i++) {
                    list.add(new GiftEarningsBean(response.getDataList().get(i).getId(),//记录id
                            response.getDataList().get(i).getTimestamp(),//记录时间
                            response.getDataList().get(i).getTp(),//交易类型
                            response.getDataList().get(i).getContent(),//礼物名称
                            response.getDataList().get(i).getAmount(),//礼物数量
                            response.getDataList().get(i).getBalance(),//当前余额
                            response.getDataList().get(i).getFromUser(),//赠送人id
                            response.getDataList().get(i).getToUser(),//收取人id
                            response.getDataList().get(i).getDescribe(),//描述
                            response.getDataList().get(i).getStatus()));
                }
                // Paging info is set only on success; the caller keeps requesting with next_cursor
                // until is_end is true.
                beans_balance.setIs_end(response.getPage().getIsEnd());
                beans_balance.setNext_cursor(response.getPage().getNextCursor());
                beans_balance.setGiftEarningsBeans(list);
            }
            EventBus.getDefault().post(beans_balance);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same paging contract as request_GetGiftBalanceDetail, for the bean balance history.
     */
    public int request_GetGiftBeanBalanceDetail(long cursor) {
        return sendPackage(GetGiftBeanBalanceDetailRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(cursor))
                .build(), CommandUtil.GetGiftBeanBalanceDetail);
    }

    /**
     * Mirrors responseGetGiftBalanceDetail field for field, only with the bean balance detail
     * response type.
     */
    public void responseGetGiftBeanBalanceDetail(byte[] buffer, int Sequece_Id) {
        try {
            GetGiftBeanBalanceDetailResponse response = GetGiftBeanBalanceDetailResponse.parseFrom(buffer);
            GiftEvent beans_balance = new GiftEvent();
            beans_balance.setCode(response.getResponse().getResult());
            beans_balance.setSequece(Sequece_Id);
            if (response.getResponse().getResult() == 200) {
                List<GiftEarningsBean> list = new ArrayList<>();
                for (int i = 0; i < response.getDataList().size(); i++) {
                    list.add(new GiftEarningsBean(response.getDataList().get(i).getId(),//记录id
                            response.getDataList().get(i).getTimestamp(),//记录时间
                            response.getDataList().get(i).getTp(),//交易类型
                            response.getDataList().get(i).getContent(),//礼物名称
                            response.getDataList().get(i).getAmount(),//礼物数量
                            response.getDataList().get(i).getBalance(),//当前余额
                            response.getDataList().get(i).getFromUser(),//赠送人id
                            response.getDataList().get(i).getToUser(),//收取人id
                            response.getDataList().get(i).getDescribe(),//描述
                            response.getDataList().get(i).getStatus()));
                }
                // As in the gift balance detail, is_end and next_cursor are only set on success.
                beans_balance.setIs_end(response.getPage().getIsEnd());
                beans_balance.setNext_cursor(response.getPage().getNextCursor());
                beans_balance.setGiftEarningsBeans(list);
            }
            EventBus.getDefault().post(beans_balance);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * amount is the number of goods_id items to send to to_user.
     */
    public int request_SendGiftToUser(long to_user, long goods_id, int amount) {
        return sendPackage(SendGiftToUserRequest.newBuilder()
                .setAuth(getToken())
                .setToUser(to_user)
                .setGoodsId(goods_id)
                .setAmount(amount)
                .build(), CommandUtil.SendGiftToUserRequest);

    }

    /**
     * No payload is copied; the event carries only the result code.
     */
    public void responseSendGiftToUser(byte[] buffer, int Sequece_Id) {
        try {
            SendGiftToUserResponse response = SendGiftToUserResponse.parseFrom(buffer);
            PayEvent payEvent = new PayEvent();
            payEvent.setSequece(Sequece_Id);
            payEvent.setCode(response.getResponse().getResult());
            // The type is set whatever the result, so SEND_GIFT_SUCCESS marks the kind of reply,
            // and the code says whether it succeeded.
            payEvent.setType(PayEvent.TYPE.SEND_GIFT_SUCCESS);
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null real_name makes the protobuf builder throw NullPointerException before anything is
     * sent.
     */
    public int request_GiftWithdraw(long price, String real_name) {
        return sendPackage(GiftWithdrawRequest.newBuilder()
                .setAuth(getToken())
                .setPrice(price)
                .setRealName(real_name)
                .build(), CommandUtil.GiftWithdraw);
    }

    public void responseGiftWithdraw(byte[] buffer, int Sequece_Id) {
        try {
            GiftWithdrawResponse response = GiftWithdrawResponse.parseFrom(buffer);
            PayEvent payEvent = new PayEvent();
            payEvent.setSequece(Sequece_Id);
            payEvent.setCode(response.getResponse().getResult());
            // Uses the WAKEUP_WITHDRAW_SUCCESS type for every reply to this call; the code
            // separates success from failure.
            payEvent.setType(PayEvent.TYPE.WAKEUP_WITHDRAW_SUCCESS);
            // The transaction ID and timestamp are filled only on success; other replies leave
            // them at their defaults.
            if (response.getResponse().getResult() == 200) {
                payEvent.setTransaction_id(response.getTransactionId());
                payEvent.setTimestamp(response.getTimestamp());
            }
            // Posted for any parsed reply; bytes that fail to parse post no event, so a caller
            // waiting on this sequence ID gets no answer.
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
