/*
 * Shows the recommended square feed as a two-column staggered grid, with a horizontal row of
 * recommended tags as the grid's header, filled from the local square and tag tables. When online,
 * refresh and load-more send requests through SquareManager and keep the returned sequence
 * numbers. A matching SquareEvent or SquareTagEvent then runs loadLocal or loadLocalTag, which
 * read the local tables into the adapter lists. When offline, the same local reads run directly.
 * The isReflesh flag and the cursor are shared across all paths: a refresh sets the flag and
 * resets the cursor to 0 so the next read replaces the list, while load-more clears the flag so
 * rows are appended.
 */
package com.dalsator.ui.fragment.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.dbbean.square.GSquareTagBeanDao;
import com.dalsator.event.DynamicEvent;
import com.dalsator.event.FollowUserEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareTagEvent;
import com.dalsator.manager.SquareManager;
import com.dalsator.ui.activity.ReportCircleActivity;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.dalsator.ui.activity.square.TagDetailActivity;
import com.dalsator.ui.adapter.SquareAdapter;
import com.dalsator.ui.adapter.TagAdapter;
import com.dalsator.ui.fragment.BasesFragment;
import com.dalsator.ui.view.SquareMoreDialog;
import com.dalsator.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//推荐
public class RecommendFragment extends BasesFragment implements OnRefreshLoadMoreListener, SquareAdapter.OnItemSquareClick,
        SquareMoreDialog.OnItemClickListener, TagAdapter.OnTagItemClickListener {
    /**
     * These three views are assigned by RecommendFragment_ViewBinding's constructor and set back
     * to null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.ll_recommend_empty)
    LinearLayout llEmpty;
    private StaggeredGridLayoutManager layoutManager;

    private GSquareInfoBeanDao squareInfoBeanDao;
    private GSquareTagBeanDao squareTagBeanDao;

    /**
     * Backing list for SquareAdapter; every change here is followed by a notify call on that
     * adapter. Its size is also the query offset that loadLocal uses for paging.
     */
    private final List<GSquareInfoBean> squareInfoBeanList = new ArrayList<>();
    /**
     * Backing list for TagAdapter in the header row; loadLocalTag is the only method that changes
     * it.
     */
    private final List<GSquareTagBean> squareTagBeanList = new ArrayList<>();
    private SquareAdapter squareAdapter;
    /**
     * When true, the next loadLocal or loadLocalTag empties its list before reading, so the new
     * rows replace the old ones. Refresh, the 1011 activity result and a successful delete set it;
     * onLoadMore is the only place that clears it.
     */
    private boolean isReflesh = false;

    /**
     * Sequence returned by the latest feed request, starting at -1 before any request. A
     * SquareEvent whose sequence differs does not end the spinners or trigger the feed reload.
     */
    private int squareSeq = -1;
    private int tagSeq = -1;

    /**
     * Paging position for the network feed. 0 asks for the first page, and each matching
     * SquareEvent replaces it with event.getCursor() for the next load-more.
     */
    private long cursor = 0;

    private RecyclerView rvTag;
    private TagAdapter tagAdapter;

    public RecommendFragment() {
    }


    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static RecommendFragment newInstance() {
        RecommendFragment sessionFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        sessionFragment.setArguments(bundle);
        return sessionFragment;
    }

    /**
     * Loads no data itself; it only posts a DynamicEvent with friend set to false on the default
     * EventBus. The feed is loaded by initData.
     */
    @Override
    protected void lazyLoad() {
        DynamicEvent dynamicEvent = new DynamicEvent();
        dynamicEvent.setFriend(false);
        EventBus.getDefault().post(dynamicEvent);
    }

    @Override
    protected View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_dynamic_recommend, null);
    }

    /**
     * The DAOs and both adapters are created here. Any later loadLocal, loadLocalTag or event
     * handler dereferences them, so this must run before data arrives.
     */
    @Override
    protected void initView() {
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        squareTagBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareTagBeanDao();
        //瀑布流
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between the two columns to close
        // gaps, so cards keep their column while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);

        //设置标签头部
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.recommend_tag_recycler, recyclerView, false);
        rvTag = (RecyclerView) headView.findViewById(R.id.rv_tag);
        rvTag.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        tagAdapter=new TagAdapter(getActivity(),squareTagBeanList);
        tagAdapter.setOnTagItemClickListener(this);
        rvTag.setAdapter(tagAdapter);
        //设置适配器
        recyclerView.addHeaderView(headView);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        squareAdapter = new SquareAdapter(getActivity(), squareInfoBeanList);
        squareAdapter.setOnItemSquareClick(this);
        recyclerView.setAdapter(squareAdapter);
    }

    /**
     * Starts from cursor 0. When online, it asks for both the feed and the tags, and the lists
     * fill when the matching events arrive. When offline, it reads tags and then feed rows from
     * the local tables at once.
     */
    @Override
    protected void initData() {
        super.initData();
        if (BaseApplication.getInstance().isNetworkConnected()) {
            squareSeq = SquareManager.getInstance().requestRecommendSquare(cursor);
            tagSeq = SquareManager.getInstance().requestRecommendTagSquare();
        } else {
            loadLocalTag();
            loadLocal();
        }

    }

    /**
     * Reads the next page of up to 20 local rows that are recommended and have Delete_time 0, with
     * the current list size as the offset. Example: with 40 rows shown, load-more reads rows 40 to
     * 59. If 13 come back, they are inserted at position 40 with a count of 13, and load-more is
     * marked finished. On refresh, the list is cleared first, so the offset is 0.
     */
    private void loadLocal() {
        if (isReflesh) {
            squareInfoBeanList.clear();
            // The adapter is notified at once after clearing, so that the cleared state is shown
            // even when the query below returns nothing.
            squareAdapter.notifyDataSetChanged();
        }
        List<GSquareInfoBean> infoBeanList = squareInfoBeanDao.queryBuilder().where(GSquareInfoBeanDao.Properties.IsRecommend.eq(true),
                GSquareInfoBeanDao.Properties.Delete_time.eq(0)).offset(squareInfoBeanList.size()).limit(20).list();
        if (infoBeanList != null && infoBeanList.size() > 0) {
            // A short page means the local table has no more rows, so further load-more is turned
            // off.
            if (infoBeanList.size() < 20) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            squareInfoBeanList.addAll(infoBeanList);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (isReflesh) {
                squareAdapter.notifyDataSetChanged();
            } else {
                // The range starts where the list ended before addAll, so only the new cards are
                // bound.
                squareAdapter.notifyItemRangeInserted(squareInfoBeanList.size() - infoBeanList.size(), infoBeanList.size());
            }
        }
        // The empty placeholder depends on the whole list, not on this page. A load-more that
        // returns nothing keeps the existing feed on screen.
        if (squareInfoBeanList != null && squareInfoBeanList.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 获取本地推荐话题
     */
    private void loadLocalTag() {
        // Reads every tag row without a filter or limit. The header row is hidden when the
        // resulting list is empty and shown otherwise.
        if (isReflesh) {
            squareTagBeanList.clear();
        }
        List<GSquareTagBean> infoBeanList = squareTagBeanDao.queryBuilder().list();
        if (infoBeanList != null && infoBeanList.size() > 0) {
            squareTagBeanList.addAll(infoBeanList);
            tagAdapter.notifyDataSetChanged();
        }
        if (squareTagBeanList != null && squareTagBeanList.size() > 0) {
            rvTag.setVisibility(View.VISIBLE);
        } else {
            rvTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011 is the request code used by onDetailClick and onTagItemClick. Returning from either
        // screen reloads the first feed page and the tags when online; when offline, nothing is
        // reloaded.
        if (requestCode == 1011) {
            isReflesh = true;
            cursor = 0;
            if (BaseApplication.getInstance().isNetworkConnected()) {
                squareSeq = SquareManager.getInstance().requestRecommendSquare(cursor);
                tagSeq = SquareManager.getInstance().requestRecommendTagSquare();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent event) {
        // Only the reply to the latest feed request stops both spinners, stores the next cursor
        // and reloads from the local table. isReflesh decides whether that reload replaces or
        // appends.
        if (squareSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            cursor = event.getCursor();
            if (event.isEnd()) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            loadLocal();
        }

        // This check runs separately from the sequence check above, so one event can pass both.
        // Like and cancel results only redraw the cards, while a delete rebuilds the list from the
        // first row.
        if (event.getType() == SquareEvent.QuerFriendType.LIKEMOMENT && event.getCode() == 200) {
            squareAdapter.notifyDataSetChanged();
        } else if (event.getType() == SquareEvent.QuerFriendType.CANCELMOMENT && event.getCode() == 200) {
            squareAdapter.notifyDataSetChanged();
        } else if (event.getType() == SquareEvent.QuerFriendType.DELETESQUARE && event.getCode() == 200) {
            isReflesh = true;
            loadLocal();
        }
    }

    /**
     * 推荐话题结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareTagEvent event) {
        // Only the reply to the latest tag request is used; the tags are read back from the local
        // table, not from the event.
        if (tagSeq == event.getSequece()) {

            loadLocalTag();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Clears the flag so loadLocal appends. When online, the spinner is stopped by the
        // matching SquareEvent; when offline, it is stopped here right after the local read.
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            squareSeq = SquareManager.getInstance().requestRecommendSquare(cursor);
        } else {
            loadLocal();
            smartRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Resets the cursor and sets the flag, so the next results replace both lists instead of
        // adding to them.
        isReflesh = true;
        cursor = 0;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            squareSeq = SquareManager.getInstance().requestRecommendSquare(cursor);
            tagSeq = SquareManager.getInstance().requestRecommendTagSquare();
        } else {
            loadLocalTag();
            loadLocal();
            smartRefreshLayout.finishRefresh();
        }

    }


    @Override
    public void onMoreClick(boolean isMine, long userId, String squareId) {
        // This fragment receives the dialog's choices through onCancelLikeClick, onReportClick and
        // onDeleteClick.
        SquareMoreDialog squareMoreDialog = new SquareMoreDialog(getContext(), isMine, userId, squareId);
        squareMoreDialog.setOnItemClickListener(this);
        squareMoreDialog.show();

    }

    @Override
    public void onDetailClick(UserInfoBean userInfoBean, String squareId) {
        Intent intent = new Intent(getContext(), SquareDetailActivity.class);
        intent.putExtra("square_id", squareId);
        intent.putExtra("userInfo", userInfoBean);
        // Request code 1011 makes onActivityResult reload the feed when this screen returns.
        startActivityForResult(intent, 1011);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowUserEvent event) {
        // Any FollowUserEvent reaches this handler, with no sequence check. A 200 code redraws
        // every card, and any other code shows a long failure toast.
        if (event.getCode() == 200) {
            squareAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToastLong("操作失败");
        }
    }

    @Override
    public void onCancelLikeClick(long userId) {
        // Sends an unfollow request for userId. The list is not touched here, and a later
        // FollowUserEvent redraws it.
        SquareManager.getInstance().requestUnFollowUser(userId);
    }

    @Override
    public void onReportClick(String squareId) {
        Intent intent = new Intent(getContext(), ReportCircleActivity.class);
        intent.putExtra("report_type", "square");
        intent.putExtra("moment_id", squareId);
        // Started without a request code, so coming back from the report screen does not reload
        // the feed.
        startActivity(intent);

    }

    @Override
    public void onDeleteClick(String squareId) {
        // Only sends the request. The card is removed when a DELETESQUARE event with code 200
        // arrives and loadLocal rebuilds the list.
        SquareManager.getInstance().requestDeleteSquare(squareId);
    }

    @Override
    public void onTagItemClick(String name) {
        Intent intent = new Intent(getContext(), TagDetailActivity.class);
        intent.putExtra("tagName", name);
        // Uses the same 1011 request code as the detail screen, so returning reloads the feed and
        // the tags.
        startActivityForResult(intent, 1011);
    }
}
