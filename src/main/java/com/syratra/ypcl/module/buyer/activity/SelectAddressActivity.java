/*
 * Lets a buyer choose a delivery address from their saved addresses, points of interest near the
 * device, keyword search tips, or the device's own street position. Every choice is checked
 * against the served area before it is returned. Startup is chained: initView asks the presenter
 * for the served cities, onCitiesLoaded stores them and starts a one-shot AMap fix, and the fix
 * then starts a reverse geocode and a nearby POI search. Results arrive in asynchronous callbacks
 * that fill shared fields (the served city tree, the current city and district, the POI list).
 * Later searches and checks read those fields. A choice that passes the check is sent back with
 * result code 8212 and the chosen text under the extra "selectAddress".
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.adapter.AddressAdapter;
import com.syratra.ypcl.module.buyer.adapter.AddressSearchAdapter;
import com.syratra.ypcl.module.buyer.adapter.CitySectionAdapter;
import com.syratra.ypcl.module.buyer.bean.CitySection;
import com.syratra.ypcl.module.buyer.bean.DistributedCityBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCountyBean;
import com.syratra.ypcl.module.buyer.presenter.AddressCityPresenter;
import com.syratra.ypcl.module.buyer.view.AddressCitiesView;
import com.syratra.ypcl.module.logistics.adapter.MapInputTipsAdapter;
import com.syratra.ypcl.module.supplyer.activity.AddAddressActivity;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.decoration.GridSpaceDecoration;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.syratra.ypcl.utils.ViewUtils;
import com.syratra.ypcl.widget.CitySelectPopup;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own callbacks for reverse geocoding, input tips, POI search, list item clicks and
 * presenter results, so one instance is the listener for every request it starts.
 */
public class SelectAddressActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener, AddressCitiesView {
    @BindView(R.id.recyclerView_my_address)
    RecyclerView recyclerView_myAddress;
    @BindView(R.id.recyclerView_nearbyAddress)
    RecyclerView recyclerView_nearbyAddress;
    @BindView(R.id.editText_address_searchview)
    EditText editText_search;
    @BindView(R.id.imageView_reLocation)
    ImageView imageView_reLocation;
    @BindView(R.id.recyclerView_searchTips)
    RecyclerView recyclerView_searchTips; //搜索提示列表
    @BindView(R.id.relativeLayout_selectAddress_top)
    RelativeLayout relativeLayout_top;
    @BindView(R.id.relativeLayout_search)
    RelativeLayout relativeLayout_search;
    @BindView(R.id.textView_currentAddress)
    TextView textView_currentAddress;
    @BindView(R.id.textView_cancel)
    TextView textView_cancel;
    @BindView(R.id.textView_currentLocationAddress)
    TextView textView_currentLocationAddress;
    @BindView(R.id.textView_city)
    TextView textView_city;
    @BindView(R.id.textView_empty)
    TextView textView_empty;
    @BindView(R.id.textView_myAddress_showMore)
    TextView textView_showMore;
    @BindView(R.id.nestedScrollView_selectAddress)
    NestedScrollView nestedScrollView;

    /**
     * The popup and its grid are built once, on the first call to showCityPopup that has cities to
     * show, and are reused after that.
     */
    private RecyclerView cityRecyclerView;
    private CitySelectPopup citySelectPopup;

    /**
     * initialAddress comes from the launch intent. currentCity, currentDistrict and
     * currentStreetAddress stay null until reverse geocoding succeeds. currentCity can also be
     * replaced by a pick in the city popup.
     */
    private String initialAddress, currentCity, currentDistrict, currentStreetAddress;

    /**
     * Stays null until onCitiesLoaded runs startLocation, so the relocate button does nothing
     * before the city list has arrived.
     */
    AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * A new instance is made for each reverse geocode.
     */
    GeocodeSearch geocodeSearch;


    private AddressAdapter myAddressAdapter;
    private AddressSearchAdapter nearbyAdapter;
    private MapInputTipsAdapter searchTipsAdapter;
    /**
     * Holds the full saved-address list from the last response. The adapter may be showing only
     * its first two entries.
     */
    private List<AddressListResultBean> myAddresses = new ArrayList<>();
    /**
     * The nearby adapter is built on this list, so onPoiSearched clears and refills it in place
     * rather than replacing it. onItemClick indexes it directly.
     */
    private List<PoiItem> poiItems = new ArrayList<>();

