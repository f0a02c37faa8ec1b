/*
 * Shows up to five nearby people and up to five recommended groups, and lets the user add a person
 * as a friend or join a group from these lists. Each server request returns a sequence number that
 * is kept in a field, and the EventBus handlers compare each event's sequence with these fields to
 * tell which reply arrived. On resume, the screen asks for the user's nearby-visibility status and
 * for recommended groups. An open status, once location permission is granted, starts an AMap
 * location fix, and the fix is uploaded. A successful upload triggers the nearby-people query,
 * after which the list is rebuilt from the local database. The location client is created per
 * status reply and released in onDestroy.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.NearPeopleEvent;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.NearPeopleManager;
import com.dalsator.ui.adapter.NearGroupAdapter;
import com.dalsator.ui.adapter.NearPeopleAdapter;
import com.dalsator.util.PermissionUtilForToast;
import com.galmevik.proto.AddType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearPeopleActivity extends BaseActivity {

    @BindView(R.id.recyclerview_near_people)
    RecyclerView recyclerview_near_people;

    @BindView(R.id.recyclerview_near_group)
    RecyclerView recyclerview_near_group;

    @BindView(R.id.tv_near_people)
    TextView tv_near_people;

    @BindView(R.id.tv_near_group)
    TextView tv_near_group;

    @BindView(R.id.ll_near_group)
    LinearLayout ll_near_group;

    /**
     * Sequence of the pending visibility-status request; -1 until onResume sends one, so no
     * NearPeopleEvent matches this branch before then.
     */
    private int nearStatusSeq = -1;
    /**
     * Replaced on every setting_locaiton call, and stopped by its listener after the first
     * successful fix.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption;
    /**
     * Coordinates of the last good fix, written by the location listener and reused for the
     * nearby-people query after the upload succeeds, so both requests use the same point.
     */
    private double mLatitude, mLongitude;
    /**
     * Both lists are shared with their adapters, so they are cleared and refilled in place and the
     * adapter is notified, never replaced.
     */
    private final List<NearPeopleInfoBean> nearPeopleList = new ArrayList<>();
    private final List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
    private NearPeopleInfoBeanDao nearPeopleInfoBeanDao;
    private NearPeopleAdapter nearPeopleAdapter;
    private NearGroupAdapter nearGroupAdapter;


    @Override
    protected int initLayout() {
        return R.layout.activity_near_people;
    }

    @Override
    protected void onResume() {
        // Matching is case-sensitive substring search, which is why the manufacturer is tested in
        // two casings; a match on the channel name, manufacturer or model hides the whole group
        // section.
        super.onResume();
        // 判断渠道类型
        if (BaseApplication.getChannelName().contains("Oppo")
                || android.os.Build.MANUFACTURER.contains("OPPO")
                || android.os.Build.MANUFACTURER.contains("oppo")
                || android.os.Build.MODEL.contains("vivo")
        ) {
            ll_near_group.setVisibility(View.GONE);
        } else {
            ll_near_group.setVisibility(View.VISIBLE);
        }

        // Until the server status reply arrives, the people list follows the open flag saved
        // locally by the last reply.
        if (CommonDBHelper.isOpen()) {
            recyclerview_near_people.setVisibility(View.VISIBLE);
        } else {
            recyclerview_near_people.setVisibility(View.GONE);
        }
        // Both queries are re-sent on every resume, so the status and the groups refresh whenever
        // the screen returns; offline, nothing is sent and the sequence fields keep their previous
        // values.
        if(BaseApplication.getInstance().isNetworkConnected()) {
            nearStatusSeq = NearPeopleManager.getInstance().requestNearPeopleStatus();
            groupStatusSeq = NearPeopleManager.getInstance().QueryRecommendGroup();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        title.setText("附近的人");

        // Table of nearby people that loadLocal reads, sorted by distance.
        nearPeopleInfoBeanDao = BaseApplication.getInstance().getDaoSession().getNearPeopleInfoBeanDao();

        // 附近的人
        recyclerview_near_people.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        nearPeopleAdapter = new NearPeopleAdapter(this, nearPeopleList);
        recyclerview_near_people.setAdapter(nearPeopleAdapter);

        // 附近的群组
        recyclerview_near_group.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        nearGroupAdapter = new NearGroupAdapter(this, groupInfoBeans);
        recyclerview_near_group.setAdapter(nearGroupAdapter);

        // AMap privacy consent is set for the map and search SDKs before any location client
        // exists; setting_locaiton sets the map consent again before creating its client.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        nearPeopleAdapter.setOnItemClickListener(new NearPeopleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long id) {
                // The id is kept so that a 406 reply can open the apply screen for this same user;
                // only the latest tap's sequence is stored, so replies to earlier taps no longer
                // match.
                add_firends_id = id;
                seq_add_friend = AddFriendManager.getInstance().request_AddFriend(id, AddType.lbs, AddFriendEvent.TYPE.lbs);
            }
        });
        nearGroupAdapter.setOnItemClickListener(new NearGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long l) {
                // The reply is handled in onMessageEvent(GroupEvent), which continues the join by
                // querying the group's members.
                joinOfficialGroupSeq = GroupManager.getInstance().joinOfficialGroup(l);
            }
        });
        tv_near_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NearPeopleActivity.this, NearPeopleInfoActivity.class));
            }
        });
        tv_near_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NearPeopleActivity.this, NearGroupInfoActivity.class));
            }
        });
    }

    private long add_firends_id;
    /**
     * groupinfoSeq and joinOfficialGroupSeq start at -1, so no GroupEvent matches before a join
     * has been sent.
     */
    int seq_add_friend,groupinfoSeq = -1,joinOfficialGroupSeq = -1;

    /**
     * 加好友
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddFriendEvent event) {
        // Only replies to the latest add request with the lbs type are handled: 406 opens the
        // apply screen with add type 8 and request code 1314, 200 marks the user as a friend, 405
        // reports the other side's privacy setting, and any other code shows a generic busy
        // message.
        if (event.getSequece() == seq_add_friend) {
            if (event.getActivity_type() == AddFriendEvent.TYPE.lbs) {
                if (event.getCode() == 406) {
                    startActivityForResult(new Intent(NearPeopleActivity.this, ApplyFriendActivity.class)
                            .putExtra("user_id", add_firends_id)
                            .putExtra("add_type", 8), 1314);
                } else if (event.getCode() == 200) {
                    // The cached user row for the reply's user id gets is_friend set to 1 and is
                    // written back; loadLocal then rebuilds the list from the database so the
                    // adapter redraws.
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
    }


    long officialGroupId;

    /**
     * 加群
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupEvent event) {
        // Joining takes two replies: code 200 stores the group id and queries its members, and the
        // reply to that query opens the chat. The codes 403, 405, 408 and 409 each show a message,
        // and any other code is ignored.
        if (joinOfficialGroupSeq == event.getSequece()) {
            if (event.getCode() == 403) {
                toast(getString(R.string.toast_join_group_full));
            } else if (event.getCode() == 405) {
                toast("群主未实名需要手持身份证实名");
            } else if (event.getCode() == 408) {
                toast("群主手持身份证审核中");
            } else if (event.getCode() == 409) {
                toast( " 群主未实名需要人脸识别");
            } else if (event.getCode() == 200) {
                officialGroupId = event.getGroupId();
                groupinfoSeq = GroupManager.getInstance().queryGroupUsers(officialGroupId, 0L);
            }
        } else if (groupinfoSeq == event.getSequece()) {
            Intent intent = new Intent(NearPeopleActivity.this, MessageActivity.class);
            intent.putExtra("mChatType", 1);
            intent.putExtra("groupId", officialGroupId);
            startActivity(intent);
        }
    }

    /**
     * Any previous client is stopped and destroyed before a new one is built, so repeated status
     * replies leave only one client running. The client runs in high-accuracy mode with a 1000 ms
     * interval, but the listener stops it after the first good fix. Any exception during setup is
     * only printed, and no location is sent.
     */
    private void setting_locaiton() {
        //声明AMapLocationClient类对象
        //初始化定位
        //设置定位回调监听
        try {
            MapsInitializer.updatePrivacyShow(this, true, true);
            MapsInitializer.updatePrivacyAgree(this, true);
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
            }
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(1000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    if (amapLocation != null) {
                        // An error code of 0 marks a usable fix; other codes are only logged and
                        // the client keeps running.
                        if (amapLocation.getErrorCode() == 0) {
                            mLatitude = amapLocation.getLatitude();
                            mLongitude = amapLocation.getLongitude();
                            mLocationClient.stopLocation();
                            if (BaseApplication.getInstance().isNetworkConnected()) {
                                // 更新经纬度
                                edituserlocationSeq = NearPeopleManager.getInstance().requestEditUserLocation(mLongitude, mLatitude);
                            }
                        } else {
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

    /**
     * Sequences for the nearby-people query, the location upload and the group query; each is -1
     * until its request is sent.
     */
    private int nearPeopleSeq = -1, edituserlocationSeq = -1,groupStatusSeq = -1;

    /**
     * Rows come back sorted by ascending Dis and only indexes 0 to 4 are kept; for example, 8
     * stored rows give the 5 closest, and 0 rows leave an empty list that the adapter then shows.
     */
    private void loadLocal() {
        nearPeopleList.clear();
        List<NearPeopleInfoBean> nearPeopleInfoBeans = nearPeopleInfoBeanDao.queryBuilder().orderAsc(NearPeopleInfoBeanDao.Properties.Dis).list();
        if (nearPeopleInfoBeans != null && nearPeopleInfoBeans.size() > 0) {
            for (int i = 0; i < nearPeopleInfoBeans.size(); i++) {
                if (i < 5) {
                    nearPeopleList.add(nearPeopleInfoBeans.get(i));
                }
            }
        }
        nearPeopleAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NearPeopleEvent event) {
        // A 200 status reply saves the open flag through CommonDBHelper for the next onResume.
        // When open, location starts at once if both location permissions are held; otherwise it
        // starts only from the permission success callback.
        if (nearStatusSeq == event.getSequece() && event.getCode() == 200) { // 收到查询状态的返回
            CommonDBHelper.setOpen(event.isOpen());
            if (event.isOpen()) {
                recyclerview_near_people.setVisibility(View.VISIBLE);
                if (PermissionUtil.lacksPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION ,Manifest.permission.ACCESS_FINE_LOCATION)) {
                    PermissionUtilForToast.checkPermissionAndToast(NearPeopleActivity.this, mPermissionUtil, new PermissionUtilForToast.RequestPermissionForToast() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            setting_locaiton();
                        }
                    }, "JSPP需要开启位置权限，以正常使用位置定位和发送", Manifest.permission.ACCESS_COARSE_LOCATION ,Manifest.permission.ACCESS_FINE_LOCATION);
                } else {
                    setting_locaiton();
                }
            } else {
                recyclerview_near_people.setVisibility(View.GONE);
            }
        } else if (nearPeopleSeq == event.getSequece()) {
            loadLocal();

        } else if (edituserlocationSeq == event.getSequece()) { // 上传完经纬度
            // Only a successful upload starts the nearby-people query, using the same coordinates
            // that were uploaded.
            if (event.getCode() == 200) { // 开始请求附近的人
                nearPeopleSeq = NearPeopleManager.getInstance().requestNearPeople(mLongitude, mLatitude);
            }
        } else if (groupStatusSeq == event.getSequece()) {
            // 附近的群查询
            if (event.getCode() == 200) {
                // A null list keeps the groups already shown; otherwise at most the first five are
                // kept, for example 7 groups give 5, and an empty list clears the section.
                if (event.getList() != null) {
                    groupInfoBeans.clear();
                    for (int i = 0; i < event.getList().size(); i++) {
                        if (i < 5) {
                            groupInfoBeans.add(event.getList().get(i));
                        }
                    }
                    nearGroupAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy, so no location callbacks
        // reach the activity after it is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

}
