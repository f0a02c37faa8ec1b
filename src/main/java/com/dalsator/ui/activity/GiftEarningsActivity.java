/*
 * Shows the user's gift earnings: a balance summary refreshed on each resume, and a list of
 * earning records loaded page by page through GiftManager. Each request returns a sequence number
 * that is kept in a field. The EventBus handlers apply only replies whose sequence matches, so
 * replies meant for other requests are ignored. The record handler updates the cursor and end
 * flag, and the scroll listener reads them to ask for the next page. Clicks open the withdrawal
 * screen, the detail screen, or a rules web page.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.GiftEarningsBean;
import com.dalsator.R;
import com.dalsator.event.GiftEvent;
import com.dalsator.event.GiftTwoEvent;
import com.dalsator.manager.GiftManager;
import com.dalsator.ui.adapter.GiftEarningsAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftEarningsActivity extends BaseActivity {

    @BindView(R.id.gift_rec)
    RecyclerView gift_rec;

    @BindView(R.id.tv_clock_withdrawal)
    TextView tv_clock_withdrawal;

    @BindView(R.id.tv_my_clock_in_money)
    TextView tv_my_clock_in_money;

    @BindView(R.id.tv_web_jump)
    TextView tv_web_jump;

    @BindView(R.id.tv_after_money)
    TextView tv_after_money;

    /**
     * The adapter is built over this same list, so records are appended here and the adapter is
     * then notified. Replacing the list object would detach it from the adapter.
     */
    List<GiftEarningsBean> giftRecords = new ArrayList<>();
    private GiftEarningsAdapter adapter;
    /**
     * Next page position from the last successful reply; 0 asks for the first page.
     */
    private long cursor = 0;
    /**
     * Copied from the last reply; once it is true, scrolling only shows a toast instead of
     * requesting more.
     */
    private boolean is_end = false;
    private long gift_balance;
    /**
     * Sequence of the most recent record request. Each new request overwrites it, so only the
     * reply to the latest request is applied.
     */
    int GetGiftBalanceDetail_seq;
    int getBalance_seq;

    @Override
    protected int initLayout() {
        return R.layout.activity_gift_earnings;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.black));
        rootLayout.setBackgroundResource(R.color.white);
        title.setText("礼物收益");
        rightText.setText("礼物明细");
        gift_rec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiftEarningsAdapter(this, giftRecords);
        gift_rec.setAdapter(adapter);
        // The first page is requested once here with cursor 0; later pages are requested by the
        // scroll listener.
        GetGiftBalanceDetail_seq = GiftManager.getInstance().request_GetGiftBalanceDetail(0);
        gift_rec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires whenever scrolling comes to rest, not only at the bottom of the list.
                // While is_end is false, each stop sends a request from the cursor set by the last
                // reply.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!is_end) {
                        GetGiftBalanceDetail_seq = GiftManager.getInstance().request_GetGiftBalanceDetail(cursor);
                    } else {
                        toast("已全部加载");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Balance is re-requested on every resume, for example after coming back from the
        // withdrawal screen. When offline, the previous text stays.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            getBalance_seq = GiftManager.getInstance().request_GetGiftBalance();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftTwoEvent event) {
        if (event.getSequece() == getBalance_seq) {
            // Balances arrive in cents. Zero or less shows "0.00"; otherwise, for example, 12345 /
            // 100 = 123.45 is formatted as "123.45". The reply code is not checked here.
            if (event.getBefore_tax_balance() <= 0) {
                tv_my_clock_in_money.setText("0.00");
            } else {
                double i = ((double) event.getBefore_tax_balance() / 100);
                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(i);
                tv_my_clock_in_money.setText(money);
            }

            // Same cents-to-yuan conversion for the after-tax figure, wrapped in the "about ...
            // yuan after tax" text.
            if (event.getAfter_tax_balance() <= 0) {
                tv_after_money.setText("税后约0.00元");
            } else {
                double i = ((double) event.getAfter_tax_balance() / 100);
                DecimalFormat df = new DecimalFormat("0.00");
                String money = df.format(i);
                tv_after_money.setText("税后约" + money + "元");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // Only a 200 reply to the latest record request is applied. Any other code leaves both the
        // list and the paging state unchanged.
        if (event.getSequece() == GetGiftBalanceDetail_seq) {
            if (event.getCode() == 200) {
                // Appends and never clears, so records from earlier pages stay in the list.
                giftRecords.addAll(event.getGiftEarningsBeans());
                adapter.notifyDataSetChanged();
                this.is_end = event.isIs_end();
                this.cursor = event.getNext_cursor();
            }
        }
    }

    @OnClick({R.id.tv_clock_withdrawal, R.id.right_text, R.id.tv_web_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clock_withdrawal:
                startActivity(new Intent(this, GiftWithdrawalActivity.class));
                break;
            case R.id.right_text:
                startActivity(new Intent(this, GiftDetailActivity.class));
                break;
            case R.id.tv_web_jump:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("web_url", "https://help.example/help/giftcashoutrule.html")
                        .putExtra("showMore", false)
                        .putExtra("mode", 2));
                break;
        }
    }
}
