/*
 * Shows the user's balance history as a paged list grouped by month. Each request to PayManager
 * returns a sequence number. The matching PayEvent, received on the main thread, ends the refresh
 * or load-more spinner, records the next cursor and reads the next 20 BillBean rows from the local
 * database, newest first. loadLocal() groups those rows by year and month into yueBill and
 * yueList, the same objects the adapter reads, so they are only ever changed in place.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.bill.BillBean;
import com.dalsator.dbbean.bill.BillBeanDao;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.BillYueAdapter;
import com.dalsator.util.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBillActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private BillYueAdapter billYueAdapter;

    /**
     * Holds every row loaded so far; its size is the offset of the next local page.
     */
    private List<BillBean> billList = new ArrayList<>();

    /**
     * LinkedHashMap keeps months in first-seen order, which is newest first because rows arrive
     * sorted by descending timestamp; yueList holds the same keys in that order for the adapter.
     */
    private Map<String, List<BillBean>> yueBill = new LinkedHashMap<>();
    private List<String> yueList = new ArrayList<>();

    private BillBeanDao billBeanDao;

    /**
     * 0 asks for the first page; it is replaced by each non-final success event.
     */
    private long cursor = 0;

    /**
     * -1 until the first request; events carrying any other sequence are ignored.
     */
    private int paySeq = -1;

    private boolean isRefresh;

    List<Integer> tpList = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(MyBillActivity.this);

        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.bill_title);

        billBeanDao = BaseApplication.getInstance().getDaoSession().getBillBeanDao();

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        billYueAdapter = new BillYueAdapter(this, yueBill, yueList);
        recyclerView.setAdapter(billYueAdapter);
    }

    @Override
    protected void initData(){
        // The first request uses cursor 0; isRefresh is still false here, so its rows are added to
        // the empty lists.
        paySeq = PayManager.getInstance().getBalanceDetail(cursor);
    }

    private void loadLocal(){
        // Clearing before the query restarts the offset at 0, so a refresh re-reads from the
        // newest row.
        if(isRefresh){
            billList.clear();
            yueBill.clear();
            yueList.clear();
        }
        // For example, with 40 rows shown, offset 40 and limit 20 fetch rows 41 to 60.
        List<BillBean> subList = billBeanDao.queryBuilder()
                .orderDesc(BillBeanDao.Properties.Timestamp)
                .offset(billList.size())
                .limit(20)
                .list();
        if(subList != null && subList.size() > 0) {
            billList.addAll(subList);
            // group only the newly loaded page by month
            for (int i = billList.size() - subList.size(); i < billList.size(); i++) {
                // An existing month gets the row appended; a new month gets a fresh list and its
                // key added to yueList.
                if (yueBill.containsKey(DateUtils.getYearAndMm(billList.get(i).getTimestamp()))) {
                    List<BillBean> list_ = yueBill.get(DateUtils.getYearAndMm(billList.get(i).getTimestamp()));
                    list_.add(billList.get(i));
                    yueBill.put(DateUtils.getYearAndMm(billList.get(i).getTimestamp()), list_);
                } else {
                    List<BillBean> list_ = new ArrayList<>();
                    list_.add(billList.get(i));
                    yueBill.put(DateUtils.getYearAndMm(billList.get(i).getTimestamp()), list_);
                    yueList.add(DateUtils.getYearAndMm(billList.get(i).getTimestamp()));
                }
            }
        }
        billYueAdapter.notifyDataSetChanged();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if(paySeq == event.getSequece()){
            if(event.getType() == PayEvent.TYPE.GET_BALANCE_DETAIL_SUCCESS){
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                // On the last page the cursor is left as it was and load-more is disabled.
                if (event.isEnd()) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    cursor = event.getCursor();
                }
                // Runs on the last page too, so its rows still appear.
                loadLocal();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A load-more keeps existing rows, so loadLocal() appends the next page.
        isRefresh = false;
        if(BaseApplication.getInstance().isNetworkConnected()) {
            paySeq = PayManager.getInstance().getBalanceDetail(cursor);
        }else{
            smartRefreshLayout.finishLoadMore();
            toast(getString(R.string.login_toast_error_wifi_status));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // Resets the cursor before requesting, so the server sends the first page again.
        cursor = 0;
        if(BaseApplication.getInstance().isNetworkConnected()) {
            paySeq = PayManager.getInstance().getBalanceDetail(cursor);
        }else{
            // With no network, only the spinner is stopped; the lists keep their current rows.
            smartRefreshLayout.finishRefresh();
            toast(getString(R.string.login_toast_error_wifi_status));
        }
    }
}
