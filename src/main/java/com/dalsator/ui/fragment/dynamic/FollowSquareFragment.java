/*
 * Shows a paged list of posts by followed users, filled only by loadLocal from the local greenDAO
 * table. Refresh, load-more, resume and follow or like events send a request through SquareManager
 * and keep the returned sequence number. When a SquareEvent with that number arrives, the cursor
 * is saved and loadLocal reads from the database again. isReflesh decides whether loadLocal clears
 * the list first or appends to it. Without a network, the refresh and load-more handlers read the
 * database directly.
 */
package com.dalsator.ui.fragment.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.event.DynamicEvent;
import com.dalsator.event.FollowUserEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.manager.SquareManager;
import com.dalsator.ui.activity.ReportCircleActivity;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.dalsator.ui.adapter.SquareAdapter;
import com.dalsator.ui.fragment.BasesFragment;
import com.dalsator.ui.view.SquareMoreDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class FollowSquareFragment extends BasesFragment implements OnRefreshLoadMoreListener, SquareAdapter.OnItemSquareClick, SquareMoreDialog.OnItemClickListener {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.ll_near_empty)
  LinearLayout llEmpty;
  private GSquareInfoBeanDao squareInfoBeanDao ;
  /**
   * The same list object is handed to SquareAdapter, so loadLocal changes it in place and then
   * notifies the adapter rather than replacing it.
   */
  private final List<GSquareInfoBean> squareInfoBeanList = new ArrayList<>();
  private SquareAdapter squareAdapter ;
  /**
   * True makes the next loadLocal clear the list and read from offset 0; false makes it append the
   * next page.
   */
  private boolean isReflesh = true;
  /**
   * Sequence of the most recent request; only a SquareEvent carrying this value stops the
   * indicators and triggers loadLocal. Starts at -1 before any request is sent.
   */
  private int squareSeq  = -1 ;
  /**
   * Paging cursor sent with each request; reset to 0 on refresh or a successful follow change, and
   * replaced by the cursor each matching SquareEvent carries.
   */
  private Long  cursor =0L ;

  public static FollowSquareFragment newInstance() {
    FollowSquareFragment followSquareFragment = new FollowSquareFragment();
    Bundle bundle = new Bundle();
    followSquareFragment.setArguments(bundle);
    return followSquareFragment;
  }


  @Override
  protected void lazyLoad() {
    // Posts a DynamicEvent with friend set to false when the fragment is lazily loaded.
    DynamicEvent dynamicEvent = new DynamicEvent();
    dynamicEvent.setFriend(false);
    EventBus.getDefault().post(dynamicEvent);
  }

  @Override
  protected View setContentView() {
    return View.inflate(getActivity(),R.layout.fragment_dynamic_near,null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  protected void initView() {
    squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
    smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    squareAdapter = new SquareAdapter(getActivity(),squareInfoBeanList);
    squareAdapter.setOnItemSquareClick(this);
    recyclerView.setAdapter(squareAdapter);
    // Shows stored posts at once; isReflesh starts true, so this fills the list from offset 0.
    loadLocal();
  }

  @Override
  public void onResume() {
    super.onResume();
    if(SharedPreferenceUtil.isLogin()) {
      // Every resume requests the page at the current cursor, but only for a logged-in user.
      squareSeq = SquareManager.getInstance().requestFollowUserSquare(cursor);
    }
  }

  // Loads the next page (20 items) of followed users' posts from the local database
  private void loadLocal() {
    if (isReflesh) {
      squareInfoBeanList.clear();
    }
    // The offset equals the current list size, so after a clear it starts at 0, and otherwise it
    // continues: with 40 items shown, the query skips 40 rows and returns up to 20, newest publish
    // time first.
    QueryBuilder<GSquareInfoBean> queryBuilder = squareInfoBeanDao.queryBuilder()
        .where(GSquareInfoBeanDao.Properties.Follow_status.eq(true))
        .orderDesc(GSquareInfoBeanDao.Properties.Publish_time).offset(squareInfoBeanList.size())
        .limit(20);
    List<GSquareInfoBean> list = queryBuilder.list();
    if (list != null && list.size() > 0) {
      // A short page means the table has no more rows, so load-more is disabled; for example, 12
      // rows returned after 40 ends paging.
      if (list.size() < 20) {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
      }
      squareInfoBeanList.addAll(list);
      smartRefreshLayout.setVisibility(View.VISIBLE);
    }
    if (isReflesh) {
      squareAdapter.notifyDataSetChanged();
    } else {
      // Appended rows sit at the tail: with 40 old and 12 new items, positions 40 to 51 are
      // reported as inserted.
      squareAdapter.notifyItemRangeInserted(squareInfoBeanList.size() - list.size(), list.size());
    }
    // The empty-state view is shown only when the list is still empty after the load.
    if (squareInfoBeanList != null && squareInfoBeanList.size() > 0) {
      llEmpty.setVisibility(View.GONE);
    } else {
      llEmpty.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SquareEvent event) {
    // Each new request overwrites squareSeq, so responses to older requests skip this block.
    if(squareSeq == event.getSequece()){
      smartRefreshLayout.finishRefresh();
      smartRefreshLayout.finishLoadMore();
      cursor = event.getCursor();
      if (event.isEnd()) {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
      }
      loadLocal();
    }
    // This runs whether or not the sequence matched: a successful like or cancel on a post
    // triggers a full reload that keeps the current cursor.
    if (event.getType() == SquareEvent.QuerFriendType.LIKEMOMENT && event.getCode()==200) {
       isReflesh = true;
       squareSeq = SquareManager.getInstance().requestFollowUserSquare(cursor);
    }else if(event.getType() == SquareEvent.QuerFriendType.CANCELMOMENT && event.getCode()==200){
       isReflesh = true;
       squareSeq = SquareManager.getInstance().requestFollowUserSquare(cursor);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(FollowUserEvent event) {
    if(event.getCode() == 200){
      isReflesh = true;
      // A successful follow change restarts paging from cursor 0; offline, the list is rebuilt
      // from the database alone.
      cursor = 0L ;
      if (BaseApplication.getInstance().isNetworkConnected()) {
        squareSeq = SquareManager.getInstance().requestFollowUserSquare(cursor);
      }else {
        loadLocal();
      }
    }else {
      ToastUtils.showToastLong("操作失败");
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // In append mode, the next loadLocal keeps the existing items and reads on from the current
    // size.
    isReflesh = false;
    if (BaseApplication.getInstance().isNetworkConnected()) {
      squareSeq = SquareManager.getInstance().requestFollowUserSquare(cursor);
    } else {
      loadLocal();
      // No request is sent offline, so the load-more indicator is stopped here rather than by a
      // SquareEvent.
      smartRefreshLayout.finishLoadMore();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    isReflesh = true;
    cursor = 0L ;
    if (BaseApplication.getInstance().isNetworkConnected()) {
      squareSeq = SquareManager.getInstance().requestFollowUserSquare(cursor);
    } else {
      loadLocal();
      // Offline, the refresh indicator is likewise finished directly after the local reload.
      smartRefreshLayout.finishRefresh();
    }
  }

  @Override
  public void onMoreClick(boolean isSelf,long userId, String squareId) {
    // This fragment is the dialog's item listener, so the options picked there arrive in the
    // callbacks below.
    SquareMoreDialog dialog = new SquareMoreDialog(getContext(),isSelf, userId, squareId);
    dialog.setOnItemClickListener(this);
    dialog.show();
  }

  @Override
  public void onDetailClick(UserInfoBean userInfo,String squareId) {
    Intent intent = new Intent(getContext(), SquareDetailActivity.class);
    intent.putExtra("square_id",squareId);
    intent.putExtra("userInfo",userInfo);
    startActivity(intent);
  }

  @Override
  public void onCancelLikeClick(long userId) {
    // The list is left as it is here; it changes only when a later event or refresh calls
    // loadLocal.
    SquareManager.getInstance().requestUnFollowUser(userId);
  }


  @Override
  public void onDeleteClick(String squareId) {

  }

  @Override
  public void onReportClick(String squareId) {
    Intent intent = new Intent(getContext(), ReportCircleActivity.class);
    // Marks the report as concerning a square post and passes that post's id under the moment_id
    // key.
    intent.putExtra("report_type", "square");
    intent.putExtra("moment_id", squareId);
    startActivity(intent);
  }
}
