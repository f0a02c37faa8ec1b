/*
 * Lets the user buy call time for a voice or video call type and pay through WeChat, Alipay or
 * PayPal. On every resume it asks RtcManager for the current balance, and the RTC_PAY_STATUS reply
 * fills the remaining-time label and then requests the goods list. The GOODS reply fills the
 * horizontal card list, with a free first card when a reward video is offered for audio. The pay
 * button sends an order request for the selected card through the chosen channel, and the reply
 * with the matching stored sequence number launches that channel's SDK. Results return through the
 * Alipay handler, a WeiXin event or the PayPal callbacks, and a success dialog's button closes the
 * screen.
 */
package com.dalsator.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ali.AuthResult;
import com.dalsator.ali.PayResult;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.RtcEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.manager.RtcManager;
import com.dalsator.ui.adapter.CallTimeAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.order.CaptureOrderResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's item listener, so tapping a card reports its index to onClick(int),
 * which moves the selection and relabels the pay button.
 */
public class BuyCallTimeActivity extends BaseActivity implements CallTimeAdapter.OnItemListener {


    /**
     * Message.what codes that mHandler switches on; the Alipay pay thread posts SDK_PAY_FLAG
     * together with the result map from payV2.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Goods type codes read from the goodRtcType extra and passed to get_goods. Only the audio and
     * media types get remaining-time text and a button label, so for the HD type the label keeps
     * its layout text while goods still load.
     */
    public static final int GOOD_TYPE_RTC_AUDIO = 4; //语音通话
    public static final int GOOD_TYPE_RTC_MEDIA = 6; //视频通话
    public static final int GOOD_TYPE_RTC_HD_MEDIA = 15; //高清视频通话

