/*
 * Lets the user withdraw wallet balance to a bound WeChat account. Each server call through
 * PayManager returns a sequence number, which is stored in a field, and onMessageEvent matches
 * each PayEvent against those numbers to tell balance, binding and withdrawal replies apart.
 * onResume requests the balance, whose reply fills the amount grid and the bind state. A grid tap
 * picks the price, and the commit button checks it against the last known balance before sending a
 * withdrawal. Binding starts with a WeChat authorization request, whose reply arrives as a WeiXin
 * event and triggers the bind call.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.bill.SpendContentBean;
import com.dalsator.dbbean.bill.WithdrawContentBean;
import com.dalsator.dbbean.moneypackage.WithdrawInfoBean;
import com.dalsator.event.PayEvent;
import com.dalsator.kotlin.bean.BalanceDetailInfoBean;
import com.galmevik.proto.SpendContent;
import com.galmevik.proto.WithdrawSpendContent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.WithdeawalAdapter;
import com.dalsator.util.ToastUtils;
import com.dalsator.wxapi.WeiXin;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户提现
 */
public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.tv_withdrawal_back)
    ImageView tvWithdrawalBack;
    @BindView(R.id.tv_withdrawal_title)
    TextView tvWithdrawalTitle;
    @BindView(R.id.tv_withdrawal_info)
    TextView tvWithdrawalInfo;
    @BindView(R.id.ll_money_info)
    LinearLayout llMoneyInfo;
    @BindView(R.id.tv_my_money_title)
    TextView tvMyMoneyTitle;
    @BindView(R.id.tv_icon_money)
    TextView tvIconMoney;
    @BindView(R.id.tv_money_number)
    TextView tvMoneyNumber;
    @BindView(R.id.tv_binding_number)
    TextView tvBindingNumber;
    @BindView(R.id.tv_binding_go)
    TextView tvBindingGo;
    @BindView(R.id.ll_binding)
    RelativeLayout llBinding;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_view_binding)
    LinearLayout ll_view_binding;
    @BindView(R.id.iv_binding_close)
    ImageView iv_binding_close;
    @BindView(R.id.tv_view_binding_wechat)
    TextView tv_view_binding_wechat;



    private IWXAPI api;
    private WithdeawalAdapter withdeawalAdapter;
    /**
     * Selected withdrawal amount, in hundredths like the balance. It stays 0 until a balance reply
     * or a grid tap sets it, and commit rejects 0.
     */
    private long price = 0;
    /**
     * Amount sent with the latest withdrawal request, in hundredths like price.
     */
    private long withdraw_price = 0;
    /**
     * Options shown in the grid. The adapter is built over this same list, so the list is cleared
     * and refilled in place rather than replaced.
     */
    private List<WithdrawInfoBean> datss = new ArrayList<>();
    /**
     * Sequence numbers of the latest bind, balance and withdrawal requests; a reply is acted on
     * only when its sequence matches one of these.
     */
    int binding_seq, getBalance_seq, withdraw_seq;

    /**
     * Last balance received from the server, in hundredths, compared with price before a
     * withdrawal is sent.
     */
    private long old_price;

    /**
     * bind_status is true while a WeChat authorization request is outstanding. binding_statu is
     * true once a balance reply carries a nickname, meaning an account is already bound.
     */
    private boolean bind_status = false, binding_statu = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        topBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        withdeawalAdapter = new WithdeawalAdapter(this, datss);
        gridView.setAdapter(withdeawalAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only changes the selection; the amount is checked against the balance on
                // commit.
                withdeawalAdapter.setCurrentItem(position);
                price = datss.get(position).getPrice();
                withdeawalAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        //获取钱包余额
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // Without a network no request is sent, so getBalance_seq keeps its previous value and
            // the last shown balance stays on screen.
            getBalance_seq = PayManager.getInstance().getBalance();
        }

        // The bind prompt is hidden on each resume, so it reappears only after a later withdrawal
        // reply with code 407.
        ll_view_binding.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_withdrawal_back, R.id.tv_withdrawal_info, R.id.ll_binding, R.id.tv_commit,
            R.id.tv_view_binding_wechat, R.id.iv_binding_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal_back:
                finish();
                break;
            case R.id.tv_withdrawal_info:
                //提现说明
                startActivity(new Intent(this, PrivacyWebActivity.class)
                        .putExtra("type", 5).putExtra("title", "提现说明"));
                break;
            case R.id.tv_view_binding_wechat:
                regToWx();
                break;
            case R.id.ll_binding:
                // Once an account is bound, tapping this row does nothing, but the button inside
                // the bind prompt still starts authorization.
                if (binding_statu)
                    return;
                regToWx();
                break;
            case R.id.tv_commit:
                // Both values are in hundredths. With a balance of 1500 (shown as 15.00) and 2000
                // selected, old_price < price, so the toast is shown and no request is sent.
                // old_price is 0 until a balance reply arrives, so any commit before then is
                // rejected.
                if (this.price <= 0 || old_price < price) {
                    ToastUtils.showToastShort(getString(R.string.toast_insufficient_balance_cannot_be_withdrawn));
                    return;
                }

                //提现
                withdraw_price = price;
                withdraw_seq = PayManager.getInstance().withdraw(price);
                break;

            case R.id.iv_binding_close:
                ll_view_binding.setVisibility(View.GONE);
                break;
        }
    }


    private void regToWx() {
        if (bind_status) //已有微信请求时忽略
            return;

        // Set before sending and cleared only when a WeiXin event arrives; until then further
        // authorization taps are ignored.
        bind_status = true;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        api.sendReq(req);
    }

    /**
     * 获取信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Replies are matched by sequence, and a balance reply with a code other than 200 leaves
        // the screen unchanged.
        if (event.getSequece() == getBalance_seq) {//获取钱包余额
            if (event.getCode() == 200) {

                old_price = event.getBalance();

                // The balance is in hundredths: 1234 shows as "12.34", 5 as "0.05", and zero or a
                // negative balance as "0.00".
                if (event.getBalance() <= 0) {
                    tvMoneyNumber.setText("0.00");

                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                    String p = decimalFormat.format((double) event.getBalance() / 100);// format 返回的是字符串
                    tvMoneyNumber.setText(p);
                }
                // An empty nickname means no WeChat account is bound, so the row invites binding
                // and stays tappable.
                if (TextUtils.isEmpty(event.getNickname())) {
                    binding_statu = false;
                    tvBindingNumber.setText(getString(R.string.clock_withdrawal_bunbing));
                    tvBindingGo.setText(getString(R.string.clock_withdrawal_bunbing_go) + ">");
                } else {
                    tvBindingNumber.setText(getString(R.string.clock_withdrawal_bunbing_sce) + "：" + event.getNickname());
                    tvBindingGo.setText("");
                    binding_statu = true;

                }

                datss.clear();
                // The first option is selected by default, so price and the adapter's current item
                // both start at index 0. This needs the reply to carry at least one option.
                price = event.getWithdrawInfoBeans().get(0).getPrice();
                datss.addAll(event.getWithdrawInfoBeans());
                withdeawalAdapter.setCurrentItem(0);
                withdeawalAdapter.notifyDataSetChanged();
            }

        } else if (event.getSequece() == binding_seq) {
            // A 409 bind reply shows the occupied-account toast; other codes give no feedback
            // here.
            if (event.getCode() == 409) {
                ToastUtils.showToastShort(getString(R.string.toast_other_wx_occupy));
            }

        } else if (event.getSequece() == withdraw_seq) {//提现
            // On success, a bill record is built from the reply's transaction id and timestamp
            // plus the amount that was sent, and it is opened in the detail screen.
            if (event.getCode() == 200) {
                BalanceDetailInfoBean billBean = new BalanceDetailInfoBean();
                billBean.setTransaction_id(event.getTransaction_id());
                billBean.setTimestamp(event.getTimestamp());
                // The amount is the one sent with the withdrawal request.
                billBean.setAmount(withdraw_price);
                WithdrawContentBean withdraw = new WithdrawContentBean();
                withdraw.setStatus("apply");
                SpendContentBean message = new SpendContentBean();
                message.setWithdraw(withdraw);
                // 修正：详情页读 content（状态），原先没有赋值，打开详情页即抛异常；新提交的申请为“提现中”
                billBean.setContent(SpendContent.newBuilder().setWithdraw(WithdrawSpendContent.getDefaultInstance()).build());

                Intent intent = new Intent(this, WithdrawalDetailActivity.class);
                intent.putExtra("billBean", billBean);
                startActivity(intent);

            } else if (event.getCode() == 405) {
                //未实名认证
                Intent intent = new Intent(this, CertificationActivity.class)
                        .putExtra("isEdit", false);
                startActivity(intent);
            } else if (event.getCode() == 406) {
                //已超额
                ToastUtils.showToastShort(getString(R.string.toast_no_enough_change));
            } else if (event.getCode() == 407) {
                //未绑定微信
                ll_view_binding.setVisibility(View.VISIBLE);
            } else if (event.getCode() == 408) {
                //正在审核
                Intent intent = new Intent(this, WaitAuditActivity.class);
                startActivity(intent);
            } else if (event.getCode() == 409) {
                // Unlike 405, a 409 withdrawal reply opens certification in edit mode.
                Intent intent = new Intent(this, CertificationActivity.class)
                        .putExtra("isEdit", true);
                startActivity(intent);
            } else {
                ToastUtils.showToastShort(getString(R.string.toast_unknown_error));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeiXin event) {
        // Cleared on every WeiXin event, whatever its type or result, so a failed or cancelled
        // authorization lets the user try again.
        bind_status = false;
        // Only a successful authorization of type 1 sends its code to the server for binding. The
        // reply is matched through binding_seq.
        if (event.getType() == 1)
            if (event.getErrCode() == 0) {
                binding_seq = PayManager.getInstance().bindWechat(event.getCode());

            }
    }
}
