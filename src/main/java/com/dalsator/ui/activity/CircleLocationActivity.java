/*
 * Lets the user pick a place to attach to a circle post. A one-shot device location centres the
 * map, and each time the camera stops moving a nearby search (1500 m, sorted by distance) refills
 * the shared poiData list. Typing in the search box runs a keyword search in the located city
 * instead. Tapping a row selects it and moves the map, and click_statu keeps that move from
 * replacing the list. Confirm takes a map screenshot, draws the pin at its centre, saves it as a
 * PNG and returns the chosen place with the image path via setResult.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.location.AutoListView;
import com.dalsator.location.PoiAdapter;
import com.dalsator.location.PoiBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  发圈选择
 */
public class CircleLocationActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener,
        AutoListView.OnRefreshListener,
        AutoListView.OnLoadListener,
        AMap.OnMapClickListener,
        AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter {


    @Override
    protected int initLayout() {
        return R.layout.activity_circle_address;
    }

    /**
     * Request code for a search screen; onActivityResult acts on it only when the result code is
     * 6.
     */
    public  static final int REQUEST_SEARCH_CODE = 1;
    /**
     * Result code passed to setResult in submit together with the place extras.
     */
    public  static final int RESULT_INTENT_CODE = 2;
    private AMap mAMap;
    /**
     * Most recently issued query; onPoiSearched ignores any reply whose query is not equal to it,
     * so replies to older searches do not overwrite the list.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private String mCity;// 城市
    private String mKeyWord;
    private MapView mMapView;
    private PoiAdapter mAdapter;
    private AutoListView lv_list;
    private Marker locationMarker;
    private PoiItem searchPonItem;
    /**
     * Set in onActivityResult; while true, onPoiSearched clears the list and returns before
     * loading results.
     */
    private boolean isSearch;
    /**
     * Current map centre or chosen point, updated by camera moves, row taps, the locate button and
     * the location callback; onLoad searches around it.
     */
    private double mLongitude, mLatitude;
    /**
     * First location fix; onPoiSearched loads results only once this is non-null.
     */
    private AMapLocation mLoc; // 第一次定位的位置
    /**
     * Selected place; confirm refuses to continue while it is null. It is set by a row tap or to
     * the first row of each loaded result.
     */
    private PoiBean mCurrPoiBean;
    private RelativeLayout rl_map;
    private ImageView iv_locatin;
    private EditText ed_search_address;
    private LinearLayout tv_title_search;
    private TextView tv_cancel;
    private LinearLayout titleContainer;
    /**
     * Final and initialised here, so the null check in doSearchQuery always passes; the search
     * centre itself comes from that method's arguments.
     */
    private final LatLonPoint locationPoint = new LatLonPoint(39.907775, 116.247522);
    /**
     * Own device position from the location callback, used by the locate button to jump back.
     */
    private double myself_latitude;
    private double myself_longitude;
    private final List<PoiBean> poiData = new ArrayList<PoiBean>();
    private AMapLocationClient locationClient = null;
    /**
     * Both search methods reset it to 0, and onPoiSearched loads results only while it is 0.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * True makes onLoad repeat the nearby search, false repeats the keyword search; both cancel
     * controls set it back to true.
     */
    private boolean location_status = true;//判断是否移动地图触发返回数据
    private TextView tv_search_address;
    private ImageView image_cancel;
    private ImageView iv_jump;
    /**
     * Path of the last saved screenshot, read by submit for the image_url extra.
     */
    private String savePath;
    /**
     * Set by a row tap so that the camera move it causes does not start a nearby search that would
     * replace the list; the camera-finish handler clears it again.
     */
    private boolean click_statu = false;//判断是不是列表点击，列表点击不刷新列表

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.VISIBLE);
        ok.setText(getString(R.string.confirm));
        ok.setBackgroundResource(R.drawable.shape_8_blue);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.circle_title);


        mMapView = (MapView) findViewById(R.id.map);
        rl_map = findViewById(R.id.rl_map);
        iv_jump = findViewById(R.id.iv_jump);
        // Privacy consent is set before any PoiSearch or AMapLocationClient is created. Those
        // constructors throw without it, which is why they sit in try blocks.
        // 定位库认地图这边的同意（搜索库的同意到不了它），与附近的人等界面一样两边都设
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true); // 设置隐私弹窗显示
        ServiceSettings.updatePrivacyAgree(this, true); // 设置隐私协议同意
        // Animated image from the app's image folder; if the file cannot be loaded, empty_head is
        // shown instead.
        File file = new File(BaseApplication.getInstance().getImageSavePath()+ File.separator+"location.gif");
        Glide.with(this)
                .load(file.getPath())
                .error(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_jump);
        // On every focus change in the window, hides the second child of the map view's first
        // child group.
        mMapView.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View arg0, View arg1) {
                ((ViewGroup)mMapView.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                mMapView.getViewTreeObserver().removeGlobalOnLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // 每次刷新View大小都会回调
                    @Override
                    public void onGlobalLayout() {
                    }
                });
            }
        });
        // The MapView gets onCreate before InitLocation asks it for the map.
        mMapView.onCreate(savedInstanceState);

        lv_list = (AutoListView) findViewById(R.id.lv_list);
        iv_locatin = (ImageView) findViewById(R.id.iv_locatin);
        tv_title_search = (LinearLayout) findViewById(R.id.tv_title_search);
        ed_search_address = (EditText) findViewById(R.id.ed_search_address);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_search_address = (TextView) findViewById(R.id.tv_search_address);
        titleContainer = findViewById(R.id.tt);
        image_cancel = findViewById(R.id.image_cancel);
        //定位
        InitLocation();
        //初始化监听
        setListener();
    }

    private void setListener(){
        // The adapter shows poiData directly, so every clear or addAll on that list must be
        // followed by notifyDataSetChanged.
        mAdapter = new PoiAdapter(this, poiData);
        lv_list.setAdapter(mAdapter);
        lv_list.setOnRefreshListener(this);
        lv_list.setOnLoadListener(null);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long pos) {
                // The row id, not the position argument, is used as the index into poiData.
                PoiBean currPoiBean = poiData.get((int)pos);
                mCurrPoiBean = currPoiBean;
                LatLonPoint point = mCurrPoiBean.getPoint();
                mLatitude = point.getLatitude();
                mLongitude = point.getLongitude();
                // Moves the existing marker to the tapped place; on the first call it creates the
                // marker instead.
                addmark(mLatitude, mLongitude);

                // This camera move ends in onCameraChangeFinish, which skips the nearby search
                // because click_statu is set below.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        mLatitude, mLongitude), 18));

                // Clears every flag first so that only the tapped row stays highlighted.
                for (int i = 0; i < poiData.size(); i++) {
                    PoiBean poiBean = poiData.get(i);
                    poiBean.setSelected(false);
                }
                currPoiBean.setSelected(true);
                mAdapter.notifyDataSetChanged();
                click_statu = true;
            }
        });
        // Collapses the search box back to the label and switches onLoad back to nearby searching.
        image_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cancel.setVisibility(View.GONE);
                image_cancel.setVisibility(View.GONE);
                ed_search_address.setVisibility(View.GONE);
                tv_search_address.setVisibility(View.VISIBLE);
                location_status = true;
            }
        });
        // Jumps to the device's own fix; when the move finishes, the camera handler runs a nearby
        // search there.
        iv_locatin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLongitude = myself_longitude;
                mLatitude = myself_latitude;
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        myself_latitude, myself_longitude), 18));
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cancel.setVisibility(View.GONE);
                image_cancel.setVisibility(View.GONE);
                ed_search_address.setVisibility(View.GONE);
                tv_search_address.setVisibility(View.VISIBLE);
                location_status = true;
            }
        });

        //搜索框
        ed_search_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                search_view();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * Reached through the binding class, which sends taps on R.id.ok here.
     */
    @OnClick({R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                //软键盘回收
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the map screenshot is taken.
                imm.hideSoftInputFromWindow(ed_search_address.getWindowToken(), 0); //强制隐藏键盘
                confirm();
                break;
        }
    }



    /**
     * Needs a selected place. The screenshot arrives asynchronously, and submit runs only if the
     * PNG write reports success.
     */
    public void confirm(){
        if (mCurrPoiBean==null) {
            Toast.makeText(CircleLocationActivity.this, getString(R.string.dialgo_select_info_address), Toast.LENGTH_SHORT).show();
            return;
        }

        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if(bitmap == null){
                    return;
                }
                // The pin is drawn with its bottom centre at the screenshot centre, like the
                // marker's default anchor.
                Bitmap bitmap1 = BitmapFactory.decodeResource(CircleLocationActivity.this.getResources(), R.mipmap.location_dog);
                Canvas canvas = new Canvas(bitmap);
                // For a 1080x1920 screenshot and a 100x120 pin, x = (1080-100)/2 = 490 and y =
                // 960-120 = 840, so the pin's bottom edge sits on row 960.
                canvas.drawBitmap(bitmap1,((bitmap.getWidth()-bitmap1.getWidth())/2),(bitmap.getHeight()/2-bitmap1.getHeight()),null);

                // The current millisecond time in the name gives each confirm its own file.
                savePath = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".png";
                FileOutputStream fos;
                boolean isSave = false;
                try {
                    fos = new FileOutputStream(new File(savePath));
                    // compress returns false on failure; isSave then stays false and submit is
                    // skipped, though the stream is still flushed and closed.
                    isSave = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A FileNotFoundException jumps past this check, so nothing is returned to the
                    // caller in that case.
                    if (isSave) {
                        Log.e("devlog","截图完成。。。");
                        submit();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });

    }
    /**
     * Sends the selected place back and closes the screen; savePath must already hold the saved
     * screenshot.
     */
    private void submit(){
        Intent intent = new Intent();
        intent.putExtra("latitude",mCurrPoiBean.getPoint().getLatitude());
        intent.putExtra("longitude",mCurrPoiBean.getPoint().getLongitude());
        intent.putExtra("image_url",savePath);
        intent.putExtra("city",mCurrPoiBean.getCityName());
        intent.putExtra("location_title",mCurrPoiBean.getTitleName());
        // Entries flagged as the own location send their stored address; all others send city,
        // district name and snippet joined without separators.
        if(mCurrPoiBean.isLoc()){
            intent.putExtra("address",mCurrPoiBean.getLocAddress());
        }else{
            intent.putExtra("address",mCurrPoiBean.getCityName()+mCurrPoiBean.getAd()+mCurrPoiBean.getSnippet());
        }

        setResult(RESULT_INTENT_CODE,intent);
        finish();
    }

    /**
     * 坐标点绘制
     * @param lat
     * @param lng
     */
    private void addmark(double lat,double lng){
        // The first call creates a draggable marker with alpha 0, so it is not visible; later
        // calls only move it.
        if(locationMarker == null){
            locationMarker = mAMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.location_dog)))
                    .alpha((float) 0)
                    .draggable(true));
        }else{
            locationMarker.setPosition(new LatLng(lat,lng));
        }
    }

    /**
     * Runs a keyword search from the box text; empty text shows a toast and leaves the list
     * untouched.
     */
    public void search_view(){
        mKeyWord = ed_search_address.getText().toString();
        if (TextUtils.isEmpty(mKeyWord)) {
            Toast.makeText(CircleLocationActivity.this, getString(R.string.dialgo_input_look_content),Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears the old rows before the request; the list stays empty if no matching reply
        // arrives.
        poiData.clear();
        currentPage = 0; //当前设为第一页
        //请求搜索数据
        doSearchQuery_to_string(mKeyWord);
    }

	/*
     * POI检索
	 */

    /**
     * @param keyWord 城市，用于确定搜索的范围
     */
    protected void doSearchQuery(String keyWord,double latitude,double longitude) {
        // The keyWord argument goes in as the query's city, with an empty keyword and type.
        // Results come 20 per page, distance-sorted, inside a 1500 m circle around the given
        // point.
        currentPage = 0; //当前设为第一页，每页20个
        query = new PoiSearch.Query("", "", keyWord);
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poi item
        query.setPageNum(currentPage);// 设置查第一页
        query.setCityLimit(true);

        query.setDistanceSort(true); //按距离排序

        query.setSpecial(true); // 设置是否返回扩展信息


        if (locationPoint != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);

                // Circle of 1500 m radius around the given point; the last argument asks for
                // results sorted by distance.
                PoiSearch.SearchBound bound = new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1500, true);

                poiSearch.setBound(bound);
                poiSearch.searchPOIAsyn();// 异步搜索
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //搜索
    protected void doSearchQuery_to_string(String keyWord) {
        // Keyword search inside mCity, 10 per page, without a distance bound.
        currentPage = 0; //当前设为第一页
        query = new PoiSearch.Query(keyWord, "", mCity);
        query.setCityLimit(true);
        query.setPageSize(10);      // 设置每页最多返回多少条poiItem
        query.setPageNum(currentPage);// 设置查第一页
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //定位
    private MyLocationStyle myLocationStyle;
    /**
     * The map setup runs only once, while mAMap is still null; the location client is created on
     * every call.
     */
    private void InitLocation() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            // The accuracy circle's fill and border are fully transparent, and the blue dot is
            // hidden, so only the custom marker shows.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            myLocationStyle.showMyLocation(false);
            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setInfoWindowAdapter(this);

            mAMap.setMyLocationStyle(myLocationStyle);
            mAMap.setMyLocationEnabled(true);// 启动显示定位蓝点
            mAMap.getUiSettings().setZoomControlsEnabled(false);

            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Each time the map stops moving, its centre becomes the current point and the
                    // marker follows it.
                    LatLng tag = cameraPosition.target;
                    mLatitude = tag.latitude;
                    mLongitude = tag.longitude;
                    if (locationMarker != null) {
                        locationMarker.setPosition(tag);
                    }
                    // A nearby search runs around the new centre unless the move came from a row
                    // tap; the flag is then cleared for the next move.
                    if(!click_statu){
                        lv_list.setSelection(0);
                        doSearchQuery(mCity, mLatitude, mLongitude);
                    }
                    click_statu = false;
                }
            });
        }
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位参数
            locationClient.setLocationOption(getDefaultOption());
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // With once-location set in the options, a single fix is delivered to
            // locationListener.
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // High-accuracy mode with address lookup, a 30 s network timeout, Wi-Fi scanning and no
        // cached fix.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 设置定位模式为高精度
        mOption.setGpsFirst(false);// 设置是否gps优先
        mOption.setHttpTimeOut(30000);// 设置网络请求超时时间
        mOption.setInterval(2000);// 设置定位间隔
        mOption.setNeedAddress(true);// 设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);// 是否单次定位
        mOption.setOnceLocationLatest(false);// 设置是否等待wifi刷新
        // A static setter, so this protocol applies to location requests in the whole process, not
        // just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置网络请求的协议
        mOption.setSensorEnable(false);// 设置是否使用传感器
        mOption.setWifiScan(true); // 设置是否开启wifi扫描
        mOption.setLocationCacheEnable(false); // 设置是否使用缓存定位
        return mOption;
    }

    /**
     * 浏览地图中心移动到其中一坐标点上
     *
     * @param  location 定位坐标点
     */
    private void initMap(AMapLocation location) {
        // 显示当前位置
        locationMarker = mAMap.addMarker(new com.amap.api.maps.model.MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),R.mipmap.icon_loaction_zhen)))
                .draggable(true)
                .alpha((float) 0)
                .position(new LatLng(location.getLatitude(), location.getLongitude())));
        // Zoom 18 on the fix; when the move finishes, the camera handler also starts a nearby
        // search around this point.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                location.getLatitude(), location.getLongitude()), 18));
    }

    @Override
    public void onPoiItemSearched(PoiItem arg0, int arg1) {

    }

    /**
     * A reply is used only with success code 1000 and only when its query equals the latest one.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // The list is cleared only for a successful reply to the current query, so an empty
        // search leaves the list empty.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiData.clear();
                    mAdapter.notifyDataSetChanged();
                    lv_list.onLoadComplete();
                    // Rows are loaded only for page 0 after the first fix, and only when no place
                    // came back from the search screen.
                    if (currentPage == 0 && mLoc != null) {  // 第一页并且已定位
                        if (isSearch) {
                            return;
                        }
                        List<PoiItem> pois = result.getPois();
                        result.getSearchSuggestionCitys();


                        // 装载新的数据
                        List<PoiBean> newList = new ArrayList<>();

                        if (pois != null && pois.size() > 0) {
                            for (int i = 0; i < pois.size(); i++) {
                                PoiItem imPoiItem = pois.get(i);
                                PoiBean poiBean = new PoiBean();
                                poiBean.setTitleName(imPoiItem.getTitle());
                                poiBean.setCityName(imPoiItem.getCityName());
                                poiBean.setAd(imPoiItem.getAdName());
                                poiBean.setSnippet(imPoiItem.getSnippet());
                                poiBean.setPoint(imPoiItem.getLatLonPoint());
                                // The first result is preselected and becomes the current place,
                                // so confirm works without a tap.
                                if (i == 0) {
                                    poiBean.setSelected(true);
                                    mCurrPoiBean = poiBean;
                                }
                                newList.add(poiBean);
                            }
                        }
                        poiData.addAll(newList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Returning null here and in getInfoWindow leaves the map's default info window in use.
     */
    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker click behaviour.
        return false;
    }

    @Override
    public void onMapClick(LatLng arg0) {

    }

    //定位回调
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location only shows a toast asking for the location permission; mLoc stays
            // unset, so no results are loaded.
            if (location != null) {
                mCity = location.getCity();// 城市信息
                myself_latitude = location.getLatitude();
                myself_longitude = location.getLongitude();
                mLoc = location;

                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();

                locationPoint.setLongitude(mLatitude);
                locationPoint.setLatitude(mLongitude);
                // Places the marker and centres the map, then a nearby search is started directly
                // around the fix.
                initMap(location);
                //请求搜索数据
                doSearchQuery(location.getCity(), location.getLatitude() , location.getLongitude());
            } else {
                Toast.makeText(CircleLocationActivity.this, "定位失败，请打开位置权限", Toast.LENGTH_SHORT).show();
            }
        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped before it is destroyed, and the field is cleared so this block
        // runs only once.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mMapView.onDestroy();
    }

    /**
     * Only ends the pull-to-refresh animation; no data is reloaded.
     */
    @Override
    public void onRefresh() {
        lv_list.onRefreshComplete();
    }

    @Override
    public void onLoad() {
        // Chooses the nearby or the keyword search from location_status; both search methods set
        // currentPage back to 0.
        currentPage++;
        //加载更多数据
        if(location_status == true){
            doSearchQuery(mCity, mLatitude, mLongitude);
        }else{
            doSearchQuery_to_string(mKeyWord);
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 6 is handled, and the data must carry a PoiItem under "poiItem".
        if (requestCode == REQUEST_SEARCH_CODE && resultCode == 6) {
            searchPonItem = data.getParcelableExtra("poiItem");
            searchPonItem.getTitle();
            LatLonPoint point = searchPonItem.getLatLonPoint();
            addmark(point.getLatitude(),point.getLongitude());
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    point.getLatitude(), point.getLongitude()), 18));
            // Marks the search as coming from the search screen; onPoiSearched then stops after
            // clearing the list.
            isSearch = true;
            poiData.clear();
            mAdapter.notifyDataSetChanged();
            currentPage = 0;
            // mCity takes the item's city code, and later keyword searches are limited to it.
            mCity = searchPonItem.getCityCode();
            mLatitude = point.getLatitude();
            mLongitude = point.getLongitude();
            doSearchQuery(searchPonItem.getCityName(),point.getLatitude(), point.getLongitude());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
