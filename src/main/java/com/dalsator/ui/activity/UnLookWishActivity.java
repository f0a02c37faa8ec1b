/*
 * Loads the replies and likes on the user's wishes. Each network request to PublishSquareManager
 * returns a sequence number, which is kept in squareMsgSeq or emptyMsgSeq. onMessageEvent compares
 * each incoming SquareMessageEvent with those numbers to tell a page response from a clear
 * response. Either response then pages rows out of the local SquareMessageBean table with
 * loadLocal. When the device is offline, refresh and load-more skip the network and page the local
 * table directly.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.wish.SquareMessageBean;
import com.dalsator.dbbean.wish.SquareMessageBeanDao;
import com.dalsator.event.SquareMessageEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.adapter.UnLookWishAdapter;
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
 * 心愿消息：别人对我的心愿的点赞、回复（MyWishPoolActivity 右上角进入）。与广场消息同一条请求，
 * PublishSquareManager 把心愿部分存进 SquareMessageBean 表，这里按 op_time 倒序分页显示。
 */
public class UnLookWishActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private UnLookWishAdapter unLookWishAdapter;
    private SquareMessageBeanDao squareMessageBeanDao;
    /**
     * Backing list shared with the adapter, so every change here must be followed by
     * notifyDataSetChanged. Its size also serves as the database offset for the next page.
     */
    private final List<SquareMessageBean> squareMessageBeans = new ArrayList<>();
    /**
     * When true, loadLocal clears the list first, so the query starts again at offset 0. onRefresh
     * and the clear response set it; onLoadMore resets it.
     */
    private boolean isRefresh = false;
    /**
     * Sequence of the latest page request, or -1 before the first one. Only the event carrying
     * this number finishes the refresh or load-more spinners.
     */
    private int squareMsgSeq = -1;
    private int emptyMsgSeq = -1;
    /**
     * Server paging cursor; the empty string asks for the first page. onRefresh resets it and each
     * non-final page response advances it.
     */
    private String cursor = "";

    //初始化标题栏
    private void initActionBar() {
        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.circle_gray);
        title.setText(R.string.wish_pool_message_list_title);
        more.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        rightText.setText(R.string.public_clear);
        rightText.setTextColor(getResources().getColor(R.color.black));
        rightText.setOnClickListener((v) -> {
            new AlertDialog(this).setGone().builder().setMsg(getString(R.string.dialog_title_clear_all_chat))
                    .setNegativeButton(getString(R.string.cancel), (v1) -> {
                    })
                    .setPositiveButton(getString(R.string.confirm), (v2) -> {
                        // Keeping the returned sequence lets onMessageEvent recognise the clear
                        // response, which then reloads from an emptied list.
                        emptyMsgSeq = PublishSquareManager.getInstance().requestEmptyReplyAndLikeMsg();
                    }).show();
        });
    }

    @Override
    protected void initView() {
        initActionBar();
        // The DAO must exist before any event or refresh reaches loadLocal.
        squareMessageBeanDao = BaseApplication.getInstance().getDaoSession().getSquareMessageBeanDao();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        unLookWishAdapter = new UnLookWishAdapter(this, squareMessageBeans);
        recyclerView.setAdapter(unLookWishAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        squareMsgSeq = PublishSquareManager.getInstance().requestReplyAndLikeMsg(cursor);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_un_look_msg;
    }

    private void loadLocal() {
        if (isRefresh) {
            squareMessageBeans.clear();
        }
        // Takes the next 20 rows, newest op_time first, after the ones already shown. For example,
        // with 20 rows shown the query skips 20 and returns rows 21 to 40; after a clear it skips
        // 0.
        List<SquareMessageBean> queryMsgBeans = squareMessageBeanDao.queryBuilder()
                .orderDesc(SquareMessageBeanDao.Properties.Op_time).offset(squareMessageBeans.size()).limit(20).list();
        if (queryMsgBeans != null && queryMsgBeans.size() > 0) {
            squareMessageBeans.addAll(queryMsgBeans);
        }
        unLookWishAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareMessageEvent event) {
        // Runs on the main thread, so the views can be touched here. Refresh and load-more share
        // one sequence field, so both spinners are finished regardless of which one started the
        // request.
        if (squareMsgSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (!event.isEnd()) {
                cursor = event.getStringCursor();
            } else {
                // On the last page the cursor is left unchanged and the footer shows "no more
                // data".
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            loadLocal();
        } else if (emptyMsgSeq == event.getSequece()) {
            isRefresh = true;
            loadLocal();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // With an empty list there is no cursor to continue from, so load-more only stops the
            // spinner.
            if (squareMessageBeans != null && squareMessageBeans.size() > 0) {
                squareMsgSeq = PublishSquareManager.getInstance().requestReplyAndLikeMsg(cursor);
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Offline: continues paging from the local table, where isRefresh was just set to
            // false so nothing is cleared.
            loadLocal();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        cursor = "";
        if (BaseApplication.getInstance().isNetworkConnected()) {
            squareMsgSeq = PublishSquareManager.getInstance().requestReplyAndLikeMsg(cursor);
        } else {
            // Offline: isRefresh is true here, so the list is cleared and the first 20 local rows
            // are shown again.
            loadLocal();
            smartRefreshLayout.finishRefresh();
        }
    }

    @OnClick
    public void onViewClicked(View view) {
    }
}
