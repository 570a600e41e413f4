/*
 * Shows a map for planning a delivery drive: once location permission is granted it sets up the
 * map and continuous location tracking, which keeps the route start at the latest fix. The user
 * picks an end point and way points in SelectWayActivity, and the returned addresses are turned
 * into coordinates by asynchronous one-result POI searches that fill endLatLng and wayLatLngs.
 * Tapping the route text then starts LogisticsDriveRouteActivity with the start, end and way
 * coordinates gathered so far. Map taps, geocoding and input tips move a single marker and log
 * address details. The fragment forwards its own lifecycle callbacks to the MapView.
 */
package com.syratra.ypcl.module.logistics.fragment;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.module.logistics.LogisticsAddresses;
import com.syratra.ypcl.module.logistics.adapter.MapInputTipsAdapter;
import com.syratra.ypcl.module.logistics.activity.LogisticsDriveRouteActivity;
import com.syratra.ypcl.module.logistics.activity.SelectWayActivity;
import com.syratra.ypcl.module.logistics.bean.LogisticsAddress;
import com.syratra.ypcl.mvp.base.BaseFragment;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Listens for clicks, map taps, location changes, geocoding, input tips, POI search and tip list
 * item clicks itself, while the way and end searches use their own anonymous listeners instead.
 */
