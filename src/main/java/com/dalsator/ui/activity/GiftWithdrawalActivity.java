/*
 * Lets the user withdraw gift earnings to a WeChat account. Each resume requests the balance. Its
 * reply sets the withdrawable amount in cents, whether WeChat is bound, and whether a real name
 * must be entered. Submitting checks the typed amount, converts it to cents with getPrice, and
 * sends a withdraw request; a PayEvent or TimeOutEvent with that sequence ends the pending state.
 * Binding sends a WeChat authorization request, and the WeiXin callback event passes the returned
 * code to PayManager, whose reply marks the account bound.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.bill.BillBean;
import com.dalsator.kotlin.bean.BalanceDetailInfoBean;
import com.galmevik.proto.SpendContent;
import com.galmevik.proto.WithdrawSpendContent;
import com.dalsator.dbbean.bill.SpendContentBean;
import com.dalsator.dbbean.bill.WithdrawContentBean;
import com.dalsator.event.GiftTwoEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.GiftManager;
import com.dalsator.manager.PayManager;
import com.dalsator.util.APPUninstallUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftWithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_withdrawal_back)
    ImageView tvWithdrawalBack;

    @BindView(R.id.tv_withdrawal_title)
    TextView tvWithdrawalTitle;

    @BindView(R.id.tv_can_withdrawal_amount)
    TextView tvCanAmount;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;

    @BindView(R.id.tv_view_binding_wechat)
    TextView tv_view_binding_wechat;

    @BindView(R.id.rl_real_name)
    RelativeLayout rlRealName;

    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.ll_binding)
    RelativeLayout llBinding;

    @BindView(R.id.tv_binding_number)
    TextView tvBindingNumber;

    @BindView(R.id.tv_binding_go)
    TextView tvBindingGo;

    @BindView(R.id.ll_view_binding)
    LinearLayout ll_view_binding;

    @BindView(R.id.iv_binding_close)
    ImageView iv_binding_close;


    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Created in initData and created again for each authorization request.
     */
    private IWXAPI api;
    /**
     * Submit guard. It is set just before the withdraw request and cleared by a withdrawal result
     * or a timeout for that request.
     */
    private boolean withDrawDouble = false;
    /**
     * After-tax balance in cents from the last balance reply. It caps the submitted amount and
     * supplies the "withdraw all" value.
     */
    private long old_price;
    /**
     * Amount of the latest submitted withdrawal in cents; it is also used as the amount on the
     * success detail page.
     */
    private long price = 0;
    /**
     * True while a WeChat authorization is outstanding; any WeiXin event clears it.
     */
    private boolean bind_status = false;
    /**
     * Set by each balance reply; when true, submitting requires a non-empty real name.
     */
    private boolean isNeedName = false;
    /**
     * Whether a WeChat account is bound. The nickname in the balance reply sets it, and a 200 bind
     * reply also sets it.
     */
    private boolean binding_statu = false;

    /**
     * Sequence of the latest bind request, matched in the PayEvent handler.
     */
    int binding_seq;
    //获取收益余额
    int getBalance_seq;
    //礼物提现
    int withdraw_seq;


    private UserInfoBean userInfoBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_clock_withdrawal;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        topBar.setVisibility(View.GONE);

        // Keeps the field a well-formed money amount as the user types. Each setText call here
        // re-enters this watcher with the corrected text.
        etWithdrawalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // More than two digits after the point are cut off: "1.234" becomes "1.23",
                    // with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etWithdrawalAmount.setText(s);
                        etWithdrawalAmount.setSelection(s.length());
                    }
                }
                // A lone point becomes "0.", with the cursor placed after the point.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etWithdrawalAmount.setText(s);
                    etWithdrawalAmount.setSelection(2);
                }

                // A leading zero may only be followed by a point, so "05" is cut back to "0" and
                // the rest of the checks are skipped.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etWithdrawalAmount.setText(s.subSequence(0, 1));
                        etWithdrawalAmount.setSelection(1);
                        return;
                    }
                }
                // Two points in a row are collapsed: in "1.." first is 1 and last is 2, so the
                // text becomes "1.".
                if (s.toString().trim().length() > 2) {
                    int first = s.toString().trim().indexOf(".");
                    int last = s.toString().trim().lastIndexOf(".");
                    if (last - first == 1) {
                        etWithdrawalAmount.setText(s.subSequence(0, last));
                        etWithdrawalAmount.setSelection(last);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        api = WXAPIFactory.createWXAPI(GiftWithdrawalActivity.this, "WECHAT_APP_ID_PLACEHOLDER", true);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Local user record loaded by the stored id; it may be null, and the balance handler
        // allows for that.
        userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (BaseApplication.getInstance().isNetworkConnected()) {
            getBalance_seq = GiftManager.getInstance().request_GetGiftBalance();
        }
        // The binding prompt is hidden on every resume, including after returning from WeChat.
        ll_view_binding.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_withdrawal_back, R.id.tv_all_withdrawal,
            R.id.tv_view_binding_wechat, R.id.ll_binding,
            R.id.tv_commit, R.id.iv_binding_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_back://后退
                finish();
                break;
            case R.id.tv_all_withdrawal://全部提现
                // Fills the field with the whole balance, for example 4550 cents as "45.50". This
                // value can still fail the per-withdrawal cap checked at submit.
                double i = ((double) old_price / 100);
                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(i);
                etWithdrawalAmount.setText(money);
                break;
            case R.id.iv_binding_close://关闭绑定微信弹窗
                ll_view_binding.setVisibility(View.GONE);
                break;
            case R.id.ll_binding://未绑定时绑定微信
                // The row starts binding only when no account is bound; the prompt's own button
                // always starts it.
                if (!binding_statu) {
                    regToWx();
                }
                break;
            case R.id.tv_view_binding_wechat://绑定微信
                regToWx();
                break;
            case R.id.tv_commit://提交提现
                // Taps are ignored while an earlier withdrawal is still pending.
                if (withDrawDouble) {
                    return;
                }

                // An unbound account is shown the binding prompt instead of having a request sent.
                if (!binding_statu) {
                    ll_view_binding.setVisibility(View.VISIBLE);
                    return;
                }

                String name = etRealName.getText().toString().trim();
                if (isNeedName && TextUtils.isEmpty(name)) {
                    ToastUtils.showToastShort(getString(R.string.toast_input_real_name));
                    return;
                }

                String amount = etWithdrawalAmount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showToastShort(getString(R.string.clock_withdrawal_input_deposit_number));
                    return;
                }

                // Checks run in cents in this order: more than 5000 (50 yuan), more than the
                // balance, then less than 100 (1 yuan). For example, "0.5" gives 50 and fails the
                // minimum.
                price = getPrice(amount);
                if (price > 5000) {
                    ToastUtils.showToastShort("最高单次可提现金额50元");
                    return;
                }
                if (old_price < price) {
                    ToastUtils.showToastShort(getString(R.string.toast_insufficient_balance_cannot_be_withdrawn));
                    return;
                }
                if (price < 100) {
                    ToastUtils.showToastShort(getString(R.string.toast_the_minimum_withdrawal));
                    return;
                }

                // Blocks further submits. A withdrawal reply or its timeout clears it.
                withDrawDouble = true;

                //礼物申请提现
                withdraw_seq = GiftManager.getInstance().request_GiftWithdraw(price, name);

                break;
            default:
                break;
        }
    }

    /**
     * Converts a yuan string to cents by removing the point and padding to two decimal places:
     * "12.34" gives 1234, "12.5" gives 1250, "12." gives 1200, and "12" gives 1200.
     */
    private long getPrice(String amount) {
        String result = "";
        //继续判断，数字中是否包含点儿
        if (amount.contains(".")) {
            int indexPoint = amount.indexOf(".");
            int whereShouldBePoint = amount.length() - 3;

            if (indexPoint == whereShouldBePoint) {
                result = amount.replace(".", "");
            } else if (indexPoint == amount.length() - 2) {
                result = amount.replace(".", "");
                result = result + "0";
            } else if (indexPoint == amount.length() - 1) {
                result = amount.replace(".", "");
                result = result + "00";
            }
        } else {
            result = amount + "00";
        }

        long la = Long.parseLong(result);//以分为单位，长整型
        return la;
    }

    /***
     * 发起微信授权登录
     */
    private void regToWx() {
        // Stops with a toast if WeChat is not installed.
        boolean clockIn = APPUninstallUtils.isWeixinAvilible();
        if (!clockIn){
            ToastUtils.showToastShort(getString(R.string.dialog_undetected_applicaiton));
            return;
        }
        // Allows only one authorization at a time; the WeiXin event handler resets bind_status.
        if (bind_status) return;
        bind_status = true;
        api = WXAPIFactory.createWXAPI(GiftWithdrawalActivity.this, "WECHAT_APP_ID_PLACEHOLDER", true);
        // 发起登录操作
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";//授权作用域，获取用户个人信息
        // Uses the current time as the state value that WeChat sends back with the callback.
        req.state = String.valueOf(System.currentTimeMillis());//用于保持请求和回调的状态
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftTwoEvent event) {
        // Handles only the reply to this screen's latest balance request.
        if (event.getSequece() == getBalance_seq) {
            if(event.getCode() == 200){
                /*余额的逻辑*/
                this.old_price = event.getAfter_tax_balance();
                if (old_price <= 0) {
                    etWithdrawalAmount.setText("0.00");
                    tvCanAmount.setText("0.0");
                } else {
                    double i = ((double) old_price / 100);
                    DecimalFormat df = new DecimalFormat("0.00");
                    String money = df.format(i);
                    etWithdrawalAmount.setText(money);
                    tvCanAmount.setText(money);
                }

                /*绑定微信的逻辑*/
                if (TextUtils.isEmpty(event.getNickname())) {
                    this.binding_statu = false;
                    tvBindingNumber.setText(R.string.clock_withdrawal_bunbing);
                    tvBindingGo.setText(R.string.clock_withdrawal_bunbing_go);
                } else {
                    tvBindingNumber.setText(getString(R.string.clock_withdrawal_bunbing_sce) + event.getNickname());
                    tvBindingGo.setText("");
                    this.binding_statu = true;
                }
            }
            // Runs whatever the reply code is. The real-name row is hidden when the local user has
            // verify status 1 or the server sent a real name; otherwise it is shown and a name is
            // required at submit.
            if ((userInfoBean != null && userInfoBean.getVerify_status() == 1) || !TextUtils.isEmpty(event.getReal_name())) {
                rlRealName.setVisibility(View.GONE);
                isNeedName = false;
            } else {
                isNeedName = true;
                rlRealName.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // 200 marks the account bound, and 409 shows a toast that the WeChat account is taken by
        // another user. The bound label itself is changed only by a later balance reply.
        if (event.getSequece() == binding_seq) {
            if (event.getCode() == 200) {
                this.binding_statu = true;
            } else if (event.getCode() == 409) {
                ToastUtils.showToastShort(getString(R.string.toast_other_wx_occupy));
            }
        } else if (event.getSequece() == withdraw_seq) {
            // For the withdrawal, only events of type WAKEUP_WITHDRAW_SUCCESS are handled. They
            // clear the submit guard whatever the code, and the code then picks the outcome.
            if (event.getType() == PayEvent.TYPE.WAKEUP_WITHDRAW_SUCCESS) {
                withDrawDouble = false;
                if (event.getCode() == 200) {
                    // 修正：提现详情页按 BalanceDetailInfoBean 取 billBean，原先传 BillBean，打开即类型转换异常
                    BalanceDetailInfoBean billBean = new BalanceDetailInfoBean();
                    billBean.setTransaction_id(event.getTransaction_id());
                    billBean.setTimestamp(event.getTimestamp());
                    billBean.setAmount(price);
                    WithdrawContentBean withdrawbean = new WithdrawContentBean();
                    withdrawbean.setStatus("apply");
                    SpendContentBean spendContent = new SpendContentBean();
                    spendContent.setWithdraw(withdrawbean);
                    billBean.setContent(SpendContent.newBuilder().setWithdraw(WithdrawSpendContent.getDefaultInstance()).build());
                    withDrawDouble = false;
                    startActivity(new Intent(this, WithdrawalDetailActivity.class).putExtra("billBean", billBean));
                } else if (event.getCode() == 405) {
                    toast("与绑定微信的姓名不一致");

                } else if (event.getCode() == 406) {
                    ToastUtils.showToastShort(getString(R.string.toast_no_enough_change));

                } else if (event.getCode() == 407) {
                    ll_view_binding.setVisibility(View.VISIBLE);
                } else if (event.getCode() == 408) {
                    ToastUtils.showToastShort(getString(R.string.with_drawal_fall));
                } else if (event.getCode() == 429) {
                    toast("本月提现已达上限");
                } else {
                    ToastUtils.showToastShort(getString(R.string.toast_unknown_error));
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        // A timeout on the pending withdrawal re-enables submit and shows no message.
        if (event.getSequece() == withdraw_seq) {
            withDrawDouble = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin weiXin) {
        // Any WeiXin event ends the pending authorization. Only type 1 with error code 0 sends the
        // code to bind, and its sequence is then matched in the PayEvent handler.
        bind_status = false;
        if (weiXin.getType() == 1 && weiXin.getErrCode() == 0) {
            LogUtil.e("回调1111111");
            binding_seq = PayManager.getInstance().bindWechat(weiXin.getCode());
        }
        Log.e("支付返回", weiXin.getType() + "类型" + weiXin.getErrCode() + "错误码");
    }

}