    @BindView(R.id.buy_rv)
    RecyclerView recyclerView;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.middle_bg)
    LinearLayout middleBg;
    @BindView(R.id.ll_back)
    ImageView llBack;
    @BindView(R.id.call_time_tv)
    TextView call_time_tv;
    @BindView(R.id.tv_icon_wechat)
    LinearLayout tv_icon_wechat;
    @BindView(R.id.tv_icon_ali)
    LinearLayout tv_icon_ali;
    @BindView(R.id.tv_icon_paypal)
    LinearLayout tv_icon_paypal;

    /**
     * Backing list shared with the adapter, which was built on this instance, so it is cleared and
     * refilled in place and never replaced.
     */
    private final List<GoodsDetailBean> goods_datas = new ArrayList<>();
    private CallTimeAdapter adapter;
    /**
     * Sequence numbers returned by each PayManager request; reply events are compared with them so
     * a reply to some other request does not act on this screen.
     */
    private int get_goods_seq;
    private int pay_info_seq;
    private int pay_ali_seq;
    private int pay_paypal_seq;
    private int rtcPayStatusSeq;

    private IWXAPI wxAPI;


    @Override
    protected int initLayout() {
        return R.layout.activity_buy_call_time;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        // Registers with the WeChat API for this app; the PLAYINFO reply registers again with the
        // appid carried in the order before sending the pay request.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        // Without the extra the screen behaves as the audio type.
        goodRtcType = getIntent().getIntExtra("goodRtcType", GOOD_TYPE_RTC_AUDIO);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new CallTimeAdapter(this, goods_datas);
        adapter.setOnItemListener(this);
        recyclerView.setAdapter(adapter);

        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());

        // Country code 0 or 86 keeps WeChat and Alipay, hides PayPal and leaves WeChat (pay_numbr
        // 0) as the default; any other code hides both local channels, preselects PayPal by
        // setting pay_numbr to 2 and highlights its view.
        if(userInfoBean.getCountry_code()==0||userInfoBean.getCountry_code()==86) {
            tv_icon_paypal.setVisibility(View.GONE);
        }else{
            tv_icon_ali.setVisibility(View.GONE);
            tv_icon_wechat.setVisibility(View.GONE);
            pay_numbr=2;
            tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));

            // PayPal callbacks are registered only in this branch, which is the only one where the
            // PayPal option stays visible. On approval the order is captured and a toast reports
            // success or failure; a cancel does nothing and an error is only logged.
            PayPalCheckout.registerCallbacks(
                    approval -> {
                        LogUtil.e("支付成功" + approval.getData().getOrderId());
                        String orderId = approval.getData().getOrderId();
                        approval.getOrderActions().capture(
                                result -> {
                                    LogUtil.e(String.format("CaptureOrderResult: %s", result));
                                    if (result instanceof CaptureOrderResult.Success) {
                                        LogUtil.e("Capture Order成功");
                                        toast("支付成功");
                                    } else if (result instanceof CaptureOrderResult.Error) {
                                        LogUtil.e("Capture order result: $captureOrderResult失败");
                                        toast("支付失败");
                                    }
                                });
                    },
                    () -> {
                        // order canceled flow
                    },
                    errorInfo -> {
                        LogUtil.e("cancelled"+errorInfo.getReason());
                        // order error flow
                    }
            );

        }


    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including a return from a payment app, so the shown balance is
        // reloaded; the answer arrives as an RtcEvent of type RTC_PAY_STATUS.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            rtcPayStatusSeq = RtcManager.getInstance().rtcPayStatus();
        } else {
            ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * rewardVideo is the flag for the list on screen, copied from audioRewardedVideo when audio
     * goods arrive; the two other flags hold the values from the last status reply.
     */
    private boolean rewardVideo;
    private boolean audioRewardedVideo;
    private boolean mediaRewardedVideo;

    /**
     * bt_pay orders the selected card; the three channel views set pay_numbr (0 WeChat, 1 Alipay,
     * 2 PayPal) and give the highlighted background to the chosen view and the plain one to the
     * other two.
     */
    @OnClick({R.id.bt_pay, R.id.ll_back, R.id.tv_icon_wechat, R.id.tv_icon_ali, R.id.tv_icon_paypal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay: //充值

                // Before the goods reply the list is empty, so pos 0 fails this check and the tap
                // does nothing.
                if (pos < 0 || pos >= goods_datas.size()) {
                    return;
                }

                if (!BaseApplication.getInstance().isNetworkConnected()) {
                    ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                    return;
                }

                // The free reward card has goods_id 0; paying on it places no order and only shows
                // a failure toast.
                if (rewardVideo && goods_datas.get(pos).getGoods_id() == 0) {
                    ToastUtils.toast("视频获取失败");
                } else {
                    // Any pay_numbr other than 0 or 2 goes to Alipay. WeChat and Alipay first
                    // check that their app is installed, PayPal does not, and each request stores
                    // its sequence for matching the reply.
                    if (pay_numbr == 0) {
                        if (APPUninstallUtils.isWeixinAvilible()) {
                            pay_info_seq = PayManager.getInstance().OrderByWX(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                        } else {
                            ToastUtils.toast(getString(R.string.dialog_undetected_applicaiton));
                        }
                    } else if (pay_numbr == 2) {
                        pay_paypal_seq = PayManager.getInstance().PaypalRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                    } else {
                        //检查是否安装支付宝
                        if (APPUninstallUtils.isAliAvailable(BuyCallTimeActivity.this)) {
                            pay_ali_seq = PayManager.getInstance().AliPayRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                        } else
                            toast("未检测支付宝应用");
                    }
                }

                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_icon_wechat:
                pay_numbr = 0;
                tv_icon_ali.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));
                tv_icon_wechat.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));
                tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));

                break;
            case R.id.tv_icon_ali:
                pay_numbr = 1;
                tv_icon_ali.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));
                tv_icon_wechat.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));
                tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));

                break;
            case R.id.tv_icon_paypal:
                pay_numbr = 2;
                tv_icon_ali.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));
                tv_icon_wechat.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));
                tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));

                break;

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RtcEvent messageEvent) {
        if (messageEvent.getType() == RtcEvent.TYPE.RTC_PAY_STATUS) {
            audioRewardedVideo = messageEvent.isAudioRewardedVideo();
            mediaRewardedVideo = messageEvent.isMediaRewardedVideo();
            if (GOOD_TYPE_RTC_AUDIO == goodRtcType) {
                long minute = messageEvent.getAudioTalkTime() / 60;
                String text = getString(R.string.current_duration_of_remaining_voice_calls) + "：" + minute + getString(R.string.minute) + (messageEvent.getAudioTalkTime() - minute * 60) + getString(R.string.second);
                if (messageEvent.getExpireTime() > (System.currentTimeMillis() / 1000)) {
                    call_time_tv.setText(text);
                } else {
                    if (messageEvent.getAudioTalkTime() / 60 >= 0) {
                        String text2 = text + "<font color='#FF0000'> 已过期</font>";
                        // Past the expiry time the text gets a red marker appended and is parsed
                        // as HTML so the font tag takes effect.
                        call_time_tv.setText(Html.fromHtml(text2));
                    } else {
                        call_time_tv.setText(text);
                    }
                }
            } else if (GOOD_TYPE_RTC_MEDIA == goodRtcType) {
                long minute = messageEvent.getVideoTalkTime() / 60;
                String text = getString(R.string.current_duration_of_remaining_voide_calls) + "：" + minute + getString(R.string.minute) + (messageEvent.getVideoTalkTime() - minute * 60) + getString(R.string.second);
                if (messageEvent.getVideoExpireTime() > (System.currentTimeMillis() / 1000)) {
                    call_time_tv.setText(text);
                } else {
                    // For video, an expired balance gets the red marker only with at least one
                    // full minute left; under a minute the plain text is shown.
                    if (messageEvent.getVideoTalkTime() / 60 > 0) {
                        String text2 = text + "<font color='#FF0000'> 已过期</font>";
                        call_time_tv.setText(Html.fromHtml(text2));
                    } else {
                        call_time_tv.setText(text);
                    }
                }

            }
            // Goods are requested only after a status reply, so audioRewardedVideo is already set
            // when the GOODS reply reads it.
            get_goods_seq = PayManager.getInstance().get_goods(goodRtcType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent messageEvent) {
        if (messageEvent.getType() == GetGoodsEvent.TYPE.GOODS) {
            // Only a 200 reply to the latest get_goods request replaces the list, and selection
            // resets to the first card.
            if (messageEvent.getCode() == 200 && messageEvent.getSequece() == get_goods_seq) {
                goods_datas.clear();
                pos = 0;
                adapter.setCurrentItem(0);
                if (GOOD_TYPE_RTC_AUDIO == goodRtcType) {
                    rewardVideo = audioRewardedVideo;
                    // With a reward video available for audio, a free card with id 0 and price 0
                    // is put first, so it is the default selection and the button asks the user to
                    // watch a video.
                    if (rewardVideo) {
                        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
                        goodsDetailBean.setGoods_id(0L);
                        goodsDetailBean.setGoods_name("免费");
                        goodsDetailBean.setActual_price(0L);
                        goods_datas.add(goodsDetailBean);

                        btPay.setText("看视频 得通话时长");
                    } else {
                        btPay.setText(getString(R.string.buy_immediately));
                    }
                } else if (GOOD_TYPE_RTC_MEDIA == goodRtcType) {
                    btPay.setText(getString(R.string.buy_immediately));
                }
                // Server goods follow the optional free card, so with it present the first paid
                // item is at index 1.
                goods_datas.addAll(messageEvent.getBeans());
                adapter.notifyDataSetChanged();
            }
        } else if (messageEvent.getType() == GetGoodsEvent.TYPE.PLAYINFO && pay_info_seq == messageEvent.getSequece()) {
            // Copies the server's prepaid order fields into a PayReq and opens WeChat; the outcome
            // returns later as a WeiXin event.
            if (messageEvent.getCode() == 200) {
                OrderByWXBean orderByWXBean = messageEvent.getOrderByWXBean();
                PayReq request = new PayReq();
                request.appId = orderByWXBean.getAppid();
                request.nonceStr = orderByWXBean.getNoncestr();
                request.packageValue = orderByWXBean.getPackage_value();
                request.sign = orderByWXBean.getSign();
                request.partnerId = orderByWXBean.getPartnerid();
                request.prepayId = orderByWXBean.getPrepay_id();
                request.timeStamp = orderByWXBean.getTimestamp();
                wxAPI.registerApp(orderByWXBean.getAppid());
                wxAPI.sendReq(request);
            }
        } else if (pay_ali_seq == messageEvent.getSequece()) {
            if (messageEvent.getCode() == 200) {
                String orderInfo = messageEvent.getOrderStr();
                // payV2 waits for the user to finish in Alipay, so it runs on a new thread and
                // hands its result map to mHandler, which processes it on the main thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(BuyCallTimeActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else if (pay_paypal_seq == messageEvent.getSequece()) {
            if (messageEvent.getCode() == 200) {

                LogUtil.e(messageEvent.getClient_id());
                // The client id is only logged; the order string goes to PayPal.
                loadpaypal(messageEvent.getOrderStr());

            }
        }
    }

    /**
     * Starts PayPal checkout with the given string set as the order; approval is then handled by
     * the capture callback registered in initView.
     */
    public void loadpaypal(String url) {
        PayPalCheckout.startCheckout(
                createOrderActions -> {
                    createOrderActions.set(url);
                });
    }

    /**
     * Created with the no-argument constructor while the activity is built, so messages are
     * handled on the main thread where dialogs can be shown.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付成功" + payResult);
                        new AlertDialog(BuyCallTimeActivity.this).builder().setGone().
                                setTitle(getString(R.string.dialog_title_payment_success)).setMsg(getString(R.string.dialog_message_content_search_for)).
                                setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }).show();
                    } else {
                        new AlertDialog(BuyCallTimeActivity.this).builder().setGone().
                                setTitle(getString(R.string.dialog_title_payment_fall)).setMsg(getString(R.string.dialog_message_content_search_for)).setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).
                                show();
                        LogUtil.e("支付失败" + payResult);
                    }
                    break;
                }
                // Authorization results are only logged; success needs status "9000" together with
                // result code "200".
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.e("支付成功" + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.e("支付失败" + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Selected payment channel: 0 WeChat, 1 Alipay, 2 PayPal. It starts at 0 and initView sets 2
     * for users outside country codes 0 and 86.
     */
    int pay_numbr = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin messageEvent) {
        if (messageEvent.getType() == 3) {
            if (messageEvent.getErrCode() == 0) {
                new AlertDialog(BuyCallTimeActivity.this).builder().setGone().
                        setTitle(getString(R.string.dialog_title_payment_success)).setMsg(getString(R.string.dialog_message_content_search_for)).
                        setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            } else {
                new AlertDialog(BuyCallTimeActivity.this).builder().setGone().
                        setTitle(getString(R.string.dialog_title_payment_fall)).setMsg(getString(R.string.dialog_message_content_search_for)).setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).
                        show();
            }
        }
    }

    /**
     * Goods type for this screen, set once from the intent in initView and used to pick the
     * balance text, the goods request and the button label.
     */
    private int goodRtcType = GOOD_TYPE_RTC_AUDIO;

    /**
     * Index of the selected card in goods_datas; written only by onClick and by the GOODS reply,
     * which resets it to 0.
     */
    private int pos = 0;

    @Override
    public void onClick(int pos) {
        adapter.setCurrentItem(pos);
        this.pos = pos;
        adapter.notifyDataSetChanged();
        if (goods_datas.get(pos).getGoods_id() == 0 && rewardVideo) {
            btPay.setText("看视频 得通话时长");
        } else {
            btPay.setText(getString(R.string.buy_immediately));
        }
    }
}
