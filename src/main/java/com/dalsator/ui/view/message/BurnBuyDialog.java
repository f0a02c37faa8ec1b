/*
 * Shows a bottom-anchored purchase sheet that lists goods, lets the user pick one item and a
 * payment channel, and starts a WeChat or Alipay payment for it. onStart subscribes to EventBus
 * and asks PayManager for goods, keeping the returned sequence number. Every later reply is routed
 * by onMessageEvent(GetGoodsEvent), which compares its sequence with the numbers saved for the
 * goods, WeChat-order and Alipay requests. A WeChat order reply becomes a PayReq sent to the
 * WeChat app, whose outcome comes back as a WeiXin event. An Alipay reply runs PayTask on a worker
 * thread and posts the result to mHandler. Both paths end in a success or failure AlertDialog, and
 * onStop unsubscribes, so replies posted while stopped are not received here.
 */
package com.dalsator.ui.view.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ali.AuthResult;
import com.dalsator.ali.PayResult;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.AdapterOnItemClickListener;
import com.dalsator.ui.adapter.message.BurnBuyRecycleViewAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BurnBuyDialog extends Dialog {

    TextView tipTv;
    RecyclerView recyclerview;
    Button buyBt;
    TextView tv_icon_wechat,tv_icon_ali;
    private final static String describe = "温馨提示:遇到问题?请发邮件至support@app.example";
    private BurnBuyRecycleViewAdapter burnBuyRecycleViewAdapter;
    /**
     * Passed to the adapter in initView and later cleared and refilled in place rather than
     * replaced, so the adapter and this dialog keep reading one list object.
     */
    private final List<GoodsDetailBean> goodsDetailBeans = new ArrayList<>();
    /**
     * Created in initData on every onStart and used only when a WeChat order reply arrives.
     */
    private IWXAPI wxAPI;
    /**
     * Set through activity(); PayTask is constructed with this value, so callers chain
     * activity(...) before an Alipay payment can start.
     */
    private  Activity activity;

    /**
     * Message codes for mHandler; within this class only SDK_PAY_FLAG is ever posted, by the
     * Alipay payment runnable.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the dialog; the Alipay worker thread posts here so the AlertDialog is built back on
     * that thread.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2 in the payment runnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new AlertDialog(getContext()).builder().setGone().setTitle(getContext().getString(R.string.dialog_title_payment_success)).setMsg(getContext().getString(R.string.dialog_message_content_search_for))
                                .setPositiveButton(getContext().getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the success alert closes the purchase sheet; the
                                        // failure alert's button leaves it open for another
                                        // attempt.
                                        dismiss();
                                    }
                                }).show();
                        //支付成功
                        LogUtil.e("支付成功"+payResult);
                    } else {
                        //支付失败
                        LogUtil.e("支付失败"+payResult);
                        new AlertDialog(getContext()).builder().setGone().setTitle(getContext().getString(R.string.dialog_title_payment_fall)).setMsg(getContext().getString(R.string.dialog_message_content_search_for))
                                .setPositiveButton(getContext().getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.e("支付成功"+authResult);
                    } else {
                        // 其他状态值则为授权失败
                        LogUtil.e("支付失败"+authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public BurnBuyDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    /**
     * Pixel width of the default display; initView assigns it to the window width so the sheet
     * spans the screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
    /**
     * Builder-style setter that returns this so it can be chained after the constructor.
     */
    public BurnBuyDialog activity(Activity activity){
        this.activity = activity;
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin weiXin){
        if(weiXin.getType() == 3){
            if(weiXin.getErrCode() == 0) {
                //支付成功
                new AlertDialog(getContext()).builder().setGone().setTitle(getContext().getString(R.string.dialog_title_payment_success)).setMsg(getContext().getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getContext().getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        }).show();
            }else {
                //支付失败
                new AlertDialog(getContext()).builder().setGone().setTitle(getContext().getString(R.string.dialog_title_payment_fall)).setMsg(getContext().getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getContext().getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        // Replies are told apart by the sequence number each PayManager call returned; a reply to
        // an older goods request carries a different number and is ignored.
        if (event.getSequece() == getGoodsSeq && event.getType() == GetGoodsEvent.TYPE.GOODS ) {
            LogUtil.e("========GetGoodsEvent.TYPE.GOODS===============");
            // Clearing and refilling in place keeps the adapter working on the same list object it
            // was given.
            goodsDetailBeans.clear();
            goodsDetailBeans.addAll( event.getBeans());
            burnBuyRecycleViewAdapter.notifyDataSetChanged();
            // Only set when the adapter's selected position is inside the list. The
            // shown amount is actual_price in yuan, so 1999 shows as 19.99.
            if (burnBuyRecycleViewAdapter.getSelectPos() < goodsDetailBeans.size()) {
                buyBt.setText("¥"+StringUtil.formatYuan(goodsDetailBeans.get(burnBuyRecycleViewAdapter.getSelectPos()).getActual_price())+"元 立即购买");
            }
        } else if(event.getType() == GetGoodsEvent.TYPE.PLAYINFO && orderByWXSeq == event.getSequece()){
            if(event.getCode() == 200) {
                OrderByWXBean orderByWXBean = event.getOrderByWXBean();
                PayReq request = new PayReq();
                request.appId  = orderByWXBean.getAppid();
                request.nonceStr = orderByWXBean.getNoncestr();
                request.packageValue = orderByWXBean.getPackage_value();
                request.sign = orderByWXBean.getSign();
                request.partnerId = orderByWXBean.getPartnerid();
                request.prepayId = orderByWXBean.getPrepay_id();
                request.timeStamp = orderByWXBean.getTimestamp();
                // The app id carried by the order is registered before sendReq, in addition to the
                // id registered in initData.
                wxAPI.registerApp(orderByWXBean.getAppid());
                wxAPI.sendReq(request);
            }
        } else if(pay_ali_seq == event.getSequece()) {
            if(event.getCode() == 200) {
                final String orderInfo = event.getOrderStr();   // 订单信息
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
                // its result Map back through mHandler with SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {


                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up its views.
        this.setContentView(R.layout.dialog_burn_buy);
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens here, before the goods request is sent, so the reply
        // cannot arrive before this dialog is subscribed.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Paired with the register in onStart so each show and hide cycle registers exactly once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
    }
    private void initView() {
        // Full screen width plus BOTTOM gravity turn the dialog into a full-width sheet on the
        // bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        tipTv = findViewById(R.id.tip_tv);
        recyclerview = findViewById(R.id.recyclerview);
        buyBt = findViewById(R.id.bt_pay);
        tv_icon_wechat = findViewById(R.id.tv_icon_wechat);
        tv_icon_ali = findViewById(R.id.tv_icon_ali);
        SpannableStringBuilder style = new SpannableStringBuilder(describe);
       tipTv.setMovementMethod(LinkMovementMethod.getInstance());
       tipTv.setText(style);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Goods are laid out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        burnBuyRecycleViewAdapter = new BurnBuyRecycleViewAdapter(getContext(), goodsDetailBeans, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's selected position rather than the position argument, so the
                // button shows the price of whatever the adapter holds as selected.
                buyBt.setText("¥"+StringUtil.formatYuan(goodsDetailBeans.get(burnBuyRecycleViewAdapter.getSelectPos()).getActual_price())+"元 立即购买");
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        recyclerview.setAdapter(burnBuyRecycleViewAdapter);
        buyBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against an empty or shorter list; for example, before any goods arrive
                // the size is 0, so every selected position fails this test and the tap does
                // nothing.
                if (burnBuyRecycleViewAdapter.getSelectPos() >= goodsDetailBeans.size()) {
                    return;
                }
                if ( BaseApplication.getInstance().isNetworkConnected()) {
                    // pay_numbr 0 is WeChat, which is also the default; any other value takes the
                    // Alipay path.
                    if(pay_numbr == 0){
                        if (!APPUninstallUtils.isWeixinAvilible()) {
                            ToastUtils.showToastShort(getContext().getString(R.string.dialog_undetected_applicaiton));
                            return;
                        }
                        // The returned sequence is kept so the matching PLAYINFO reply can be
                        // recognised in onMessageEvent.
                        orderByWXSeq = PayManager.getInstance().OrderByWX(goodsDetailBeans.get(burnBuyRecycleViewAdapter.getSelectPos()).getGoods_id(), goodsDetailBeans.get(burnBuyRecycleViewAdapter.getSelectPos()).getActual_price());
                    } else {
                        if (!APPUninstallUtils.isAliAvailable(getContext())){
                            ToastUtils.showToastShort("未检测支付宝应用");
                            return;
                        }
                        // The returned sequence is kept so the order-string reply can be
                        // recognised in onMessageEvent.
                        pay_ali_seq = PayManager.getInstance().AliPayRequest(goodsDetailBeans.get(burnBuyRecycleViewAdapter.getSelectPos()).getGoods_id(), goodsDetailBeans.get(burnBuyRecycleViewAdapter.getSelectPos()).getActual_price());
                    }
                }else {
                    ToastUtils.showToastShort( getContext().getString(R.string.login_toast_error_wifi_status));
                }
            }
        });
        tv_icon_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a channel only records pay_numbr and swaps the two backgrounds; nothing
                // is paid until the buy button is tapped.
                pay_numbr = 1;
                tv_icon_ali.setBackground(getContext().getDrawable(R.drawable.shape_8_line_pay_checkbg));
                tv_icon_wechat.setBackground(getContext().getDrawable(R.drawable.shape_8_line_hui));
            }
        });
        tv_icon_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay_numbr = 0;
                tv_icon_ali.setBackground(getContext().getDrawable(R.drawable.shape_8_line_hui));
                tv_icon_wechat.setBackground(getContext().getDrawable(R.drawable.shape_8_line_pay_checkbg));
            }
        });

    }
    /**
     * Payment channel chosen by the icons: 0 for WeChat (initial), 1 for Alipay.
     */
    int pay_numbr = 0;
    /**
     * Sequence numbers returned by PayManager for the latest goods, WeChat-order and Alipay
     * requests; each stays 0 until its request is made.
     */
    private int getGoodsSeq =0;
    private int orderByWXSeq = 0;
    private int pay_ali_seq = 0;
    private void initData() {
        LogUtil.e("initData()");
        // Runs on every onStart, so the WeChat API object is recreated and the goods list is
        // requested again each time the dialog is shown.
        wxAPI = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        getGoodsSeq = PayManager.getInstance().get_goods(16);
    }
}
