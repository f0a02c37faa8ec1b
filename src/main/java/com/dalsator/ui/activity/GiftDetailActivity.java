/*
 * Shows a paged list of gift records under two tabs, a gift-bean tab and a balance tab, loading
 * pages through GiftManager and receiving them as GiftEvent messages. Each request returns a
 * sequence number stored per tab, and onMessageEvent matches the event's sequence to decide which
 * tab's cache grows and whose cursor and end flag advance. Each stop in scrolling requests the
 * active tab's next page, and tapping a tab either requests its first page or redraws it from its
 * cache.
 */
package com.dalsator.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.GiftEarningsBean;
import com.dalsator.R;
import com.dalsator.event.GiftEvent;
import com.dalsator.manager.GiftManager;
import com.dalsator.ui.adapter.GiftEarningsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gift records in two tabs. Each tab has its own cached list, cursor and end flag. giftRecords is
 * the adapter's list and is refilled from the active tab's cache.
 */
public class GiftDetailActivity extends BaseActivity {

    @BindView(R.id.gift_rec)
    RecyclerView gift_rec;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private GiftEarningsAdapter adapter;
    List<GiftEarningsBean> giftRecords = new ArrayList<>();
    List<GiftEarningsBean> beanList = new ArrayList<>();
    List<GiftEarningsBean> BalanceList = new ArrayList<>();
    /**
     * Active tab: 0 is the gift-bean tab, 1 the balance tab; pages for the inactive tab are cached
     * but not shown.
     */
    private int stuatus = 0;
    /**
     * Sequence of the latest request per tab; a newer request overwrites it, so the reply to an
     * older request no longer matches and is dropped.
     */
    int GetGiftBeanBalanceDetail_seq;
    int GetGiftBalanceDetail_seq;
    /**
     * Both end flags start false, is_end by default; once a reply sets one, later scroll stops on
     * that tab only show a toast.
     */
    private boolean is_end,is_end_balance=false;
    private long cursor = 0;
    private long cursorbalance=0;

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("礼物明细");
        gift_rec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GiftEarningsAdapter(this, giftRecords);
        gift_rec.setAdapter(adapter);
        // The bean tab is active first, so its first page is requested from cursor 0 as the screen
        // opens.
        GetGiftBeanBalanceDetail_seq = GiftManager.getInstance().request_GetGiftBeanBalanceDetail(0);
        gift_rec.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滚动时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time scrolling stops, wherever the list is, the active tab's next page
                    // is requested from its saved cursor; two stops before a reply arrives send
                    // the same cursor twice.
                    if(stuatus==0){//礼豆
                        Log.e("cursor",cursor+"");
                        if (!is_end) {
                            GetGiftBeanBalanceDetail_seq=GiftManager.getInstance().request_GetGiftBeanBalanceDetail(cursor);
                        }else {
                            toast("已全部加载");
                        }
                    }else {
                        Log.e("cursorbalance",cursorbalance+"");
                        if(!is_end_balance){
                            GetGiftBalanceDetail_seq=GiftManager.getInstance().request_GetGiftBalanceDetail(cursorbalance);
                        }else {
                            toast("已全部加载");
                        }
                    }
                }
            }

        });
    }

    /**
     * Runs on the main thread, so the adapter can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftEvent event) {
        // The balance sequence is checked first; an event matching neither sequence, or with a
        // code other than 200, changes nothing.
        if (event.getSequece() == GetGiftBalanceDetail_seq) {
            if (event.getCode() == 200) {
                // The page is appended to the cache, then giftRecords is rebuilt from it when the
                // balance tab is showing. This keeps the list object the adapter holds. For
                // example, 20 cached rows plus a page of 10 shows 30 rows.
                BalanceList.addAll(event.getGiftEarningsBeans());
                if (stuatus == 1) {
                    giftRecords.clear();
                    giftRecords.addAll(BalanceList);
                    adapter.notifyDataSetChanged();
                }
                // End flag and cursor follow the reply even while the other tab is showing, so the
                // next scroll on this tab continues from here.
                is_end_balance=event.isIs_end();
                cursorbalance=event.getNext_cursor();
            }
        } else if (GetGiftBeanBalanceDetail_seq == event.getSequece() && event.getCode() == 200) {
            // Same steps as the balance branch, applied to the bean tab's cache, end flag and
            // cursor.
            beanList.addAll(event.getGiftEarningsBeans());
            if (stuatus == 0) {
                giftRecords.clear();
                giftRecords.addAll(beanList);
                adapter.notifyDataSetChanged();
            }
            is_end=event.isIs_end();
            cursor=event.getNext_cursor();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_gift_detail;
    }

    @OnClick({R.id.tv_send, R.id.tv_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send://礼豆明细
                tvSend.setTextColor(getResources().getColor(R.color.white));
                tvSend.setBackgroundResource(R.drawable.shape_8_blue);
                tvReceive.setTextColor(getResources().getColor(R.color.public_text));
                tvReceive.setBackgroundResource(R.drawable.shape_8_whlie);
                // stuatus must already be 0 when the reply is handled, or the page is only cached
                // and not shown; until it arrives the list still holds the other tab's rows.
                stuatus = 0;
                // An empty cache means no page has arrived yet, so the first page is requested
                // from cursor 0; otherwise the cache is shown and nothing is requested.
                if (beanList.size() <= 0) {
                    GetGiftBeanBalanceDetail_seq = GiftManager.getInstance().request_GetGiftBeanBalanceDetail(0);
                } else {
                    giftRecords.clear();
                    giftRecords.addAll(beanList);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_receive:
                stuatus = 1;
                tvReceive.setTextColor(getResources().getColor(R.color.white));
                tvReceive.setBackgroundResource(R.drawable.shape_8_blue);
                tvSend.setTextColor(getResources().getColor(R.color.public_text));
                tvSend.setBackgroundResource(R.drawable.shape_8_whlie);
                if (BalanceList.size() <= 0) {
                    GetGiftBalanceDetail_seq = GiftManager.getInstance().request_GetGiftBalanceDetail(0);
                }else {
                    giftRecords.clear();
                    giftRecords.addAll(BalanceList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
