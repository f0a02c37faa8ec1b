/*
 * Shows the user's clock-in records, account balance and consecutive-day count. Each request to
 * ClockInManager returns a sequence number, which is kept in a field. Replies arrive as
 * ClockInEvent on the main thread, and onMessageEvent routes each one by matching that number.
 * Record pages are read from the local DAO, with an offset equal to the number of rows already
 * listed. Paging continues from the scroll listener, using the saved cursor, until a reply reports
 * the end.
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
import com.dalsator.dbbean.clockIn.MyRecordInfoBean;
import com.dalsator.dbbean.clockIn.MyRecordInfoBeanDao;
import com.dalsator.event.ClockInEvent;
import com.dalsator.manager.ClockInManager;
import com.dalsator.ui.adapter.MyRecordAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRecordActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Sequence number of the latest record-list request; only a reply carrying this number is
     * handled as a record page.
     */
    private int myRecordSeq;
    private MyRecordAdapter myRecordAdapter;
    private List<MyRecordInfoBean> myRecordInfoBeanList = new ArrayList<>();
    private MyRecordInfoBeanDao myRecordInfoBeanDao;
    /**
     * Paging position taken from the last non-final record reply and passed to the next request;
     * it is 0 for the first page.
     */
    private long cursor;
    /**
     * Set once a record reply reports the end; after that, scrolling to the bottom issues no more
     * requests or local reads.
     */
    private boolean isEnd;
    private int getBalanceSeq;
    private int clockInfoSeq;
    /**
     * Stays true until the first bottom-of-list scroll; while it is true, loadLocal clears the
     * list before reading, so the first page replaces what is shown instead of being appended.
     */
    private boolean isRefresh = true;


    @Override
    protected int initLayout() {
        return R.layout.activity_my_record;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.mygrade_title);
        myRecordInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMyRecordInfoBeanDao();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        myRecordAdapter = new MyRecordAdapter(this, myRecordInfoBeanList);
        recyclerView.setAdapter(myRecordAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once scrolling stops at the bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // From here on loadLocal appends, so later pages add to the rows already
                    // listed.
                    isRefresh = false;
                    if (!isEnd) {
                        if (BaseApplication.getInstance().isNetworkConnected()) {
                            myRecordSeq = ClockInManager.getInstance().requestMyRecordList(cursor);
                        } else {
                            // Offline, paging walks through the cached records only.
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
        if (BaseApplication.getInstance().isNetworkConnected()) {
            myRecordSeq = ClockInManager.getInstance().requestMyRecordList(cursor);
            clockInfoSeq = ClockInManager.getInstance().requestGetClockInInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            // Requested on every resume, so the balance is fetched again after the user returns
            // from the balance-detail or withdrawal screens.
            getBalanceSeq = ClockInManager.getInstance().requestGetClockBalance();
        }
    }

    /**
     * With 40 rows shown and isRefresh false, the query skips 40 rows and reads up to 20 more; a
     * short or empty result simply adds fewer rows or none.
     */
    private void loadLocal() {
        if (isRefresh) {
            myRecordInfoBeanList.clear();
        }
        // Read the next 20 cached records after those already shown
        List<MyRecordInfoBean> infoBeans = myRecordInfoBeanDao.queryBuilder()
                .offset(myRecordInfoBeanList.size())
                .limit(20)
                .list();
        myRecordInfoBeanList.addAll(infoBeans);
        myRecordAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_balance_detail, R.id.btn_go_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_balance_detail:
                startActivity(new Intent(MyRecordActivity.this, BalanceDetailActivity.class));
                break;
            case R.id.btn_go_withdrawal:
                startActivity(new Intent(MyRecordActivity.this, ClockWithdrawalActivity.class));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClockInEvent clockInEvent) {
        if (clockInEvent.getSequece() == myRecordSeq) {
            if (!clockInEvent.isEnd()) {
                // Keep the cursor for the next page request; on the final page isEnd is set
                // instead, and the cursor is left as it was.
                cursor = clockInEvent.getCursor();
            } else {
                isEnd = true;
            }
            // Runs in both cases, so the final page is still read and displayed.
            loadLocal();
        } else if (clockInEvent.getSequece() == getBalanceSeq) {
            if (clockInEvent.getCode() == 200) {
                // The balance arrives in hundredths, so 1234 becomes 12.34 and shows as "12.34";
                // zero or a negative value shows "0.00".
                if (clockInEvent.getBalance() <= 0) {
                    tvBalance.setText("0.00");
                } else {
                    float balance = clockInEvent.getBalance() / 100.00F;
                    DecimalFormat df = new DecimalFormat("0.00");
                    String price = df.format(balance);
                    tvBalance.setText(price);
                }
            }
        } else if (clockInEvent.getSequece() == clockInfoSeq && clockInEvent.getType() == ClockInEvent.TYPE.CLOCK_IN_INFO) {
            // The consecutive-day count is shown only when both the sequence number and the
            // CLOCK_IN_INFO type match.
            tvDay.setText(String.valueOf(clockInEvent.getInfoBean().getContinue_day()));
        }
    }
}
