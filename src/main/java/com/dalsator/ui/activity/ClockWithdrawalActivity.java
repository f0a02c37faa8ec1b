/*
 * Lets the user withdraw clock-in balance to a bound WeChat account. On resume it asks
 * ClockInManager for the balance. The reply shows the amount, records whether WeChat is bound and
 * whether a real name is required. On submit, the typed amount is converted to cents and checked
 * against that balance and a minimum of 100 cents before PayManager is asked to withdraw. Replies
 * come back as EventBus events on the main thread, each matched to the sequence number its request
 * returned. Binding runs in three steps: a WeChat auth request, a WeiXin event carrying the auth
 * code, then a PayEvent with the bind result.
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
import com.dalsator.dbbean.bill.SpendContentBean;
import com.dalsator.dbbean.bill.WithdrawContentBean;
import com.dalsator.event.ClockInEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.ClockInManager;
import com.dalsator.manager.PayManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockWithdrawalActivity extends BaseActivity {
    @BindView(R.id.tv_withdrawal_back)
    ImageView tvWithdrawalBack;
    @BindView(R.id.tv_withdrawal_title)
    TextView tvWithdrawalTitle;
    @BindView(R.id.et_withdrawal_amount)
    EditText etWithdrawalAmount;
    @BindView(R.id.tv_can_withdrawal_amount)
    TextView tvCanAmount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Sequence numbers returned by the managers. Each incoming event is handled only when its
     * sequence equals the one stored for that kind of request.
     */
    int getBalance_seq;
    int withdraw_seq;
    int binding_seq;
    @BindView(R.id.tv_binding_number)
    TextView tvBindingNumber;
    @BindView(R.id.tv_binding_go)
    TextView tvBindingGo;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.rl_real_name)
    RelativeLayout rlRealName;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_view_binding)
    LinearLayout ll_view_binding;
    @BindView(R.id.iv_binding_close)
    ImageView iv_binding_close;
    @BindView(R.id.tv_view_binding_wechat)
    TextView tv_view_binding_wechat;
    @BindView(R.id.ll_binding)
    RelativeLayout llBinding;

    /**
     * Set when a withdraw is sent and blocks further submits. Any withdraw result or its timeout clears it.
     */
    private boolean withDrawDouble = false;
    /**
     * Amount of the last submitted withdrawal, in cents. It is reused for the bill shown after a
     * successful reply.
     */
    private long price = 0;
    private UserInfoBean userInfoBean;
    /**
     * True while a WeChat auth request is in flight. It blocks duplicate requests and is reset
     * when the request cannot be sent, when a WeiXin event arrives, and on each resume.
     */
    private boolean bind_status = false;
    /**
     * Set from the balance reply: true when the user is neither verified locally nor has a real
     * name on the server, so submit demands the name field.
     */
    private boolean isNeedName = false;
    /**
     * Whether a WeChat account is bound. A balance reply with a nickname sets it, and so does a
     * bind reply with code 200. Submit opens the binding prompt while it is false.
     */
    private boolean binding_statu = false;
    private IWXAPI api;

    @Override
    protected int initLayout() {
        return R.layout.activity_clock_withdrawal;
    }


    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(ClockWithdrawalActivity.this);
        topBar.setVisibility(View.GONE);
        // Each rule below calls setText, which fires this watcher again with the corrected text,
        // so the rules settle after one or more passes.
        etWithdrawalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point. For example, "12.345" has 6-1-2=3
                // digits after index 2, so it is cut to subSequence(0,5)="12.34" and the cursor
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        etWithdrawalAmount.setText(s);
                        etWithdrawalAmount.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etWithdrawalAmount.setText(s);
                    etWithdrawalAmount.setSelection(2);
                }
                // A leading zero may only be followed by a point. "05" is reset to "0" and the
                // method returns at once, so the remaining checks are skipped.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etWithdrawalAmount.setText(s.subSequence(0, 1));
                        etWithdrawalAmount.setSelection(1);
                        return;
                    }
                }
                //防止插入多个.
                if (s.toString().trim().length() > 2) {
                    int firstIndex=s.toString().trim().indexOf(".");
                    int lastIndex=s.toString().trim().lastIndexOf(".");
                    // Only two points side by side are caught. "1.." has first index 1 and last
                    // index 2, so the text becomes "1." with the cursor at 2.
                    if(lastIndex-firstIndex==1){
                        etWithdrawalAmount.setText(s.subSequence(0, lastIndex));
                        etWithdrawalAmount.setSelection(lastIndex);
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
        // The same app id is registered here and used again in regToWx; auth responses are
        // delivered as WeiXin events.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Loads the stored user by the saved id. The result can be null, and the real-name check
        // in the balance handler allows for that.
        userInfoBean =   BaseApplication.getInstance().getDaoSession()
                    .getUserInfoBeanDao()
                    .load(SharedPreferenceUtil.getUserId());

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without a network connection no balance is requested, so old_price keeps whatever an
        // earlier reply set, or 0.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            getBalance_seq = ClockInManager.getInstance().requestGetClockBalance();
        }
        // Hides the binding prompt on every resume, including after returning from WeChat, and
        // allows a new auth request.
        ll_view_binding.setVisibility(View.GONE);
        bind_status = false;
    }

    /**
     * One handler for all six clickable ids, told apart by view id.
     */
    @OnClick({R.id.tv_withdrawal_back, R.id.tv_all_withdrawal, R.id.tv_commit, R.id.tv_view_binding_wechat, R.id.ll_binding, R.id.iv_binding_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_back:
                finish();
                break;
            case R.id.tv_all_withdrawal:
                // Fills in the whole balance. For example, 12345 cents becomes 123.45 and is shown
                // as "123.45".
                double v = old_price / (double) 100;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String p = decimalFormat.format(v);
                etWithdrawalAmount.setText(p);
                break;
            case R.id.tv_commit:
                // The checks run in a fixed order: the pending-withdraw guard first, then binding,
                // real name, empty amount, and finally the amount against the balance and the
                // minimum.
                if (withDrawDouble) {
                    return;
                }
                if (!binding_statu) {
                    ll_view_binding.setVisibility(View.VISIBLE);
                    return;
                }
                String realName = etRealName.getText().toString().trim();
                if (isNeedName && TextUtils.isEmpty(realName)) {
                    ToastUtils.showToastShort(getString(R.string.toast_input_real_name));
                    return;
                }
                String s = etWithdrawalAmount.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showToastShort(getString(R.string.clock_withdrawal_input_deposit_number));
                    return;
                }
                // For example, "0.5" becomes 50 cents. That passes the balance check when the
                // balance is at least 50, but fails the 100-cent minimum, so the minimum toast is
                // shown.
                price = getPrice(s);
                if (old_price >= price) {
                    if (price >= 100) {
                        withDrawDouble = true;
                        // The guard is set before the request, so further taps do nothing until
                        // the withdraw reply or its timeout clears it.
                        withdraw_seq = PayManager.getInstance().wakeUpWithdraw(price, realName);
                    } else {
                        ToastUtils.showToastShort(getString(R.string.toast_the_minimum_withdrawal));
                    }
                } else {
                    ToastUtils.showToastShort(getString(R.string.toast_insufficient_balance_cannot_be_withdrawn));
                }
                break;
            case R.id.ll_binding:
                // The row starts binding only while unbound; the prompt button below always tries.
                if (!binding_statu) {
                    regToWx();
                }
                break;
            case R.id.tv_view_binding_wechat:
                regToWx();
                break;
            case R.id.iv_binding_close:
                ll_view_binding.setVisibility(View.GONE);
                break;
        }
    }

    // Converts an amount in yuan (up to two decimals) to cents
    private long getPrice(String s) {
        // Pads the fraction to two digits and removes the point: "12.34" gives "1234", "12.3"
        // gives "1230", "12." gives "1200" and "12" gives "1200". Input with more than two
        // decimals maps to "", which Long.parseLong rejects with NumberFormatException; the text
        // watcher keeps typed input to two decimals.
        s = s.contains(".") ? (s.indexOf(".") == (s.length() - 3) ? s.replace(".", "") : s.indexOf(".") == (s.length() - 2) ? s.replace(".", "") + "0" : s.indexOf(".") == (s.length() - 1) ? s.replace(".", "") + "00" : "") : s + "00";
        return Long.parseLong(s);
    }

    /**
     * Balance from the last successful balance reply, in cents. It is the upper limit for a
     * withdrawal and the source for the fill-in-all amount.
     */
    private long old_price;

    private void regToWx() {
        // Only one auth request may be in flight at a time.
        if(bind_status) return;
        bind_status = true;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The current time is sent as the state value. Nothing in the WeiXin handler compares it.
        req.state = String.valueOf(System.currentTimeMillis());
        // If the request cannot be sent, the flag is released at once, so the user can tap again.
        if (!api.sendReq(req)) {
            bind_status = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClockInEvent event) {
        // The real-name check below runs for any reply with the matching sequence, whatever its
        // code; the balance and binding fields change only on code 200.
        if (event.getSequece() == getBalance_seq) {
            if (event.getCode() == 200) {
                // Stored before the display branch, so a zero or negative balance still becomes
                // the limit, and any positive amount is then refused as insufficient.
                old_price = event.getBalance();
                if (event.getBalance() <= 0) {
                    etWithdrawalAmount.setText("0.00");
                    tvCanAmount.setText("0.0");
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String p = decimalFormat.format((double) event.getBalance() / 100);
                    etWithdrawalAmount.setText(p);
                    tvCanAmount.setText(p);
                }
                // An empty nickname is taken to mean no WeChat account is bound.
                if(TextUtils.isEmpty(event.getNickname())){
                    binding_statu = false;
                    tvBindingNumber.setText(R.string.clock_withdrawal_bunbing);
                    tvBindingGo.setText(R.string.clock_withdrawal_bunbing_go);
                }else{
                    tvBindingNumber.setText(getString(R.string.clock_withdrawal_bunbing_sce)+event.getNickname());
                    tvBindingGo.setText("");
                    binding_statu = true;
                }
            }
            // 判断用户实名认证显示的布局
            if((userInfoBean!=null && userInfoBean.getVerify_status()==1)||!TextUtils.isEmpty(event.getRealName())){
                rlRealName.setVisibility(View.GONE);
                isNeedName = false;
            }else{
                isNeedName = true;
                rlRealName.setVisibility(View.VISIBLE);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // A successful bind only sets the flag. The "bound" text appears once a later balance
        // reply, such as the one requested on resume, carries the nickname.
        if (event.getSequece() == binding_seq){
            if(event.getCode() == 200){
                binding_statu = true;
            }else if(event.getCode() == 409){
                ToastUtils.showToastShort(getString(R.string.toast_other_wx_occupy));
            }
        }else if(event.getSequece() == withdraw_seq){
            // Only a WAKEUP_WITHDRAW_SUCCESS event for this sequence releases the submit guard
            // here, whatever its code.
            if(event.getType() == PayEvent.TYPE.WAKEUP_WITHDRAW_SUCCESS){
                withDrawDouble = false;
                if (event.getCode() == 200) {
                    // Builds a local bill from the reply's transaction id and timestamp and the
                    // submitted price, marked with status "apply", and hands it to the detail
                    // screen.
                    BillBean billBean = new BillBean();
                    billBean.setTransaction_id(event.getTransaction_id());
                    billBean.setTimestamp(event.getTimestamp());
                    billBean.setAmount(price);
                    WithdrawContentBean withdrawContentBean = new WithdrawContentBean();
                    withdrawContentBean.setStatus("apply");
                    SpendContentBean spendContentBean = new SpendContentBean();
                    spendContentBean.setWithdraw(withdrawContentBean);
                    billBean.setContent(spendContentBean);
                    withDrawDouble = false;
                    Intent intent = new Intent(this, WithdrawalDetailActivity.class);
                    intent.putExtra("billBean", billBean);
                    startActivity(intent);
                } else if(event.getCode() == 405){
                    // Code 405 opens certification (not in edit mode), and code 407 reopens the
                    // binding prompt.
                    startActivity(new Intent(this, CertificationActivity.class).putExtra("isEdit", false));
                }else if(event.getCode() == 406){
                    ToastUtils.showToastShort(getString(R.string.toast_no_enough_change));
                }else if(event.getCode() == 407){
                    ll_view_binding.setVisibility(View.VISIBLE);
                }else if(event.getCode() == 408){
                    ToastUtils.showToastShort(getString(R.string.with_drawal_fall));
                }else{
                    ToastUtils.showToastShort(getString(R.string.toast_unknown_error));

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent event) {
        // A timed-out withdraw releases the guard, so the user can submit again.
        if (event.getSequece() == withdraw_seq) {
            withDrawDouble = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin event) {
        // Any WeiXin event releases the auth guard. Only type 1 with error code 0 sends the auth
        // code on for binding, and the result returns as a PayEvent with binding_seq.
        bind_status = false;
        if(event.getType() == 1 && event.getErrCode() == 0){
            LogUtil.e("回调1111111");
            binding_seq = PayManager.getInstance().bindWechat(event.getCode());
        }
        Log.e("支付返回",event.getType()+ "类型" + event.getErrCode() + "错误码");
    }
}
