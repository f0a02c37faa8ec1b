/*
 * Lists wish-membership goods in a horizontal row, lets the user pick one item and a payment
 * channel (WeChat or Alipay), starts the payment and shows the current membership status. Work
 * moves through EventBus replies. onCreate requests the goods, and the goods reply triggers a
 * status query. The status reply fills the expiry and daily-count texts. Order replies either send
 * a WeChat PayReq or run Alipay's PayTask on a worker thread, whose result returns through
 * mHandler. Each reply is matched to its request by a sequence number kept in a field. pay_status,
 * set by either payment path, decides whether a later status reply closes the screen.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ali.AuthResult;
import com.dalsator.ali.PayResult;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.MemberCenterAdapter;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipWishActivity extends AppCompatActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate and nulled by unbind in
     * onDestroy.
     */
    @BindView(R.id.ll_back)
    ImageView ll_back;
    @BindView(R.id.gv_vip)
    RecyclerView rl_vip;
    @BindView(R.id.bt_pay)
    Button bt_pay;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_daily_total)
    TextView tv_daily_total;
    @BindView(R.id.tv_shape)
    TextView tv_shape;
    @BindView(R.id.tv_icon_wechat)
    TextView tv_icon_wechat;
    @BindView(R.id.tv_icon_ali)
    TextView tv_icon_ali;
    Unbinder butterKnife;
    @BindView(R.id.tv_vip_privilege)
    TextView tv_vip_privilege;
    private MemberCenterAdapter adapter;
    /**
     * The adapter is given this same list instance, so the goods reply clears and refills it in
     * place rather than replacing it.
     */
    private final List<GoodsDetailBean> goods_datas = new ArrayList<>(); //会员数据
    /**
     * Sequence numbers returned by PayManager for each request. A reply is acted on only when its
     * sequence equals the stored one.
     */
    private int pay_info_seq;
    private int get_goods_seq;
    private int wish_vip_seq;
    private int pay_ali_seq;
    /**
     * The selected channel: 0 means WeChat, which is the starting value, and 1 means Alipay.
     * onViewClicked sets it and bt_pay reads it.
     */
    int pay_numbr = 0;
    private IWXAPI wxAPI;
    /**
     * Used to create and register the WeChat API in onCreate. The WeChat order reply later
     * registers again with the appid it carries.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The message codes mHandler switches on. Only SDK_PAY_FLAG is sent in this class, and it
     * carries the payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Index into goods_datas. It starts at 0 before any goods arrive, which is why bt_pay checks
     * it against the list size.
     */
    private int pos = 0; //选中的商品位置


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call must come before setContentView, because a window feature can no longer be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_vip_wish);
        // Binding must follow setContentView, because the lookups search the inflated layout.
        butterKnife = ButterKnife.bind(this);
        // Registration comes before the goods request below, so the reply already has a subscriber
        // when it is posted.
        EventBus.getDefault().register(this);
        wxAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxAPI.registerApp(WX_APP_ID);

        // The adapter holds the goods_datas list itself, so later in-place changes show up after
        // notifyDataSetChanged.
        adapter = new MemberCenterAdapter(this, goods_datas);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rl_vip.setLayoutManager(mLayoutManager);

        rl_vip.setAdapter(adapter);
        // When an item is tapped, the adapter's highlight, pos and the button label are all
        // updated, so the label always shows the price of the item bt_pay will buy.
        adapter.setOnListener(new MemberCenterAdapter.OnListener() {
            @Override
            public void onClick(int pos) {
                adapter.setCurrentItem(pos);
                VipWishActivity.this.pos = pos;
                adapter.notifyDataSetChanged();
                bt_pay.setText("￥" + StringUtil.formatYuan(goods_datas.get(pos).getActual_price()) + "  " +
                        "立即购买");
            }
        });

        // Without a network no goods are requested, so goods_datas stays empty and bt_pay returns
        // at its size check.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            pos = 0;
            // The sequence is stored so the GetGoodsEvent handler accepts only the reply to this
            // request.
            get_goods_seq = PayManager.getInstance().get_goods(2);
        } else {
            ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from being delivered to handlers that would touch the
        // view fields unbind has just nulled.
        butterKnife.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves six views and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.bt_pay, R.id.tv_shape, R.id.tv_vip_privilege, R.id.tv_icon_ali, R.id.tv_icon_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_icon_ali: //支付宝
                // Only the channel choice changes here. The swapped backgrounds show which channel
                // the next bt_pay press will use.
                pay_numbr = 1;
                tv_icon_ali.setBackground(getDrawable(R.drawable.shape_8_line_pay_checkbg));
                tv_icon_wechat.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                break;
            case R.id.tv_icon_wechat: //微信
                pay_numbr = 0;
                tv_icon_ali.setBackground(getDrawable(R.drawable.shape_8_line_hui));
                tv_icon_wechat.setBackground(getDrawable(R.drawable.shape_8_line_pay_checkbg));
                break;
            case R.id.bt_pay:
                if (pos < 0) {
                    return;
                }
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    // 商品列表尚未加载时不发起支付
                    if (pos >= goods_datas.size()) {
                        return;
                    }
                    // WeChat path: it requires the WeChat app to be installed. The order reply
                    // comes back as a GetGoodsEvent of type PLAYINFO with this sequence.
                    if (pay_numbr == 0) {
                        //微信支付。
                        if (!APPUninstallUtils.isWeixinAvilible()) {
                            ToastUtils.showToastShort(getString(R.string.dialog_undetected_applicaiton));
                            return;
                        }
                        pay_info_seq = PayManager.getInstance().OrderByWX(goods_datas.get(pos).getGoods_id(),
                                goods_datas.get(pos).getActual_price());
                    } else {
                        //支付宝支付。
                        if (!APPUninstallUtils.isAliAvailable(this)) {
                            ToastUtils.showToastShort("未检测支付宝应用");
                            return;
                        }
                        // Alipay path: the order reply is matched by sequence in the last else-if
                        // branch of the GetGoodsEvent handler.
                        pay_ali_seq = PayManager.getInstance().AliPayRequest(goods_datas.get(pos).getGoods_id(),
                                goods_datas.get(pos).getActual_price());
                    }
                } else {
                    ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                }
                break;
            case R.id.tv_shape:
                startActivity(new Intent(this, InviteDetailActivity.class));
                break;
            case R.id.tv_vip_privilege:
                // The extras tell PrivacyWebActivity what to show and the title to display.
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 14)
                        .putExtra("title", "会员协议"));
                break;
            default:
                break;
        }
    }

    /**
     * 秒级时间戳转为日期字符串
     */
    private String longtostringtime(long time) {
        // A new formatter is made on each call and uses the device's default time zone. For
        // example, 86400 becomes 86400000 ms, which is 1970-01-02 in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //2019-10-09
        String sd = sdf.format(new Date(time * 1000L));
        return sd;
    }

    private String longtostringtimepoint(long time) {
        // Same conversion, but with dots. This form is only written to shared preferences, while
        // the screen uses the dashed form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd"); //2019.10.09
        String sd = sdf.format(new Date(time * 1000L));
        return sd;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        // Only a status reply to this screen's own latest query is used. A reply with a code other
        // than 200 leaves the display and the stored values unchanged.
        if (payEvent.getType() == PayEvent.TYPE.WISH_VIP_INFO) {
            if (payEvent.getSequece() == wish_vip_seq) {
                if (payEvent.getCode() == 200) {
                    //存入共享文件中。
                    SharedPreferenceUtil.setvip_number(payEvent.getDaily_remaining_count());
                    SharedPreferenceUtil.setvip_sum_number(payEvent.getDaily_total_count());
                    /**
                     * type 0 没有服务
                     * type 1 为心愿月卡
                     * type 2为心愿季卡
                     * type 3 年卡
                     * type 4 周卡
                     */
                    switch (payEvent.getWish_member_type()) {

                        // Each paid type shows its expiry date, built from getExpire_time in
                        // seconds, and the daily total. A type outside 0 to 4 changes no text but
                        // still reaches the pay_status check.
                        case 4:  //心愿周卡
                            tv_daily_total.setVisibility(View.VISIBLE);
                            tv_day.setText(getString(R.string.vip_week_service_is_available)
                                    + longtostringtime(payEvent.getExpire_time()));
                            SharedPreferenceUtil.setvip_date("心愿周卡 有效期至：" + longtostringtimepoint(payEvent.getExpire_time()));
                            tv_daily_total.setText(getString(R.string.vip_number_content)
                                    + payEvent.getDaily_total_count()
                                    + getString(R.string.vip_number_content_two));
                            break;
                        case 3:  //心愿年卡
                            tv_day.setText(getString(R.string.vip_year_service_is_available)
                                    + longtostringtime(payEvent.getExpire_time()));
                            SharedPreferenceUtil.setvip_date("心愿年卡 有效期至：" + longtostringtimepoint(payEvent.getExpire_time()));
                            tv_daily_total.setText(getString(R.string.vip_number_content)
                                    + payEvent.getDaily_total_count()
                                    + getString(R.string.vip_number_content_two));
                            break;
                        case 2: //心愿季卡
                            tv_daily_total.setVisibility(View.VISIBLE);
                            tv_day.setText(getString(R.string.vip_season_service_is_available)
                                    + longtostringtime(payEvent.getExpire_time()));
                            SharedPreferenceUtil.setvip_date("心愿季卡 有效期至：" + longtostringtimepoint(payEvent.getExpire_time()));
                            tv_daily_total.setText(getString(R.string.vip_number_content)
                                    + payEvent.getDaily_total_count()
                                    + getString(R.string.vip_number_content_two));
                            break;
                        case 1: //心愿月卡
                            tv_daily_total.setVisibility(View.VISIBLE);
                            tv_day.setText(getString(R.string.vip_month_service_is_available)
                                    + longtostringtime(payEvent.getExpire_time()));
                            SharedPreferenceUtil.setvip_date("心愿月卡 有效期至：" + longtostringtimepoint(payEvent.getExpire_time()));
                            tv_daily_total.setText(getString(R.string.vip_number_content)
                                    + payEvent.getDaily_total_count()
                                    + getString(R.string.vip_number_content_two));
                            break;
                        case 0: //没有服务
                            // With no service the count text is hidden and the stored date text is
                            // cleared.
                            tv_daily_total.setVisibility(View.GONE);
                            tv_day.setText(getString(R.string.vip_no_service_is_available));
                            SharedPreferenceUtil.setvip_date("");
                            tv_daily_total.setText(getString(R.string.vip_number_content)
                                    + payEvent.getDaily_total_count()
                                    + getString(R.string.vip_number_content_two));
                            break;
                    }
                    //有了付款状态，就退出该界面
                    if (pay_status) { //付款成功了，就退出
                        finish();
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent payEvent) {
        // GetGoodsEvent carries the goods list, the WeChat order and the Alipay order replies.
        if (payEvent.getType() == GetGoodsEvent.TYPE.GOODS) {
            if (payEvent.getCode() == 200 && payEvent.getSequece() == get_goods_seq) { //获取会员商品.
                // Refilling in place keeps the list shared with the adapter. An empty result
                // leaves the button label unchanged.
                goods_datas.clear();
                goods_datas.addAll(payEvent.getBeans());
                adapter.notifyDataSetChanged();
                if (!goods_datas.isEmpty()) {
                    // The label shows the first item's price, which matches pos as onCreate set it
                    // to 0.
                    bt_pay.setText("￥" + StringUtil.formatYuan(goods_datas.get(0).getActual_price()) + "  " +
                            "立即购买");
                }
            }
            // A status query is sent for every GOODS event, even a failed or unmatched one. Each
            // new sequence replaces the last, so only the newest status reply is shown.
            wish_vip_seq = PayManager.getInstance().QueryWishPayStatus();  //获取会员信息。
        } else if (payEvent.getType() == GetGoodsEvent.TYPE.PLAYINFO) { //微信支付。
            if (pay_info_seq == payEvent.getSequece()) {
                if (payEvent.getCode() == 200) {
                    OrderByWXBean orderByWXBean = payEvent.getOrderByWXBean();
                    // The server's order fields are copied into a PayReq. The WeChat event handler
                    // below treats type 3 as the payment result.
                    PayReq request = new PayReq();
                    request.appId = orderByWXBean.getAppid();
                    request.nonceStr = orderByWXBean.getNoncestr();
                    request.packageValue = orderByWXBean.getPackage_value();
                    request.sign = orderByWXBean.getSign();
                    request.partnerId = orderByWXBean.getPartnerid();
                    request.prepayId = orderByWXBean.getPrepay_id();
                    request.timeStamp = orderByWXBean.getTimestamp();
                    // Registering again with the order's appid makes sendReq use the same app id
                    // as the signed order.
                    wxAPI.registerApp(orderByWXBean.getAppid());
                    wxAPI.sendReq(request);
                }
            }
        } else if (pay_ali_seq == payEvent.getSequece()) { //支付宝支付
            if (payEvent.getCode() == 200) {
                final String orderInfo = payEvent.getOrderStr();
                // payV2 blocks until the payment ends, so it runs on a new thread. The true
                // argument asks the SDK to show its loading indicator.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask task = new PayTask(VipWishActivity.this);
                        Map<String, String> result = task.payV2(orderInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // The result map goes back to the main thread through mHandler under
                        // SDK_PAY_FLAG.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /**
     * Written by both payment paths and read only by the PayEvent handler. A failure sets it back
     * to false, so an earlier success does not remain.
     */
    boolean pay_status = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin wXLogin) {
        // Only type 3 is handled: errCode 0 counts as success, and any other value counts as
        // failure.
        switch (wXLogin.getType()) {
            case 3:  //微信支付的状态
                if (wXLogin.getErrCode() == 0) {
                    pay_status = true;
                } else {
                    pay_status = false;
                }
                break;
        }
    }

    /**
     * Without a Looper argument the Handler uses the looper of the thread that creates the
     * activity, which is the main thread, so handleMessage runs on the same thread that reads
     * pay_status.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtil.e("支付成功" + payResult);
                        // This only records the outcome. The screen closes only when a status
                        // reply arrives after it.
                        pay_status = true;
                    } else {
                        LogUtil.e("支付失败" + payResult);
                        pay_status = false;
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // This branch only logs the result and changes no state.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        LogUtil.e("支付成功" + authResult);
                    } else {
                        LogUtil.e("支付失败" + authResult);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
