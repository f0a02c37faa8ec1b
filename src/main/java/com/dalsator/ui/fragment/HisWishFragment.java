/*
 * Lists one user's wishes grouped by publish year, reading pages of 20 from the local
 * SquareInfoBean table, filtered by userId and newest first. When online, initData and the refresh
 * and load-more listeners ask PublishSquareManager for a page and keep its sequence number. The
 * matching SquareEvent updates the cursor and the end-of-data state, and the list is then rebuilt
 * from the local table. The isRefresh flag, set before each request, decides whether loadLocal
 * starts over or appends the next page. When offline, or on deletion, location or wish-screen
 * results, the list is reloaded locally.
 */
package com.dalsator.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBeanDao;
import com.dalsator.event.SquareEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.activity.MakeAWishActivity;
import com.dalsator.ui.adapter.UserSquareDayAdapter;
import com.dalsator.ui.adapter.UserSquareYearAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.utils.ContextUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HisWishFragment extends BaseFragment implements UserSquareDayAdapter.OnReleaseItemClick {

    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llEmpty;

    /**
     * momentList holds every loaded row in order and sets the paging offset. yearMoment and
     * yearList are the same objects passed to the year adapter in initView, so they are only
     * changed in place.
     */
    private final List<SquareInfoBean> momentList = new ArrayList<>();
    private final Map<Integer, List<SquareInfoBean>> yearMoment = new LinkedHashMap<>();
    private final List<Integer> yearList = new ArrayList<>();


    private UserSquareYearAdapter circleYearAdapter;

    /**
     * Sequence number of the last query sent; only a SquareEvent with the same number is treated
     * as its reply.
     */
    private int squareSeq = 0;
    private SquareInfoBeanDao squareInfoBeanDao;

    private boolean isRefresh = true;
    /**
     * Reset on refresh and replaced by the cursor of each reply that does not report the end.
     */
    private String cursor = "";
    private final long userId;

    public HisWishFragment(long userId) {
        this.userId = userId;
    }

    @Override
    protected View setContentView() {
        return getLayoutInflater().inflate(R.layout.activity_my_wish_pool, null);
    }

    @Override
    protected void initView() {
        super.initView();
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        circleYearAdapter = new UserSquareYearAdapter(getActivity(), yearMoment, yearList, this);
        recyclerView.setAdapter(circleYearAdapter);

        // Pull-to-refresh restarts from the first page. Online, it sends a query and the indicator
        // is finished when the reply arrives; offline, it reloads locally and finishes at once.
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

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                // With nothing loaded yet there is no page to continue from, so the indicator is
                // simply stopped.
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
        loadLocal();
    }

    @Override
    protected void initData() {
        if (BaseApplication.getInstance().isNetworkConnected()) {
            this.isRefresh = true;
            squareSeq = PublishSquareManager.getInstance().QuerySelfWishes(cursor);
        }
    }

    private void loadLocal() {
        // When appending, the offset is the number of rows already shown. For example, with 20
        // rows loaded the query skips 20 and reads the next 20.
        int offset = 0;
        if (isRefresh) {
            momentList.clear();
            yearMoment.clear();
            yearList.clear();
        } else {
            if (momentList.size() > 0) {
                offset += momentList.size();
            }
        }
        // Rows are sorted by publish time, newest first, so each page continues where the last one
        // ended and years are met newest first.
        List<SquareInfoBean> squareInfoBeans = squareInfoBeanDao.queryBuilder()
                .where(SquareInfoBeanDao.Properties.User_id.eq(userId))
                .orderDesc(SquareInfoBeanDao.Properties.Publish_time)
                .offset(offset)
                .limit(20)
                .list();
        momentList.addAll(squareInfoBeans);
        if (squareInfoBeans.size() > 0) {
            // A year seen for the first time gets a new list and is appended to yearList. For
            // example, rows a, b, c from years Y1, Y1, Y2 give Y1:[a,b], Y2:[c] and yearList [Y1,
            // Y2].
            for (int i = 0; i < squareInfoBeans.size(); i++) {
                //填入年份相同的数据
                if (yearMoment.containsKey(DateUtils.getYear(squareInfoBeans.get(i).getPublish_time()))) {
                    List<SquareInfoBean> moments = yearMoment.get(DateUtils.getYear(squareInfoBeans.get(i).getPublish_time()));
                    moments.add(squareInfoBeans.get(i));
                    yearMoment.put(DateUtils.getYear(squareInfoBeans.get(i).getPublish_time()), moments);
                } else {
                    List<SquareInfoBean> squareInfoBeans1 = new ArrayList<>();
                    squareInfoBeans1.add(squareInfoBeans.get(i));
                    yearMoment.put(DateUtils.getYear(squareInfoBeans.get(i).getPublish_time()), squareInfoBeans1);
                    yearList.add(DateUtils.getYear(squareInfoBeans.get(i).getPublish_time()));
                }
            }
        }
        circleYearAdapter.notifyDataSetChanged();
        if (momentList != null && momentList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        // A reply to this fragment's own query. Both indicators are stopped because either kind of
        // request may be pending, and the cursor advances unless the event reports the end.
        if (squareSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                cursor = event.getStringCursor();
            }
            // The list is rebuilt from the local table, not from the event, using the isRefresh
            // value set when the request was sent.
            loadLocal();
        } else if (event.getType() == SquareEvent.QuerFriendType.DELETESQUARE && event.getCode() == 200) {
            isRefresh = true;
            loadLocal();
        } else if (event.getType() == SquareEvent.QuerFriendType.LOCATION) {
            isRefresh = true;
            loadLocal();
        }
    }

    /**
     * Asks for read access to external storage and, once it is granted, opens MakeAWishActivity
     * with request code 111. If the user chose never to be asked again, a dialog offers to open
     * this app's settings page.
     */
    private void mPermission() {
        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(getActivity(), MakeAWishActivity.class);
                intent.putExtra("from", "user");
                startActivityForResult(intent, 111);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog(getActivity()).builder()
                        .setGone()
                        .setTitle(getString(R.string.dialog_title_apply_for_permission))
                        .setMsg(getString(R.string.dialog_location_store_sevn))
                        .setPositiveButton(getString(R.string.dialog_bt_setting),
                                v -> {
                                    Intent localIntent = new Intent(
                                            "android.settings.APPLICATION_DETAILS_SETTINGS");
                                    localIntent.setData(Uri.fromParts("package",
                                            ContextUtil.getPackageName(), null));
                                    startActivity(localIntent);
                                })
                        .setNegativeButton(getString(R.string.cancel),
                                v -> {

                                })
                        .show();
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the wish screen with mode 2 reloads from the first page; any other result
        // leaves the list as it is.
        if (requestCode == 111) {
            if (data != null && data.getIntExtra("mode", 0) == 2) {
                //刷新数据
                isRefresh = true;
                loadLocal();
            }
        } else if (requestCode == 121) {
            loadLocal();
        }
    }

    @Override
    public void onReleaseClick() {
        mPermission();
    }
}
