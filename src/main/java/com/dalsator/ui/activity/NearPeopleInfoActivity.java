/*
 * Screen that lets the user switch nearby-people discovery on or off, uploads the device position
 * and lists nearby people cached in the local database. Each server request returns a sequence
 * number that is kept in a field. The EventBus handler compares incoming NearPeopleEvent sequences
 * with those fields to tell which step finished. On resume the usual chain is a status request,
 * then a location fix, a location upload, a nearby-people request and a reload of the cached list.
 * Add-friend taps on the list follow the same sequence-matching pattern through AddFriendEvent.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.commonlibrary.NXStatusBar;
import com.commonlibrary.PermissionUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.NearPeopleInfoBean;
import com.dalsator.dbbean.NearPeopleInfoBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.NearPeopleEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.NearPeopleManager;
import com.dalsator.ui.adapter.NearPeopleAdapter;
import com.dalsator.util.PermissionUtilForToast;
import com.galmevik.proto.AddType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that pulling the list down asks again for nearby people at the
 * last known coordinates.
 */
public class NearPeopleInfoActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; loadLocal clears and refills it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private final java.util.List<NearPeopleInfoBean> nearPeopleList = new ArrayList<NearPeopleInfoBean>();
    private NearPeopleAdapter nearPeopleAdapter;
    private NearPeopleInfoBeanDao nearPeopleInfoBeanDao;


    /**
     * Coordinates from the last successful fix. Both stay 0.0 until a fix arrives, so a
     * pull-to-refresh before that sends zeros.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Sequence numbers of requests sent from this screen, -1 until one is sent; onMessageEvent
     * matches event sequences against these fields to route each reply.
     */
    private int nearStatusSeq = -1;
    /**
     * The on/off state the user last asked for; it is written to CommonDBHelper only after the
     * server answers that request with code 200.
     */
    boolean open_near_people;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    @BindView(R.id.ll_near_people_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_open_near_people)
    LinearLayout llOpen;
    private int openNearSeq = -1;
    private int nearPeopleSeq = -1;
    private int edituserlocationSeq = -1;
    @BindView(R.id.rl_near_people)
    RelativeLayout rl_near_people;
    @BindView(R.id.tv_open_near_people)
    TextView tvOpen;

    @BindView(R.id.cb_right_near_people)
    CheckBox cb_right_near_people;

    @Override
    protected int initLayout() {
        return R.layout.activity_near_people_info;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The locally stored flag sets the panels first, so the screen is right while offline; the
        // status reply handled in onMessageEvent may then change them.
        if (CommonDBHelper.isOpen()) {
            rl_near_people.setVisibility(View.VISIBLE);
            llOpen.setVisibility(View.GONE);
        } else {
            llOpen.setVisibility(View.VISIBLE);
            rl_near_people.setVisibility(View.GONE);
        }
        smartRefreshLayout.setVisibility(CommonDBHelper.isOpen() ? View.VISIBLE : View.GONE);
        // Without a network no status request is sent and nearStatusSeq keeps its old value, so no
        // location chain starts from this resume.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            nearStatusSeq = NearPeopleManager.getInstance().requestNearPeopleStatus();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client so that no fix callbacks reach the activity after
        // it is destroyed.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        // The inherited header buttons are hidden because this screen needs only the title.
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        title.setText("附近的人");
        nearPeopleInfoBeanDao = BaseApplication.getInstance().getDaoSession().getNearPeopleInfoBeanDao();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nearPeopleAdapter = new NearPeopleAdapter(this, nearPeopleList);
        recyclerView.setAdapter(nearPeopleAdapter);
        // Privacy consent flags for the map and search services are set before any location client
        // is built; setting_locaiton sets the map ones again.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
        // A tap always sends an "off" request and unchecks the box at once; the panels change only
        // when the matching reply reports 200.
        cb_right_near_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNearSeq = NearPeopleManager.getInstance().requestSettingNearPeople(false);
                cb_right_near_people.setChecked(false);
                open_near_people = false;
            }
        });
        nearPeopleAdapter.setOnItemClickListener(new NearPeopleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long add_firends_id) {
                MobclickAgent.onEvent(NearPeopleInfoActivity.this, "nearby.person.add");
                // Remembers the target id so that a 406 reply can open the apply screen for the
                // same user.
                NearPeopleInfoActivity.this.add_firends_id = add_firends_id;
              seq_add_friend =  AddFriendManager.getInstance().request_AddFriend(add_firends_id, AddType.lbs, AddFriendEvent.TYPE.lbs);
            }
        });
    }

    // 启动定位，定位成功后上报当前位置
    private void setting_locaiton() {
        // Any earlier client is stopped and destroyed before a new one is made, so repeated calls
        // leave a single client running.
        try {
            MapsInitializer.updatePrivacyShow(this,true,true);
            MapsInitializer.updatePrivacyAgree(this,true);
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(this);

            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(1000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        if (amapLocation.getErrorCode() == 0) {
                            //可在其中解析amapLocation获取相应内容。
                            mLatitude = amapLocation.getLatitude();
                            mLongitude = amapLocation.getLongitude();
                            // Location stops after the first good fix, so the 1000 ms interval
                            // yields one upload per call rather than a stream of updates.
                            mLocationClient.stopLocation();
                            if (BaseApplication.getInstance().isNetworkConnected()) {
                                // The reply to this upload is matched by edituserlocationSeq; only
                                // a 200 reply leads on to the nearby-people request.
                                edituserlocationSeq = NearPeopleManager.getInstance().requestEditUserLocation(mLongitude,mLatitude);
                            }
                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + amapLocation.getErrorCode() + ", errInfo:"
                                    + amapLocation.getErrorInfo());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadLocal() {
        nearPeopleList.clear();
        // Reads every cached entry, ordered ascending by the Dis property.
        List<NearPeopleInfoBean> infoBeans = nearPeopleInfoBeanDao.queryBuilder().orderAsc(NearPeopleInfoBeanDao.Properties.Dis).list();
        if (infoBeans != null && infoBeans.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            nearPeopleList.addAll(infoBeans);
        } else {
            // An empty table shows the empty view only while the feature is on, so a switched-off
            // screen does not also show the empty message.
            llEmpty.setVisibility(CommonDBHelper.isOpen() ? View.VISIBLE : View.GONE);
        }
        nearPeopleAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_open_near_people)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_open_near_people) {
            MobclickAgent.onEvent(this, "nearby.person.open");
            // The requested state is kept in open_near_people so that the reply handler knows
            // whether to show the list or the open prompt.
            open_near_people = true;
            openNearSeq = NearPeopleManager.getInstance().requestSettingNearPeople(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NearPeopleEvent event) {
        // Reply to the user's own on/off request. A code other than 200 leaves both the stored
        // flag and the panels unchanged.
        if (openNearSeq == event.getSequece()) {
            if (event.getCode() == 200) {
                CommonDBHelper.setOpen(open_near_people);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                if (open_near_people) {
                    rl_near_people.setVisibility(View.VISIBLE);
                    llOpen.setVisibility(View.GONE);
                    cb_right_near_people.setChecked(true);
                    // Location starts at once when neither location permission is missing;
                    // otherwise it starts after the permission helper reports success.
                    if(PermissionUtil.lacksPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)){
                        PermissionUtilForToast.checkPermissionAndToast(NearPeopleInfoActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                setting_locaiton();
                            }
                        }, "JSPP需要开启位置权限，以正常使用位置定位和发送",Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
                    }else {
                        setting_locaiton();
                    }
                } else {
                    rl_near_people.setVisibility(View.GONE);
                    llOpen.setVisibility(View.VISIBLE);
                }
            }
        } else if (nearStatusSeq == event.getSequece() && event.getCode() == 200) {
            CommonDBHelper.setOpen(event.isOpen());
            if (event.isOpen()) {
                rl_near_people.setVisibility(View.VISIBLE);
                llOpen.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
                // When the check reports a missing permission, location starts only after the
                // helper's success callback.
                if(PermissionUtil.lacksPermissions(this,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PermissionUtilForToast.checkPermissionAndToast(NearPeopleInfoActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            setting_locaiton();
                        }
                    }, "JSPP需要开启位置和存储权限，以正常使用位置定位和发送",Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else {
                    setting_locaiton();
                }
                cb_right_near_people.setChecked(true);
            } else {
                rl_near_people.setVisibility(View.GONE);
                llOpen.setVisibility(View.VISIBLE);
            }
            open_near_people = event.isOpen();
        } else if (nearPeopleSeq == event.getSequece()) {
            smartRefreshLayout.finishRefresh();
            loadLocal();
        } else if (edituserlocationSeq == event.getSequece() && event.getCode() == 200) {
            nearPeopleSeq = NearPeopleManager.getInstance().requestNearPeople(mLongitude,mLatitude);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Requires both the sequence and the lbs source to match, so add-friend replies meant for
        // other screens are ignored.
        if (event.getSequece() == seq_add_friend&&event.getActivity_type() == AddFriendEvent.TYPE.lbs) {
            if (event.getCode() == 406) {
                // On 406 the apply screen opens for the remembered user, with request code 1314
                // and add_type 8.
                startActivityForResult(new Intent(this, ApplyFriendActivity.class).putExtra("user_id", add_firends_id).putExtra("add_type", 8), 1314);
            } else if (event.getCode() == 200) {
                // On 200 the cached user record is marked as a friend and saved, then the list
                // reloads so the rows reflect it.
                UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                UserInfoBean userInfoBean = userInfoBeanDao.load(event.getUser_id());
                userInfoBean.setIs_friend(1);
                userInfoBeanDao.insertOrReplace(userInfoBean);
                loadLocal();
            } else if (event.getCode() == 405) {
                toast("由于对方的隐私设置，你无法将其添加至通讯录");
            } else {
                toast("服务器繁忙，请稍后在试");
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Offline, the spinner closes at once and cached rows are shown; online, the nearby-people
        // branch of onMessageEvent closes it when the reply arrives.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            nearPeopleSeq = NearPeopleManager.getInstance().requestNearPeople(mLongitude,mLatitude);
        } else {
            smartRefreshLayout.finishRefresh();
            loadLocal();
        }
    }

    /**
     * Set by the item click listener and read when the AddFriendEvent reply arrives.
     */
    private long add_firends_id;
    int seq_add_friend;
}
