/*
 * Shows a paged list of nearby square posts, read from the local greenDAO table and refreshed
 * through SquareManager requests that carry the device's last known coordinates. initView wires
 * the adapter, shows cached rows, then obtains a single location fix (asking for permissions first
 * if needed). Refresh, load-more and publish events send a network request when online and
 * otherwise page the local table directly. A request's returned sequence is kept in squareSeq, and
 * only the SquareEvent carrying that sequence ends the spinner, stores the next cursor and reloads
 * the list from the database. Like, comment, delete, follow and avatar events only redraw or
 * reload the list.
 */
package com.dalsator.ui.fragment.dynamic;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.event.DynamicEvent;
import com.dalsator.event.EditUserInfoEvent;
import com.dalsator.event.FollowUserEvent;
import com.dalsator.event.PublishSquareEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.manager.SquareManager;
import com.dalsator.ui.activity.ReportCircleActivity;
import com.dalsator.ui.adapter.SquareAdapter;
import com.dalsator.ui.fragment.BasesFragment;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.SquareMoreDialog;
import com.dalsator.ui.view.TopSmoothScroller;
import com.dalsator.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广场附近页面
 */
public class NearFragment extends BasesFragment implements OnRefreshLoadMoreListener, SquareAdapter.OnItemSquareClick,
        SquareMoreDialog.OnItemClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_near_empty)
    LinearLayout llEmpty;
    /**
     * Backing list shared with the adapter; loadLocal also uses its size as the database offset,
     * so the list must only grow by the rows loadLocal appends.
     */
    private final List<GSquareInfoBean> squareInfoBeanList = new ArrayList<>();
    private UserInfoBeanDao userInfoBeanDao;
    private GSquareInfoBeanDao squareInfoBeanDao;
    private TopSmoothScroller topSmoothScroller;
    private SquareAdapter squareAdapter;
    /**
     * Created in initLocation and destroyed in onDestroyView; the listener only stores a fix while
     * this is non-null, so a callback after onDestroyView is ignored.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Stay 0.0 until the first successful fix; every nearby request sends them as strings, so a
     * request made before the fix sends 0.0.
     */
    private double mLatitude, mLongitude;
    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Error code 0 is the success case; any other code goes to the else branch.
            if (location != null && location.getErrorCode() == 0) {
                if (mLocationClient != null) {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                    Log.e("myself", "當前经度" + mLongitude + "当前维度：" + mLatitude);
                    // Stopping after the first good fix keeps the stored coordinates fixed until
                    // the fragment creates a new client.
                    mLocationClient.stopLocation();
                }
            } else {
                // A null or failed location gets the toast; the coordinates keep their previous values.
                toast("定位失败，请打开位置权限");
            }
        }
    };
    /**
     * True for a refresh, where loadLocal clears the list and reloads from offset 0; false for
     * load-more, where loadLocal appends the next page.
     */
    private boolean isReflesh = false;
    /**
     * Sequence of the latest nearby request; -1 until the first request is sent.
     */
    private int squareSeq = -1;
    /**
     * Paging cursor sent with each nearby request; reset to the empty string before a refresh and
     * replaced by the cursor from each SquareEvent that is not the end.
     */
    private String stringCursor = "";

    /**
     * The arguments bundle is attached empty.
     */
    public static NearFragment newInstance() {
        NearFragment contactsFragment = new NearFragment();
        Bundle bundle = new Bundle();
        contactsFragment.setArguments(bundle);
        return contactsFragment;
    }

    /**
     * Each lazy load posts a DynamicEvent with friend set to false.
     */
    @Override
    protected void lazyLoad() {
        DynamicEvent dynamicEvent = new DynamicEvent();
        dynamicEvent.setFriend(false);
        EventBus.getDefault().post(dynamicEvent);
    }

    @Override
    protected View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_dynamic_near, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Releases the location client and nulls it so later callbacks store nothing and a new view
     * creates a fresh client.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * DAOs, layout manager and adapter must be set up before loadLocal runs, because loadLocal
     * queries the DAO and notifies the adapter.
     */
    @Override
    protected void initView() {
        squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        topSmoothScroller = new TopSmoothScroller(getActivity());
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        squareAdapter = new SquareAdapter(getActivity(), squareInfoBeanList);
        squareAdapter.setOnItemSquareClick(this);
        recyclerView.setAdapter(squareAdapter);

        loadLocal();//读取本地数据
        initLocation();
    }

    /**
     * When any of the three permissions is missing, location starts only after the user taps the
     * positive button and the request succeeds; otherwise it starts at once.
     */
    private void initLocation() {
        if (PermissionUtil.lacksPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog(getContext()).builder().setGone().setTitle("权限申请")
                    .setMsg("翻页时钟需要开启位置和存储权限，以正常使用位置定位和发送")
                    .setPositiveButton("开启", v -> {
                        // On a plain denial nothing happens and no location client is created.
                        mPermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                try {
                                    mLocationClient = new AMapLocationClient(getContext());
                                    mLocationClient.setLocationOption(getDefaultOption());
                                    //设置定位监听
                                    mLocationClient.setLocationListener(locationListener);
                                    mLocationClient.startLocation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                // When the user chose not to be asked again, the only remaining
                                // path is the app settings screen opened by open_pp.
                                open_pp("翻页时钟需要开启位置和存储权限，以正常使用位置定位和发送。请在设置-应用-翻页时钟-权限中开启位置和存储权限");
                            }
                        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } else {
            try {
                mLocationClient = new AMapLocationClient(getContext());
                mLocationClient.setLocationOption(getDefaultOption());
                //设置定位监听
                mLocationClient.setLocationListener(locationListener);
                mLocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no network, falls back to the cached table; note that initView has already run
     * loadLocal once.
     */
    @Override
    protected void initData() {
        //网络请求
        if (BaseApplication.getInstance().isNetworkConnected()) {
            isReflesh = true;
            squareSeq = SquareManager.getInstance().requestNearBySquare(stringCursor, String.valueOf(mLatitude), String.valueOf(mLongitude));
        } else {
            loadLocal();
        }
    }

    /**
     * Only a successful publish (code 200) restarts paging from the first page with a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PublishSquareEvent squareEvent) {  //如果是发布广场的成功回调
        if (squareEvent.getCode() == 200) {
            //刷新附近数据
            stringCursor = "";
            isReflesh = true;
            squareSeq = SquareManager.getInstance().requestNearBySquare(stringCursor, String.valueOf(mLatitude), String.valueOf(mLongitude));
        }
    }

    /**
     * Opens the system details screen for this package so the user can grant the permissions by
     * hand.
     */
    private void open_pp(String hint) {
        new AlertDialog(getContext()).builder().setGone().setTitle("权限申请").setMsg(hint)
                .setPositiveButton("去设置", v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton("取消", v -> {
                })
                .show();
    }

    /**
     * Builds a single-shot, high-accuracy request with a 30-second network timeout,
     * reverse-geocoded address, Wi-Fi scan on, and cache and sensors off.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This setter is static, so the protocol applies to the library as a whole, not only to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(false); //设置不使用缓存定位

        return mOption;
    }

    /**
     * 加载本地数据
     */
    private void loadLocal() {
        // Clearing first makes the offset below 0, so a refresh reloads the newest rows instead of
        // appending.
        if (isReflesh) {
            squareInfoBeanList.clear();
            squareAdapter.notifyDataSetChanged();
        }
        // Pages by publish time, newest first, 20 rows at a time, skipping the rows already shown;
        // e.g. with 40 rows shown the query returns rows 41 to 60.
        List<GSquareInfoBean> cacheSquareBeanList = squareInfoBeanDao.queryBuilder()
                .orderDesc(GSquareInfoBeanDao.Properties.Publish_time).offset(squareInfoBeanList.size()).limit(20).list();
        //更新广场数据
        if (cacheSquareBeanList != null && cacheSquareBeanList.size() > 0) {
            // A short page means the table is exhausted; e.g. 7 rows returned means no further
            // load-more is offered.
            if (cacheSquareBeanList.size() < 20) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            squareInfoBeanList.addAll(cacheSquareBeanList);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // After a clear the whole list is redrawn; when appending, only the new range is
            // announced, e.g. 20 shown plus 7 new notifies 7 items inserted at position 20.
            if (isReflesh) {
                squareAdapter.notifyDataSetChanged();
            } else {
                squareAdapter.notifyItemRangeInserted(squareInfoBeanList.size() - cacheSquareBeanList.size(), cacheSquareBeanList.size());
            }

        }

        // The empty view follows the list size, so it also shows when a refresh clears the list
        // and the table is empty.
        if (squareInfoBeanList == null || squareInfoBeanList.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * 置顶
     */
    private void scrollTop() {
        //回到顶部
        topSmoothScroller = new TopSmoothScroller(getActivity());
        // A new scroller is made on each call and aimed at position 0, so the list scrolls
        // smoothly back to the first item.
        topSmoothScroller.setTargetPosition(0);
        recyclerView.getLayoutManager().startSmoothScroll(topSmoothScroller);
    }

    /**
     * Only an avatar edit redraws the list; other edit types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditUserInfoEvent userInfoEvent) { //被编辑了
        if (userInfoEvent.getType() == EditUserInfoEvent.TYPE.Avatar) {//内容为头像
            squareAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SquareEvent squareEvent) { // 广场操作触发的结果

        // Results for other requests are skipped here, so a stale response cannot end the current
        // spinner or move the cursor.
        if (squareSeq == squareEvent.getSequece()) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            //更新加载条件条件
            if (squareEvent.isEnd()) {
                // On the last page the cursor is left unchanged and load-more is disabled.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                stringCursor = squareEvent.getStringCursor();
            }
            // The refreshed or next page is then read from the local table using the mode set by
            // the caller through isReflesh.
            loadLocal();
        }
        // These type checks run for every SquareEvent, whether or not the sequence matched above.
        if (squareEvent.getType() == SquareEvent.QuerFriendType.LIKEMOMENT && squareEvent.getCode() == 200) { //广场点赞
            squareAdapter.notifyDataSetChanged();
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.CANCELMOMENT && squareEvent.getCode() == 200) { //广场取消点赞
            squareAdapter.notifyDataSetChanged();
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.SENDMESSAGE && squareEvent.getCode() == 200) { //广场评论
            squareAdapter.notifyDataSetChanged();
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.DELETESQUARE && squareEvent.getCode() == 200) { //删除广场
            // A deletion reloads from the first page so the removed row drops out and offsets stay
            // aligned with the table.
            isReflesh = true;
            loadLocal();
        } else if (squareEvent.getType() == SquareEvent.QuerFriendType.LOCATION) {
            // A location event reloads from the first page and scrolls back to the top; unlike the
            // cases above it does not check the code.
            isReflesh = true;
            scrollTop();
            loadLocal();
        }

    }

    /**
     * Any code other than 200 shows a long failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowUserEvent followUserEvent) { //关注操作触发的结果
        if (followUserEvent.getCode() == 200) { //关注成功
            squareAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToastLong("操作失败");
        }
    }

    /**
     * Offline, the next cached page is appended and the footer is closed at once, since no
     * SquareEvent will arrive to close it.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isReflesh = false;
        if (BaseApplication.getInstance().isNetworkConnected()) {
            squareSeq = SquareManager.getInstance().requestNearBySquare(stringCursor, String.valueOf(mLatitude), String.valueOf(mLongitude));
        } else {
            loadLocal();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Offline, the cache is reloaded from the first page and the header is closed at once, for the
     * same reason.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isReflesh = true;
        stringCursor = "";
        if (BaseApplication.getInstance().isNetworkConnected()) {
            squareSeq = SquareManager.getInstance().requestNearBySquare(stringCursor, String.valueOf(mLatitude), String.valueOf(mLongitude));
        } else {
            loadLocal();
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * The dialog reports its choices back to this fragment through the report, delete and unfollow
     * callbacks below.
     */
    @Override
    public void onMoreClick(boolean beMine, long uuid, String moment_id) {
        SquareMoreDialog squareMoreDialog = new SquareMoreDialog(getContext(), beMine, uuid, moment_id);
        squareMoreDialog.setOnItemClickListener(this);
        squareMoreDialog.show();
    }

    @Override
    public void onDetailClick(UserInfoBean userInfoBean, String bean) {

    }

    /**
     * Sends an unfollow request for the given uuid.
     */
    @Override
    public void onCancelLikeClick(long uuid) {
        SquareManager.getInstance().requestUnFollowUser(uuid); //取消关注
    }

    /**
     * Opens the report screen with report type square and the post's moment_id.
     */
    @Override
    public void onReportClick(String moment_id) {
        Intent intent = new Intent(getContext(), ReportCircleActivity.class);
        intent.putExtra("report_type", "square");
        intent.putExtra("moment_id", moment_id);    //广场id
        startActivity(intent);
    }

    /**
     * Only sends the delete request; the list reloads when the matching DELETESQUARE event arrives
     * with code 200.
     */
    @Override
    public void onDeleteClick(String moment_id) {
        SquareManager.getInstance().requestDeleteSquare(moment_id);
    }
}
