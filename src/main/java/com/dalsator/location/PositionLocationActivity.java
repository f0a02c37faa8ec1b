/*
 * Shows one shared location on an AMap map, with an animated marker at the coordinates passed in
 * the Intent. The user can recenter on their own position, hand the destination to an installed
 * third-party navigation app, or forward or delete the item from a bottom dialog. onCreate reads
 * the extras and builds the map. The first tap on the locate button starts a one-shot fix; its
 * listener stores the user's coordinates and drops a second marker. Results of delete and collect
 * requests come back through EventBus, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.dalsator.location;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.event.CollectEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.manager.CollectListManager;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.util.BootmPopupWindowWhile;
import com.dalsator.util.BottomDialog;
import com.dalsator.util.ToastUtils;
import com.galmevik.proto.FavoriteResourceType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PositionLocationActivity extends AppCompatActivity implements View.OnClickListener, BottomDialog.OnItemClickListener {

    private ImageView tv_title_back;
    private ImageView iv_guide;
    private ImageView imgMore;
    private TextView tv_address_title;
    private TextView tv_content;
    private MapView mapView;
    private AMap aMap;
    private Marker makerA;
    private Marker makerB;
    /**
     * Destination point built from the Intent's latitude and longitude; marker B and the initial
     * camera use it.
     */
    private LatLng latlngB;
    private double latitude;
    private double longitude;
    private String title;
    private String title_content;
    private ImageView iv_locatin;
    private MyLocationStyle myLocationStyle;
    /**
     * Origin used for navigation; it stays 0.0 until the listener receives a fix.
     */
    private double my_latitude;
    private double my_longitude;
    private BootmPopupWindowWhile bootmPopupWindowWhile;
    private boolean isMessage;
    private MessageBean messageBean;
    private ListBean listBean;
    /**
     * Sequence number returned by the delete request, compared against incoming DeleteSuccessEvent
     * values.
     */
    private int seq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postion_location);
        // The AMap SDK expects these privacy consent flags to be set before the map view and
        // search services are created, so they come before mapView.onCreate.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        mapView = (MapView) findViewById(R.id.map);
        // MapView must receive the activity lifecycle; this call pairs with the forwarding in
        // onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);
        tv_title_back = (ImageView) findViewById(R.id.tv_title_back);
        iv_guide = (ImageView) findViewById(R.id.iv_guide);
        tv_address_title = (TextView) findViewById(R.id.tv_address_title);
        tv_content = (TextView) findViewById(R.id.tv_content);

        // Missing coordinates default to 0.0, which would place the marker at latitude 0,
        // longitude 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        title = getIntent().getStringExtra("location_title");
        title_content = getIntent().getStringExtra("address");
        isMessage = getIntent().getBooleanExtra("isMessage", false);
        // Only one of the two beans is read and the other stays null; later code decides which one
        // to use by isMessage.
        if (isMessage) {
            messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
        } else {
            listBean = (ListBean) getIntent().getSerializableExtra("listBean");
        }

        iv_locatin = (ImageView) findViewById(R.id.iv_locatin);

        // Nine animation frames for marker B. iconList is initialised where it is declared, so it
        // already exists here. It must be filled before setUpMap builds the marker from it.
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_1));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_2));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_3));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_4));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_5));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_6));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_7));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_8));
        iconList.add(BitmapDescriptorFactory.fromResource(R.mipmap.location_dog_9));
        imgMore = (ImageView) findViewById(R.id.tv_title_more);
        // The more button is shown only when there is a bean to forward or delete.
        if (messageBean == null && listBean == null) {
            imgMore.setVisibility(View.GONE);
        } else {
            imgMore.setVisibility(View.VISIBLE);
        }
        latlngB = new LatLng(latitude, longitude);
        iv_guide.setOnClickListener(this);
        tv_title_back.setOnClickListener(this);
        iv_locatin.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        tv_address_title.setText(title);
        tv_content.setText(title_content);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The two @Subscribe handlers below receive events only while the activity stays
        // registered, which lasts until onDestroy.
        EventBus.getDefault().register(this);
        setUpMap();


    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The client is stopped before it is destroyed and then set to null, so the listener's
        // null check ignores any late callback.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
    }

    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // Hides the blue dot, while setMyLocationEnabled(true) below still turns the location
        // layer on; the transparent stroke and fill also hide the accuracy circle.
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位。

        // 控制是否允许拖动maker。
        makerB = aMap.addMarker(new MarkerOptions()
                .position(latlngB)
                .draggable(true).icons(iconList).period(5));

        // Opens centred closely on the destination at zoom 18.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngB, 18));


    }

    /**
     * Created lazily on the first tap of the locate button and kept until onDestroy. onClick uses
     * null versus non-null to tell the first tap from later taps.
     */
    private AMapLocationClient locationClient = null;

    /**
     * Builds a single high-accuracy request with a 30-second network timeout and reverse-geocoded
     * address. Because single-shot mode is on, the client delivers one fix.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。
        mOption.setOnceLocation(true);//可选，设置是否单次定位。
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新。如果设置为true,会自动变为单次定位，持续定位时不要使用
        // This is a static setter, so the protocol applies to every location client in the
        // process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位
        return mOption;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.iv_guide:
                // The navigation popup appears only if at least one of the three map apps is
                // installed. Each app's flag is passed to the popup together with a handler for
                // its buttons.
                if (MapUtil.isGdMapInstalled() || MapUtil.isBaiduMapInstalled() || MapUtil.isTencentMapInstalled()) {
                    bootmPopupWindowWhile = new BootmPopupWindowWhile(this, MapUtil.isGdMapInstalled(), MapUtil.isBaiduMapInstalled(), MapUtil.isTencentMapInstalled(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.tv_gaode_map:
                                    bootmPopupWindowWhile.dismiss();
                                    // The origin is my_latitude and my_longitude, which are still
                                    // 0.0 unless the locate button has produced a fix. The
                                    // destination is the Intent's coordinates and title.
                                    MapUtil.openGaoDeNavi(PositionLocationActivity.this, my_latitude, my_longitude, getString(R.string.origin), latitude, longitude, title);
                                    break;
                                case R.id.tv_baidu_map:
                                    bootmPopupWindowWhile.dismiss();
                                    MapUtil.openBaiDuNavi(PositionLocationActivity.this, my_latitude, my_longitude, getString(R.string.origin), latitude, longitude, title);
                                    break;
                                case R.id.tv_tbmap:
                                    bootmPopupWindowWhile.dismiss();
                                    MapUtil.openTencentMap(PositionLocationActivity.this, my_latitude, my_longitude, getString(R.string.origin), latitude, longitude, title);
                                    break;
                            }
                        }
                    });
                    bootmPopupWindowWhile.showAsDropDown(findViewById(R.id.ll_title), 0, 0, Gravity.BOTTOM);
                } else {
                    Toast.makeText(PositionLocationActivity.this, getString(R.string.dont_install_everthing_map_application), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_locatin:
                // Second and later taps only recenter the camera on the stored fix. Until that fix
                // arrives, myself_latitude and myself_longitude are still 0.0.
                if (locationClient != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(myself_latitude, myself_longitude), 18));
                } else {
                    try {
                        // First tap: creates the client, applies the single-shot options and
                        // starts it. The result arrives in locationListener; any exception here is
                        // only printed.
                        locationClient = new AMapLocationClient(getApplicationContext());
                        locationClient.setLocationOption(getDefaultOption());
                        locationClient.setLocationListener(locationListener);
                        locationClient.startLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_title_more:
                showPopup();
                break;
        }
    }

    private void showPopup() {
        BottomDialog bottomDialog;
        // Message items get the forward label plus an empty second label with 2. Collected items
        // get forward and delete labels with 0.
        if (isMessage) {
            bottomDialog = new BottomDialog(this, getString(R.string.message_transmit), "", 2);
        } else {
            bottomDialog = new BottomDialog(this, getString(R.string.message_transmit), getString(R.string.public_del), 0);
        }
        bottomDialog.setOnItemClickListener(this);
        bottomDialog.show();
    }

    private double myself_latitude;
    private double myself_longitude;
    /**
     * Copies each non-null fix into two pairs of fields: myself_* for recentering and my_* as the
     * navigation origin. It then adds marker A and stops the client. It acts only while
     * locationClient is set, so nothing happens after onDestroy. A null fix shows a
     * location-permission error toast.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (locationClient != null) {
                    myself_latitude = aMapLocation.getLatitude();
                    myself_longitude = aMapLocation.getLongitude();
                    my_latitude = myself_latitude;
                    my_longitude = myself_longitude;
                    Log.e("myself", "當前经度" + aMapLocation.getLongitude() + "当前维度：" + aMapLocation.getLatitude());
                    initMap(aMapLocation);
                    locationClient.stopLocation();
                }

            } else {
                Toast.makeText(PositionLocationActivity.this, getString(R.string.locaiton_pressim_error), Toast.LENGTH_SHORT).show();
            }
        }

    };
    ArrayList<BitmapDescriptor> iconList = new ArrayList<BitmapDescriptor>();

    /**
     * Runs once per activity, because later locate taps only move the camera. The anchor of 0.5,
     * 0.5 centres the icon on the user's point.
     */
    private void initMap(AMapLocation aMapLocation) {

        makerA = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_marker)))
                .draggable(true).position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 18));

    }

    @Override
    public void onForwardingClick() {
        // Chat messages go as type 2 with the message bean; collected items go as type 4 with the
        // list bean.
        Intent intent = new Intent(PositionLocationActivity.this, SelectUserActivity.class);
        if (isMessage) {
            intent.putExtra("type", 2);
            intent.putExtra("message", messageBean);
        } else {
            intent.putExtra("type", 4);
            intent.putExtra("collectBean", listBean);
        }
        startActivity(intent);
    }

    @Override
    public void onDeleteClick() {
        // The dialog offers delete only when isMessage is false, so listBean is the bean in use
        // here. The returned sequence lets the DeleteSuccessEvent handler recognise its own
        // request.
        seq = CollectListManager.getInstance().delete_favorite(listBean.getId());
    }

    @Override
    public void onCollectClick() {
        // Saves messageBean as a location favourite; the outcome arrives later as a CollectEvent.
        CollectListManager.getInstance().set_CreateFavorite(FavoriteResourceType.location, messageBean, false, null, 0);
    }

    /**
     * ThreadMode.MAIN delivers both events on the UI thread, so the handlers can show toasts and
     * finish directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectEvent event) {
        if (event.isSuccess()) {
            ToastUtils.showToastShort(getString(R.string.dialog_collection_suc));
        } else {
            ToastUtils.showToastShort(getString(R.string.dialog_collection_fall));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteSuccessEvent event) {
        // Only the event matching this activity's own delete request closes it, returning the
        // deleted id with RESULT_OK.
        if (event.getSequece() == seq) {
            Intent intent = new Intent();
            intent.putExtra("id", listBean.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
