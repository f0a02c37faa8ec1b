/*
 * Shows the current user's own wishes, grouped by publish year, from a local database that is read
 * 20 rows at a time. Pull-to-refresh and load-more either send a network query with a paging
 * cursor or, when offline, read the next page straight from the database. A SquareEvent whose
 * sequence matches the last query ends the refresh/load state, stores the next cursor and then
 * re-reads the database. The isRefresh flag, set by whichever action started the load, decides
 * whether loadLocal() rebuilds from the first row or appends after the rows already shown. Delete
 * and location events, and a result from the wish-making screen, also trigger a full rebuild.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBeanDao;
import com.dalsator.event.SquareEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.adapter.UserSquareDayAdapter;
import com.dalsator.ui.adapter.UserSquareYearAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's release callback so the adapter can start the make-a-wish flow through
 * onReleaseClick().
 */
public class MyWishPoolActivity extends BaseActivity implements UserSquareDayAdapter.OnReleaseItemClick {
    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llEmpty;
    /**
     * Flat list of every row loaded so far; its size is the database offset for the next appended
     * page.
     */
    private final List<SquareInfoBean> momentList = new ArrayList<>();
    /**
     * Year to wishes of that year; insertion order is kept so years stay in the order they were
     * first met.
     */
    private final Map<Integer, List<SquareInfoBean>> yearMoment = new LinkedHashMap<>();
    /**
     * Years in first-seen order; the year adapter reads this together with yearMoment, so both are
     * always updated in step.
     */
    private final List<Integer> yearList = new ArrayList<>();
    private UserSquareYearAdapter circleYearAdapter;
    private SquareInfoBeanDao squareInfoBeanDao;
    /**
     * Compared with each SquareEvent's sequence so that only the reply to this screen's latest
     * query drives paging.
     */
    private int squareSeq = 0;//获取朋友圈列表的返回序列值
    private long userId;
    /**
     * True means the next loadLocal() clears everything and starts at row 0; false means it
     * appends after momentList.
     */
    private boolean isRefresh = true;
    /**
     * Paging cursor returned by the last non-final reply; reset to empty on refresh so the query
     * starts from the newest wish.
     */
    private String cursor = "";

