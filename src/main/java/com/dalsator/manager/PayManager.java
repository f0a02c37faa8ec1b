/*
 * Sends payment, wallet, invite and order requests to the server and turns each reply into an
 * EventBus event. Each request method builds a protobuf message carrying the auth token from
 * getToken() and hands it to sendPackage with a command code. The matching response method parses
 * the reply bytes and copies fields into beans on a PayEvent, GetGoodsEvent, CopyTypeEvent or
 * PurchaseEvent, then posts it. Each event is stamped with the sequence number the handler
 * receives, so listeners can pair replies with requests. A few handlers also write local storage:
 * the point-detail table and the stored CommonBean.
 */
package com.dalsator.manager;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.OrdersBean;
import com.dalsator.dbbean.bill.PointRequestBean;
import com.dalsator.dbbean.bill.RewardPointDetailBean;
import com.dalsator.dbbean.bill.RewardPointDetailBeanDao;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.dbbean.invite.GetInviteConfigResponseBean;
import com.dalsator.dbbean.invite.GetInviteListResponseBean;
import com.dalsator.dbbean.moneypackage.WithdrawInfoBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.CopyTypeEvent;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.event.PurchaseEvent;
import com.dalsator.kotlin.bean.BalanceDetailInfoBean;
import com.dalsator.kotlin.bean.NoADWithdrawInfoBean;
import com.galmevik.proto.BindWechatRequest;
import com.galmevik.proto.BindWechatResponse;
import com.galmevik.proto.GetBalanceDetailRequest;
import com.galmevik.proto.GetBalanceDetailResponse;
import com.galmevik.proto.GetBalanceRequest;
import com.galmevik.proto.GetBalanceResponse;
import com.galmevik.proto.GetGoodsRequest;
import com.galmevik.proto.GetGoodsResponse;
import com.galmevik.proto.GetInviteConfigRequest;
import com.galmevik.proto.GetInviteConfigResponse;
import com.galmevik.proto.GetInviteListRequest;
import com.galmevik.proto.GetInviteListResponse;
import com.galmevik.proto.GetInviteRewardByCodeRequest;
import com.galmevik.proto.GetInviteRewardByCodeResponse;
import com.galmevik.proto.GetPointDetailRequest;
import com.galmevik.proto.GetPointDetailResponse;
import com.galmevik.proto.GetUserOrdersRequest;
import com.galmevik.proto.GetUserOrdersResponse;
import com.galmevik.proto.GoodsInfo;
import com.galmevik.proto.GoodsType;
import com.galmevik.proto.OrderByAlipayRequest;
import com.galmevik.proto.OrderByAlipayResponse;
import com.galmevik.proto.OrderByGiftBalanceRequest;
import com.galmevik.proto.OrderByGiftBalanceResponse;
import com.galmevik.proto.OrderByPayPalRequest;
import com.galmevik.proto.OrderByPayPalResponse;
import com.galmevik.proto.OrderByPointRequest;
import com.galmevik.proto.OrderByPointResponse;
import com.galmevik.proto.OrderByWXRequest;
import com.galmevik.proto.OrderByWXResponse;
import com.galmevik.proto.OrderByWakeUpEarlyBalanceRequest;
import com.galmevik.proto.OrderByWakeUpEarlyBalanceResponse;
import com.galmevik.proto.PaginationRequest;
import com.galmevik.proto.QueryWishPayStatusRequest;
import com.galmevik.proto.QueryWishPayStatusResponse;
import com.galmevik.proto.RegisterInviteCodeType;
import com.galmevik.proto.SecretChatPayStatusRequest;
import com.galmevik.proto.SecretChatPayStatusResponse;
import com.galmevik.proto.SpendType;
import com.galmevik.proto.UnBindQqResponse;
import com.galmevik.proto.UnbindWechatRequest;
import com.galmevik.proto.WakeUpEarlyWithdrawRequest;
import com.galmevik.proto.WakeUpEarlyWithdrawResponse;
import com.galmevik.proto.WithdrawRequest;
import com.galmevik.proto.WithdrawResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instance is reached through getInstance(); the private constructor blocks direct
 * creation.
 */
public class PayManager extends BaseManager {
    private static PayManager instance;

    private PayManager() {
    }

    /**
     * Synchronized, so two threads calling this at the same moment cannot each see null and build
     * two separate managers.
     */
    public synchronized static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Holds whichever PayEvent getPayEvent built most recently. Each handler keeps its own local
     * reference to the event it posts, so nothing here reads this field back.
     */
    private PayEvent payEvent;

    /**
     * Builds a new PayEvent on every call and sets its type, so two handlers never post the same
     * event object.
     */
    public PayEvent getPayEvent(PayEvent.TYPE type) {
        payEvent = new PayEvent();
        payEvent.setType(type);
        return payEvent;
    }


