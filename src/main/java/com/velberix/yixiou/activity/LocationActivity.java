/*
 * Lets the user pick a place and returns it to the caller as the "backLoc" extra, with result code
 * BACK_LOC. Because the activity is the map's LocationSource, the map calls activate, which starts
 * a location client that sends a fix every 2 s to onLocationChanged. Fixes flow through
 * getLocationResult into the shared CommSharedData and the address text, and start a "商务住宅" POI
 * search within 10 km. Each camera move replaces the marker, searches again around the map centre
 * and reverse-geocodes it. Typing hides the map and searches by keyword. The static NeadLoc flag
 * decides whether GPS fixes may still overwrite the shown address and shared location.
 */
package com.velberix.yixiou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velberix.yixiou.R;
import com.velberix.yixiou.adapter.LocationNearbyAdapter;
import com.velberix.yixiou.model.CommSharedData;
import com.velberix.yixiou.model.SyncPlaces;
import com.velberix.yixiou.util.MapUtils;

import java.util.List;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

/**
 * Both info-window methods return null. Map clicks, single-POI results, forward geocodes and
 * camera-finish events are ignored.
 */
public class LocationActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {

    private static final String TAG = "LocationActivity";
    @Bind(R.id.ivReturn)
    ImageView ivReturn;
    @Bind(R.id.re_top)
    RelativeLayout reTop;
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.tv_Locationresult)
    TextView tvLocationresult;
    @Bind(R.id.lv_nearbyLoc)
    ListView lvNearbyLoc;
    @Bind(R.id.ll_mylocation)
    LinearLayout llMylocation;
    /**
     * Used as the result code on both return paths, picking a list row or tapping the
     * current-location row, so callers check it in onActivityResult.
     */
    public static final int BACK_LOC = 100;
    private Marker mlastMarker;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    private String strResultloc;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Reset to 0 by every doSearchQuery, so only the first page of up to 10 results is ever shown.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private Marker locationMarker;
    private Marker detailMarker;
    private String CityCode;
    /**
     * Centre point for both the POI bound and the reverse-geocode query. A GPS fix replaces it,
     * and a camera move updates the existing object in place.
     */
    private LatLonPoint lp;
    private List<PoiItem> poiItems;// poi数据
    /**
     * Empty means the POI query matches on category and city only.
     */
    private String keyWord = "";
    private LocationNearbyAdapter adapter;
    private static int FirstSearch = 0;
    /**
     * Being static, the flag keeps its value across instances of this activity for the life of the
     * process. While it is true, each GPS fix rewrites the address and shared location and re-runs
     * the search. Camera moves and typing clear it, and emptying the search box sets it again.
     */
    private static boolean NeadLoc = true;

    @Bind(R.id.et_searchloc)
    EditText etSearchloc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        // MapView needs its own lifecycle calls. It is created before initView fetches the AMap
        // from it.
        mapview.onCreate(savedInstanceState);

        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        llMylocation.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        // Only the first call fetches the AMap and configures it, so a repeat call doesn't
        // register listeners twice.
        if (aMap == null) {

            aMap = mapview.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.locationnew));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        aMap.setOnMapClickListener(this);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this as the location source makes the map call activate and deactivate, and
        // setMyLocationEnabled(true) below is what lets it request location.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));//设置缩放级别
        // Registered after the initial zoom, so later camera changes clear the map and trigger a
        // new search and reverse geocode.
        aMap.setOnCameraChangeListener(this);//监听镜头变化

    }

    @Override
    public void initData() {
        etSearchloc.addTextChangedListener(textWatcher);
    }


    @Override
    public void initListener() {
        lvNearbyLoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                // Only the row with j == position acts. Its city, district, snippet and title are
                // concatenated with no separator, so "A", "B", "C", "D" return "ABCD".
                for (int j = 0; j < adapter.getCount(); j++) {
                    if (j == position) {
                        PoiItem poiItem = (PoiItem) adapter.getItem(j);
                        StringBuffer sb = new StringBuffer();
                        sb.append(poiItem.getCityName());
                        sb.append(poiItem.getAdName());
                        sb.append(poiItem.getSnippet());
                        sb.append(poiItem.getTitle());
                        // The launching intent is reused as the result data.
                        Intent intent = getIntent();
                        intent.putExtra("backLoc", sb.toString());
                        setResult(BACK_LOC, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client and drops the map's listener before the MapView
        // itself is destroyed.
        deactivate();
        mapview.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes arriving after deactivate has cleared mListener are ignored.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                MapUtils.getLocationStr(aMapLocation);
                getLocationResult(aMapLocation);
                mListener.onLocationChanged(aMapLocation);
                // The shared location fields are filled only while no city id is set yet, so an
                // existing city choice is not replaced by GPS.
                if(CommSharedData.Shared().getCity_id() < 0) {
                    CommSharedData.Shared().latitude = aMapLocation.getLatitude();
                    CommSharedData.Shared().longitude = aMapLocation.getLongitude();
                    CommSharedData.Shared().city = aMapLocation.getCity();
                    CommSharedData.Shared().address = aMapLocation.getAddress();
                    CommSharedData.Shared().city_id = CommSharedData.Shared().GetCityID(aMapLocation.getCity());
                    CommSharedData.Shared().district = aMapLocation.getDistrict();
                }
            } else {
                String errText = "定位失败" + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            }
        }
    }

    private void getLocationResult(AMapLocation aMapLocation) {

        StringBuffer sbLocation;// 得到当前位置
        sbLocation = new StringBuffer();
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

            sbLocation.append(aMapLocation.getAddress());
            // Holds the city name, not a numeric code, and is passed as the POI query's city
            // argument.
            CityCode = aMapLocation.getCity();
            lp = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Skipped once a camera move or typing has cleared NeadLoc, so the text keeps the
            // map-centre or search state.
            if (NeadLoc) {
                // An empty address leaves the previous text in place.
                if (StringUtil.isNotEmpty(sbLocation.toString(), true))
                    tvLocationresult.setText(sbLocation);
                if (CommSharedData.Shared().loclInfo == null) {
                    CommSharedData.Shared().loclInfo = new SyncPlaces();
                }
                CommSharedData.Shared().loclInfo.setCity(aMapLocation.getCity());
                CommSharedData.Shared().loclInfo.setGps_address(aMapLocation.getAddress());
                CommSharedData.Shared().loclInfo.setLatitude(aMapLocation.getLatitude());
                CommSharedData.Shared().loclInfo.setLongitude(aMapLocation.getLongitude());
                doSearchQuery();// 开始搜索
            }
        }
    }

    private void doSearchQuery() {
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "商务住宅", CityCode);// 第一个参数是查询字符串，第二个参数是查询的服务，第三个参数是查询城市区号(可以是汉字，也可以是区号)
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        // With no fix or camera move yet, the search covers the whole city. Otherwise it is
        // limited to 10000 m around lp, nearest first.
        if (lp != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));//第三个参数 true： 代表按照距离排序
        }
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box shows the map and re-enables GPS updates but starts no search. The
            // list keeps its last results until the next fix or camera move.
            if (s.length() == 0) {
                mapview.setVisibility(View.VISIBLE);

                keyWord = "";
                NeadLoc = true;
            } else {
                mapview.setVisibility(View.GONE);

                // Each text change with non-empty text starts a new search with the trimmed text
                // around the current lp.
                keyWord = s.toString().trim();
                NeadLoc = false;
                doSearchQuery();

            }
        }
    };

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built only once, so a repeated activate only swaps the listener. Fixes
        // repeat every 2000 ms until deactivate.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setGpsFirst(false);
            //设置网络请求超时时间。单位是毫秒。
            mLocationOption.setHttpTimeOut(30000);
            //连续定位的间隔，单位是毫秒。
            mLocationOption.setInterval(2000);
            //true表示定位结果中会提供地址信息
            mLocationOption.setNeedAddress(true);

            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间会发起一次定位请求，在deactivate()中调用stopLocation()和onDestroy()来取消
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            // The client is stopped before it is destroyed. The field is nulled so a later
            // activate builds a fresh client.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // On any code other than success the list is left as it was.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // If the result or its query is null, poiItems keeps its previous value, but the
            // adapter is still rebuilt from it.
            if (result != null && result.getQuery() != null) {
                poiResult = result;
                poiItems = poiResult.getPois();
            }
            adapter = new LocationNearbyAdapter(this, poiItems);
            lvNearbyLoc.setAdapter(adapter);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Clearing removes every marker first, so only the new centre marker remains after each
        // camera change.
        aMap.clear();
        LatLng ll = position.target;
        setLocationMarker(ll);
    }

    private void setLocationMarker(LatLng ll) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.locationnew);
        MarkerOptions markerOption = new MarkerOptions().icon(bitmap).position(ll);
        Marker marker = aMap.addMarker(markerOption);
        marker.setDraggable(true);
        // Turning NeadLoc off keeps later GPS fixes from overwriting the reverse-geocoded centre
        // address.
        NeadLoc = false;
        if (lp == null) {
            lp = new LatLonPoint(ll.latitude, ll.longitude);
        } else {
            // The point is updated in place, so the search bound built by the doSearchQuery below
            // uses these coordinates.
            lp.setLatitude(ll.latitude);
            lp.setLongitude(ll.longitude);
        }
        doSearchQuery();
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Looks for an address within 200 m of the centre, treating lp as AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(lp, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null) {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // The text shown here is what the current-location row returns in onClick.
                tvLocationresult.setText(address);
                if (CommSharedData.Shared().loclInfo == null) {
                    CommSharedData.Shared().loclInfo = new SyncPlaces();
                }
                RegeocodeAddress rt = regeocodeResult.getRegeocodeAddress();

                CommSharedData.Shared().loclInfo.setCity(rt.getCity());
                // An empty formatted address does not replace the stored one.
                if (!rt.getFormatAddress().isEmpty())
                    CommSharedData.Shared().loclInfo.setGps_address(rt.getFormatAddress());

                // The stored coordinates come from the first road's point, not the camera centre.
                // With no roads, the previous coordinates stay.
                if(rt.getRoads().size() > 0 ) {
                    LatLonPoint loc = rt.getRoads().get(0).getLatLngPoint();
                    CommSharedData.Shared().loclInfo.setLatitude(loc.getLatitude());
                    CommSharedData.Shared().loclInfo.setLongitude(loc.getLongitude());
                }


            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivReturn:
                finish();
                break;
            case R.id.ll_mylocation:
                strResultloc = tvLocationresult.getText().toString();
                // A blank address text does nothing, so the screen stays open.
                if (StringUtil.isNotEmpty(strResultloc, true)) {
                    Intent intent = getIntent();
                    intent.putExtra("backLoc", strResultloc);
                    setResult(BACK_LOC, intent);
                    finish();
                }

                break;
        }
    }
}
