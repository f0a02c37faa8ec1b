/*
 * Shows VIP membership offers in a horizontal price list under an image banner, and starts payment
 * through WeChat, Alipay or PayPal. initView, and onResume when online, ask PayManager for the
 * wish-pay status. The PayEvent that answers it sets rewardVideo and requests the goods list. The
 * matching GetGoodsEvent fills goods_datas, with a free item first when rewardVideo is set, and
 * updates the price text. A pay tap sends an order request for the selected item on the chosen
 * channel, and the GetGoodsEvent carrying that request's sequence number launches the WeChat
 * request, an Alipay task on a worker thread, or a PayPal checkout.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.WishVipPriceAdapter;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.paypal.checkout.PayPalCheckout;
import com.paypal.checkout.order.CaptureOrderResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipPrivilegeActivity extends BaseActivity {

    /**
     * Message codes for mHandler. Only SDK_PAY_FLAG is sent in this class, from the Alipay worker
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.vip_privilege_banner)
    Banner banner;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.recyclerview)
    RecyclerView rl_vip;
    @BindView(R.id.tv_favorable)
    TextView tvFavorable;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_icon_paypal)
    LinearLayout tv_icon_paypal;
    @BindView(R.id.ll_wChat)
    LinearLayout llWChat;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;

    /**
     * Drawable ids for the banner, rebuilt from scratch by each useBanner call.
     */
    private final List<Integer> bannerList = new ArrayList<>();
    /**
     * Shared with priceAdapter, which holds this same list object, so clear and addAll here are
     * seen by the adapter once it is notified. Index 0 may be the synthetic free item with goods
     * id 0.
     */
    private final List<GoodsDetailBean> goods_datas = new ArrayList<>();
    private WishVipPriceAdapter priceAdapter;
    /**
     * Each sequence field holds the number returned by the latest request of its kind. Event
     * handlers act only on events whose sequence matches, so answers to older requests are
     * ignored.
     */
    private int wish_vip_seq;

    private int pay_info_seq;//微信
    private int pay_ali_seq;//支付宝
    private int pay_paypal_seq;//paypal
    private int get_goods_seq;

    private IWXAPI wxAPI;
    private boolean rewardVideo;
    //0:微信 1支付宝，2,paypal
    int pay_numbr = 0;

    /**
     * Banner order chosen from the "mode" intent extra; see useBanner.
     */
    private int mode = 0;
    /**
     * Index of the selected item in goods_datas. It is reset to 0 whenever a new goods list
     * arrives.
     */
    private int pos = 0;
    private boolean pay_status = true;

    /**
     * Bound to the thread that builds the activity, so results posted from the Alipay worker
     * thread are handled on the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        pay_status = true;
                        LogUtil.e("支付成功" + payResult);
                    } else {
                        LogUtil.e("支付失败" + payResult);
                    }
                    break;
                }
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
            }
        }
    };

    @Override
    protected boolean useSelfLayout() {
        return true;
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_vip_privilege;
    }


    @Override
    protected void initView() {
        NXStatusBar.setStatusBarDarkMode(this);

        // A missing extra gives 0, which selects the default banner order.
        mode = getIntent().getIntExtra("mode", 0);

        // This registration happens at start. Before each WeChat payment the app id sent back by
        // the server is registered again.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        useBanner();
        priceAdapter = new WishVipPriceAdapter(this, goods_datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rl_vip.setLayoutManager(linearLayoutManager);
        rl_vip.setAdapter(priceAdapter);

        // Called when a price item is tapped. It marks and stores the selection, redraws the list,
        // then rewrites the pay button and saving text for that item.
        priceAdapter.setOnListener(position -> {
            priceAdapter.setCurrentItem(position);
            this.pos = position;
            priceAdapter.notifyDataSetChanged();

            // The free item added when rewardVideo is set has goods id 0, so it shows a
            // watch-video label instead of a price and hides the saving.
            if (goods_datas.get(position).getGoods_id() == 0 && rewardVideo) {
                tvPay.setText("看视频 得会员");
                tvFavorable.setText("");
                tvFavorable.setVisibility(View.GONE);
            } else {
                // Prices are in hundredths and shown in yuan, so an actual price of 1990 shows
                // "￥19.9".
                tvPay.setText("￥" + StringUtil.formatYuan(goods_datas.get(position).getActual_price()) + "  立即购买");
                // The saving is shown only when the original price is higher. For example, 3000
                // against 1990 shows "已优惠10.1".
                if ((goods_datas.get(position).getOrigin_price() - goods_datas.get(position).getActual_price()) > 0) {
                    tvFavorable.setVisibility(View.VISIBLE);
                    tvFavorable.setText("已优惠" + StringUtil.formatYuan(goods_datas.get(position).getOrigin_price() - goods_datas.get(position).getActual_price()));
                } else {
                    tvFavorable.setText("");
                    tvFavorable.setVisibility(View.GONE);
                }
            }
        });

        // Starts the load chain: the matching PayEvent triggers the goods request.
        wish_vip_seq = PayManager.getInstance().QueryWishPayStatus();

        // The current user must exist in the local database under the stored id, since its country
        // code is read at once.
        UserInfoBean bean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
        // Country code 0 or 86 keeps WeChat and Alipay and hides PayPal. Any other code hides both
        // and preselects PayPal (pay_numbr 2) with a highlighted background.
        if (bean.getCountry_code() == 0L || bean.getCountry_code() == 86L) {
            tv_icon_paypal.setVisibility(View.GONE);
        } else {
            llAliPay.setVisibility(View.GONE);
            llWChat.setVisibility(View.GONE);
            pay_numbr = 2;
            tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));
            // 注册回调

            PayPalCheckout.registerCallbacks(approval -> {
                LogUtil.e("支付成功" + approval.getData().getOrderId());
                approval.getData().getOrderId();
                approval.getOrderActions().capture(result -> {
                            LogUtil.e(String.format("CaptureOrderResult: %s", result));

                            if (result instanceof CaptureOrderResult.Success) {
                                LogUtil.e("Capture Order成功");
                                toast("支付成功");
                            } else if (result instanceof CaptureOrderResult.Error) {
                                LogUtil.e("Capture order result: $captureOrderResult" + "失败");
                                toast("支付失败");
                            }
                        }
                );
            }, () -> {

            }, info -> LogUtil.e("cancelled" + info.getReason()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume while online sends a fresh status query. The new sequence makes answers to
        // earlier queries stale, and the goods reload that follows resets the selection to the
        // first item.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            pay_status = false;
            wish_vip_seq = PayManager.getInstance().QueryWishPayStatus();
        }
    }

    /**
     * The mode picks the order of the first four images, with modes 3, 4 and 5 sharing one order.
     * Any other mode adds none of them. The five common images always follow, so mode 2 gives
     * privilege3, 4, 2, 1, then 7 to 11: nine images.
     */
    public void useBanner() {
        bannerList.clear();
        switch (mode) {
            case 1:
                bannerList.add(R.mipmap.vip_privilege2);
                bannerList.add(R.mipmap.vip_privilege1);
                bannerList.add(R.mipmap.vip_privilege3);
                bannerList.add(R.mipmap.vip_privilege4);
                break;
            case 2:
                bannerList.add(R.mipmap.vip_privilege3);
                bannerList.add(R.mipmap.vip_privilege4);
                bannerList.add(R.mipmap.vip_privilege2);
                bannerList.add(R.mipmap.vip_privilege1);
                break;
            case 3:
            case 4:
            case 5:
                bannerList.add(R.mipmap.vip_privilege4);
                bannerList.add(R.mipmap.vip_privilege3);
                bannerList.add(R.mipmap.vip_privilege1);
                bannerList.add(R.mipmap.vip_privilege2);
                break;
            case 0:
                bannerList.add(R.mipmap.vip_privilege1);
                bannerList.add(R.mipmap.vip_privilege2);
                bannerList.add(R.mipmap.vip_privilege3);
                bannerList.add(R.mipmap.vip_privilege4);
                break;
            default:
                break;
        }

        bannerList.add(R.mipmap.vip_privilege7);
        bannerList.add(R.mipmap.vip_privilege8);
        bannerList.add(R.mipmap.vip_privilege9);
        bannerList.add(R.mipmap.vip_privilege10);
        bannerList.add(R.mipmap.vip_privilege11);


        // Each page shows its resource id directly. The lifecycle observer ties the banner's
        // looping to the activity's lifecycle.
        banner.setAdapter(new BannerImageAdapter<Integer>(bannerList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                        holder.imageView.setImageResource(data);
                    }
                })
                .addBannerLifecycleObserver(this)
                .isAutoLoop(true)
                .setIndicator(indicator, false);
    }

    /**
     * Option taps set pay_numbr and highlight only the chosen option. The pay tap checks teen
     * mode, the selection and the network before sending an order request.
     */
    @OnClick({R.id.tv_icon_paypal, R.id.ll_wChat, R.id.ll_ali_pay, R.id.ll_back,R.id.ll_pay,R.id.tv_top_up_agreement})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_wChat:
                pay_numbr = 0;
                llWChat.setBackground(getDrawable(R.drawable.shape_line_tr_8_d2b981));
                llAliPay.setBackground(null);
                tv_icon_paypal.setBackground(null);
                break;
            case R.id.ll_ali_pay:
                pay_numbr = 1;
                llWChat.setBackground(null);
                llAliPay.setBackground(getDrawable(R.drawable.shape_line_tr_8_d2b981));
                tv_icon_paypal.setBackground(null);
                break;
            case R.id.ll_pay:
                if (CommonDBHelper.isTeenOpen()) {
                    toast("青少年模式下无法使用");
                } else {
                    if (pos < 0) {
                        return;
                    }

                    if (BaseApplication.getInstance().isNetworkConnected()) {
                        if (goods_datas.size() > 0) {
                            // The free item cannot be bought. With rewardVideo set, selecting it
                            // only shows a failure toast and sends no order.
                            if (goods_datas.get(pos).getGoods_id() == 0 && rewardVideo) {
                                ToastUtils.toast("视频获取失败");
                            } else {
                                if (pay_numbr == 0) {
                                    if (!APPUninstallUtils.isWeixinAvilible()) {
                                        ToastUtils.toast(getString(R.string.dialog_undetected_applicaiton));
                                    } else {
                                        // The price is passed in hundredths, as stored on the
                                        // goods item. The returned sequence is matched later by
                                        // the PLAYINFO branch of onMessageEvent(GetGoodsEvent).
                                        pay_info_seq = PayManager.getInstance().OrderByWX(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                                    }
                                } else if(pay_numbr == 2){
                                    pay_paypal_seq = PayManager.getInstance().PaypalRequest(goods_datas.get(pos).getGoods_id(),goods_datas.get(pos).getActual_price());
                                }else {
                                    if (!APPUninstallUtils.isAliAvailable(this)) {
                                        toast("未检测支付宝应用");
                                    } else {
                                        pay_ali_seq = PayManager.getInstance().AliPayRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                                    }
                                }
                            }
                        } else if (goods_datas.size() <= 0 && BaseApplication.getInstance().isNetworkConnected()) {
                            onResume();
                        }
                    } else {
                        ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                    }
                }
                break;
            case R.id.tv_icon_paypal:
                pay_numbr = 2;
                llWChat.setBackground(null);
                llAliPay.setBackground(null);
                tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_tr_8_d2b981));
                break;
            case R.id.tv_top_up_agreement:
                // Opens the recharge agreement page, using type 14 and a title for the web
                // activity.
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 14)
                        .putExtra("title", "用户充值服务协议")
                );
                break;
        }
    }

    /**
     * Acts only on a successful answer to the latest status query. rewardVideo is stored before
     * the goods are requested, so the goods handler sees the flag when it builds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event.getType() == PayEvent.TYPE.WISH_VIP_INFO) {
            if (event.getSequece() == wish_vip_seq) {
                if (event.getCode() == 200) {
                    rewardVideo = event.isRewarded_video();
                    get_goods_seq = PayManager.getInstance().get_goods(2);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        if (event.getType() == GetGoodsEvent.TYPE.GOODS) {
            if (event.getCode() == 200) {
                if (event.getSequece() == get_goods_seq) {
                    // The list is rebuilt and the selection is reset to 0, since the old index may
                    // not exist in the new list.
                    goods_datas.clear();
                    pos = 0;
                    priceAdapter.setCurrentItem(0);
                    //可看视频领会员时加入免费项
                    if (rewardVideo) {
                        // The free item has goods id 0 and actual price 0. That id is what the pay
                        // click and the selection listener test for.
                        GoodsDetailBean bean = new GoodsDetailBean();
                        bean.setGoods_id(0L);
                        bean.setGoods_name("免费");
                        bean.setActual_price(0L);
                        goods_datas.add(bean);
                    }
                    goods_datas.addAll(event.getBeans());
                    priceAdapter.notifyDataSetChanged();
                    // With no items the pay text keeps its previous value.
                    if (goods_datas.isEmpty()) {
                        return;
                    }

                    // Same text rules as the selection listener, applied to item 0, which is now
                    // selected.
                    if (rewardVideo && goods_datas.get(0).getGoods_id() == 0) {
                        tvPay.setText("看视频 得会员");
                        tvFavorable.setText("");
                        tvFavorable.setVisibility(View.GONE);
                    } else {
                        tvPay.setText("￥" + StringUtil.formatYuan(goods_datas.get(0).getActual_price()) + "  立即购买");
                        if ((goods_datas.get(0).getOrigin_price() - goods_datas.get(0).getActual_price()) > 0) {
                            tvFavorable.setVisibility(View.VISIBLE);
                            tvFavorable.setText("已优惠" + StringUtil.formatYuan(goods_datas.get(0).getOrigin_price() - goods_datas.get(0).getActual_price()));
                        } else {
                            tvFavorable.setText("");
                            tvFavorable.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (event.getType() == GetGoodsEvent.TYPE.PLAYINFO && pay_info_seq == event.getSequece()) {
            //微信支付
            if (event.getCode() == 200) {
                // The server supplies every field of the WeChat request, and its app id is
                // registered before sendReq.
                OrderByWXBean orderByWXBean = event.getOrderByWXBean();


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
        } else if (pay_ali_seq == event.getSequece()) {
            //支付宝支付
            if (event.getCode() == 200) {
                String orderInfo = event.getOrderStr();   // 订单信息

                pay_status = false;
                // payV2 waits for the Alipay flow to end, so it runs on a new thread, and the
                // result map returns through mHandler as SDK_PAY_FLAG.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(VipPrivilegeActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };
                // 在子线程中发起支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }else if(pay_paypal_seq == event.getSequece()){
            if (event.getCode() == 200) {
                // For PayPal the event's order string is an order id. Its outcome arrives through
                // the callbacks registered in initView.
                LogUtil.e(event.getClient_id());

                loadpaypal(event.getOrderStr());
            }
        }

    }

    public void loadpaypal(String orderID) {
        // Starts checkout for an order the server already created, setting only its id on the
        // create-order action.
        PayPalCheckout.startCheckout(createOrder -> createOrder.set(orderID));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin event) {
        // Only WeiXin events of type 3 are handled. An error code of 0 is stored as success in
        // pay_status.
        if (event.getType() == 3) {
            PayManager.getInstance().QueryWishPayStatus();
            pay_status = event.getErrCode() == 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner after the base class's teardown, and only if the view was bound.
        if (banner != null) {
            banner.destroy();
        }
    }
}
