/*
 * Lets the user pick a location on a map, where the map center or a tapped nearby place becomes
 * currPoiBean, the value sent back. Each settled user camera move, and the one-shot device fix,
 * rebuilds the list as one selected center row and starts an async POI search within 1500 m whose
 * results are appended below it. clickMove suppresses the search a programmatic camera move would
 * trigger. On send, a map screenshot is saved as a PNG and its path returned with the place's
 * coordinates, title and address.
 */
package com.dalsator.location;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天里发位置：地图中心即所选位置，下方列出附近地点（第一行是“当前位置”）。
 * 发送时截下地图图片，结果带回 image_url、latitude、longitude、location_title、address。
 */
public class LocationSelectActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private PoiSearch.Query query;
    private final List<PoiBean> poiData = new ArrayList<>();
    private PoiAdapter adapter;
    private PoiBean currPoiBean;
    /**
     * Scopes POI queries; it stays empty until a location fix supplies a city.
     */
    private String city = "";
    /** 点选列表时镜头移动，不再按新中心重新搜索 */
    private boolean clickMove;

    @Override
    protected int initLayout() {
        return R.layout.activity_location_select;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        title.setText(R.string.location_select_title);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.location_send);
        ok.setOnClickListener(v -> confirm());
        mapView = findViewById(R.id.map_view);
        // The MapView follows the activity lifecycle: onCreate here, then onResume, onPause and
        // onDestroy below.
        mapView.onCreate(savedInstanceState);
        ListView listView = findViewById(R.id.lv_list);
        adapter = new PoiAdapter(this, poiData);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Single selection: every row is cleared before the tapped one is marked.
            for (PoiBean bean : poiData) bean.setSelected(false);
            currPoiBean = poiData.get(position);
            currPoiBean.setSelected(true);
            adapter.notifyDataSetChanged();
            // Set before moving the camera, so the resulting onCameraChangeFinish keeps this list
            // instead of replacing it with a new center search.
            clickMove = true;
            LatLonPoint point = currPoiBean.getPoint();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 18));
        });
    }

    @Override
    protected void initData() {
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A user drag re-centers and searches again; a programmatic move only uses up the
                // flag, which is reset either way.
                if (!clickMove) {
                    showCenter(cameraPosition.target.latitude, cameraPosition.target.longitude, getString(R.string.location_map_center), "");
                }
                clickMove = false;
            }
        });
        // 还没有定位结果时，先以地图当前中心作为可发送的位置
        LatLng target = aMap.getCameraPosition().target;
        showCenter(target.latitude, target.longitude, getString(R.string.location_map_center), "");
        try {
            // 定位库另有自己的隐私合规开关（聊天界面只设了地图与搜索的），不设时建不出定位客户端
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Requests a single fix with its address, delivered to onLocation.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this::onLocation);
            locationClient.startLocation();
        } catch (Exception e) {
            // If setup fails, the map-center row stays as the selection.
            e.printStackTrace();
        }
    }

    private void onLocation(AMapLocation location) {
        // An error code of 0 is success; any other shows a toast and keeps the map-center row.
        if (location == null || location.getErrorCode() != 0) {
            toast(getString(R.string.location_fail));
            return;
        }
        city = location.getCity();
        // Suppresses the center search the camera move would trigger, since showCenter below
        // already runs with the fix's POI name and address.
        clickMove = true;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 18));
        showCenter(location.getLatitude(), location.getLongitude(), location.getPoiName(), location.getAddress());
    }

    /** 列表只剩“当前位置”一行（选中），再搜附近地点 */
    private void showCenter(double latitude, double longitude, String name, String address) {
        PoiBean bean = new PoiBean();
        bean.setLoc(true);
        bean.setSelected(true);
        // A null or empty name falls back to the map-center label.
        bean.setTitleName(name == null || name.isEmpty() ? getString(R.string.location_map_center) : name);
        bean.setLocAddress(address);
        bean.setPoint(new LatLonPoint(latitude, longitude));
        // Clearing drops earlier results; assigning query below makes callbacks from older
        // searches fail the equals check in onPoiSearched.
        poiData.clear();
        poiData.add(bean);
        currPoiBean = bean;
        adapter.notifyDataSetChanged();
        try {
            // Empty keyword and type scoped by city, limited to 1500 m around the point; 20
            // results from the first page.
            query = new PoiSearch.Query("", "", city);
            query.setPageSize(20);
            query.setPageNum(0);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1500, true));
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // 只收最后一次搜索的结果
        if (rcode != 1000 || result == null || result.getQuery() == null || !result.getQuery().equals(query)) return;
        // Results are accepted only for code 1000, a non-null result and the current query.
        if (result.getPois() == null) return;
        for (PoiItem item : result.getPois()) {
            PoiBean bean = new PoiBean();
            bean.setTitleName(item.getTitle());
            bean.setCityName(item.getCityName());
            bean.setAd(item.getAdName());
            bean.setSnippet(item.getSnippet());
            bean.setPoint(item.getLatLonPoint());
            // Nearby places are appended after the center row in result order.
            poiData.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /** 截地图、存成图片，再带着位置返回 */
    private void confirm() {
        if (currPoiBean == null) {
            toast(getString(R.string.dialgo_select_info_address));
            return;
        }
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // A null screenshot ends silently and the screen stays open.
                if (bitmap == null) return;
                // The file name is the current time in milliseconds, appended to the path from
                // getImageSavePath.
                String savePath = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".png";
                // The stream closes either way; a write failure shows a toast and keeps the screen
                // open without a result.
                try (FileOutputStream fos = new FileOutputStream(new File(savePath))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("图片保存失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("image_url", savePath);
                intent.putExtra("latitude", currPoiBean.getPoint().getLatitude());
                intent.putExtra("longitude", currPoiBean.getPoint().getLongitude());
                intent.putExtra("location_title", currPoiBean.getTitleName());
                // The center row sends its own address; a nearby place concatenates its city name,
                // ad name and snippet with no separator.
                intent.putExtra("address", currPoiBean.isLoc() ? currPoiBean.getLocAddress()
                        : currPoiBean.getCityName() + currPoiBean.getAd() + currPoiBean.getSnippet());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
            }
        });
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
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null if creating it threw in initData.
        if (locationClient != null) locationClient.onDestroy();
        mapView.onDestroy();
    }
}