    /**
     * The served-area tree that every deliverability check and the city popup read. onCitiesLoaded
     * changes its contents in place and never reassigns the field.
     */
    private List<DistributedCitysResultBean> distributedCities = new ArrayList<>();

    private boolean rightFlag;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns from the search panel to the main scroll view. Clearing focus first matters because
     * the focus listener reopens the search panel whenever the field gains focus.
     */
    @OnClick(R.id.textView_cancel)
    public void cancel() {
        //点击取消清除焦点
        editText_search.clearFocus();
        textView_cancel.setVisibility(View.GONE);
        KeyboardUtil.hideKeyboard(this);
        nestedScrollView.setVisibility(View.VISIBLE);
        relativeLayout_search.setVisibility(View.GONE);
    }

    @OnClick(R.id.textView_city)
    public void selectCity() {
        //切换城市
        if (editText_search.hasFocus()) {
            KeyboardUtil.hideKeyboard(this);
            editText_search.clearFocus();
            return;
        }

        textView_cancel.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.GONE);
        relativeLayout_search.setVisibility(View.VISIBLE);
        showCityPopup(distributedCities);

    }

    /**
     * Plays the rotate animation and reruns the existing client, which was set to locate once. The
     * new fix then repeats the geocode and nearby search.
     */
    @OnClick(R.id.textView_reLocation)
    public void reLocation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        if (animation != null) {
            imageView_reLocation.startAnimation(animation);
        } else {
            imageView_reLocation.setAnimation(animation);
            imageView_reLocation.startAnimation(animation);
        }
        //重新定位
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the platform's cancelled result and
     * keeps its current address.
     */
    @OnClick(R.id.textView_currentAddress)
    public void selectCurrentAddress() {
        //选择原有的
        finish();

    }

    @OnClick(R.id.textView_currentLocationAddress)
    public void selectCurrentLocationAddress() {

        // currentDistrict is null until reverse geocoding succeeds, and equals(null) never matches
        // a county, so a tap before then shows the out-of-range toast.
        if (!isCountyServiceable(currentDistrict)) {
            ToastUtil.showToast("此地址不在配送范围内");
        } else {
            Intent intent = new Intent();
            intent.putExtra("selectAddress", currentStreetAddress);
            setResult(8212, intent);
            finish();
            LogUtil.e("selectcurentLocationAddress=" + textView_currentLocationAddress.getText().toString());
        }
    }

    /**
     * Replaces the two-item preview with the whole list and hides the button. It relies on
     * onAddressesLoaded having already created myAddressAdapter.
     */
    @OnClick(R.id.textView_myAddress_showMore)
    public void showMore() {
        myAddressAdapter.setNewData(myAddresses);
        myAddressAdapter.setCities(distributedCities);
        textView_showMore.setVisibility(View.GONE);
    }

    /**
     * createPresenter returns this instance, which is why the presenter field can be cast to
     * AddressCityPresenter elsewhere.
     */
    protected AddressCityPresenter newPresenter() {
        return new AddressCityPresenter(this);
    }

    @Override
    protected void initView() {
        mainTitle.setText("选择地址");
        rightTitle.setText("添加新地址");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到添加地址
                AddAddressActivity.start(SelectAddressActivity.this, true, true);
            }
        });

        recyclerView_myAddress.setLayoutManager(new LinearLayoutManager(this));
        // The same thin divider is used for the saved, nearby and tip lists.
        recyclerView_myAddress.addItemDecoration(new DividerItemDecoration(1, (int) getResources().getDimension(R.dimen.dp_0_5), getResources().getColor(R.color.f5)));

        recyclerView_nearbyAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_nearbyAddress.addItemDecoration(new DividerItemDecoration(1, (int) getResources().getDimension(R.dimen.dp_0_5), getResources().getColor(R.color.f5)));
        // No adapter is set for the tip list here; onGetInputtips sets a new one for each
        // response.
        nearbyAdapter = new AddressSearchAdapter(R.layout.item_nearbyaddress, poiItems);
        recyclerView_nearbyAddress.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(this);


        recyclerView_searchTips.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_searchTips.addItemDecoration(new DividerItemDecoration(1, (int) getResources().getDimension(R.dimen.dp_0_5), getResources().getColor(R.color.f5)));

        // The address the caller already has is shown as the keep-current option.
        initialAddress = getIntent().getStringExtra("address");
        rightFlag = getIntent().getBooleanExtra("isRight", false);


        textView_currentAddress.setText(initialAddress);
        ((AddressCityPresenter) presenter).loadCities();

        //输入关键字搜索
        editText_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    textView_cancel.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.GONE);
                    relativeLayout_search.setVisibility(View.VISIBLE);
                }

            }
        });
        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


                // Trimming means input made only of spaces sends no request.
                String newText = editText_search.getText().toString().trim();


                // When the field is emptied, no request is sent and the tips from the last request
                // stay on screen.
                if (!TextUtils.isEmpty(newText)) {

                    InputtipsQuery inputQuery = new InputtipsQuery(newText, currentCity);
                    LogUtil.e("selectDistributedCity=" + currentCity);
                    // Tips are limited to currentCity, which is either the geocoded city or the
                    // one picked in the popup.
                    inputQuery.setCityLimit(true);//限制在当前城市
                    Inputtips inputTips = new Inputtips(SelectAddressActivity.this, inputQuery);
                    inputTips.setInputtipsListener(SelectAddressActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });

    }

    @Override
    protected void initData() {


    }

    /**
     * Launches from a fragment with request code 4116, so the result is delivered to that
     * fragment's onActivityResult. The extras are "address" and "isRight".
     */
    public static void start(Fragment fragment, String address, boolean isRight) {
        Intent intent = new Intent(fragment.getActivity(), SelectAddressActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isRight", isRight);
        fragment.startActivityForResult(intent, 4116);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectaddress;
    }


    /**
     * Runs on every resume, so the saved list is refreshed after the user comes back from
     * AddAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        CommonUidResqustBean commonUidResqustBean = new CommonUidResqustBean();
        // The stored uid is decrypted before it is sent.
        commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((AddressCityPresenter) presenter).loadAddresses(commonUidResqustBean);

    }

    /**
     * A failed result only shows the server's message in a toast. A null or empty data list hides
     * the saved-address list.
     */
    @Override
    public void onAddressesLoaded(BaseBean<List<AddressListResultBean>> addressesBean) {
        //我的地址
        if (addressesBean.result) {
            if (addressesBean.data != null) {
                if (addressesBean.data.size() > 0) {
                    recyclerView_myAddress.setVisibility(View.VISIBLE);
                    myAddresses = addressesBean.data;
                    // For example, with 5 saved addresses the adapter gets subList(0, 2), which is
                    // a view backed by myAddresses, and the show-more button appears. With 2 or
                    // fewer, the full list is shown and the button is hidden.
                    if (myAddresses.size() > 2) {
                        textView_showMore.setVisibility(View.VISIBLE);
                        myAddressAdapter = new AddressAdapter(R.layout.item_select_myaddress, myAddresses.subList(0, 2));
                    } else {
                        textView_showMore.setVisibility(View.GONE);
                        myAddressAdapter = new AddressAdapter(R.layout.item_select_myaddress, myAddresses);
                    }
                    recyclerView_myAddress.setAdapter(myAddressAdapter);
                    myAddressAdapter.setCities(distributedCities);
                    myAddressAdapter.setOnItemClickListener(this);


                } else {
                    //不显示我的地址
                    recyclerView_myAddress.setVisibility(View.GONE);
                }
            } else {
                // 隐藏我的地址列表
                recyclerView_myAddress.setVisibility(View.GONE);
            }


        } else {
            ToastUtil.showCenterToast("" + addressesBean.errorMessage);
        }


    }

    /**
     * Runs once per loadCities request. It is the only place that creates the location client and
     * sends the second saved-address request.
     */
    @Override
    public void onCitiesLoaded(BaseBean<List<DistributedCitysResultBean>> distributedCitysBean) {
        if (distributedCitysBean.result) {
            // An empty or null list keeps any cities already stored. Location and the address load
            // still go ahead, and every deliverability check then returns false.
            if (distributedCitysBean.data != null && distributedCitysBean.data.size() > 0) {
                distributedCities.clear();
                distributedCities.addAll(distributedCitysBean.data);
            }
            // Each call builds a new client, so the location and its nearby search only start
            // after the served area is known.
            startLocation();
            CommonUidResqustBean commonUidResqustBean = new CommonUidResqustBean();
            commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
            ((AddressCityPresenter) presenter).loadAddresses(commonUidResqustBean);

        }
        LogUtil.e("distributedCitys=" + distributedCitysBean.data);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);

    }

    /**
     * All three lists share this listener, and the adapter instance decides which data source the
     * position refers to. Each branch returns its item only if it falls inside the served area.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        if (adapter.equals(searchTipsAdapter)) {
            //地址提示列表
            if (!isAddressDeliverable(((Tip) searchTipsAdapter.getData().get(i)).getDistrict())) {
                //不可配送
                ToastUtil.showToast("此地址不在配送范围内");
            } else {
                //可配送
                Intent intent = new Intent();
                intent.putExtra("selectAddress", ((Tip) searchTipsAdapter.getData().get(i)).getName());
                setResult(8212, intent);
                finish();

            }
        } else if (adapter.equals(myAddressAdapter)) {

            // Saved addresses are matched by the text from getCountry, using the substring check.
            if (!isAddressDeliverable(((AddressListResultBean) myAddressAdapter.getData().get(i)).getCountry())) {
                //不可配送
                ToastUtil.showToast("此地址不在配送范围内");
            } else {
                //可配送
                Intent intent = new Intent();
                intent.putExtra("selectAddress", ((AddressListResultBean) myAddressAdapter.getData().get(i)).getDetail_address());
                setResult(8212, intent);
                finish();
            }


        } else if (adapter.equals(nearbyAdapter)) {

            // POIs use the stricter exact county match, comparing the POI's area name with each
            // served county.
            if (!isCountyServiceable(poiItems.get(i).getAdName())) {
                //不可配送
                ToastUtil.showToast("此地址不在配送范围内");
            } else {
                //可配送
                Intent intent = new Intent();
                intent.putExtra("selectAddress", poiItems.get(i).getTitle());
                setResult(8212, intent);
                finish();
            }
        }

    }

    /**
     * Walks the served tree (each result bean, its getProvince list, then each entry's getCounty
     * list) and returns true as soon as the given text contains a served county name. For example,
     * the text "A Province B City C District" passes when "C District" is served. An empty tree
     * returns false.
     */
    private boolean isAddressDeliverable(String address) {

        if (distributedCities != null && distributedCities.size() > 0) {
            for (int i = 0; i < distributedCities.size(); i++) {

                List<DistributedCityBean> province = distributedCities.get(i).getProvince();


                for (int i1 = 0; i1 < province.size(); i1++) {

                    List<DistributedCountyBean> county = province.get(i1).getCounty();


                    for (int i2 = 0; i2 < county.size(); i2++) {

                        // A substring test, so a longer district string still matches its county.
                        // isCountyServiceable needs the two to be equal.
                        if (address.contains(county.get(i2).getCounty())) {
                            return true;
                        }
                    }
                }

            }


        }
        return false;
    }

    /**
     * Uses the application context, so the client is not tied to this activity's lifetime. The fix
     * goes to locationListener.
     */
    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(BaseApplication.getContext());
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        locationOption = new AMapLocationClientOption();

        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置定位间隔
        locationOption.setInterval(3500);


        locationClient.setLocationOption(locationOption);

        locationClient.startLocation();


    }

    /**
     * Each successful fix starts two independent async requests: a reverse geocode for the street
     * line and city, and a POI search for the nearby list.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // When the GPS provider is off, the fix is dropped with a centered toast, even if
            // another source produced a position.
            if (!isGpsEnabled(BaseApplication.getContext())) {
                Toast toast = Toast.makeText(BaseApplication.getContext(), "未打开GPS", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {

                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        int locationType = amapLocation.getLocationType();//获取当前定位结果来源
                        double currentLat = amapLocation.getLatitude();//获取纬度
                        double currentLon = amapLocation.getLongitude();//获取经度
                        LatLonPoint latLonPoint = new LatLonPoint(currentLat, currentLon);
                        LogUtil.i("currentLocation", "currentLat : " + currentLat + " currentLon : " + currentLon);
                        float accuracy = amapLocation.getAccuracy();//获取精度信息

                        // Reverse geocoding fills currentCity and currentDistrict, which input-tip
                        // searches and the current-location check need.
                        reverseGeocode(latLonPoint);

                        //附近poi
                        PoiSearch.Query query = new PoiSearch.Query("", "", "");

                        query.setPageSize(15); // 每页15条数据
                        PoiSearch poiSearch = new PoiSearch(SelectAddressActivity.this, query);


                        // A circle of radius 1000 around the fix. Only the first page, of at most
                        // 15 items, is requested.
                        poiSearch.setBound(new
                                PoiSearch.SearchBound(latLonPoint, 1000));
                        poiSearch.setOnPoiSearchListener(SelectAddressActivity.this);
                        poiSearch.searchPOIAsyn();

                    } else {
                        //定位失败
                        LogUtil.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        }
    };

    /**
     * Asks for the address at the point, with radius 50 and AMap coordinates. The result arrives
     * in onRegeocodeSearched.
     */
    private void reverseGeocode(LatLonPoint latLonPoint) {

        geocodeSearch = new GeocodeSearch(BaseApplication.getContext());
        geocodeSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint,
                50, GeocodeSearch.AMAP);
        //异步逆地理编码
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);

    }

    /**
     * Any non-success code leaves the current-location line and the current* fields as they were.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {


            // An out-of-range district is shown in the hint color and a served one in the main
            // text color, so the user can tell before tapping.
            if (!isCountyServiceable(regeocodeResult.getRegeocodeAddress().getDistrict())) {
                textView_currentLocationAddress.setTextColor(getResources().getColor(R.color.main_input_hint_text));
            } else {
                textView_currentLocationAddress.setTextColor(getResources().getColor(R.color.main_text));
            }


            textView_currentLocationAddress.setText(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()
                    + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
            // Overwrites any city picked in the popup, so a later fix sets input tips back to the
            // located city.
            currentCity = regeocodeResult.getRegeocodeAddress().getCity();
            textView_city.setText(currentCity);
            currentDistrict = regeocodeResult.getRegeocodeAddress().getDistrict();
            currentStreetAddress = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet()
                    + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();


        }


    }

    /**
     * Same walk as isAddressDeliverable, but it needs an exact, case-sensitive match of a county
     * name. For example, "C District" passes and "B City C District" does not. A null district
     * never matches.
     */
    private boolean isCountyServiceable(String district) {

        if (distributedCities != null && distributedCities.size() > 0) {
            for (int i = 0; i < distributedCities.size(); i++) {

                List<DistributedCityBean> province = distributedCities.get(i).getProvince();


                for (int i1 = 0; i1 < province.size(); i1++) {

                    List<DistributedCountyBean> county = province.get(i1).getCounty();


                    for (int i2 = 0; i2 < county.size(); i2++) {
                        if (county.get(i2).getCounty().equals(district)) {
                            return true;
                        }
                    }
                }

            }


        }
        return false;
    }

    /**
     * Only reverse geocoding is requested in this class, so the forward-geocode callback has
     * nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    //GPS定位是否已开启
    private boolean isGpsEnabled(Context context) {
        // Reports false when no LocationManager is available. Otherwise it reflects only the GPS
        // provider, not network location.
        LocationManager locationManager
                = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * A success with no tips and any failure both show the empty view. A failure also toasts the
     * raw result code.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {//解析成功


            if (tipList.size() > 0) {
                textView_empty.setVisibility(View.GONE);
                recyclerView_searchTips.setVisibility(View.VISIBLE);
                // A new adapter is made for each response, so the identity check in onItemClick
                // matches only the latest tip list.
                searchTipsAdapter = new MapInputTipsAdapter(R.layout.item_map_inputtips, tipList);
                searchTipsAdapter.setOnItemClickListener(this);
                recyclerView_searchTips.setAdapter(searchTipsAdapter);
                searchTipsAdapter.setCities(distributedCities);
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
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * A failed search or a null result leaves the previous nearby list untouched.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }

        PoiSearch.Query query = poiResult.getQuery();
        ArrayList<PoiItem> pois = poiResult.getPois();
        // Clears and refills the same list the nearby adapter was built on, keeping adapter
        // positions and poiItems in step for onItemClick.
        poiItems.clear();
        poiItems.addAll(pois);

        nearbyAdapter.setCities(distributedCities);

    }

    /**
     * The first call that has cities builds a sectioned three-column grid and sizes the popup to
     * fill the screen below the top bar. Later calls reuse it, so cities loaded after it was built
     * are not added.
     */
    private void showCityPopup(List<DistributedCitysResultBean> cityBeans) {
        if (citySelectPopup == null) {
            // 用来装载列表的view
            View popupView = getLayoutInflater().inflate(R.layout.popupwindow_selectcity, null);
            cityRecyclerView = popupView.findViewById(R.id.recyclerView_opened);

            cityRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            cityRecyclerView.addItemDecoration(new GridSpaceDecoration((int) getResources().getDimension(R.dimen.dp_7), (int) getResources().getDimension(R.dimen.dp_5)));

            List<CitySection> list = new ArrayList<>();
            // With no cities, the method returns before anything is built or shown, leaving
            // citySelectPopup null so the next call tries again.
            if (cityBeans.size() == 0) {
                //不显示城市
                return;
            } else {
                for (int i = 0; i < cityBeans.size(); i++) {
                    // Each result bean becomes a header row, followed by one selectable cell per
                    // entry in its getProvince list.
                    list.add(new CitySection(true, cityBeans.get(i).getName()));
                    if (cityBeans.get(i).getProvince().size() != 0) {

                        for (int i1 = 0; i1 < cityBeans.get(i).getProvince().size(); i1++) {
                            list.add(new CitySection((DistributedCityBean) cityBeans.get(i).getProvince().get(i1)));
                        }


                    }
                }
            }


            CitySectionAdapter sectionAdapter = new CitySectionAdapter(R.layout.item_selectcity_content, R.layout.item_selectcity_head, list);
            cityRecyclerView.setAdapter(sectionAdapter);
            sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    CitySectionAdapter addressNewBuilderAdapter = (CitySectionAdapter) adapter;
                    // Header rows ignore taps. A cell sets the label and currentCity, which later
                    // input-tip queries limit their results to.
                    if (!((CitySection) addressNewBuilderAdapter.getItem(i)).isHeader) {
                        DistributedCityBean cityBean = ((CitySection) addressNewBuilderAdapter.getItem(i)).t;
                        LogUtil.d("city=" + cityBean.getName() + ";" + i);
                        textView_city.setText(cityBean.getName());
                        currentCity = cityBean.getName();
                        citySelectPopup.dismiss();

                    }

                }
            });

            sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                }
            });

            citySelectPopup = new CitySelectPopup(popupView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT,

                    true);
            citySelectPopup.setTouchable(true);
            citySelectPopup.setOutsideTouchable(true);

            int navigationH = ViewUtils.getViewHeight(toolbarLayout);
            int topH = ViewUtils.getViewHeight(relativeLayout_top);
            int height = ViewUtils.getScreenHeight(this);
            LogUtil.d("height=" + height + ";" + topH + ";" + navigationH);
            // For example, on a 2000-pixel screen with a 150-pixel top bar and a 100-pixel
            // toolbar, the popup is 1750 pixels tall, so it covers the area below the top bar when
            // dropped from it.
            citySelectPopup.setHeight(height - topH - navigationH);
            citySelectPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        //设置popupwindow显示的位置，参数依次是参照View，x轴的偏移量，y轴的偏移量，对齐方式
        citySelectPopup.showAsDropDown(relativeLayout_top, 0, 0, Gravity.BOTTOM);

    }
}
