/*
 * Lists reward point entries grouped by month, in pages read from the local table after each
 * server reply. A request to PayManager returns a sequence number. When the matching success event
 * arrives, the handler stops the spinners and records the next cursor, and loadLocal appends the
 * next twenty rows to the flat list and to the month map shared with PointYueAdapter.
 * Pull-to-refresh resets the cursor and makes the next load clear everything first, while
 * load-more keeps what is shown.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.bill.RewardPointDetailBean;
import com.dalsator.dbbean.bill.RewardPointDetailBeanDao;
import com.dalsator.event.PayEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.PointYueAdapter;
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

/**
 * 能量明细（商城“当前能量”入口）：向服务器请求 3603，PayManager 把明细写进 RewardPointDetailBean 表，
 * 这里按月分组，从表中分页（每页 20 条，新的在前）读出显示。布局与我的账单共用 activity_bill。
 */
public class PointBillActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout smartRefreshLayout;

    private PointYueAdapter pointYueAdapter;
    private final List<RewardPointDetailBean> pointList = new ArrayList<>();
    /**
     * Maps each month key to its entries, in the order months first appear. yueList holds the same
     * keys in that order, and the adapter reads both.
     */
    private final Map<String, List<RewardPointDetailBean>> yueBill = new LinkedHashMap<>();
    private final List<String> yueList = new ArrayList<>();
    private RewardPointDetailBeanDao pointDao;

    /**
     * Server paging position sent with each request. It is replaced from the event unless the
     * reply says the end was reached.
     */
    private long cursor = 0;
    private int pointSeq = -1;
    /**
     * onRefresh sets this and onLoadMore clears it. loadLocal reads it to decide whether to clear
     * before appending.
     */
    private boolean isRefresh;

    @Override
    protected int initLayout() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.point_bill_title);
        pointDao = BaseApplication.getInstance().getDaoSession().getRewardPointDetailBeanDao();
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        pointYueAdapter = new PointYueAdapter(this, yueBill, yueList);
        recyclerView.setAdapter(pointYueAdapter);
    }

    @Override
    protected void initData() {
        pointSeq = PayManager.getInstance().requestGetPointDetail(cursor);
    }

    private void loadLocal() {
        if (isRefresh) {
            pointList.clear();
            yueBill.clear();
            yueList.clear();
        }
        // The offset is the number of rows already shown, so each page starts where the last one
        // ended: rows 0-19, then 20-39, and so on, newest date first. After a refresh the offset
        // is 0.
        List<RewardPointDetailBean> subList = pointDao.queryBuilder()
                .orderDesc(RewardPointDetailBeanDao.Properties.Date)
                .offset(pointList.size())
                .limit(20)
                .list();
        for (RewardPointDetailBean bean : subList) {
            pointList.add(bean);
            String yue = DateUtils.getYearAndMm(bean.getDate());
            // Because rows arrive newest first, months enter the map from newest to oldest. A
            // month split across two pages gets its later rows appended to the existing list
            // instead of a second entry.
            List<RewardPointDetailBean> list = yueBill.get(yue);
            if (list == null) {
                list = new ArrayList<>();
                yueBill.put(yue, list);
                yueList.add(yue);
            }
            list.add(bean);
        }
        // The toast appears after any load that leaves no entries at all, including a refresh.
        if (pointList.isEmpty()) {
            toast(getString(R.string.point_bill_empty));
        }
        pointYueAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Replies to older requests and pay events of other types are dropped before anything on
        // screen changes.
        if (pointSeq != event.getSequece() || event.getType() != PayEvent.TYPE.GET_POINT_DETAIL_SUCCESS) {
            return;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Once the end is flagged, no further load-more is offered and the cursor keeps its last
        // value.
        if (event.isEnd()) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            cursor = event.getCursor();
        }
        loadLocal();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            pointSeq = PayManager.getInstance().requestGetPointDetail(cursor);
        } else {
            smartRefreshLayout.finishLoadMore();
            toast(getString(R.string.login_toast_error_wifi_status));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        // The cursor resets before the network check, so it is zeroed even when no request is
        // sent.
        cursor = 0;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            pointSeq = PayManager.getInstance().requestGetPointDetail(cursor);
        } else {
            smartRefreshLayout.finishRefresh();
            toast(getString(R.string.login_toast_error_wifi_status));
        }
    }
}
