/*
 * Lists the user's purchase and exchange orders page by page. initView asks PayManager for the
 * first page with cursor 0 and keeps the sequence number returned. Each PurchaseEvent carrying
 * that sequence is appended to the shared list. Its end flag and next cursor decide what the next
 * stop at the bottom of the list does.
 */
package com.dalsator.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.OrdersBean;
import com.dalsator.event.PurchaseEvent;
import com.dalsator.manager.PayManager;
import com.dalsator.ui.adapter.PurchaseHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_purchase_history)
    RecyclerView rv_purchase_history;

    private PurchaseHistoryAdapter adapter;
    List<OrdersBean> ordersBeans = new ArrayList<>();
    /**
     * Sequence of the newest order request; events carrying any other value are dropped.
     */
    int purchase_seq;
    private boolean is_end = false;
    /**
     * Paging position sent with each request, starting at 0 and replaced by the cursor from each
     * accepted event.
     */
    private long cursor = 0;
    @Override
    protected int initLayout() {
        return R.layout.activity_purchasehistory;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("购买兑换记录");
        rv_purchase_history.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list that onMessageEvent fills, so appending and notifying is
        // enough to show new rows.
        adapter = new PurchaseHistoryAdapter(PurchaseHistoryActivity.this,ordersBeans);
        rv_purchase_history.setAdapter(adapter);

        purchase_seq = PayManager.getInstance().requestGetUserOrders(cursor);



        rv_purchase_history.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 0 is the idle scroll state; a stop of scrolling at the bottom of the list asks for
                // another page, and a new sequence makes a still-pending earlier response ignored.
                if (newState == 0 && !recyclerView.canScrollVertically(1)){
                    // is_end changes only when a response arrives, so a bottom stop before the
                    // first page returns sends another request rather than showing the toast.
                    if (!is_end) {
                        //还可以加载
                        purchase_seq = PayManager.getInstance().requestGetUserOrders(cursor);

                    }else {
                        //显示已经没有更多数据了
                        toast("没有更多数据了");
                    }
                }
            }
        });

    }


    /**
     * 收到购买记录返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        if (event.getSequece() == purchase_seq) {
            // New orders go after the existing ones, and the whole list is redrawn.
            ordersBeans.addAll(event.getOrdersBeans());
            adapter.notifyDataSetChanged();
            is_end = event.isIs_end();
            cursor = event.getNext_coures();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }



}
