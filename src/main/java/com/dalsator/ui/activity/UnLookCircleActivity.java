package com.dalsator.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MomentMessageBean;
import com.dalsator.dbbean.QueryFriend.MomentMessageBeanDao;
import com.dalsator.event.ClearUnLookEvent;
import com.dalsator.event.ClearUserUnLookEvent;
import com.dalsator.event.MomentMessageEvent;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.ui.adapter.UnLookCircleAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows moment messages from the local table, newest publish_time first. Network requests fetch
 * rows into that table. The reply event, matched by sequence, then reloads from local.
 */
public class UnLookCircleActivity extends BaseActivity implements OnRefreshLoadMoreListener{

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;

    private List<MomentMessageBean> momentMessageBeans = new ArrayList<>();
    private UnLookCircleAdapter unLookCircleAdapter;
    private MomentMessageBeanDao momentMessageBeanDao;
    /**
     * True makes loadLocal clear the list and read again from offset 0. False appends the next
     * page after what is shown.
     */
    private boolean isRefresh = false;

    //初始化标题栏
    private void initActionBar() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.circle_gray);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(Color.BLACK);
        rightText.setTextSize(16.0f);
        title.setText(R.string.main_chats);
        rightText.setText(R.string.public_clear);
        rightText.setOnClickListener((v) -> {
            new AlertDialog(this).setGone().builder().setMsg(getString(R.string.dialog_title_clear_all_chat))
                    .setNegativeButton(getString(R.string.cancel), (v1) -> {
                    })
                    .setPositiveButton(getString(R.string.confirm), (v2) -> {
                        // Only sends the request. Local rows are deleted when ClearUnLookEvent
                        // comes back with code 200.
                        QueryFriendManager.getInstance().emptyMomentMessageRequest();
                    }).show();
        });
        // A missing or 0 extra falls back to a page size of 20.
        initPage = getIntent().getIntExtra("initPage", 0);
        if (initPage == 0) {
            initPage = 20;
        }
    }

    @Override
    protected void initView() {
        initActionBar();
        momentMessageBeanDao = BaseApplication.getInstance().getDaoSession().getMomentMessageBeanDao();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        unLookCircleAdapter = new UnLookCircleAdapter(this, momentMessageBeans);
        recyclerView.setAdapter(unLookCircleAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        QueryFriendManager.getInstance().clearUserUnLookLineRequest();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_un_look_circle;
    }

    @OnClick({R.id.tv_load_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_load_more:
                tvLoadMore.setVisibility(View.GONE);
                initPage = 20;
                if (BaseApplication.getInstance().isNetworkConnected()) {
                    // With nothing shown there is no oldest item to page from, so only the spinner
                    // is stopped.
                    if (momentMessageBeans != null && momentMessageBeans.size() > 0) {
                        // The next page is anchored at the publish_time of the last, oldest item
                        // shown. momentSeq is kept so that only the matching reply is acted on.
                        time = momentMessageBeans.get(momentMessageBeans.size() - 1).getPublish_time();
                        momentSeq = QueryFriendManager.getInstance().getMomentMessageRequest(time, initPage);
                    } else {
                        smartRefreshLayout.finishLoadMore();
                    }
                } else {
                    loadLocal();
                    smartRefreshLayout.finishLoadMore();
                }
                break;
        }
    }

    private void loadLocal() {
        if (isRefresh) {
            momentMessageBeans.clear();
        }
        // The offset is the number of rows already shown. With 20 shown and initPage 20, this
        // returns rows 20 to 39. Clearing must come first, because the offset reads the list size.
        List<MomentMessageBean> momentMessageBeanList = momentMessageBeanDao.queryBuilder()
                .orderDesc(MomentMessageBeanDao.Properties.Publish_time)
                .offset(momentMessageBeans.size()).limit(initPage).list();
        if (momentMessageBeanList != null && momentMessageBeanList.size() > 0) {
            // Fewer than 20 rows ends paging; otherwise load more stays enabled.
            if (momentMessageBeanList.size() < 20) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.setEnableLoadMore(true);
            }
            momentMessageBeans.addAll(momentMessageBeanList);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            unLookCircleAdapter.notifyDataSetChanged();
        } else {
            // An empty query hides the whole refresh layout, including after a clear-all.
            smartRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearUnLookEvent event) {
        if (event.getCode() == 200) {
            // Local rows are deleted only after the server reports 200. The query that follows is
            // then empty, so the list is hidden.
            momentMessageBeanDao.deleteAll();
            loadLocal();
            toast(getString(R.string.toast_clear_suc));
        } else {
            toast(getString(R.string.toast_clear_fall));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearUserUnLookEvent event) {
        if (event.getCode() == 200) {
            // This loadLocal uses the current isRefresh. The flag is set afterwards, so the reply
            // to the request below rebuilds the list from the top.
            loadLocal();
            isRefresh = true;
            // Millis times 10^6, plus nanoTime % 10^6, which lies in -999999..999999 because
            // nanoTime may be negative. For example, 1000 ms gives 1,000,000,000 plus that
            // remainder. The value stays below Long.MAX_VALUE while millis stay under about
            // 9.2e12.
            time = System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L;
            momentSeq = QueryFriendManager.getInstance().getMomentMessageRequest(time, initPage);
        }
    }

    private long time;
    /**
     * -1 until the first request; events for any other sequence are ignored.
     */
    private int momentSeq = -1;
    private int initPage = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MomentMessageEvent event) {
        if (momentSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // Marked after finishLoadMore, so the footer ends in the no-more-data state.
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            loadLocal();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            if (momentMessageBeans != null && momentMessageBeans.size() > 0) {
                time = momentMessageBeans.get(momentMessageBeans.size() - 1).getPublish_time();
                momentSeq = QueryFriendManager.getInstance().getMomentMessageRequest(time, initPage);
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            loadLocal();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh also resets the page size to 20 and hides the load-more button.
        tvLoadMore.setVisibility(View.GONE);
        isRefresh = true;
        initPage = 20;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            time = System.currentTimeMillis() * 1000000L + System.nanoTime() % 1000000L;
            momentSeq = QueryFriendManager.getInstance().getMomentMessageRequest(time, initPage);
        } else {
            loadLocal();
            smartRefreshLayout.finishRefresh();
        }
    }

}