    //******************商品***********************************
    public int get_goods(int goodstype) {//获取商品信息
        // GoodsType.forNumber returns null for a number the enum does not define, and protobuf
        // setters reject null, so goodstype must be a defined GoodsType number.
        GetGoodsRequest request = GetGoodsRequest.newBuilder()
                .setAuth(getToken())
                .setGoodsType(GoodsType.forNumber(goodstype))
                .build();
        return sendPackage(request, CommandUtil.GetGoods);
    }

    //获取商品信息
    public void response_goods(byte[] bytes, int sequece) {

        // Parse failures are only printed; no event is posted, so a listener waiting on this
        // sequence gets nothing.
        try {
            GetGoodsResponse getGoodsResponse = GetGoodsResponse.parseFrom(bytes);
            GetGoodsEvent event = new GetGoodsEvent();
            event.setSequece(sequece);
            event.setType(GetGoodsEvent.TYPE.GOODS);
            // The code is set before the success check, so listeners also see failure codes, with
            // goods ids and beans left unset.
            event.setCode(getGoodsResponse.getResponse().getResult());
            if (getGoodsResponse.getResponse().getResult() == 200L) {
                List<GoodsDetailBean> beans = new ArrayList<>();
                // Each GoodsInfo in the reply becomes one GoodsDetailBean in list order. A reply
                // with three goods yields beans at positions 0, 1 and 2, and status goes in as its
                // enum number, not the enum.
                for (int i = 0; i < getGoodsResponse.getGoodsList().size(); i++) {
                    beans.add(new GoodsDetailBean(getGoodsResponse.getGoodsList().get(i).getGoodsId(),
                            getGoodsResponse.getGoodsList().get(i).getGoodsType(),
                            getGoodsResponse.getGoodsList().get(i).getGoodsName(),
                            getGoodsResponse.getGoodsList().get(i).getPreviewImage(),
                            getGoodsResponse.getGoodsList().get(i).getIntroduction(),
                            getGoodsResponse.getGoodsList().get(i).getThirdProductId(),
                            getGoodsResponse.getGoodsList().get(i).getOriginPrice(),
                            getGoodsResponse.getGoodsList().get(i).getActualPrice(),
                            getGoodsResponse.getGoodsList().get(i).getStatus().getNumber(),
                            getGoodsResponse.getGoodsList().get(i).getSourceUrl(),
                            getGoodsResponse.getGoodsList().get(i).getOwnStatus(),
                            getGoodsResponse.getGoodsList().get(i).getOriginPoint(),
                            getGoodsResponse.getGoodsList().get(i).getActualPoint(),
                            getGoodsResponse.getGoodsList().get(i).getUseStatus(),
                            getGoodsResponse.getGoodsList().get(i).getExpireTime(),
                            getGoodsResponse.getGoodsList().get(i).getTag(),
                            getGoodsResponse.getGoodsList().get(i).getThumbUrl(),
                            getGoodsResponse.getGoodsList().get(i).getOutboundLink(),
                            getGoodsResponse.getGoodsList().get(i).getGiftBean()
                    ));
                }
                // The raw id list from the reply is passed next to the beans, so listeners get
                // both the ids and the full details.
                event.setGoodsIds(getGoodsResponse.getGoodsIdsList());
                event.setBeans(beans);
            }

            EventBus.getDefault().post(event);


        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //***************************支付**********************************

    public int OrderByWX(long goodsid, long paymoney) {//根据微信下单
        // Orders a single unit (amount 1, duration 0) at the given pay money. GiftPayRequest,
        // EarlyPayRequest, AliPayRequest and PaypalRequest build the same GoodsInfo and differ
        // only in the request type and command code.
        GoodsInfo goodsInfo = GoodsInfo.newBuilder()
                .setGoodsId(goodsid)
                .setAmount(1)
                .setPayMoney(paymoney)
                .setDuration(0).build();
        OrderByWXRequest request = OrderByWXRequest.newBuilder()
                .setAuth(getToken())
                .setGoods(goodsInfo)
                .build();
        // Unlike most calls here, the command code is passed as the literal 3590 rather than a
        // CommandUtil constant.
        return sendPackage(request, 3590);
    }

    //获取支付信息
    public void get_OrderByWX(byte[] bytes, int sequece) {

        try {
            OrderByWXResponse orderByWXResponse = OrderByWXResponse.parseFrom(bytes);
            GetGoodsEvent event = new GetGoodsEvent();
            event.setType(GetGoodsEvent.TYPE.PLAYINFO);
            event.setCode(orderByWXResponse.getResponse().getResult());
            event.setSequece(sequece);

            // Only a 200 reply carries usable payment fields. They are gathered into one
            // OrderByWXBean so the listener has everything it needs to start the payment in a
            // single object.
            if (orderByWXResponse.getResponse().getResult() == 200L) {
                OrderByWXBean orderByWXBean = new OrderByWXBean(orderByWXResponse.getOrderNo(), orderByWXResponse.getPrepayId(),
                        orderByWXResponse.getAppid(), orderByWXResponse.getPartnerid(), orderByWXResponse.getPackageValue(),
                        orderByWXResponse.getNoncestr(), orderByWXResponse.getTimestamp(), orderByWXResponse.getSign());

                event.setOrderByWXBean(orderByWXBean);
            }
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int wakeUpWithdraw(long amount, String name) {//唤醒界面提现
        // Sends the withdrawal amount together with the real name the user entered.
        WakeUpEarlyWithdrawRequest request = WakeUpEarlyWithdrawRequest.newBuilder()
                .setAuth(getToken())
                .setPrice(amount)
                .setRealName(name)
                .build();
        return sendPackage(request, CommandUtil.WakeUpWithdraw);
    }

    public void responseWakeUpWithdraw(byte[] bytes, int sequece) {
        try {
            WakeUpEarlyWithdrawResponse response = WakeUpEarlyWithdrawResponse.parseFrom(bytes);
            PayEvent event = new PayEvent();
            event.setSequece(sequece);
            event.setCode(response.getResponse().getResult());
            // The type is the success type even when the result is not 200; listeners must check
            // the code before trusting the transaction id and timestamp, which are set only on
            // 200.
            event.setType(PayEvent.TYPE.WAKEUP_WITHDRAW_SUCCESS);
            if (response.getResponse().getResult() == 200L) {
                event.setTransaction_id(response.getTransactionId());
                event.setTimestamp(response.getTimestamp());
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int OrderByPoint(long goodid, long paypoint) {//根据能量值下单
        // Same single-unit GoodsInfo as the money orders, but the price goes in the pay point
        // field, so the order is paid in points.
        GoodsInfo goodsInfo = GoodsInfo.newBuilder()
                .setGoodsId(goodid)
                .setAmount(1)
                .setPayPoint(paypoint)
                .setDuration(0).build();
        OrderByPointRequest request = OrderByPointRequest.newBuilder()
                .setAuth(getToken())
                .setGoods(goodsInfo)
                .build();
        return sendPackage(request, 3601);
    }

    //兑换商品信息
    public void get_OrderByPoint(byte[] bytes, int sequece) {

        try {
            OrderByPointResponse orderByPointResponse = OrderByPointResponse.parseFrom(bytes);
            GetGoodsEvent event = new GetGoodsEvent();
            event.setType(GetGoodsEvent.TYPE.ORDER_BY_POINT);
            event.setCode(orderByPointResponse.getResponse().getResult());
            event.setSequece(sequece);
            // Only the result code goes back, with type ORDER_BY_POINT; the reply body is not read
            // further.
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    //******************************钱包部分***********************************
    public int getBalance() {
        // Needs only the auth token; what comes back covers balance, the bound account, withdraw
        // options and no-ad withdraw info.
        GetBalanceRequest request = GetBalanceRequest.newBuilder()
                .setAuth(getToken()).build();
        return sendPackage(request, CommandUtil.GetBalance);
    }

    //获取用户余额
    public void responseGetBalance(byte[] bytes, int sequece) {
        try {
            GetBalanceResponse getBalanceResponse = GetBalanceResponse.parseFrom(bytes);
            PayEvent payEvent = new PayEvent();
            payEvent.setSequece(sequece);
            payEvent.setCode(getBalanceResponse.getResponse().getResult());
            // The event type splits into success and fail here. On failure only the code and
            // sequence are set, so every balance field on the event stays unset.
            if (getBalanceResponse.getResponse().getResult() == 200L) {
                payEvent.setType(PayEvent.TYPE.GET_Balance_SUCCESS);
                payEvent.setBalance(getBalanceResponse.getBalance());
                payEvent.setAccumulate_blance(getBalanceResponse.getAccumulateBalance());
                payEvent.setNickname(getBalanceResponse.getWechat().getNickname());
                payEvent.setAvatar(getBalanceResponse.getWechat().getAvatar());
                payEvent.setReal_name(getBalanceResponse.getWechat().getRealName());
                List<WithdrawInfoBean> withdrawInfoBeans = new ArrayList<>();
                // Each withdraw option keeps its title, price and the number of rewarded videos
                // needed, in server order.
                for (int i = 0; i < getBalanceResponse.getWithdrawList().size(); i++) {
                    withdrawInfoBeans.add(new WithdrawInfoBean(getBalanceResponse.getWithdrawList().get(i).getTitle(),
                            getBalanceResponse.getWithdrawList().get(i).getPrice(),
                            getBalanceResponse.getWithdrawList().get(i).getNeedWatchRewardedVideoCount()));
                }
                payEvent.setWatch_rewarded_video_count(getBalanceResponse.getWatchRewardedVideoCount());
                payEvent.setWithdrawInfoBeans(withdrawInfoBeans);
                payEvent.setWithdraw_status(getBalanceResponse.getWithdrawStatus());
                // NoADWithdrawInfoBean has its title assigned as a field and the rest through
                // setters. It is filled from a nested message that always returns an instance, so
                // it is set even when the server left that part empty.
                NoADWithdrawInfoBean noADWithdrawInfoBean = new NoADWithdrawInfoBean();
                noADWithdrawInfoBean.title = getBalanceResponse.getNoAdWithdraw().getTitle();
                noADWithdrawInfoBean.setInvite_count(getBalanceResponse.getNoAdWithdraw().getInviteCount());
                noADWithdrawInfoBean.setGive_watch_ad_count(getBalanceResponse.getNoAdWithdraw().getGiveWatchAdCount());
                noADWithdrawInfoBean.setGive_limit(getBalanceResponse.getNoAdWithdraw().getGiveLimit());
                noADWithdrawInfoBean.setHas_give_count(getBalanceResponse.getNoAdWithdraw().getHasGiveCount());
                payEvent.setNoADWithdrawInfoBean(noADWithdrawInfoBean);
            } else {
                payEvent.setType(PayEvent.TYPE.GET_Balance_FAIL);
            }
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //获取流水
    public int getBalanceDetail(long cursor) {
        // Asks for one page of 20 entries starting at cursor, across all spend types.
        GetBalanceDetailRequest request = GetBalanceDetailRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(cursor, 20))
                .build();
        return sendPackage(request, CommandUtil.GetBalanceDetail);
    }

    public int getBalanceDetail_draw(long cursor) {
        // Same request as getBalanceDetail plus a tp filter for draw_activity_red_packet, so only
        // that spend type comes back. Both replies go through responseGetBalanceDetail.
        GetBalanceDetailRequest request = GetBalanceDetailRequest.newBuilder()
                .setAuth(getToken())
                .addTp(SpendType.draw_activity_red_packet)
                .setPage(getPage(cursor, 20))
                .build();
        return sendPackage(request, CommandUtil.GetBalanceDetail);
    }

    //余额流水
    public void responseGetBalanceDetail(byte[] bytes, int sequece) {
        try {
            GetBalanceDetailResponse getBalanceDetailResponse = GetBalanceDetailResponse.parseFrom(bytes);
            // getPayEvent sets the success type up front, so a failed reply still arrives typed as
            // success; the code tells them apart.
            PayEvent payEvent = getPayEvent(PayEvent.TYPE.GET_BALANCE_DETAIL_SUCCESS);
            payEvent.setSequece(sequece);
            payEvent.setCode(getBalanceDetailResponse.getResponse().getResult());
            if (getBalanceDetailResponse.getResponse().getResult() == 200L) {
                ArrayList<BalanceDetailInfoBean> blandetailInfos = new ArrayList<>();
                // On 200 an empty info list still produces an empty list on the event, not null,
                // so listeners can render an empty page.
                if (getBalanceDetailResponse.getInfoList().size() > 0) {
                    for (int i = 0; i < getBalanceDetailResponse.getInfoList().size(); i++) {
                        BalanceDetailInfoBean blandetailInfo = new BalanceDetailInfoBean();
                        blandetailInfo.setId(getBalanceDetailResponse.getInfoList().get(i).getId());
                        blandetailInfo.setAvatar(getBalanceDetailResponse.getInfoList().get(i).getAvatar());
                        blandetailInfo.setAmount(getBalanceDetailResponse.getInfoList().get(i).getAmount());
                        blandetailInfo.setTimestamp(getBalanceDetailResponse.getInfoList().get(i).getTimestamp());
                        blandetailInfo.setTp(getBalanceDetailResponse.getInfoList().get(i).getTp());
                        blandetailInfo.setContent(getBalanceDetailResponse.getInfoList().get(i).getContent());
                        blandetailInfo.setTitle(getBalanceDetailResponse.getInfoList().get(i).getTitle());
                        blandetailInfo.setTransaction_id(getBalanceDetailResponse.getInfoList().get(i).getTransactionId());
                        LogUtil.e("返回：" + blandetailInfo.toString());
                        blandetailInfos.add(blandetailInfo);
                    }
                }
                // isEnd and nextCursor come from the reply page. A caller feeds nextCursor into
                // the next getBalanceDetail call until isEnd is true.
                payEvent.setBlandetailInfos(blandetailInfos);
                payEvent.setEnd(getBalanceDetailResponse.getPage().getIsEnd());
                payEvent.setCursor(getBalanceDetailResponse.getPage().getNextCursor());
            }
            EventBus.getDefault().post(payEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取能量明细
     */
    public int requestGetPointDetail(long cursor) {
        // Pages of 20 starting at cursor. A cursor of 0 is what responseGetPointDetail treats as
        // the first page.
        GetPointDetailRequest request = GetPointDetailRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(cursor, 20))
                .build();
        return sendPackage(request, CommandUtil.GetPointDetail);
    }

    /**
     * 获取能量明细
     */
    public void responseGetPointDetail(byte[] bytes, int sequece) {
        try {
            // The reply does not echo the cursor, so the request sent under this sequence is
            // parsed again to learn which page this reply answers.
            GetPointDetailRequest pointDetailRequest = GetPointDetailRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            GetPointDetailResponse getPointDetailResponse = GetPointDetailResponse.parseFrom(bytes);
            // The reply is printed as JSON and read by fastjson into PointRequestBean.
            // JsonFormat.print declares InvalidProtocolBufferException, so a print failure lands
            // in the same catch and no event is posted.
            String json = com.google.protobuf.util.JsonFormat.printer().print(getPointDetailResponse);
            Log.i("aaa", "能量明细===" + json);
            PointRequestBean pointRequestBean = JSON.parseObject(json, PointRequestBean.class);
            // JsonFormat leaves out empty repeated fields by default, so getReward_details can
            // come back null; the check below covers both null and empty.
            List<RewardPointDetailBean> list = pointRequestBean.getReward_details();
            RewardPointDetailBeanDao rewardPointDetailBeanDao = BaseApplication.getInstance().getDaoSession().getRewardPointDetailBeanDao();
            // A cursor of 0 on a 200 result means the first page, so the table is cleared before
            // inserting. Later pages only add to or replace rows. The delete must stay before the
            // insert, or the first page would be wiped right after it is stored. An empty first
            // page still runs deleteAll and leaves the table empty.
            if (getPointDetailResponse.getResponse().getResult() == 200L && pointDetailRequest.getPage().getCursor() == 0) {
                //第一页的时候先删除所有数据
                rewardPointDetailBeanDao.deleteAll();
            }
            // The insert runs whenever the parsed list has rows, inside one transaction, and rows
            // with an existing key are overwritten.
            if (list != null && list.size() > 0) {
                rewardPointDetailBeanDao.insertOrReplaceInTx(list);
            }
            // This event carries the result code and the paging state. The point details reach
            // listeners through RewardPointDetailBeanDao, which is written above before the event
            // is posted.
            PayEvent event = getPayEvent(PayEvent.TYPE.GET_POINT_DETAIL_SUCCESS);
            event.setSequece(sequece);
            event.setCode(getPointDetailResponse.getResponse().getResult());
            event.setEnd(getPointDetailResponse.getPage().getIsEnd());
            event.setCursor(getPointDetailResponse.getPage().getNextCursor());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int bindWechat(String code) {
        // The code is the value the client obtained from WeChat sign-in, forwarded so the server
        // can bind that account.
        BindWechatRequest bindWechatRequest = BindWechatRequest.newBuilder()
                .setAuth(getToken())
                .setCode(code)
                .build();
        return sendPackage(bindWechatRequest, CommandUtil.BindWechat);
    }

    public void responseBindWechat(byte[] bytes, int sequece) {
        try {
            BindWechatResponse bindWechatResponse = BindWechatResponse.parseFrom(bytes);
            PayEvent event = new PayEvent();
            event.setCode(bindWechatResponse.getResponse().getResult());
            event.setSequece(sequece);
            // The type is set only on 200, so a failed bind posts an event whose type was never
            // set.
            if (bindWechatResponse.getResponse().getResult() == 200L) {
                event.setType(PayEvent.TYPE.BIND_WECHAT_SUCCESS);
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int UnbindWechat() {
        UnbindWechatRequest bindWechatRequest = UnbindWechatRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(bindWechatRequest, CommandUtil.UnbindWechat);
    }

    public void responseUnbindWechat(byte[] bytes, int sequece) {
        try {
            // The reply is parsed as UnBindQqResponse and posted with type UNBIND_QQ_SUCCESS; only
            // its result code is used.
            UnBindQqResponse unBindQqResponse = UnBindQqResponse.parseFrom(bytes);
            PayEvent payEvent = getPayEvent(PayEvent.TYPE.UNBIND_QQ_SUCCESS);
            payEvent.setCode(unBindQqResponse.getResponse().getResult());
            payEvent.setSequece(sequece);
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int withdraw(long price) {
        // Asks to withdraw the given price from the wallet balance.
        WithdrawRequest bindWechatRequest = WithdrawRequest.newBuilder()
                .setAuth(getToken())
                .setPrice(price)
                .build();
        return sendPackage(bindWechatRequest, CommandUtil.Withdraw);
    }


    public void responseWithdraw(byte[] bytes, int sequece) {
        try {
            WithdrawResponse withdrawRespons = WithdrawResponse.parseFrom(bytes);
            PayEvent event = new PayEvent();
            event.setSequece(sequece);
            event.setCode(withdrawRespons.getResponse().getResult());
            // On 200 the transaction id and timestamp are copied; any other code posts the event
            // with just code and sequence.
            if (withdrawRespons.getResponse().getResult() == 200L) {
                event.setTransaction_id(withdrawRespons.getTransactionId());
                event.setTimestamp(withdrawRespons.getTimestamp());
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int getInviteConfig(RegisterInviteCodeType type) {
        // tp chooses which invite scheme the config is for, and the same type goes into
        // getInviteList and getInviteRewardByCode.
        GetInviteConfigRequest config = GetInviteConfigRequest.newBuilder()
                .setAuth(getToken())
                .setTp(type)
                .build();
        return sendPackage(config, CommandUtil.GetInviteConfig);
    }

    public void responseGetInviteConfig(byte[] bytes, int sequece) {
        try {
            GetInviteConfigResponse inviteConfigResponse = GetInviteConfigResponse.parseFrom(bytes);
            PayEvent payEvent = getPayEvent(PayEvent.TYPE.GET_INVITE_CONFIG);
            payEvent.setSequece(sequece);
            payEvent.setCode(inviteConfigResponse.getResponse().getResult());
            // QR code and invite text are copied whatever the result code. The full reply is then
            // also converted through JSON into GetInviteConfigResponseBean for listeners that want
            // the whole structure.
            payEvent.setQrcode(inviteConfigResponse.getQrcode());
            payEvent.setInvite_code_text(inviteConfigResponse.getInviteCodeText());
            payEvent.setInvite_code_display_type(inviteConfigResponse.getInviteCodeDisplayType());
            String json = com.google.protobuf.util.JsonFormat.printer().print(inviteConfigResponse);
            GetInviteConfigResponseBean bean = JSON.parseObject(json, GetInviteConfigResponseBean.class);
            payEvent.setGetInviteConfigResponseBean(bean);
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int getInviteList(RegisterInviteCodeType type) {
        // The cursor is fixed at 0 and the page size at 50, so only the first 50 invitees are ever
        // asked for.
        PaginationRequest paginationRequest = PaginationRequest.newBuilder()
                .setCursor(0).setPageSize(50).build();
        GetInviteListRequest getInviteListRequest = GetInviteListRequest.newBuilder()
                .setAuth(getToken())
                .setTp(type)
                .setPage(paginationRequest)
                .build();
        return sendPackage(getInviteListRequest, CommandUtil.GetInviteList);
    }

    public void responseGetInviteList(byte[] bytes, int sequece) {
        try {
            GetInviteListResponse listResponse = GetInviteListResponse.parseFrom(bytes);
            PayEvent payEvent = getPayEvent(PayEvent.TYPE.GET_INVITE_LIST);
            payEvent.setSequece(sequece);
            payEvent.setCode(listResponse.getResponse().getResult());
            // The protobuf reply goes to JSON and then to GetInviteListResponseBean; only its info
            // list is passed on.
            GetInviteListResponseBean listResponseBean = JSON.parseObject(com.google.protobuf.util.JsonFormat.printer().print(listResponse), GetInviteListResponseBean.class);
            payEvent.setInviteInfoBeanList(listResponseBean.getInfo());
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int getInviteRewardByCode(String code, RegisterInviteCodeType type) {
        GetInviteRewardByCodeRequest codeRequest = GetInviteRewardByCodeRequest.newBuilder()
                .setAuth(getToken()).setCode(code)
                .setTp(type)
                .build();
        return sendPackage(codeRequest, CommandUtil.GetInviteRewardByCode);
    }

    public void responseGetInviteRewardByCode(byte[] bytes, int sequece) {
        try {
            // The request sent under this sequence is parsed again to recover which invite type
            // was used, because the reply does not carry it.
            GetInviteRewardByCodeRequest byCodeRequest = GetInviteRewardByCodeRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            GetInviteRewardByCodeResponse codeResponse = GetInviteRewardByCodeResponse.parseFrom(bytes);
            CopyTypeEvent payEvent = new CopyTypeEvent();
            payEvent.setType(CopyTypeEvent.TYPE.GET_INVITE_REWARD_BY_CODE);
            payEvent.setSequece(sequece);
            // DEFAULT stays DEFAULT; any other type, not just DRAW_RED_PACKET_ACTIVITY, is
            // reported as DRAW_RED_PACKET_ACTIVITY.
            if (byCodeRequest.getTp() == RegisterInviteCodeType.DEFAULT) {
                payEvent.setTy_copy(RegisterInviteCodeType.DEFAULT);
            } else {
                payEvent.setTy_copy(RegisterInviteCodeType.DRAW_RED_PACKET_ACTIVITY);
            }
            // The reward value is copied whatever the result code.
            payEvent.setCode(codeResponse.getResponse().getResult());
            payEvent.setReward(codeResponse.getReward());
            EventBus.getDefault().post(payEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }


    public int QueryWishPayStatus() {
        // Needs only the auth token; the reply holds the wish VIP expiry and daily counts.
        QueryWishPayStatusRequest request = QueryWishPayStatusRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, 3361);
    }

    public void get_QueryWishPayStatus(byte[] bytes, int sequece) {

        try {
            QueryWishPayStatusResponse response = QueryWishPayStatusResponse.parseFrom(bytes);
            PayEvent event = getPayEvent(PayEvent.TYPE.WISH_VIP_INFO);
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequece);
            if (response.getResponse().getResult() == 200L) {

                // Read, change and write back, so the expiry saved in CommonBean matches the
                // server and other fields in the stored bean are kept as they were.
                CommonBean commonBean = CommonDBHelper.getCommonBean();
                commonBean.setWishVipExpireTime(response.getExpireTime());
                CommonDBHelper.setCommonBean(commonBean);

                event.setExpire_time(response.getExpireTime());
                event.setDaily_total_count(response.getDailyTotalCount());
                event.setDaily_remaining_count(response.getDailyRemainingCount());
                // The member type is passed on as its raw enum number.
                event.setWish_member_type(response.getWishMemberTypeValue());
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }


    //*************************其他********************************************************

    public int requestGetUserOrders(long cursor) {
        // Uses the one-argument getPage, so the page size is whatever getPage picks by default.
        GetUserOrdersRequest request = GetUserOrdersRequest.newBuilder()
                .setAuth(getToken()).setPage(getPage(cursor)).build();
        return sendPackage(request, CommandUtil.GetUserOrders);
    }

    //购买记录
    public void response_getuserorders(byte[] bytes, int sequece) {

        try {
            GetUserOrdersResponse userOrdersResponse = GetUserOrdersResponse.parseFrom(bytes);

            // Only a 200 reply posts a PurchaseEvent; any other result posts nothing at all.
            if (userOrdersResponse.getResponse().getResult() == 200L) {
                List<OrdersBean> ordersBeans = new ArrayList<>();
                for (int i = 0; i < userOrdersResponse.getOrdersList().size(); i++) {
                    // Each order is flattened into an OrdersBean. Status and pay way go in as raw
                    // enum numbers, and the outbound link, name and thumbnail come from the nested
                    // goods detail.
                    ordersBeans.add(new OrdersBean(userOrdersResponse.getOrdersList().get(i).getStatusValue(),
                            userOrdersResponse.getOrdersList().get(i).getPayWayValue(),
                            userOrdersResponse.getOrdersList().get(i).getCdkey(),
                            userOrdersResponse.getOrdersList().get(i).getGoodsDetail().getOutboundLink(),
                            userOrdersResponse.getOrdersList().get(i).getGoodsDetail().getGoodsName(),
                            userOrdersResponse.getOrdersList().get(i).getGoodsDetail().getThumbUrl(),
                            userOrdersResponse.getOrdersList().get(i).getOrderTime(),
                            userOrdersResponse.getOrdersList().get(i).getActualPay(),
                            userOrdersResponse.getOrdersList().get(i).getActualPoint()
                    ));
                }
                LogUtil.e(JSON.toJSONString(ordersBeans));
                PurchaseEvent event = new PurchaseEvent();
                event.setSequece(sequece);
                event.setOrdersBeans(ordersBeans);
                // nextCursor is handed back for the next requestGetUserOrders call, and isEnd
                // tells when to stop.
                event.setNext_coures(userOrdersResponse.getPage().getNextCursor());
                event.setIs_end(userOrdersResponse.getPage().getIsEnd());
                EventBus.getDefault().post(event);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int secretChatPayStatusRequest() {
        SecretChatPayStatusRequest request = SecretChatPayStatusRequest.newBuilder()
                .setAuth(getToken())
                .build();
        // The command code is the literal 541 rather than a CommandUtil constant.
        return sendPackage(request, 541);
    }

    public void secretChatPayStatusResponse(byte[] bytes, int sequece) {
        try {
            SecretChatPayStatusResponse response = SecretChatPayStatusResponse.parseFrom(bytes);
            PayEvent event = getPayEvent(PayEvent.TYPE.SECRET_CHAT_PAY_STATUS);
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequece);
            // The group expiry time is copied whatever the result code.
            event.setGroup_expire_time(response.getGroupExpireTime());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int GiftPayRequest(long goodid, long paymoney) { //礼物余额支付
        // Pays one unit of the goods from the gift balance at the given money amount.
        GoodsInfo goodsInfo = GoodsInfo.newBuilder()
                .setGoodsId(goodid)
                .setAmount(1)
                .setPayMoney(paymoney)
                .setDuration(0).build();
        OrderByGiftBalanceRequest request = OrderByGiftBalanceRequest.newBuilder()
                .setAuth(getToken())
                .setGoods(goodsInfo)
                .build();
        return sendPackage(request, 3616);
    }

    public void GiftPayResponse(byte[] bytes, int Sequece) { //礼物余额支付
        try {
            OrderByGiftBalanceResponse giftPayRespons = OrderByGiftBalanceResponse.parseFrom(bytes);
            // The event carries only the code and sequence; no type is set on it.
            GetGoodsEvent event1 = new GetGoodsEvent();
            event1.setCode(giftPayRespons.getResponse().getResult());
            event1.setSequece(Sequece);
            EventBus.getDefault().post(event1);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int EarlyPayRequest(long goodid, long paymoney) { //唤醒界面余额支付
        GoodsInfo goodsInfo = GoodsInfo.newBuilder()
                .setGoodsId(goodid)
                .setAmount(1)
                .setPayMoney(paymoney)
                .setDuration(0).build();
        // Same single-unit order as GiftPayRequest, sent as a wake-up early balance order with
        // command 3615.
        OrderByWakeUpEarlyBalanceRequest request = OrderByWakeUpEarlyBalanceRequest.newBuilder()
                .setAuth(getToken())
                .setGoods(goodsInfo)
                .build();
        return sendPackage(request, 3615);
    }

    public void EarlyPayResponse(byte[] bytes, int Sequece) { //唤醒界面支余额支付
        try {
            OrderByWakeUpEarlyBalanceResponse giftPayRespons = OrderByWakeUpEarlyBalanceResponse.parseFrom(bytes);
            // Like GiftPayResponse, only the result code and sequence go on the event.
            GetGoodsEvent event1 = new GetGoodsEvent();
            event1.setCode(giftPayRespons.getResponse().getResult());
            event1.setSequece(Sequece);
            EventBus.getDefault().post(event1);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int AliPayRequest(long goodid, long paymoney) {//根据支付宝下单
        GoodsInfo goodsInfo = GoodsInfo.newBuilder()
                .setGoodsId(goodid)
                .setAmount(1)
                .setPayMoney(paymoney)
                .setDuration(0).build();
        // Creates the order on the server, which answers with an order string for the client to
        // use.
        OrderByAlipayRequest request = OrderByAlipayRequest.newBuilder()
                .setAuth(getToken())
                .setGoods(goodsInfo)
                .build();
        return sendPackage(request, 3600);
    }

    public void AliPayResponse(byte[] bytes, int Sequece) { //获取支付宝信息
        try {
            OrderByAlipayResponse giftPayRespons = OrderByAlipayResponse.parseFrom(bytes);
            GetGoodsEvent event1 = new GetGoodsEvent();
            event1.setCode(giftPayRespons.getResponse().getResult());
            // The order string is copied whatever the result code, so listeners check the code
            // before using it.
            event1.setOrderStr(giftPayRespons.getOrderStr());
            event1.setSequece(Sequece);
            EventBus.getDefault().post(event1);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public int PaypalRequest(long goodid, long paymoney) {//根据paypal下单
        GoodsInfo goodsInfo = GoodsInfo.newBuilder()
                .setGoodsId(goodid)
                .setAmount(1)
                .setPayMoney(paymoney)
                .setDuration(0).build();
        // Same single-unit order, sent as a PayPal order with command 3618.
        OrderByPayPalRequest request = OrderByPayPalRequest.newBuilder()
                .setAuth(getToken())
                .setGoods(goodsInfo)
                .build();
        return sendPackage(request, 3618);
    }

    public void PaypalResponse(byte[] bytes, int Sequece) { //获取PAYPAL信息
        try {
            OrderByPayPalResponse giftPayRespons = OrderByPayPalResponse.parseFrom(bytes);
            GetGoodsEvent event1 = new GetGoodsEvent();
            event1.setCode(giftPayRespons.getResponse().getResult());
            LogUtil.e("Payple返回code" + giftPayRespons.getResponse().getResult());
            event1.setOrderStr(giftPayRespons.getOrderStr());
            // Besides the order string, the sandbox flag and client id are passed on so the
            // listener can set up the PayPal payment.
            event1.setSandbox(giftPayRespons.getSandbox());
            event1.setClient_id(giftPayRespons.getClientId());
            event1.setSequece(Sequece);
            EventBus.getDefault().post(event1);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
