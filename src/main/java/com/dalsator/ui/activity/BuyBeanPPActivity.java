/*
 * Shows a grid of goods packages and lets the user buy one by WeChat, gift balance, early-rise
 * balance or Alipay. initView requests the goods list and keeps its sequence number; the matching
 * GetGoodsEvent fills the grid, then requests packet info, whose GiftEvent fills both balances as
 * yuan strings. The pay button sends a PayManager request for the selected method and keeps the
 * returned sequence, and replies are matched back by that sequence. WeChat orders go to the WeChat
 * SDK, whose result returns as a WeiXin event, while Alipay orders are paid on a worker thread
 * whose result is posted to mHandler.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.GiftEvent;
import com.dalsator.manager.GiftManager;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.BuyBeanPPAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买PP币页面
 */
public class BuyBeanPPActivity extends BaseActivity {


    /**
     * Filled and later cleared by BuyBeanPPActivity_ViewBinding; the names must match the fields
     * it assigns.
     */
    @BindView(R.id.buy_gv)
    GridView buyGv;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.tv_pp_bean_number)
    TextView tv_pp_bean_number;
    @BindView(R.id.tv_gift_pay)
    TextView tv_gift_pay;
    @BindView(R.id.tv_vip_privilege)
    TextView tv_vip_privilege;
    @BindView(R.id.tv_early_pay)
    TextView tv_early_pay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.ll_gift_pay)
    LinearLayout ll_gift_pay;
    @BindView(R.id.ll_early_pay)
    LinearLayout ll_early_pay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout ll_ali_pay;

    private BuyBeanPPAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final List<GoodsDetailBean> goods_datas = new ArrayList<>();

    private IWXAPI wxAPI;
    /**
     * Read from the launching intent, defaulting to 0, and only displayed.
     */
    private long gift_bean;

    /**
     * Request sequence numbers: an event whose sequence differs from the stored one is ignored, so
     * replies to requests made elsewhere do not act on this screen.
     */
    private int get_goods_seq;
    /**
     * Shared by the WeChat, gift and early-balance requests; only the reply to the latest of these
     * is accepted.
     */
    private int pay_info_seq;
    private  int AliPay_seq;

    /**
     * Yuan amounts with two decimals, e.g. "12.34", and null until the packet info arrives; the
     * pay button treats null as an insufficient balance.
     */
    private String gift_money;
    private String early_money;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    int packetinfo_seq;
    /**
     * Created on the main thread, so handleMessage runs there and can show dialogs; the Alipay
     * worker thread posts its result here as SDK_PAY_FLAG.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付成功" + payResult);
                        new AlertDialog(BuyBeanPPActivity.this).builder().setGone().setTitle(getString(R.string.dialog_title_payment_success)).setMsg(getString(R.string.dialog_message_content_search_for))
                                .setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Refreshes the gift balance before closing, so later
                                        // screens see the new amount.
                                        GiftManager.getInstance().request_GetGiftBalance();
                                        finish();
                                    }
                                }).show();
                    } else {
                        LogUtil.e("支付失败" + payResult);
                        new AlertDialog(BuyBeanPPActivity.this).builder().setGone().setTitle(getString(R.string.dialog_title_payment_fall)).setMsg(getString(R.string.dialog_message_content_search_for))
                                .setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                    }
                    break;
                }
                // The authorization branch only logs its outcome; no dialog is shown either way.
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
     * Index of the selected package, starting at 0 so the first item matches the price text
     * written when the list loads.
     */
    private int pos = 0;
    /**
     * Selected method: 0 WeChat, 1 gift balance, 2 early balance, 3 Alipay; starting at 0 makes
     * WeChat the default.
     */
    private int pay_statu = 0;

    @Override
    protected int initLayout() {
        return R.layout.activity_buy_beau_pp;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(BuyBeanPPActivity.this);
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        gift_bean = getIntent().getLongExtra("gift_bean",0);
        tv_pp_bean_number.setText(String.valueOf(gift_bean));
        adapter = new BuyBeanPPAdapter(BuyBeanPPActivity.this, goods_datas);
        buyGv.setAdapter(adapter);

        // A tap marks the item in the adapter, remembers it in pos and rewrites the button with
        // that item's actual_price formatted as yuan.
        buyGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setCurrentItem(position);
                pos = position;
                adapter.notifyDataSetChanged();

                btPay.setText("确定支付(" + StringUtil.formatYuan(goods_datas.get(position).getActual_price()) + "元)");
            }
        });

        // Without a network only a toast appears; the list stays empty and the pay button is never
        // made visible by this code.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            get_goods_seq = PayManager.getInstance().get_goods(13);
        } else {
            ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // Balances arrive in cents and are shown in yuan: 1234 becomes "12.34" via 1234 / 100.0
        // and the "0.00" pattern, while zero or negative becomes "0.00".
        if (event.getCode() == 200 && event.getSequece() == packetinfo_seq) {
            if (event.getBean().getWake_up_early_balance() <= 0) {
                early_money = "0.00";
                tv_early_pay.setText(early_money + "元");
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                early_money = df.format(event.getBean().getWake_up_early_balance() / 100.0D);
                tv_early_pay.setText(early_money+ "元");
            }
            if (event.getBean().getGift_balance() <= 0) {
                gift_money = "0.00";
                tv_gift_pay.setText(gift_money + "元");
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                gift_money = df.format(event.getBean().getGift_balance() / 100.0D);
                tv_gift_pay.setText(gift_money+ "元");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        if (event.getType() == GetGoodsEvent.TYPE.GOODS) {
            if (event.getCode() == 200 && event.getSequece() == get_goods_seq) {
                // Replaces the contents in place so the adapter, which holds this same list, sees
                // the new goods.
                goods_datas.clear();
                goods_datas.addAll(event.getBeans());
                adapter.notifyDataSetChanged();
                btPay.setVisibility(View.VISIBLE);
                btPay.setText("确定支付(" + StringUtil.formatYuan(goods_datas.get(0).getActual_price()) + "元)");
                // Packet info is requested only after the goods have loaded, so balances always
                // follow the list.
                packetinfo_seq = GiftManager.getInstance().request_GetPacketInfo();
            }
        } else if (event.getType() == GetGoodsEvent.TYPE.PLAYINFO && pay_info_seq == event.getSequece()) {
            if (event.getCode() == 200) {
                OrderByWXBean orderByWXBean = event.getOrderByWXBean();
                final PayReq req = new PayReq();
                req.appId = orderByWXBean.getAppid();
                req.nonceStr = orderByWXBean.getNoncestr();
                req.packageValue = orderByWXBean.getPackage_value();
                req.sign = orderByWXBean.getSign();
                req.partnerId = orderByWXBean.getPartnerid();
                req.prepayId = orderByWXBean.getPrepay_id();
                req.timeStamp = orderByWXBean.getTimestamp();

                wxAPI.registerApp(orderByWXBean.getAppid());
                wxAPI.sendReq(req);
            } else {
                toast("购买失败，请稍后再试");
            }
        } else if(pay_info_seq == event.getSequece()) {
            if (event.getCode() == 200) {
                new AlertDialog(BuyBeanPPActivity.this).builder().setGone()
                        .setTitle(getString(R.string.dialog_title_payment_success))
                        .setMsg(getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GiftManager.getInstance().request_GetGiftBalance();
                                finish();
                            }
                        }).show();
            } else if(event.getCode() == 402){
                toast("余额不足"  );
            }
        } else if (AliPay_seq == event.getSequece()){
            if (event.getCode() == 200) {
                final String orderInfo = event.getOrderStr();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(BuyBeanPPActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                // 支付调用在子线程中执行
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /**
     * The four method panels only set pay_statu and highlight themselves; the pay button then acts
     * on whichever method was chosen last.
     */
    @OnClick({R.id.ll_ali_pay,R.id.tv_vip_privilege, R.id.bt_pay, R.id.ll_wechat_pay, R.id.ll_back, R.id.ll_gift_pay, R.id.ll_early_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ali_pay: //支付宝支付
                // Exactly one panel gets the checked background and the other three get the plain
                // one, keeping the highlight in step with pay_statu.
                pay_statu = 3;
                ll_wechat_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_gift_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_early_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_ali_pay.setBackground(getDrawable(R.drawable.shape_8_line_pay_checkbg));
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_vip_privilege:
                startActivity(new Intent(BuyBeanPPActivity.this, PrivacyWebActivity.class).putExtra("type",14).putExtra("title","会员协议"));
                break;
            case R.id.bt_pay:
                if (pos < 0)
                    return;
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    switch (pay_statu) {
                        case 0://微信支付
                            if (!APPUninstallUtils.isWeixinAvilible()) {
                                ToastUtils.showToastShort(getString(R.string.dialog_undetected_applicaiton));
                                return;
                            }
                            // WeChat is used only if installed; the order request's reply arrives
                            // as a PLAYINFO GetGoodsEvent.
                            pay_info_seq = PayManager.getInstance().OrderByWX(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                            break;
                        case 1://礼物支付
                            // The yuan string is turned back into cents before comparing: "12.34"
                            // gives 1234.0, so a package priced at 1500 is refused here and no
                            // request is sent.
                            if (gift_money == null || Double.valueOf(gift_money)*100 < goods_datas.get(pos).getActual_price()){
                                toast("余额不足请更换其他支付方式");
                                return;
                            }
                            pay_info_seq = PayManager.getInstance().GiftPayRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                            break;
                        case 2://早起余额
                            if (early_money == null || Double.valueOf(early_money)*100 < goods_datas.get(pos).getActual_price()){
                                toast("余额不足请更换其他支付方式");
                                return;
                            }
                            pay_info_seq = PayManager.getInstance().EarlyPayRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                            break;
                        case 3://支付宝支付

                            if (!APPUninstallUtils.isAliAvailable(this)){
                                toast("未检测支付宝应用");
                                return;
                            }
                            // Alipay keeps its own sequence field, so its reply is routed to the
                            // order-string branch rather than the balance branch.
                            AliPay_seq = PayManager.getInstance().AliPayRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                            break;
                    }
                } else {
                    ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                }
                break;

            case R.id.ll_wechat_pay:
                pay_statu = 0;
                ll_wechat_pay.setBackground(getDrawable(R.drawable.shape_8_line_pay_checkbg));
                ll_gift_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_early_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_ali_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));

                break;
            case R.id.ll_gift_pay:
                pay_statu = 1;
                ll_wechat_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_gift_pay.setBackground(getDrawable(R.drawable.shape_8_line_pay_checkbg));
                ll_early_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_ali_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));

                break;

            case R.id.ll_early_pay:
                pay_statu = 2;
                ll_wechat_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_gift_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                ll_early_pay.setBackground(getDrawable(R.drawable.shape_8_line_pay_checkbg));
                ll_ali_pay.setBackground(getDrawable(R.drawable.shape_8_line_hui));

                break;
        }
    }

    /**
     * Results returned by WeChat: only type 3 is handled, with errCode 0 showing success and any
     * other code showing the failure dialog; no sequence check is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin event) {
        LogUtil.e("event=============" + event.toString());
        if (event.getType() == 3) {
            if (event.getErrCode() == 0) {
                //支付成功 更新PP币

                new AlertDialog(BuyBeanPPActivity.this).builder().setGone().setTitle(getString(R.string.dialog_title_payment_success)).setMsg(getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GiftManager.getInstance().request_GetGiftBalance();
                                finish();
                            }
                        }).show();
            } else {
                new AlertDialog(BuyBeanPPActivity.this).builder().setGone().setTitle(getString(R.string.dialog_title_payment_fall)).setMsg(getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getString(R.string.dialog_button_go_on), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            }
        }
    }
}