public class LogisticsMapFragment extends BaseFragment implements View.OnClickListener, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener
        , GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 配送信息 View
     */
    TextView driveRouteText;
    Button selectWayButton;
    RecyclerView recyclerView;
    /**
     * 布局 layout
     */
    private LinearLayout mapTopLayout;//地图布局
    /**
     * 地图 map
     */
    private MapView mapView;
    private AMap aMap;
    /**
     * Set once the map and location setup have run, so repeated lazyLoad calls from
     * onHiddenChanged only toggle visibility instead of configuring the map again.
     */
    private boolean mapInitialized;
    /**
     * 地图上的定位
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    //地图上可输入搜索的内容提示适配器
    private MapInputTipsAdapter tipAdapter;
    private List<Tip> tipList;

    //地理信息反查地理位置
    private GeocodeSearch geocodeSearch;
    //选中的点
    private LatLng selectedLatLng;

    /**
     * Built in setupLocation and used by moveMarkerTo the first time it adds the marker; null
     * until the map has been set up.
     */
    private MarkerOptions markerOptions = null;
    /**
     * Default marker tinted with a hue of 240 degrees.
     */
    private BitmapDescriptor markerIcon = BitmapDescriptorFactory.defaultMarker(240.0F);
    /**
     * The one marker for the current selection; created on first use and only moved after that.
     */
    private Marker selectedMarker;

    /**
     * End address returned by SelectWayActivity, passed back to it when the selection screen is
     * opened again.
     */
    LogisticsAddress endAddress;
    private boolean endAddressResolved;
    /**
     * Route start, overwritten by each location fix in onMyLocationChange; null until the first
     * fix arrives.
     */
    private NaviLatLng startLatLng;
    /**
     * Route end, set only when the end address POI search returns at least one result; the route
     * action refuses to start while it is null.
     */
    private NaviLatLng endLatLng;
    /**
     * Way point coordinates in the user's order; replaced by a new list on each selection and
     * filled in as the POI search replies arrive.
     */
    private List<NaviLatLng> wayLatLngs = new ArrayList<>();
    /**
     * Way addresses from SelectWayActivity, in the order it returned them.
     */
    List<LogisticsAddress> wayAddresses = new ArrayList<>();
    LinearLayout wayLayout;
    TextView wayText;
    TextView wayStartText;
    TextView wayEndText;
    private Activity activity;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout directly and keeps the map hidden until lazyLoad has the location
        // permission.
        activity = getActivity();
        rootView = View.inflate(activity, R.layout.fragment_logistics_map, null);

        driveRouteText = rootView.findViewById(R.id.textView2DriveRoute);
        selectWayButton = rootView.findViewById(R.id.button_select_way);
        wayLayout = rootView.findViewById(R.id.linearLayout_way);

        mapTopLayout = rootView.findViewById(R.id.relativeLayout_map_top);
        // Both the map header and the way summary start hidden; the way summary is shown only when
        // a selection has at least one way address.
        mapTopLayout.setVisibility(View.GONE);
        wayLayout.setVisibility(View.GONE);

        wayText = rootView.findViewById(R.id.textView_way);
        wayStartText = rootView.findViewById(R.id.textView_way_start);
        wayEndText = rootView.findViewById(R.id.textView_way_end);
        wayEndText.setOnClickListener(this);
        driveRouteText.setOnClickListener(this);
        selectWayButton.setOnClickListener(this);

        mapView = rootView.findViewById(R.id.mapView_logistics);
        // The MapView gets its onCreate here, before setupMap asks it for the map.
        mapView.onCreate(savedInstanceState);
        mapView.setVisibility(View.GONE);
        lazyLoad();

        return rootView;
    }

    /**
     * Runs on view creation and each time the fragment is shown again. On API 23 and up it
     * requests the location permission every time, sets up the map only on the first grant, and
     * shows or hides the map by the latest answer; below 23 it sets up once and later calls do
     * nothing.
     */
    private void lazyLoad() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 请求定位权限，授权后才初始化并显示地图
            new RxPermissions(getActivity()).request(AppConstants.locationPermission).subscribe(new Action1() {
                @Override
                public void call(Object o) {
                    // The untyped Action1 receives an Object, which is the Boolean grant result
                    // emitted by the RxPermissions request.
                    onPermissionResult((Boolean) o);
                }

                public void onPermissionResult(Boolean granted) {
                    if (granted) {
                        if (!mapInitialized) {
                            mapInitialized = true;
                            setupMap();
                            setupLocation();
                        }
                        mapTopLayout.setVisibility(View.VISIBLE);
                        mapView.setVisibility(View.VISIBLE);
                    } else {
                        mapTopLayout.setVisibility(View.GONE);
                        mapView.setVisibility(View.GONE);
                    }
                }
            });
        } else if (!mapInitialized) {
            // Below API 23 the permission was granted at install.
            mapInitialized = true;
            setupMap();
            setupLocation();
            mapTopLayout.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.VISIBLE);
        }
    }

    private void setupMap() {
        // getMap is called only once; later calls reuse the stored aMap.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Zoom level 16 and a 30 degree tilt are applied as two separate camera moves.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(cameraUpdate);
        CameraUpdate cameraUpdate2 = CameraUpdateFactory.changeTilt(30f);//地图的倾斜角度
        aMap.moveCamera(cameraUpdate2);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);//启动缩放按钮
        uiSettings.setCompassEnabled(true);//启动指南针
        uiSettings.setMyLocationButtonEnabled(true);//启动定位按钮
    }

    private void setupLocation() {
        // Must run after setupMap because it uses aMap. Enables the location layer with a 5000 ms
        // interval and routes each fix to onMyLocationChange, prepares the draggable marker
        // options, and creates the geocoder used by map taps and tip clicks.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);//设置定位蓝
        myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        /*showMyLocation(boolean)	设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。*/
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//启动定位功能
        aMap.setOnMyLocationChangeListener(this);

        markerOptions = new MarkerOptions().draggable(true);//draggable	设置Marker是否可拖拽，默认为false
        markerOptions.icon(markerIcon);

        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-runs lazyLoad, so a permission denied earlier is asked for
        // again.
        if (!hidden) {
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so the MapView follows the fragment's lifecycle.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is released first, and aMap is dropped before the MapView itself is destroyed.
        destroyLocationClient();
        aMap = null;
        mapView.onDestroy();
    }

    /**
     * 销毁定位
     */
    private void destroyLocationClient() {
        // The null check and reset let this run more than once without releasing the client twice.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its state into the same bundle that onCreateView later hands to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onMyLocationChange(Location location) {
        LogUtil.i("onLocationChanged进来了" + location);
        // A null fix is ignored, keeping the last start point. Each fix overwrites both the
        // selected point and the route start, so a point chosen on the map is replaced in
        // selectedLatLng by the next fix.
        if (location != null) {
            selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            startLatLng = new NaviLatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        LogUtil.i(latLng.toString());
        // The marker moves at once; the reverse geocode reply arrives later in
        // onRegeocodeSearched.
        this.selectedLatLng = latLng;
        moveMarkerTo(this.selectedLatLng);
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse geocodes the tapped point with radius 200 and the autonavi coordinate type; the
        // answer is used only for logging and re-centering.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    private void moveMarkerTo(LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        if (selectedMarker == null) {
            selectedMarker = aMap.addMarker(markerOptions);
        }
        selectedMarker.setPosition(latLng);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        LogUtil.i("code=" + code);
        // Only a success code is handled, and the joined address fields are just logged; any other
        // code leaves the marker where onMapClick put it.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            String result = "" +
                    regeocodeAddress.getAdCode() + "\n" +//获取行政区划代码
                    regeocodeAddress.getBuilding() + "\n" +//获得建筑信息
                    regeocodeAddress.getCity() + "\n" +//获得城市名称，非行政区划city
                    regeocodeAddress.getCityCode() + "\n" +//获得城市代码。区号
                    regeocodeAddress.getCountry() + "\n" +//获得国家名称
                    regeocodeAddress.getDistrict() + "\n" +//获得所在区或县竟
                    regeocodeAddress.getFormatAddress() + "\n" +//获得格式化后的地址名称
                    regeocodeAddress.getNeighborhood() + "\n" +//获得社区信息
                    regeocodeAddress.getProvince() + ";\n" +//获取所在的省或直辖市名称
                    regeocodeAddress.getTowncode() + "\n" +//获得所在区或县镇的代码
                    regeocodeAddress.getTownship() + "\n" +//获得乡镇街道的名称
                    regeocodeAddress.getAois() + ";\n" +//获得返回的关联面
                    regeocodeAddress.getBusinessAreas().toArray() + "\n" +//获得商圈信息
                    regeocodeAddress.getCrossroads().toArray() + "\n" +//获得返回的关联路口
                    regeocodeAddress.getPois() + "\n" +//获得返回的关联兴趣点
                    regeocodeAddress.getRoads().toArray() + "\n" +//获得返回的关联道路
                    regeocodeAddress.getStreetNumber().getDirection();//门牌号所在方向
            LogUtil.i(";result=" + result);
            LogUtil.i("-------------------------------");
            LogUtil.i(
                    regeocodeResult.getRegeocodeQuery().getLatLonType() + ";" +
                            regeocodeResult.getRegeocodeQuery().getPoiType() + ";" +
                            regeocodeResult.getRegeocodeQuery().getPoint() + ";" +
                            regeocodeResult.getRegeocodeQuery().getRadius());
            // Re-centers on the query point, which is the tapped point itself, so the marker stays
            // where onMapClick placed it.
            selectedLatLng = new LatLng(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),
                    regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
            moveMarkerTo(selectedLatLng);

        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
        LogUtil.i("code=" + code + ";result=" + geocodeResult.toString());

        if (code == AMapException.CODE_AMAP_SUCCESS) {

            LogUtil.i(geocodeResult.getGeocodeQuery().getCity() + ";" + geocodeResult.getGeocodeQuery().getLocationName());
            // Only the first geocoded address is used; the selected point and the marker move
            // there.
            selectedLatLng = new LatLng(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude(),
                    geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());
            moveMarkerTo(selectedLatLng);
            LogUtil.i(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude() + ";" +
                    geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude());

        }
    }

    /**
     * 输入提示的监听
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int code) {
        LogUtil.i(code + ";list" + tipList);
        // On success a fresh adapter is built around the returned list and set on the recycler
        // view; any other code only shows a toast with the code.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            this.tipList = tipList;
            tipAdapter = new MapInputTipsAdapter(R.layout.item_map_inputtips, this.tipList);
            tipAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(tipAdapter);
            tipAdapter.notifyDataSetChanged();
        } else {

            ToastUtil.showToast("code=" + code);

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter ad, View view, int i) {
        LogUtil.i(tipList.get(i).toString());
        // The tip's string form is geocoded with an empty city, and the reply lands in
        // onGeocodeSearched; the tips are cleared right away, not after the reply.
        GeocodeQuery geocodeQuery = new GeocodeQuery(tipList.get(i).toString(), "");
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);

        clearInputTips();
    }

    /**
     * 清除输入提示
     */
    private void clearInputTips() {
        // Hides the list first; clearing tipList empties the same list the adapter was built with,
        // so the notify leaves no rows.
        recyclerView.setVisibility(View.GONE);
        if (tipAdapter != null) {
            if (tipList != null) {
                tipList.clear();
                tipAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only logs; the way and end searches report to their own listeners instead of this one.
        LogUtil.i(i + ";" + poiResult.getPageCount() + ";" + poiResult.getPois().get(0));
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LogUtil.i(i + ";" + poiItem.getAdName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_map_navi:
                break;

            case R.id.textView2DriveRoute:
                // All three route and selection actions need at least one deliverable address in
                // the shared LogisticsAddresses list.
                if (LogisticsAddresses.addresses == null || LogisticsAddresses.addresses.size() == 0) {
                    ToastUtil.showToast("无可配送订单");
                    return;
                }
                // endLatLng stays null until the end search's first result arrives, so pressing
                // before that only shows a prompt.
                if (endLatLng == null) {
                    ToastUtil.showToast("请选择终点");
                    return;
                }
                LogUtil.i("end=" + endLatLng.getLatitude() + ";" + endLatLng.getLongitude());
                for (int i = 0; i < wayLatLngs.size(); i++) {
                    LogUtil.i("wayList=" + wayLatLngs.get(i).getLatitude() + ";" + wayLatLngs.get(i).getLongitude());
                }

                // wayLatLngs keeps the order of the way addresses. Any search still pending when this
                // runs is not in the list yet.
                LogisticsDriveRouteActivity.start(getActivity(), startLatLng, endLatLng, wayLatLngs);
                break;
            case R.id.button_select_way:
                if (LogisticsAddresses.addresses == null || LogisticsAddresses.addresses.size() == 0) {
                    ToastUtil.showToast("无可配送订单");
                    return;
                }
                // The select-way button and the end text both open the same selection screen with
                // the current end and way addresses; its result comes back in onActivityResult.
                SelectWayActivity.start(this, endAddress, wayAddresses);
                break;
            case R.id.textView_way_end:
                if (LogisticsAddresses.addresses == null || LogisticsAddresses.addresses.size() == 0) {
                    ToastUtil.showToast("无可配送订单");
                    return;
                }
                SelectWayActivity.start(this, endAddress, wayAddresses);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8211 with data is handled; any other result leaves the current
        // selection unchanged.
        if (resultCode == 8211 && data != null) {
            endAddress = (LogisticsAddress) data.getSerializableExtra("addressEnd");
            wayAddresses = (List<LogisticsAddress>) data.getSerializableExtra("wayList");

            wayEndText.setText(endAddress.getUnit());
            // The searches reply later, so until they do, endLatLng and wayLatLngs may still hold
            // older or partial values.
            searchEndPoint();
            if (wayAddresses.size() > 0) {
                wayLayout.setVisibility(View.VISIBLE);
                // For three way addresses whose first unit is A, the text reads 途径3地：A...
                wayText.setText("途径" + wayAddresses.size() + "地：" + wayAddresses.get(0).getUnit() + "...");
                searchWayPoints(wayAddresses);
            } else {
                wayLayout.setVisibility(View.GONE);
                wayText.setText("");
                // With no way points a fresh empty list is set, so the route carries none.
                wayLatLngs = new ArrayList<>();
            }
        }
    }

    private void searchWayPoints(List<LogisticsAddress> wayList) {
        // A new list per selection, so a late reply to an earlier selection cannot reach it. Each
        // reply fills its own slot, and the list is rebuilt in the order the user built.
        final List<NaviLatLng> latLngs = wayLatLngs = new ArrayList<>();
        // One slot per address, indexed like wayList, so replies arriving in any order keep their
        // place.
        final NaviLatLng[] points = new NaviLatLng[wayList.size()];
        // Searches are issued from the last address to the first; the replies still fill their
        // slots by index.
        for (int i = wayList.size() - 1; i >= 0; i--) {
            final int index = i;
            poiQuery = new PoiSearch.Query(wayList.get(i).getAddr(), "", "");
            // Only one result on the first page is asked for, and it is taken as the address's
            // location.
            poiQuery.setPageSize(1);
            poiQuery.setPageNum(1);
            poiSearch = new PoiSearch(activity, poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // A null or empty reply leaves that slot null, so that address is left out of
                    // the route.
                    if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) return;
                    points[index] = new NaviLatLng(
                            poiResult.getPois().get(0).getLatLonPoint().getLatitude(),
                            poiResult.getPois().get(0).getLatLonPoint().getLongitude());
                    // Rebuilding from the slots each time keeps latLngs in address order. With
                    // three addresses, if replies for index 2 and then 0 arrive, points is [P0,
                    // null, P2] and latLngs becomes [P0, P2]; when index 1 arrives it becomes [P0,
                    // P1, P2].
                    latLngs.clear();
                    for (NaviLatLng point : points) {
                        if (point != null) latLngs.add(point);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                }
            });
            poiSearch.searchPOIAsyn();
        }
    }

    private void searchEndPoint() {
        // Set as soon as the search starts, before any reply.
        endAddressResolved = true;
        // Uses the address text of endAddress, which onActivityResult has just set.
        poiQuery = new PoiSearch.Query(endAddress.getAddr(), "", "");
        poiQuery.setPageSize(1);
        poiQuery.setPageNum(1);
        poiSearch = new PoiSearch(activity, poiQuery);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null or empty reply leaves endLatLng as it was, which may be the end of an
                // earlier selection or null.
                if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().isEmpty()) return;
                endLatLng = new NaviLatLng(
                        poiResult.getPois().get(0).getLatLonPoint().getLatitude(),
                        poiResult.getPois().get(0).getLatLonPoint().getLongitude());
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
