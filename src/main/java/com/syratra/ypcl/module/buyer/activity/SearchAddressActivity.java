/*
 * Lets the user pick a delivery address, either from a map with nearby places or from a typed
 * search, and returns the pick to the calling activity. The chain starts with the location
 * permission. Once it is granted, CityPresenter loads the delivery areas into cityList, and
 * onCitiesLoaded then sets up the map and location tracking. Each location fix or finished camera
 * move runs a reverse geocode, which sets city and province and then searches nearby places into
 * poiItems. Typing in the search box asks AMap for input tips inside city. A tapped tip or nearby
 * place is accepted only when its district matches a county in cityList, and the activity then
 * finishes with result code 8213 carrying province, city, county and the address.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action1;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.config.AppConstants;
import com.syratra.ypcl.module.buyer.adapter.AddressSearchAdapter;
import com.syratra.ypcl.module.buyer.adapter.CitySectionAdapter;
import com.syratra.ypcl.module.buyer.bean.CitySection;
import com.syratra.ypcl.module.buyer.bean.DistributedCityBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCountyBean;
import com.syratra.ypcl.module.buyer.presenter.CityPresenter;
import com.syratra.ypcl.module.buyer.view.DistributedCitiesView;
import com.syratra.ypcl.module.logistics.adapter.MapInputTipsAdapter;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.decoration.GridSpaceDecoration;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.syratra.ypcl.utils.ViewUtils;
import com.syratra.ypcl.widget.CitySelectPopup;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity
        implements  View.OnClickListener,
        AMap.OnMapClickListener,
        AMap.OnMyLocationChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener,
        BaseQuickAdapter.OnItemClickListener, DistributedCitiesView {

    /**
     * Obtained from mapView on the first setupMap call and null until then, so map calls must not
     * run before the delivery areas have loaded.
     */
    private AMap aMap;
    /**
     * Looked up by id in onCreate, so it is the same view as the bound mapView_address; every
     * lifecycle call forwarded below goes to it.
     */
    private MapView mapView;
    /**
     * Created on the first location fix. Until then the camera listener leaves it alone, and later
     * fixes and camera moves only reposition it.
     */
    private Marker locationMarker;
    /**
     * Replaced on each initLocation call and shared by location fixes and camera moves; both send
     * their results to onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Rebuilt for each successful tip response; onItemClick compares adapters against this field
     * to tell tip taps from nearby-place taps.
     */
    private MapInputTipsAdapter searchTipsAdapter;
    private AddressSearchAdapter nearbyAddressAdapter;
    /**
     * Delivery areas as a tree: each result bean has a name and a list of city beans, and each
     * city bean has a list of county beans. It is filled in place by onCitiesLoaded and read by
     * the popup, both county checks and both adapters.
     */
    private List<DistributedCitysResultBean> cityList = new ArrayList<>();
    /**
     * Backs nearbyAddressAdapter, so the positions onItemClick receives for that adapter index
     * this list.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private CitySelectPopup cityPopup;
    /**
     * Latest map centre, taken from location fixes and camera moves; it is the point sent to
     * reverse geocoding.
     */
    private LatLng currentLatLng;
    /**
     * City used for input-tip queries and sent back in the result. It is set by reverse geocoding
     * and by the city popup, so it stays null until one of them runs.
     */
    private String city;
    /**
     * Written only by findDeliveryCounty, as the matched county name or null after a failed match;
     * it is sent as the county extra for tip picks.
     */
    private String county;
    private String nearbyCityName;
    /**
     * Set together with city, either from reverse geocoding or from the header of the section
     * picked in the popup.
     */
    private String province;
    private RecyclerView cityRecyclerView;
    private BitmapDescriptor defaultMarker = BitmapDescriptorFactory.defaultMarker(240);// 其他颜色可选
    private MarkerOptions markerOptions = null;

    /**
     * Hands the activity to CityPresenter as its DistributedCitiesView, so loaded cities come back
     * through onCitiesLoaded. The casts of presenter to CityPresenter rely on this being what
     * createPresenter returns.
     */
    protected CityPresenter newPresenter() {
        return new CityPresenter(this);
    }

    /**
     * These annotated fields are filled and cleared by SearchAddressActivity_ViewBinding, and they
     * are null after unbind.
     */
    @BindView(R.id.relativeLayout_selectAddress_top)
    RelativeLayout relativeLayout_top;
    @BindView(R.id.editText_address_searchview)
    EditText editText_searchView;
    @BindView(R.id.textView_city)
    TextView textView_city;
    @BindView(R.id.textView_cancel)
    TextView textView_cancel;
    @BindView(R.id.mapView_address)
    MapView mapView_address;
    @BindView(R.id.recyclerView_nearbyAddress)
    RecyclerView recyclerView_nearbyAddress;
    @BindView(R.id.relativeLayout_search)
    RelativeLayout relativeLayout_search;
    @BindView(R.id.recyclerView_searchTips)
    RecyclerView recyclerView_searchTips;
    @BindView(R.id.textView_empty)
    TextView textView_empty;
    @BindView(R.id.linearLayout_searchAddress_mapList)
    LinearLayout linearLayout_mapList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchaddress;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A tap while the search box has focus only hides the keyboard and drops focus. A further tap
     * switches to the search panel and opens the city popup.
     */
    @OnClick(R.id.textView_city)
    public void selectCity() {
        if (editText_searchView.hasFocus()) {
            KeyboardUtil.hideKeyboard(SearchAddressActivity.this);
            editText_searchView.clearFocus();
        } else {
            textView_cancel.setVisibility(View.VISIBLE);
            linearLayout_mapList.setVisibility(View.GONE);
            relativeLayout_search.setVisibility(View.VISIBLE);
            showCityPopup(cityList);
        }
    }

    /**
     * Restores the map and nearby list and hides the search panel. In this class only this method
     * switches back, because losing focus leaves the search panel showing.
     */
    @OnClick(R.id.textView_cancel)
    public void cancel() {
        editText_searchView.clearFocus();
        textView_cancel.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(SearchAddressActivity.this);
        linearLayout_mapList.setVisibility(View.VISIBLE);
        relativeLayout_search.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    /**
     * Both lists scroll vertically with a 0.5dp divider. The tips list gets no adapter until the
     * first successful tip response.
     */
    @Override
    protected void initView() {
        mainTitle.setText("选择地址");
        recyclerView_nearbyAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_nearbyAddress.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_0_5), getResources().getColor(R.color.f5)));
        nearbyAddressAdapter = new AddressSearchAdapter(R.layout.item_nearbyaddress, poiItems);
        recyclerView_nearbyAddress.setAdapter(nearbyAddressAdapter);
        nearbyAddressAdapter.setOnItemClickListener(this);
        recyclerView_searchTips.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_searchTips.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.dp_0_5), getResources().getColor(R.color.f5)));
    }

    /**
     * context must be an Activity, since it is cast to one. The caller receives the pick in
     * onActivityResult with request code 4117 and result code 8213.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchAddressActivity.class);
        ((Activity) context).startActivityForResult(intent, 4117);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views must already be set when super.onCreate returns, because the search box
        // is used a few steps below.
        super.onCreate(savedInstanceState);
        /** 映实例化地图容器视图 */
        mapView = findViewById(R.id.mapView_address);
        /** 调用onCreate方法创建地图 */
        mapView.onCreate(savedInstanceState);
        // Starts the chain that loads delivery areas; the map is set up only after that load
        // succeeds.
        requestLocationPermission();
        /** 监听搜索框输入变化 从而搜索 */
        editText_searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box rather than s. Blank text sends no request, so the previous tips
                // stay visible. Each change sends its own asynchronous request, and because each
                // response replaces the adapter, the one that arrives last is what stays shown.
                String content = editText_searchView.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    InputtipsQuery inputQuery = new InputtipsQuery(content, city);
                    // Restricts the tips to the city held in the city field when the text changed.
                    inputQuery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SearchAddressActivity.this, inputQuery);
                    inputTips.setInputtipsListener(SearchAddressActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });
        editText_searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus switches to the search panel; losing focus leaves the panels
                // as they are.
                if(hasFocus) {
                    textView_cancel.setVisibility(View.VISIBLE);
                    linearLayout_mapList.setVisibility(View.GONE);
                    relativeLayout_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * MapView needs the activity lifecycle forwarded to it. This method and the three below it
     * each forward their call after calling super.
     */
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
        mapView.onDestroy();
    }

    /** 申请定位权限 */
    private void requestLocationPermission() {
        // Below Android M the permission comes with the install, so the cities load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cities load only when the permission is granted, so a refusal leaves cityList empty
            // and the map never set up. The result arrives as an Object and is cast to Boolean.
            new RxPermissions(this).request(AppConstants.locationPermission).subscribe(new Action1() {
                @Override
                public void call(Object result) {
                    onPermissionResult((Boolean) result);
                }

                public void onPermissionResult(Boolean result) {
                    if (result) {
                        ((CityPresenter) presenter).loadCities();
                    }
                }
            });
        } else {
            ((CityPresenter) presenter).loadCities();
        }
    }

    /** 设置地图 */
    private void setupMap() {
        // Fetched once and kept, so later calls reuse the same map.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // A zoom of 16 and a 30-degree tilt are applied on every call, and onCitiesLoaded calls
        // this after every successful non-empty load.
        CameraUpdate cu = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(cu);
        CameraUpdate cu2 = com.amap.api.maps.CameraUpdateFactory.changeTilt(30);
        aMap.moveCamera(cu2);
        com.amap.api.maps.UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);
    }

    /** 设置一些amap的属性 */
    private void initLocation() {
        /** 设置定位的类型为定位模式 */
        com.amap.api.maps.model.MyLocationStyle myLocationStyle = new com.amap.api.maps.model.MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // 设置定位的间隔时间间隔为5000 ms
        myLocationStyle.interval(5000L);
        // 是否显示定位小蓝点
        myLocationStyle.showMyLocation(true);
        // Fixes arrive every 5000 ms with the location dot shown. They reach onMyLocationChange
        // through the listener set below.
        aMap.setMyLocationStyle(myLocationStyle);
        /** 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false */
        aMap.setMyLocationEnabled(true);
        /** 设置位置监听 */
        aMap.setOnMyLocationChangeListener(this);
        /** 地址解析监听 */
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The camera listener uses geocodeSearch, so it is attached only after the search object
        // exists.
        setCameraListener();
    }

    /** 设置城市 */
    private void showCityPopup(List<DistributedCitysResultBean> distributedCitysResultBeans) {
        /** 创建popupWindow */
        if (cityPopup == null) {
            // The popup is built once and cached. Later calls reuse it with the sections from the
            // first build, so cityList changes made afterwards do not appear in it.
            View contentView = getLayoutInflater().inflate(R.layout.popupwindow_selectcity, null);
            cityRecyclerView = contentView.findViewById(R.id.recyclerView_opened);
            cityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            cityRecyclerView.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_7), (int) getResources().getDimension(R.dimen.dp_5)));
            List<CitySection> citySectionList = new ArrayList<>();
            // With an empty list the method returns before cityPopup is assigned. Nothing is
            // shown, and the next call starts the build over.
            if (distributedCitysResultBeans.size() == 0) {
                return;
            }
            // Flattens the tree into sections: one header per result bean, then one item per city
            // bean that carries the header name. Example: a bean "A" with cities X and Y gives
            // [header A, X(A), Y(A)], laid out three per row.
            for (int i = 0; i < distributedCitysResultBeans.size(); i++) {
                LogUtil.e("distributedCitysResultBeans.get(i).getName()="+distributedCitysResultBeans.get(i).getName());
                citySectionList.add(new CitySection(true, distributedCitysResultBeans.get(i).getName()));
                if (distributedCitysResultBeans.get(i).getProvince().size() != 0) {
                    for (int j = 0; j < distributedCitysResultBeans.get(i).getProvince().size(); j++) {
                        citySectionList.add(new CitySection(distributedCitysResultBeans.get(i).getName(), distributedCitysResultBeans.get(i).getProvince().get(j)));
                    }
                }
            }
            CitySectionAdapter citySectionAdapter = new CitySectionAdapter(R.layout.item_selectcity_content, R.layout.item_selectcity_head, citySectionList);
            cityRecyclerView.setAdapter(citySectionAdapter);
            citySectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CitySectionAdapter citySectionAdapter = (CitySectionAdapter) adapter;
                    LogUtil.e("city=" + ((CitySection) citySectionAdapter.getItem(position)).toString());
                    // Header taps are ignored. A city pick sets city and province only; county
                    // keeps its old value, and no geocode runs.
                    if (!((CitySection) citySectionAdapter.getItem(position)).isHeader) {
                        // t is the tapped city bean. provinceHeader is the header name stored when
                        // the sections were built, and it becomes province.
                        DistributedCityBean distributedCityBean = ((CitySection) citySectionAdapter.getItem(position)).t;
                        textView_city.setText(distributedCityBean.getName());
                        city = distributedCityBean.getName();
                        province = ((CitySection) citySectionAdapter.getItem(position)).provinceHeader;
                        LogUtil.d("city=" + distributedCityBean.getName() + ";" + position+";"+province);
                        cityPopup.dismiss();
                    }
                }
            });
            citySectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            cityPopup = new CitySelectPopup(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cityPopup.setTouchable(true);
            cityPopup.setOutsideTouchable(true);
            int toobarHeight = ViewUtils.getViewHeight(toolbarLayout);
            int topHeight = ViewUtils.getViewHeight(relativeLayout_top);
            int height = ViewUtils.getScreenHeight(this);
            LogUtil.d("height="+height+";"+topHeight+";"+toobarHeight);
            // Fills the screen below the top bar. Example: a 1920 screen with a 168 top bar and a
            // 144 toolbar gives 1920 - 168 - 144 = 1608.
            cityPopup.setHeight(height - topHeight - toobarHeight);
            cityPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // Anchored below relativeLayout_top on every call, whether the popup is cached or new.
        cityPopup.showAsDropDown(relativeLayout_top, 0, 0, Gravity.BOTTOM);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /** 定位变化回调 */
    @Override
    public void onMyLocationChange(Location location) {
        // Null fixes are ignored. Each fix updates currentLatLng and sends a reverse geocode with
        // a radius of 200, so city and the nearby places follow the device at every interval.
        if (location != null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            /** 发起逆地理编码查询 */
            LatLonPoint latLonPoint = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            // The marker is added once with the location icon and moved on later fixes; the camera
            // listener moves the same marker.
            if (locationMarker == null) {
                locationMarker = aMap.addMarker(new MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_map_icon))));
            } else {
                locationMarker.setPosition(currentLatLng);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tips are checked by substring: a tip passes if its district contains any county name
        // from cityList, and the first match in list order becomes county. Example: the district
        // "ProvinceCityNorthDistrict" contains "NorthDistrict", so county becomes "NorthDistrict".
        // The province and city sent are the current fields, not values taken from the tip.
        if (adapter.equals(searchTipsAdapter)) {
            if (!findDeliveryCounty(((Tip) searchTipsAdapter.getData().get(position)).getDistrict())) {
                ToastUtil.showToast("此地址不在配送范围内");
            } else {
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", county);
                intent.putExtra("selectAddress", ((Tip) searchTipsAdapter.getData().get(position)).getName());
                // 8213 is the result code the caller receives. finish returns control to the
                // caller.
                setResult(8213, intent);
                finish();
            }
            LogUtil.e("mapInputTipsadapter="+((Tip) searchTipsAdapter.getData().get(position)).getAdcode()+";"+((Tip) searchTipsAdapter.getData().get(position)).getName());
        } else if (adapter.equals(nearbyAddressAdapter)) {
            // Nearby places need an exact county-name match, and the extra sent is that place's
            // district.
            if (!isDeliverableCounty(poiItems.get(position).getAdName())) {
                ToastUtil.showToast("此地址不在配送范围内");
            } else {
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", poiItems.get(position).getAdName());
                intent.putExtra("selectAddress", poiItems.get(position).getTitle());
                setResult(8213, intent);
                finish();
            }
            LogUtil.d("nearbyAddressAdapter=" + poiItems.get(position).getAdCode() + ";" + nearbyCityName + ";" + poiItems.get(position).getTitle());
        }
    }

    /** 地理编码查询回调 */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        LatLonPoint latLonPoint;
        PoiSearch.Query query;
        // On failure, city, province and the nearby list keep their previous values.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Reverse geocoding overwrites any city or province picked in the popup and updates
            // the city label to match.
            city = result.getRegeocodeAddress().getCity();
            textView_city.setText(city);
            province = result.getRegeocodeAddress().getProvince();
            // The search centre is the point that was geocoded, taken from the query. It is not
            // currentLatLng, which may have moved while the request was pending.
            latLonPoint = new LatLonPoint(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
            // Uses an empty keyword and an empty city with the listed category codes, returns 15
            // results per page and is bounded to 1000 around that point. Results go to
            // onPoiSearched.
            query = new PoiSearch.Query("", "01|02|03|04|05|06|07|08|09|10|11|12|13|14|15|16|17|18|19", "");
            query.setPageSize(15);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /** 查看区域是否是配送区域 */
    private boolean findDeliveryCounty(String county) {
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                List<DistributedCityBean> cities = cityList.get(i).getProvince();
                for (int j = 0; j < cities.size(); j++) {
                    List<DistributedCountyBean> countys = cities.get(j).getCounty();
                    for (int k = 0; k < countys.size(); k++) {
                        if (county.contains(countys.get(k).getCounty())) {
                            this.county = countys.get(k).getCounty();
                            return true;
                        }
                    }
                }
            }
        }
        this.county = null;
        return false;
    }

    /** 查看区域是否是配送区域 */
    private boolean isDeliverableCounty(String county) {
        if (cityList != null && cityList.size() > 0) {
            for (int i = 0; i < cityList.size(); i++) {
                List<DistributedCityBean> cities = cityList.get(i).getProvince();
                for (int j = 0; j < cities.size(); j++) {
                    List<DistributedCountyBean> countys = cities.get(j).getCounty();
                    for (int k = 0; k < countys.size(); k++) {
                        if (countys.get(k).getCounty().equals(county)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** 根据用户输入的表示 进行搜索 */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // A failure code shows the empty label and a toast with the code, and an empty success
        // list shows the empty label. Each non-empty success replaces the adapter instead of
        // updating it, so the click listener is set again on the new adapter.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (list.size() > 0) {
                textView_empty.setVisibility(View.GONE);
                recyclerView_searchTips.setVisibility(View.VISIBLE);
                searchTipsAdapter = new MapInputTipsAdapter(R.layout.item_map_inputtips, list);
                searchTipsAdapter.setOnItemClickListener(this);
                recyclerView_searchTips.setAdapter(searchTipsAdapter);
                // Gives the new adapter the delivery areas; onItemClick still runs its own county
                // check on a tap.
                searchTipsAdapter.setCities(cityList);
            } else {
                textView_empty.setVisibility(View.VISIBLE);
                recyclerView_searchTips.setVisibility(View.GONE);
            }
        } else {
            textView_empty.setVisibility(View.VISIBLE);
            recyclerView_searchTips.setVisibility(View.GONE);
            ToastUtil.showToast("code=" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /** 附近地址查询回调 */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // On failure or a null result, the previous nearby list stays as it was.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
            return;
        }
        PoiSearch.Query query = result.getQuery();
        List<PoiItem> nearbyPois = result.getPois();
        // The list instance is shared with nearbyAddressAdapter, so it is refilled in place and
        // never reassigned.
        poiItems.clear();
        poiItems.addAll(nearbyPois);
        // Passes the delivery areas to the nearby adapter after its backing list has been
        // refilled.
        nearbyAddressAdapter.setCities(cityList);
    }

    /** 地图上坐标变化监听 */
    private void setCameraListener() {
        // While the camera moves, the marker follows it once the marker exists. When a move ends,
        // the new centre is reverse geocoded and tagged markers are cleared.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (locationMarker != null) {
                    currentLatLng = cameraPosition.target;
                    locationMarker.setPosition(currentLatLng);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Unlike onCameraChange, this updates currentLatLng even before the marker exists,
                // so a camera move made before the first fix still geocodes its centre.
                currentLatLng = cameraPosition.target;
                if (locationMarker != null) {
                    locationMarker.setPosition(currentLatLng);
                }
                LatLonPoint latLonPoint = new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                clearTagMarkers();
            }
        });
    }

    /**
     * Removes on-screen markers whose attached object prints as "tag". locationMarker is never
     * given an object here, so it is kept.
     */
    private void clearTagMarkers() {
        java.util.List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (Marker marker: mapScreenMarkers) {
            if (marker.getObject() != null && marker.getObject().toString().equals("tag")) {
                marker.remove();
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void onCitiesLoaded(BaseBean<List<DistributedCitysResultBean>> baseBean) {
        // Only a successful, non-empty load refills cityList and runs map and location setup. A
        // successful empty load changes nothing, and a failure shows the error text. Every later
        // qualifying load runs the setup again.
        if (baseBean.result) {
            if (baseBean.data != null && baseBean.data.size() > 0) {
                cityList.clear();
                cityList.addAll(baseBean.data);
                setupMap();
                initLocation();
            }
        } else {
            ToastUtil.showToast(baseBean.errorMessage);
        }
        LogUtil.e("distributedCitys=" + baseBean.data);
    }
}
