/*
 * Shows users in a three-column staggered grid, filtered by country, age range and gender, with
 * one tab per country. initData requests the country configs, and when the matching
 * InternationalEvent arrives they are read from the local DAO and turned into tabs. Selecting a
 * tab, pulling to refresh, loading more or confirming the filter dialog each sends a friend
 * request and saves its sequence number in friendSeq, and only the reply carrying that number
 * updates the list. Each reply's cursor drives paging, and when the grid isn't at the top, the
 * reload waits until a smooth scroll to position zero has settled.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.google.android.material.tabs.TabLayout;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.wish.CountryConfigBean;
import com.dalsator.dbbean.wish.CountryConfigBeanDao;
import com.dalsator.event.InternationalEvent;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.adapter.ForeignerAdapter;
import com.dalsator.ui.view.CardScreenDailog;
import com.dalsator.ui.view.TopSmoothScroller;
import com.dalsator.util.SharedPreferenceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class InternationalFriendActivity extends BaseActivity implements CardScreenDailog.OnWishDialogClick, ForeignerAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.international_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tl_class)
    TabLayout tabLayout;
    @BindView(R.id.ll_null)
    LinearLayout llEmpty;

    /**
     * Backing list shared with foreignerAdapter; it is changed in place and the adapter is then
     * notified, so it must not be reassigned.
     */
    private final List<UserInfoBean> userInfoBeans = new ArrayList<>();
    /**
     * Kept in the same order as the tabs, so a tab's position indexes its config entry.
     */
    private final List<CountryConfigBean> configList = new ArrayList<>();
    private ForeignerAdapter foreignerAdapter;
    private CountryConfigBeanDao configBeanDao;
    private TopSmoothScroller topSmoothScroller;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * configSeq and friendSeq hold the sequence numbers of the latest requests so onMessageEvent
     * can match replies; countryId stays 0 until a tab is selected.
     */
    private int gender, minAge, maxAge, configSeq, friendSeq, countryId;
    /**
     * isRefresh decides whether the next reply replaces or extends the list, isShuaXin marks a
     * reload waiting for the scroll to the top to finish, and isTop is true while the grid cannot
     * scroll further up.
     */
    private boolean isRefresh = true, isShuaXin, isTop = true;
    /**
     * Paging position sent with each request: 0 asks for the first page, and later values come
     * from the previous reply.
     */
    private long cursor = 0;
    /**
     * Text of the selected tab, compared in onTabReselected.
     */
    private String selCountry;

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        configBeanDao = BaseApplication.getInstance().getDaoSession().getCountryConfigBeanDao();
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        topSmoothScroller = new TopSmoothScroller(InternationalFriendActivity.this);
        // GAP_HANDLING_NONE stops the layout manager from moving items between spans to close
        // gaps, so items keep their places while paging appends.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        foreignerAdapter = new ForeignerAdapter(userInfoBeans);
        foreignerAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(foreignerAdapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the no-more-data state left by the previous country so load-more works
                // again.
                smartRefreshLayout.resetNoMoreData();
                isRefresh = true;
                selCountry = ((String) tab.getText());
                // The tab position maps to configList because initConfig added the tabs in list
                // order.
                countryId = (int) configList.get(tab.getPosition()).getId();
                cursor = 0;
                // When the grid is scrolled down, the request is put off: scrollTop sets isShuaXin
                // and the idle scroll listener then calls loadFriend.
                if (isTop) {
                    friendSeq = PublishSquareManager.getInstance().requestFriendCountry(minAge, maxAge, gender, countryId, cursor);
                } else {
                    scrollTop();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab reloads it from the first page, either in place or
                // after scrolling up.
                if (tab.getText().toString().equals(selCountry)) {
                    cursor = 0;
                    countryId = (int) configList.get(tab.getPosition()).getId();
                    if (isTop) {
                        loadFriend();
                    } else {
                        scrollTop();
                    }

                }
            }
        });

        // The same argument 2 is used again in onDone and passed to CardScreenDailog, so the
        // dialog and this screen work with the same stored filters.
        minAge = SharedPreferenceUtil.getMinAge(2);
        maxAge = SharedPreferenceUtil.getMaxAge(2);
        gender = SharedPreferenceUtil.getGender(2);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts paging at cursor 0, and the reply replaces the list.
            isRefresh = true;
            cursor = 0;
            friendSeq = PublishSquareManager.getInstance().requestFriendCountry(minAge, maxAge, gender, countryId, cursor);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefresh = false;
            // Load-more sends a request only when online and the grid already holds users;
            // otherwise the indicator is closed at once so it doesn't hang.
            if (BaseApplication.getInstance().isNetworkConnected()) {
                if (userInfoBeans.size() > 0) {
                    friendSeq = PublishSquareManager.getInstance().requestFriendCountry(minAge, maxAge, gender, countryId, cursor);
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reload once the scroll back to the top has settled
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isShuaXin) {
                        loadFriend();
                        isShuaXin = false;
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the top, so isTop tells whether a
                // reload can happen in place.
                isTop = !recyclerView.canScrollVertically(-1);
            }
        });
    }

    private void scrollTop() {
        isShuaXin = true;
        // A fresh scroller is made each time because a smooth scroller is meant to be used only
        // once.
        topSmoothScroller = new TopSmoothScroller(InternationalFriendActivity.this);
        topSmoothScroller.setTargetPosition(0);
        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);

    }


    @Override
    protected void initData() {
        // Only sends the request; the tabs are built in initConfig once the reply event arrives.
        configSeq = PublishSquareManager.getInstance().requestCountryConfig();
    }

    private void initConfig() {
        // Rebuilds configList from every stored config, and each entry gets one tab in the same
        // order.
        configList.clear();
        QueryBuilder<CountryConfigBean> configBeanQueryBuilder = configBeanDao.queryBuilder();
        List<CountryConfigBean> list = configBeanQueryBuilder.list();
        configList.addAll(list);
        for (int i = 0; i < configList.size(); i++) {
            // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
            // loads the first country.
            tabLayout.addTab(tabLayout.newTab().setText(configList.get(i).getName()));
        }
    }

    private void initFriend(List<UserInfoBean> list) {
        // A refresh or a new country replaces the list and load-more appends to it; for example,
        // 20 users shown plus a load-more reply of 20 gives 40.
        if (isRefresh) {
            userInfoBeans.clear();
        }
        userInfoBeans.addAll(list);
        // The empty view shows only when the list ends up with no users, for example after a
        // refresh whose reply failed.
        llEmpty.setVisibility(userInfoBeans.size() == 0 ? View.VISIBLE : View.GONE);
        foreignerAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_back, R.id.img_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_screen:
                CardScreenDailog dailog = new CardScreenDailog(InternationalFriendActivity.this, 2);
                dailog.setOnWishDialogClick(InternationalFriendActivity.this);
                dailog.show();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InternationalEvent event) {
        // The config reply is used only with code 200; any other code leaves the tabs unbuilt.
        if (event.getSequece() == configSeq && event.getCode() == 200L) {
            initConfig();
        } else if (event.getSequece() == friendSeq) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            List<UserInfoBean> userInfo = new ArrayList<>();
            // A failed reply still closes both indicators and passes an empty list, so a failed
            // refresh leaves the grid empty.
            if (event.getCode() == 200L) {
                userInfo.addAll(event.getUserInfoBeans());
            }
            // On the last page the cursor is left as it is and further load-more is turned off;
            // otherwise the reply's cursor is kept for the next page.
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                cursor = event.getCursor();
            }
            initFriend(userInfo);
        }
    }

    @Override
    public void onDone() {
        // Runs when the filter dialog is confirmed: it re-reads the stored filters and reloads
        // from the first page, at once if at the top or else after scrolling up.
        cursor = 0;
        gender = SharedPreferenceUtil.getGender(2);
        minAge = SharedPreferenceUtil.getMinAge(2);
        maxAge = SharedPreferenceUtil.getMaxAge(2);
        if (isTop) {
            loadFriend();
        } else {
            scrollTop();
        }
    }

    private void loadFriend() {
        smartRefreshLayout.resetNoMoreData();
        // The grid is cleared before the reply arrives, so results for the old filter or country
        // aren't shown; isRefresh isn't changed, but with the list already empty either reply path
        // shows only the new users.
        userInfoBeans.clear();
        foreignerAdapter.notifyDataSetChanged();
        friendSeq = PublishSquareManager.getInstance().requestFriendCountry(minAge, maxAge, gender, countryId, cursor);
    }

    @Override
    public void onItemClick(long userId) {
        Intent intent = new Intent(InternationalFriendActivity.this, WishCardActivity.class);
        // Opens the tapped user's card, passing the user id with mode 2.
        intent.putExtra("user_id", userId).putExtra("mode", 2);
        startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_international_friends;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }
}
