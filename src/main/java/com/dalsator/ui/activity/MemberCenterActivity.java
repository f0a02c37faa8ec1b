/*
 * Runs the membership purchase screen: it lists purchasable membership packages, shows the user's
 * current membership expiry, and starts a WeChat, Alipay or PayPal payment for the selected
 * package. Data arrives in a chain of PayManager requests and EventBus replies, each request
 * returning a sequence number that the matching handler compares against before acting: onResume
 * asks for the wish membership status, its PayEvent reply triggers the goods request, and the
 * goods reply fills goods_datas, which backs the package list adapter. A package click sets pos,
 * and the pay button sends an order request for goods_datas[pos] on the channel held in pay_numbr.
 * The order reply then launches the chosen payment SDK, and its outcome is written to pay_status.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalsator.ui.adapter.MemberCenterAdapter;
import com.dalsator.ui.adapter.MemberTieleAdapter;
import com.dalsator.ui.view.CustomGridview;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//会员中心
public class MemberCenterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Grid of privilege tiles driven by member_adapter, which reads the parallel icons and
     * contents lists.
     */
    @BindView(R.id.lv_center_vip)
    CustomGridview lv_center_vip;
    /**
     * Declared as a RecyclerView; initData gives it a horizontal LinearLayoutManager and the
     * package adapter.
     */
    @BindView(R.id.gv_vip)
    RecyclerView rl_vip;
    @BindView(R.id.tv_play)
    TextView tv_play;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.tv_vip_center_title)
    TextView tv_vip_center_title;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    /**
     * Overlay that the back button shows when more than a day has passed since the stored
     * member-center time; iv_open hides it and tv_close stamps the time and leaves.
     */
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_vip_privilege)
    TextView tv_vip_privilege;
    /**
     * Payment method row and its tiles; onResume hides the row while offline, and initView hides
     * the tiles that do not apply to the user's country code.
     */
    @BindView(R.id.ll_pay_style)
    LinearLayout ll_pay_style;
    @BindView(R.id.tv_icon_ali)
    LinearLayout tv_icon_ali;
    @BindView(R.id.tv_icon_paypal)
    LinearLayout tv_icon_paypal;
    @BindView(R.id.tv_icon_wechat)
    LinearLayout tv_icon_wechat;

    /**
     * Built over goods_datas; each time that list is replaced, the code calls
     * notifyDataSetChanged.
     */
    private MemberCenterAdapter adapter;

    /**
     * Sequence numbers returned by PayManager requests; an event handler acts only when the
     * event's sequence equals the stored value, so a stale reply from an older request is ignored.
     */
    private int wish_vip_seq;//心愿会员套餐
    private int get_goods_seq;
    private int pay_ali_seq;
    private int pay_paypal_seq;
    private int pay_info_seq;

    private int getGoodsSeq;

    /**
     * Set in onResume and matched by the SECRET_CHAT_PAY_STATUS branch of the PayEvent handler,
     * which writes its text into secretChatPay_times.
     */
    private int secretChatPayStatusRequestSeq;//密聊套餐数据；
    private String secretChatPay_times;
    /**
     * Expiry text for the wish membership, shown in tv_status once the WISH_VIP_INFO reply
     * arrives.
     */
    private String wish_times;
    private MemberTieleAdapter member_adapter;
    /**
     * Cache of the last successful goods reply; onResume copies it back into goods_datas so the
     * list appears without waiting, and requests the status again only when it is empty.
     */
    private final List<GoodsDetailBean> wish_query_datas = new ArrayList<>();
    private final List<GoodsDetailBean> secrt_chat_datas = new ArrayList<>();
    private final List<GoodsDetailBean> goods_datas = new ArrayList<>();
    /**
     * Parallel lists: entry i of icons and entry i of contents form one privilege tile, so both
     * are always cleared and refilled together.
     */
    private final List<Integer> icons = new ArrayList<>();
    private final List<String> contents = new ArrayList<>();

    private IWXAPI wxAPI;
    /**
     * Starts at 0 and is set by initView from the country code, then by tile clicks; the pay
     * button treats any value other than 0 or 2 as Alipay.
     */
    int pay_numbr = 0;// 支付方式：0 微信，1 支付宝，2 PayPal

    @Override
    protected int initLayout() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        rootLayout.setBackgroundResource(R.mipmap.icon_member_bg_banner);
        topBar.setVisibility(View.GONE);
        // The app id registered here is registered again with the appid carried by each WeChat
        // order before the PayReq is sent.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxAPI.registerApp("YOUR_WX_APP_ID");
        // The user record loaded by the stored user id supplies the country code that decides
        // which payment tiles are visible.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());

        // For country code 0 or 86, the PayPal tile is hidden and pay_numbr keeps its default of
        // 0, so WeChat is the preselected channel.
        if (userInfoBean.getCountry_code() == 0 || userInfoBean.getCountry_code() == 86) {
            tv_icon_paypal.setVisibility(View.GONE);
        } else {
            // Any other country code leaves PayPal as the only tile, so it is preselected and
            // given the highlighted background.
            pay_numbr = 2;
            tv_icon_ali.setVisibility(View.GONE);
            tv_icon_wechat.setVisibility(View.GONE);
            tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));
            // The approval callback captures the order, the second callback does nothing, and the
            // third logs the error reason; the capture outcome is only logged and toasted and does
            // not change pay_status.
            PayPalCheckout.registerCallbacks(approval -> {
                LogUtil.e("支付成功" + approval.getData().getOrderId());
                String orderId = approval.getData().getOrderId();
                approval.getOrderActions().capture(captureOrderResult -> {
                    LogUtil.e(String.format("CaptureOrderResult: %s", captureOrderResult));

                    if (captureOrderResult instanceof CaptureOrderResult.Success) {
                        LogUtil.e("Capture Order成功");
                        toast("支付成功");
                    } else if (captureOrderResult instanceof CaptureOrderResult.Error) {
                        LogUtil.e("Capture order result: $captureOrderResult失败");
                        toast("支付失败");
                    }
                });
            }, () -> {
            }, errorInfo -> LogUtil.e("cancelled" + errorInfo.getReason()));

        }
    }

    /**
     * Handles the back, overlay, privilege, pay and payment-tile clicks in one switch on the view
     * id.
     */
    @OnClick({R.id.iv_back, R.id.iv_open, R.id.ll_pay, R.id.tv_close, R.id.tv_vip_privilege,
            R.id.tv_icon_ali, R.id.tv_icon_paypal, R.id.tv_icon_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The stored time is reset to now when it is 0 or later than now; the local copy
                // keeps the old value, so the day check below still uses it. Example: a stored
                // value of 0 makes now − 0 exceed 86,400,000 ms, so the first back press shows the
                // overlay.
                long getmembercenterTime = SharedPreferenceUtil.getmembercenterTime();
                long currentTimeMillis = System.currentTimeMillis();
                if (getmembercenterTime > currentTimeMillis || getmembercenterTime == 0) {
                    SharedPreferenceUtil.setmembercenterTime(currentTimeMillis);
                }
                // A stored time in the future gives a negative difference here, so the screen
                // simply finishes.
                if (currentTimeMillis - getmembercenterTime > (24 * 60 * 60 * 1000)) {
                    rl_all.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.iv_open:
                rl_all.setVisibility(View.GONE);
                break;
            case R.id.tv_close:
                // Stamping the time here means a back press within the next 24 hours finishes
                // without showing the overlay.
                SharedPreferenceUtil.setmembercenterTime(System.currentTimeMillis());
                finish();
                break;
            case R.id.tv_vip_privilege:
                Intent intent = new Intent(this, VipPrivilegeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_pay:
                // Teen mode blocks any purchase before the selection or network checks run.
                if (CommonDBHelper.isTeenOpen()){
                    toast(getString(R.string.teen_mode));
                    return;
                }
                if (pos<0){
                    return;
                }
                // An order needs both a network connection and a loaded package list. The returned
                // sequence is stored per channel so that only the matching GetGoodsEvent launches
                // that channel's SDK.
                if (BaseApplication.getInstance().isNetworkConnected() && goods_datas.size() > 0) {
                    if (pay_numbr == 0) {
                        // WeChat must be installed before a WeChat order is requested; otherwise a
                        // toast is shown and no request is sent.
                        if (!APPUninstallUtils.isWeixinAvilible()) {
                            ToastUtils.toast(getString(R.string.dialog_undetected_applicaiton));
                            return;
                        }
                        //跳转微信支付
                        pay_info_seq = PayManager.getInstance().OrderByWX(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());

                    } else if (pay_numbr == 2) {
                        //跳转paypal支付
                        pay_paypal_seq = PayManager.getInstance().PaypalRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                    } else {
                        // The same install check applies to Alipay.
                        if (!APPUninstallUtils.isAliAvailable(this)) {
                            toast(getString(R.string.not_detected_alpay));
                            return;
                        }
                        //跳转支付宝支付
                        pay_ali_seq = PayManager.getInstance().AliPayRequest(goods_datas.get(pos).getGoods_id(), goods_datas.get(pos).getActual_price());
                    }
                } else {
                    // Online with an empty list, calling onResume re-sends the status request,
                    // which in turn reloads the goods; offline, only a toast is shown.
                    if (goods_datas.size() <= 0 && BaseApplication.getInstance().isNetworkConnected()) {
                        onResume();
                    } else {
                        ToastUtils.showToastShort(getString(R.string.login_toast_error_wifi_status));
                    }
                }
                break;
            // Each tile click sets pay_numbr and gives the chosen tile the d2b981 background and
            // the other two the f3f3 one, keeping the highlight in step with the channel.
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
            case R.id.tv_icon_wechat:
                pay_numbr = 0;
                tv_icon_ali.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));
                tv_icon_wechat.setBackground(getDrawable(R.drawable.shape_line_white_22_d2b981));
                tv_icon_paypal.setBackground(getDrawable(R.drawable.shape_line_white_22_f3f3));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Both adapters are built over the activity's own lists, which later code refills in place
        // before calling notifyDataSetChanged.
        adapter = new MemberCenterAdapter(this, goods_datas);
        member_adapter = new MemberTieleAdapter(this, icons, contents);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_vip.setLayoutManager(manager);
        rl_vip.setAdapter(adapter);
        lv_center_vip.setAdapter(member_adapter);
        // On a package click, the listener updates the highlight and pos, then rebuilds the price
        // label. The discount text appears only when origin minus actual is positive; for example,
        // origin 30 and actual 18 show formatYuan(12), while equal prices clear the text.
        adapter.setOnListener(pos -> {
            adapter.setCurrentItem(pos);
            this.pos = pos;
            adapter.notifyDataSetChanged();
            GoodsDetailBean bean = goods_datas.get(pos);
            tv_play.setText("￥" + StringUtil.formatYuan(bean.getActual_price()) + "  " + getString(R.string.buy_renew_now));
            if (bean.getOrigin_price() - bean.getActual_price() > 0) {
                tv_youhui.setText(getString(R.string.discounted) + StringUtil.formatYuan(bean.getOrigin_price() - bean.getActual_price()));
            } else {
                tv_youhui.setText("");
            }
        });

    }

    /**
     * Index into goods_datas of the selected package; onResume resets it to 0 while online, and
     * the pay button returns early when it is negative.
     */
    private int pos = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // While online, the selection resets to the first package, pay_status is cleared, and both
        // status requests are sent; their replies drive the rest of the loading chain.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            pay_status = false;
            pos = 0;
            adapter.setCurrentItem(0);
            tv_vip_center_title.setVisibility(View.VISIBLE);
            ll_pay_style.setVisibility(View.VISIBLE);
            wish_vip_seq = PayManager.getInstance().QueryWishPayStatus();
            secretChatPayStatusRequestSeq = PayManager.getInstance().secretChatPayStatusRequest();
        } else if (!BaseApplication.getInstance().isNetworkConnected()) {
            toast(getString(R.string.login_toast_error_wifi_status));
            tv_vip_center_title.setVisibility(View.GONE);
            ll_pay_style.setVisibility(View.GONE);
        }

        // With an empty cache, a status request is sent even when online, which overwrites
        // wish_vip_seq, so only the reply to this later request passes the sequence check. With a
        // filled cache, the cached packages are shown at once.
        if (wish_query_datas.size() <= 0) {
            wish_vip_seq = PayManager.getInstance().QueryWishPayStatus();
        } else {
            goods_datas.clear();
            goods_datas.addAll(wish_query_datas);
            adapter.notifyDataSetChanged();
        }
        // The privilege tiles are rebuilt from scratch, with eight label and icon pairs added in
        // step so that each index stays paired.
        icons.clear();
        contents.clear();

        List<Integer> iIcon = new ArrayList<>();
        List<String> iCon = new ArrayList<>();
        iCon.add("免广告");
        iIcon.add(R.mipmap.icon_center_wish_seven);
        iCon.add("心愿捞取");
        iIcon.add(R.mipmap.icon_center_wish_one);
        iCon.add("在线匹配");
        iIcon.add(R.mipmap.icon_center_wish_two);
        iCon.add("好友申请");
        iIcon.add(R.mipmap.icon_center_wish_three);
        iCon.add("头像挂件");
        iIcon.add(R.mipmap.icon_center_wish_five);
        iCon.add("聊天图标");
        iIcon.add(R.mipmap.icon_center_wish_eight);
        iCon.add("24小时撤回");
        iIcon.add(R.mipmap.icon_center_wish_six);

        iCon.add("多彩气泡框");
        iIcon.add(R.mipmap.icon_center_wish_four);
        icons.addAll(iIcon);
        contents.addAll(iCon);
        member_adapter.notifyDataSetChanged();
    }

    /**
     * 是否购买会员成功
     */
    private boolean pay_status = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // The expire times are in seconds, which is why they are compared with currentTimeMillis
        // divided by 1000.
        if (event.getType() == PayEvent.TYPE.SECRET_CHAT_PAY_STATUS && event.getSequece() == secretChatPayStatusRequestSeq) {
            // A value of 0 or less means the membership was never opened; otherwise an expiry at
            // or before the current second is marked expired. For example, expire 100 against now
            // 200 gets the expired suffix.
            if (event.getGroup_expire_time() > 0) {
                //当前时间不早于 group_expire_time 为过期，0为未开通
                if ((System.currentTimeMillis() / 1000) >= event.getGroup_expire_time()) {
                    //会员日期过期
                    secretChatPay_times = getString(R.string.my_money_periof_of_validity) + longtostringtime(event.getGroup_expire_time()) + "\n (已过期)";
                } else {
                    //会员日期时间续费日期
                    secretChatPay_times = getString(R.string.my_money_periof_of_validity) + longtostringtime(event.getGroup_expire_time());
                }
            } else {
                //未开通会员
                secretChatPay_times = "开通会员尊享专属特权";
            }
        } else if (event.getType() == PayEvent.TYPE.WISH_VIP_INFO && event.getSequece() == wish_vip_seq) {
            //会员信息
            if (event.getExpire_time() > 0) {
                //当前时间不早于 expire_time 为过期，0为未开通
                if ((System.currentTimeMillis() / 1000) >= event.getExpire_time()) {
                    //会员日期过期
                    wish_times = getString(R.string.my_money_periof_of_validity) + longtostringtime(event.getExpire_time()) + "\n (已过期)";
                } else {
                    //会员日期时间续费日期
                    wish_times = getString(R.string.my_money_periof_of_validity) + longtostringtime(event.getExpire_time());
                }
            } else {
                //未开通会员
                wish_times = "开通会员尊享专属特权";
            }
            // Only the wish membership text reaches the screen; the secret chat text is kept in a
            // field only.
            tv_status.setText(wish_times);

            // Goods are requested only after the status reply arrives, and this is the only place
            // get_goods_seq is assigned, so the goods list always follows the status.
            get_goods_seq = PayManager.getInstance().get_goods(2);
        }
    }

    /**
     * 商品列表及支付下单回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {
        if (event.getType() == GetGoodsEvent.TYPE.GOODS) {
            // A successful matching reply replaces both the cache and the visible list, rebuilds
            // the privilege tiles, and reveals the privilege link.
            if (event.getCode() == 200 && event.getSequece() == get_goods_seq) {
                goods_datas.clear();
                wish_query_datas.clear();
                wish_query_datas.addAll(event.getBeans());
                goods_datas.addAll(wish_query_datas);
                adapter.notifyDataSetChanged();
                icons.clear();
                contents.clear();
                List<Integer> iIcon = new ArrayList<>();
                List<String> iCon = new ArrayList<>();
                iCon.add("免广告");
                iIcon.add(R.mipmap.icon_center_wish_seven);
                iCon.add("心愿捞取");
                iIcon.add(R.mipmap.icon_center_wish_one);
                iCon.add("在线匹配");
                iIcon.add(R.mipmap.icon_center_wish_two);
                iCon.add("好友申请");
                iIcon.add(R.mipmap.icon_center_wish_three);
                iCon.add("头像挂件");
                iIcon.add(R.mipmap.icon_center_wish_five);
                iCon.add("聊天图标");
                iIcon.add(R.mipmap.icon_center_wish_eight);
                iCon.add("24小时撤回");
                iIcon.add(R.mipmap.icon_center_wish_six);

                iCon.add("多彩气泡框");
                iIcon.add(R.mipmap.icon_center_wish_four);
                icons.addAll(iIcon);
                contents.addAll(iCon);
                member_adapter.notifyDataSetChanged();
                tv_vip_privilege.setVisibility(View.VISIBLE);
                // The price label shows package 0, matching the pos of 0 set in onResume; this
                // reads index 0 of the list that was just filled.
                tv_play.setText("￥" + StringUtil.formatYuan(goods_datas.get(0).getActual_price()) + "  " + getString(R.string.buy_renew_now));
                if (goods_datas.get(0).getOrigin_price() - goods_datas.get(0).getActual_price() > 0) {
                    tv_youhui.setText(getString(R.string.discounted) + StringUtil.formatYuan(goods_datas.get(0).getOrigin_price() - goods_datas.get(0).getActual_price()));
                } else {
                    tv_youhui.setText("");
                }
            } else if (event.getSequece() == getGoodsSeq && event.getCode() == 200) {
                LogUtil.e("========GetGoodsEvent.TYPE.GOODS===============");
                goods_datas.clear();
                secrt_chat_datas.clear();
                secrt_chat_datas.addAll(event.getBeans());
                goods_datas.addAll(secrt_chat_datas);
                adapter.notifyDataSetChanged();
                tv_play.setText("￥" + StringUtil.formatYuan(goods_datas.get(0).getActual_price()) + "  " + getString(R.string.buy_renew_now));
                if (goods_datas.get(0).getOrigin_price() - goods_datas.get(0).getActual_price() > 0) {
                    tv_youhui.setText(getString(R.string.discounted) + StringUtil.formatYuan(goods_datas.get(0).getOrigin_price() - goods_datas.get(0).getActual_price()));
                } else {
                    tv_youhui.setText("");
                }
            }
        } else if (event.getType() == GetGoodsEvent.TYPE.PLAYINFO && pay_info_seq == event.getSequece()) {
            if (event.getCode() == 200) {
                //发起微信支付
                OrderByWXBean orderByWXBean = event.getOrderByWXBean();
                PayReq payReq = new PayReq();
                payReq.appId = orderByWXBean.getAppid();
                payReq.nonceStr = orderByWXBean.getNoncestr();
                payReq.packageValue = orderByWXBean.getPackage_value();
                payReq.sign = orderByWXBean.getSign();
                payReq.partnerId = orderByWXBean.getPartnerid();
                payReq.prepayId = orderByWXBean.getPrepay_id();
                payReq.timeStamp = orderByWXBean.getTimestamp();
                wxAPI.registerApp(orderByWXBean.getAppid());
                wxAPI.sendReq(payReq);
            }
        } else if (pay_ali_seq == event.getSequece()) {
            if (event.getCode() == 200) {
                final String orderInfo = event.getOrderStr();   // 订单信息
                //支付宝
                pay_status = false;
                // payV2 blocks while the payment runs, so it is called on a new thread, and its
                // result map is posted to mHandler to be read back on the thread that owns it.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MemberCenterActivity.this);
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
        } else if (pay_paypal_seq == event.getSequece()) {
            if (event.getCode() == 200) {
                LogUtil.e(event.getClient_id());
                loadpaypal(event.getOrderStr());
            }
        }
    }

    /**
     * 支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message codes shared by the payment thread and mHandler; only SDK_PAY_FLAG is sent by the
     * shown code.
     */
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * Created as an activity field with the no-argument constructor, so it is bound to the looper
     * of the thread that creates the activity, and its switch runs there.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result map from payV2 is wrapped so that its status string can be
                    // compared.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only this success path sets pay_status to true; every other status is
                        // only logged.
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
                default:
                    break;
            }
        }
    };

    /**
     * The checkout receives the server-created order id instead of building a new order; the
     * approval and error results go to the callbacks set in initView.
     */
    public void loadpaypal(String orderId) {
        PayPalCheckout.startCheckout(actions -> actions.set(orderId));
    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin event) {
        // Only WeiXin events of type 3 are handled: errCode 0 sets pay_status to true and any
        // other code sets it to false.
        if (event.getType() == 3) {
            if (event.getErrCode() == 0) {
                //支付成功
                pay_status = true;
            } else {
                //支付失败
                pay_status = false;
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Converts a time in seconds to milliseconds using long arithmetic, then formats it in the
     * device's default time zone. For example, 0 formats as 1970-01-01 00:00:00 in UTC, and the
     * hour shifts in other zones.
     */
    private String longtostringtime(long sec) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long msec = sec * 1000L;
        return sdf.format(new Date(msec));
    }
}
