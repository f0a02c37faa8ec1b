/*
 * Screen for paying to sign up for the get-up clock-in, either by WeChat Pay or from the account
 * balance. initView fills in the title, time window, price and balance hint from intent extras. A
 * tap on pay starts one request through PayManager or ClockInManager and keeps its sequence
 * number. Main-thread event handlers match replies by that number: an order reply becomes a PayReq
 * sent through the WeChat API, a WeiXin message of type 3 then closes the screen or shows a
 * failure dialog, and a sign-up reply closes the screen or reports a low balance.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.OrderByWXBean;
import com.dalsator.dbbean.goods.GoodsDetailBean;
import com.dalsator.event.ClockInEvent;
import com.dalsator.event.GetGoodsEvent;
import com.dalsator.manager.ClockInManager;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.DateUtils;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：助力起床
 */

public class SignUpActivity extends BaseActivity {


    @BindView(R.id.tv_sign_up_title)
    TextView tvTitle;
    @BindView(R.id.tv_sign_up_price)
    TextView tvPrice;
    @BindView(R.id.check_box_wechat)
    CheckBox cbWechat;
    @BindView(R.id.check_box_balance)
    CheckBox cbBalance;
    @BindView(R.id.tv_sign_up_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_up_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance_hide)
    TextView tvBalanceHint;


    /**
     * Goods being bought, read from the goodsBean extra; the extra must be present, since initView
     * and the WeChat order both dereference it.
     */
    private GoodsDetailBean bean;

    private IWXAPI wxAPI;
    /**
     * Sequence numbers of the latest order and sign-up requests. A second tap replaces the number,
     * so replies to earlier requests no longer match and are dropped.
     */
    private int buySeq;
    private int signUpSeq;


    @Override
    protected int initLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initView() {

        NXStatusBar.setStatusBarLightMode(this);

        // Kept for sending the pay request later, where it is registered again with the app id
        // that comes back with the order.
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        // Sets the inherited title view. The local String title declared further down shadows it,
        // so this call must stay above that declaration.
        title.setText(R.string.sign_up_to_get_up_and_punch_in);

        bean = (GoodsDetailBean) getIntent().getSerializableExtra("goodsBean");
        // Missing extras read as 0.
        long startTime = getIntent().getLongExtra("startTime", 0L);
        long endTime = getIntent().getLongExtra("endTime", 0L);
        long balance = getIntent().getLongExtra("balance", 0L);

        String title = DateUtils.getClockPeriod(startTime);
        tvTitle.setText(title);


        String time = String.format("%s-%s", DateUtils.getStartOrEndTime(startTime), DateUtils.getStartOrEndTime(endTime));
        tvTime.setText(time);

        // The price is held in hundredths: 1990 becomes 19.9, shown as 19.9 and ￥19.9, while 2000
        // shows as 20.0 because String.valueOf of a double keeps a decimal.
        double price = bean.getActual_price() / 100.00;
        tvPrice.setText(String.valueOf(price));
        tvAmount.setText(String.format("￥%s", price));

        String hint = getString(R.string.balance_paid_one);
        String hint2 = getString(R.string.balance_paid_two);
        // The two string resources are joined around a %s slot, which the balance divided by 100
        // then fills: 2550 shows as 25.5.
        hint = hint + "%s" + hint2;

        tvBalanceHint.setText(String.format(hint, String.valueOf(balance / 100F)));

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_sign_up_pay, R.id.rl_wechat_pay, R.id.rl_balance_pay})
    public void onViewClicked(View view) {
        // Tapping a payment row checks its box and unchecks the other, keeping the choice single;
        // with neither box checked, the pay tap does nothing.
        switch (view.getId()) {
            case R.id.rl_wechat_pay:
                cbWechat.setChecked(true);
                cbBalance.setChecked(false);
                break;
            case R.id.rl_balance_pay:
                cbWechat.setChecked(false);
                cbBalance.setChecked(true);
                break;
            case R.id.tv_sign_up_pay:
                //支付
                if (cbWechat.isChecked()) {
                    // The amount sent is the raw actual_price, not the divided display value.
                    buySeq = PayManager.getInstance().OrderByWX(bean.getGoods_id(), bean.getActual_price());
                } else if (cbBalance.isChecked()) {
                    //立即报名
                    signUpSeq = ClockInManager.getInstance().requestClockSignUp();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GetGoodsEvent event) {

        // Only the reply to this screen's latest order with type PLAYINFO and code 200 is acted
        // on; any other reply is ignored without notice.
        if (event.getSequece() == buySeq) {
            if (event.getType() == GetGoodsEvent.TYPE.PLAYINFO && event.getCode() == 200L) {

                OrderByWXBean orderByWXBean = event.getOrderByWXBean();


                PayReq req = new PayReq();
                req.appId = orderByWXBean.getAppid();
                req.nonceStr = orderByWXBean.getNoncestr();
                req.packageValue = orderByWXBean.getPackage_value();
                req.sign = orderByWXBean.getSign();
                req.partnerId = orderByWXBean.getPartnerid();
                req.prepayId = orderByWXBean.getPrepay_id();
                req.timeStamp = orderByWXBean.getTimestamp();

                // Registers with the app id from the order before sending, so the request goes out
                // under the same id as the order fields copied above.
                wxAPI.registerApp(orderByWXBean.getAppid());
                wxAPI.sendReq(req);

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin message) {

        // Only type 3 messages are handled. Error code 0 returns RESULT_OK and closes the screen;
        // any other code leaves the screen open with a dialog whose button runs no extra action.
        if (message.getType() == 3) {
            if (message.getErrCode() == 0) {
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                new AlertDialog(this).builder().setGone()
                        .setTitle(getString(R.string.dialog_title_payment_fall))
                        .setMsg(getString(R.string.dialog_message_content_search_for))
                        .setPositiveButton(getString(R.string.dialog_button_go_on), v -> {
                        })
                        .show();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClockInEvent event) {

        // Code 200 returns RESULT_OK, closes the screen and shows a toast; 406 only shows the
        // insufficient-funds toast; other codes do nothing.
        if (event.getSequece() == signUpSeq) {
            if (event.getCode() == 200) {
                setResult(RESULT_OK, new Intent());
                finish();
                ToastUtils.showToastShort(getString(R.string.toasr_registration_suc));
            } else if (event.getCode() == 406) {
                //余额不足
                ToastUtils.showToastShort(getString(R.string.toasr_not_sufficient_funds));
            }

        }

    }


}
