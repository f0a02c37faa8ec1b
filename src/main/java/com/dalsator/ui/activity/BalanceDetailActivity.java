/*
 * Shows the user's balance and a paged list of bill entries. When online, initData requests the
 * balance and the first page, using a cursor that starts at 0, and keeps the sequence number of
 * each request; when offline it reads the local bill table. Replies arrive as ClockInEvent and are
 * matched by sequence number: a list reply moves the cursor or marks the end and then reloads from
 * the local table, and a balance reply is formatted for display. Scrolling to the bottom requests
 * the next page, or the next local slice when offline.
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
import com.dalsator.R;
import com.dalsator.dbbean.clockIn.ClockBillBean;
import com.dalsator.dbbean.clockIn.ClockBillBeanDao;
import com.dalsator.event.ClockInEvent;
import com.dalsator.manager.ClockInManager;
import com.dalsator.ui.adapter.ClockBalanceDetailAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * This list is shared with the adapter, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ClockBillBean> billBeanList=new ArrayList<>();
    private ClockBalanceDetailAdapter detailAdapter;
    private int getBalanceSeq;
    /**
     * Starts at 0 for the first page and is replaced by the cursor from each list reply that is
     * not the last page.
     */
    private long cursor;
    private int getBalanceListSeq;
    private ClockBillBeanDao clockBillBeanDao;
    private boolean isEnd;
    /**
     * True only until the first bottom-scroll; while it is true, loadLocal clears the list and
     * reads again from offset 0.
     */
    private boolean isRefresh=true;
    @BindView(R.id.tv_my_money)
    TextView tvMyMoney;


    @Override
    protected int initLayout() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);

        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.balance_detail_title);
        clockBillBeanDao=BaseApplication.getInstance().getDaoSession().getClockBillBeanDao();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

            detailAdapter=new ClockBalanceDetailAdapter(BalanceDetailActivity.this, billBeanList);
        recyclerView.setAdapter(detailAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle and unable to scroll further down means the user has reached the bottom of
                // the list.
                if (newState ==RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)){
                    isRefresh=false;
                    if (!isEnd){
                        if (BaseApplication.getInstance().isNetworkConnected()){
                            // Replacing the stored sequence means only the newest list request's
                            // reply is matched in onMessageEvent.
                            getBalanceListSeq = ClockInManager.getInstance().requestGetClockBalanceList(cursor);
                        }else {
                        loadLocal();
                        }
                    }
                }
                
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void initData() {
       if (BaseApplication.getInstance().isNetworkConnected()){
        getBalanceSeq = ClockInManager.getInstance().requestGetClockBalance();
        getBalanceListSeq = ClockInManager.getInstance().requestGetClockBalanceList(cursor);
       }else {
        loadLocal();
       }
    }

    private void loadLocal() {
         if (isRefresh){
                 billBeanList.clear();
             }
             // Paging uses the current list size as the offset, newest first, 20 rows at a time;
             // for example, with 40 rows shown this reads rows 40 to 59.
             List<ClockBillBean> list = clockBillBeanDao.queryBuilder().orderDesc(ClockBillBeanDao.Properties.Timestamp)
                     .offset(billBeanList.size())
                     .limit(20).list();
             
             billBeanList.addAll(list);

             detailAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal:
                startActivity(new Intent(BalanceDetailActivity.this,ClockWithdrawalActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClockInEvent event) {
       // A matching list reply does not carry rows here; loadLocal then reads the next slice from
       // the local table.
       if (event.getSequece()==getBalanceListSeq){
           if (!event.isEnd()){
               cursor=event.getCursor();
           }else {
               isEnd=true;
           }
           loadLocal();
       }else  if (event.getSequece() == getBalanceSeq) {
           // Any code other than 200 leaves the balance text as it was.
           if (event.getCode()==200L){

               // Zero or negative balances both show as 0.00.
               if (event.getBalance() <= 0) {
                   tvMyMoney.setText("0.00");
               } else {
                   // The balance is in hundredths and is shown with two decimals; for example
                   // 12345 becomes "123.45" and 5 becomes "0.05".
                   double v=(double)event.getBalance()/100;
                   DecimalFormat decimalFormat = new DecimalFormat("0.00");
                   String money = decimalFormat.format(v);//format 返回的是字符串


                   tvMyMoney.setText(money);
               }
           }

        }
    }
}