    @Override
    protected void initView() {
        //设置软键盘不遮挡输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        NXStatusBar.setStatusBarLightMode(this);

        rightText.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        rightText.setTextColor(getResources().getColor(R.color.black));
        rightText.setText(R.string.wish_pool_message_list_title);
        // Rows in the database are filtered by this id, so only the signed-in user's wishes are
        // listed.
        userId = SharedPreferenceUtil.getUserId();

        //数据库管理
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        title.setText(R.string.wish_info_title);

        //朋友圈列表
        circleYearAdapter = new UserSquareYearAdapter(MyWishPoolActivity.this, yearMoment, yearList, this);
        recyclerView.setAdapter(circleYearAdapter);

        // When online the refresh spinner is left running until the matching SquareEvent arrives;
        // offline it is closed right after the local reload.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            cursor = "";
            if (BaseApplication.getInstance().isNetworkConnected()) {
                squareSeq = PublishSquareManager.getInstance().QuerySelfWishes(cursor);
            } else {
                loadLocal();
                smartRefreshLayout.finishRefresh();
            }
        });
        // Load-more keeps the current cursor and sets isRefresh to false so the reply appends
        // instead of replacing the list.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                // With nothing loaded yet there is no page to continue from, so load-more simply
                // ends without a query.
                if (momentList != null && momentList.size() > 0) {
                    squareSeq = PublishSquareManager.getInstance().QuerySelfWishes(cursor);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                loadLocal();
                smartRefreshLayout.finishLoadMore();
            }
        });
        // Shows the first page from the database at once, using the initial isRefresh of true,
        // before any network reply arrives.
        loadLocal();
    }

    /**
     * Starts a first network query when online; its reply is handled in onMessageEvent like any
     * refresh.
     */
    @Override
    protected void initData() {
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isRefresh = true;
            squareSeq = PublishSquareManager.getInstance().QuerySelfWishes(cursor);
        }
    }

    //加载朋友圈的本地数据库
    private void loadLocal() {
        // Example: after two appended pages momentList holds 40 rows, so the next page reads rows
        // 40 to 59 in newest-first order.
        int offset = 0;
        if (isRefresh) {
            momentList.clear();
            yearMoment.clear();
            yearList.clear();
        } else {
            if (momentList.size() > 0) {
                offset = momentList.size();
            }
        }
        //20个20个加载
        List<SquareInfoBean> querySquareInfoList = squareInfoBeanDao.queryBuilder()
                .where(SquareInfoBeanDao.Properties.User_id.eq(userId))
                .orderDesc(SquareInfoBeanDao.Properties.Publish_time).offset(offset).limit(20).list();
        momentList.addAll(querySquareInfoList);
        if (querySquareInfoList.size() > 0) {
            for (int i = 0; i < querySquareInfoList.size(); i++) {
                // Rows come newest first, so each year's list grows in descending publish time and
                // a new year is met only after all rows of the later year on this page.
                if (yearMoment.containsKey(DateUtils.getYear(querySquareInfoList.get(i).getPublish_time()))) {
                    List<SquareInfoBean> monList = yearMoment.get(DateUtils.getYear(querySquareInfoList.get(i).getPublish_time()));
                    monList.add(querySquareInfoList.get(i));
                    yearMoment.put(DateUtils.getYear(querySquareInfoList.get(i).getPublish_time()), monList);
                } else {
                    List<SquareInfoBean> monList = new ArrayList<>();
                    monList.add(querySquareInfoList.get(i));
                    yearMoment.put(DateUtils.getYear(querySquareInfoList.get(i).getPublish_time()), monList);
                    // A year is appended to yearList only the first time it is seen, so a page
                    // spanning two years adds at most two entries.
                    yearList.add(DateUtils.getYear(querySquareInfoList.get(i).getPublish_time()));
                }
            }
        }
        // The whole year list is redrawn, since appended rows may extend an existing year's group
        // rather than add new positions.
        circleYearAdapter.notifyDataSetChanged();
        // The empty-state view shows only when no row at all has been loaded.
        if (momentList != null && momentList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                startActivity(new Intent(this, UnLookWishActivity.class));
                break;
        }
    }

    //检查文件读写权限是否已经获取
    private void mPermission() {
        // Requests read access to external storage; only on success does the make-a-wish screen
        // open, with request code 111 that onActivityResult checks.
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                                              @Override
                                              public void onRequestPermissionSuccess() {
                                                  Intent intent = new Intent(MyWishPoolActivity.this, MakeAWishActivity.class);
                                                  intent.putExtra("from", "user");
                                                  startActivityForResult(intent, 111);
                                              }

                                              @Override
                                              public void onRequestPermissionFailure(List<String> permissions) {
                                              }

                                              @Override
                                              public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                                  // When the user has chosen never to be asked again,
                                                  // the only way left is the app's system settings
                                                  // page, which this dialog offers to open.
                                                  AlertDialog dialog = new AlertDialog(MyWishPoolActivity.this).builder()
                                                          .setGone()
                                                          .setTitle(getString(R.string.dialog_title_apply_for_permission))
                                                          .setMsg(getString(R.string.dialog_location_store_sevn))
                                                          .setPositiveButton(getString(R.string.dialog_bt_setting), view -> {
                                                              // The package URI targets this app's own details
                                                              // page in system settings.
                                                              Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                              intent.setData(Uri.fromParts("package", MyWishPoolActivity.this.getApplicationContext().getPackageName(), null));
                                                              startActivity(intent);
                                                          })
                                                          .setNegativeButton(getString(R.string.cancel), view -> {
                                                          });
                                                  dialog.show();
                                              }
                                          }
                , Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    //EventBus接收获取朋友圈列表的返回，并执行相应的逻辑
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        // Both finish calls are made whichever action started the query, because only one of
        // refresh and load-more is active at a time.
        if (squareSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            // On the last page load-more is switched off; otherwise the new cursor is saved for
            // the next load-more.
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                cursor = event.getStringCursor();
            }
            // The list is read back from the database rather than from the event, using the
            // isRefresh value set when the query was sent.
            loadLocal();
        } else if (event.getType() == SquareEvent.QuerFriendType.DELETESQUARE) {
            // Rebuilds the list from offset 0.
            if (event.getCode() == 200) {
                isRefresh = true;
                loadLocal();
            }
        } else if (event.getType() == SquareEvent.QuerFriendType.LOCATION) {
            // A location event rebuilds the list from the first row, like a refresh.
            isRefresh = true;
            loadLocal();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A mode extra of 2 from the make-a-wish screen triggers a full rebuild; any other value,
        // or no data, leaves the list as it is.
        if (requestCode == 111) {
            if (data != null) {
                int makeAWish = data.getIntExtra("mode", 0);
                if (makeAWish == 2) {
                    isRefresh = true;
                    loadLocal();
                }
            }
        } else if (requestCode == 121) {
            loadLocal();
        }
    }

    /**
     * Called by the day adapter when the release entry is tapped.
     */
    @Override
    public void onReleaseClick() {
        mPermission();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_wish_pool;
    }
}
