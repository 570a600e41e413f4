/*
 * Runs a form for adding a new supplier or buyer address. The "isBuyer" extra sets the labels and
 * the "default" extra sets the switch's starting state. The region comes back from
 * SearchAddressActivity through onActivityResult into province, city and county. save checks the
 * inputs, and submitAddress turns them into an AddAddressRequestBean and hands it to
 * AddAddressPresenter. The presenter answers through showCommonIdResult or showError. On success
 * the sent request plus the returned id goes back to the caller under result code 8200. At
 * creation the province.json data is also parsed into nested province, city and area lists.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.SearchAddressActivity;
import com.syratra.ypcl.module.supplyer.bean.AddAddressRequestBean;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.contract.CommonIdView;
import com.syratra.ypcl.module.supplyer.presenter.AddAddressPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.address.GetJsonDataUtil;
import com.syratra.ypcl.utils.address.JsonBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity implements CommonIdView {

    @BindView(R.id.textView_supplyer)
    TextView textView_name;

    @BindView(R.id.textView_address)
    TextView textView_address;

    @BindView(R.id.textView_setDefaultAddress)
    TextView textView_setDefault;

    @BindView(R.id.editText_address)
    TextView editText_address;

    @BindView(R.id.editText_supplyer_name)
    EditText editText_supplyer_name;

    @BindView(R.id.editText_phone)
    EditText editText_phone;

    @BindView(R.id.editText_address_detailed)
    EditText editText_address_detailed;

    @BindView(R.id.switch_set_defaultAddress)
    SwitchCompat switchCompat;

    /**
     * Only sets the switch's starting state; at submit time the switch's current state decides the
     * default flag.
     */
    boolean isDefault;
    /**
     * Chooses between the receiving-address labels (true) and the supplying-address labels
     * (false).
     */
    boolean isBuyer;

    /**
     * Holds the last submitted request; showCommonIdResult reads it back, so submitAddress must
     * run before a result arrives.
     */
    AddAddressRequestBean request;
    // 解析省市区的json数据会用到
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    /**
     * Index i holds the city names of provinces.get(i), so the two lists stay aligned by province.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//城市
    /**
     * areas.get(i).get(c) is the area list of city c in province i; a city with no areas holds a
     * single empty string.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//地区

    /**
     * These three are set only in onActivityResult and stay null until a region has been picked.
     */
    private String province;
    private String city;
    private String county;


    @Override
    protected BasePresenter createPresenter() {
        // submitAddress casts presenter to AddAddressPresenter, so whatever newPresenter returns
        // must be of that type.
        return newPresenter();
    }

    protected AddAddressPresenter newPresenter() {
        return new AddAddressPresenter(this);
    }

    @OnClick(R.id.editText_address)
    public void selectAddress() {
        // Closes the soft keyboard left open by the other fields before the search screen opens.
        hideKeyboard();
        SearchAddressActivity.start(AddAddressActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Parsing runs synchronously after the base setup, before the screen is shown.
        initAddressData();
    }

    @Override
    protected void initView() {

        mainTitle.setText(getResources().getString(R.string.add_new_address));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.textView_save)
    public void save() {
        String name = editText_supplyer_name.getText().toString().trim();
        String phone = editText_phone.getText().toString().trim();
        String address = editText_address.getText().toString().trim();
        String address_detailed = editText_address_detailed.getText().toString().trim();
        // All four trimmed values must be non-empty, so whitespace-only input counts as empty; the
        // address text is filled by the region picker.
        if (!(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address) ||
                TextUtils.isEmpty(address_detailed))) {

            // Only a number that passes YUtils.checkPhoneNumber is submitted; otherwise a toast
            // asks for a correct phone number.
            if (YUtils.checkPhoneNumber(phone)) {
                // The region is not taken from the address text; submitAddress reads it from the
                // province, city and county fields.
                submitAddress(name, phone, address_detailed);
            } else {
                ToastUtil.showToast("请输入正确手机号");
            }
        } else {
            ToastUtil.showToast("输入不能为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected void initData() {
        // A missing extra reads as false, which gives supplier labels and an unchecked switch.
        isDefault = getIntent().getBooleanExtra("default", false);
        isBuyer = getIntent().getBooleanExtra("isBuyer", false);
        if (isBuyer) {
            textView_name.setText("收货人");
            textView_address.setText("收货地址");
            editText_address.setHint("点击选择收货地址");
            textView_setDefault.setText("设为默认收货地址");
        } else {
            textView_name.setText("供货人");
            textView_address.setText("供货地址");
            editText_address.setHint("点击选择供货地址");
            textView_setDefault.setText("设为默认供货地址");
        }
        switchCompat.setChecked(isDefault);
    }

    /**
     * Starts the form without expecting a result, so the 8200 result set on success is not
     * delivered to anyone.
     */
    public static void start(Context context, boolean isBuyer, boolean isDefault) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("default", isDefault);
        intent.putExtra("isBuyer", isBuyer);
        context.startActivity(intent);
    }

    /**
     * Casts context to Activity, so it must be called with an Activity; the caller receives the
     * new address in onActivityResult with request code 0x00001008.
     */
    public static void startForResult(Context context, boolean isBuyer, boolean isDefault) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("default", isDefault);
        intent.putExtra("isBuyer", isBuyer);
        ((Activity) context).startActivityForResult(intent, 0x00001008);
    }

    //------------------------地址---------------------

    private void initAddressData() {
        // Reads province.json through GetJsonDataUtil and rebuilds the province, city and area
        // lists from it.
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // 获取json数据
        String JsonData = getJsonDataUtil.getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseJson(JsonData);
        provinces = jsonBean;
        // Each province adds exactly one entry to cities and one to areas, which keeps the three
        // lists index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();
            //该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The empty placeholder means every city's area list has at least one entry,
                    // so picker-style lookups by index never hit an empty list.
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(cityList);

            /**
             * 添加地区数据
             */
            areas.add(province_AreaList);
        }
    }

    /**
     * Converts each element of the JSON array into a JsonBean with Gson. Any exception ends
     * parsing but keeps the entries already added. A non-object element makes optJSONObject return
     * null and stops there, and bad input before the first element returns an empty list.
     */
    public ArrayList<JsonBean> parseJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }


    private void submitAddress(String name, String phone, String address_detailed) {
        request = new AddAddressRequestBean();
        // Encodes the switch as 1 when checked and 2 when unchecked; a switch left off yields 2.
        int default_ = 2;
        if (switchCompat.isChecked()) {
            default_ = 1;
        }


        request.setIs_default(default_);
        // The stored uid is decrypted before it goes into the request.
        request.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        request.setName(name);
        request.setTel(phone);
        request.setProvince(province);
        request.setCity(city);
        // The county value is stored through setCountry.
        request.setCountry(county);
        request.setDetail_address(address_detailed);
        ((AddAddressPresenter) presenter).addAddress(request);

    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager)
                this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        // peekDecorView returns null if the window's decor has not been created yet, and in that
        // case there is no keyboard token to hide.
        View view = AddAddressActivity.this.getWindow().peekDecorView();
        if (view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void showCommonIdResult(BaseBean<CommonIdRequestBean> result) {
        // On success, copies every field of the sent request plus the id returned by the server
        // into an AddressListResultBean. It then returns it under the extra "selectedVariesty"
        // with result code 8200 and closes the screen.
        if (result.result) {
            Intent intent = new Intent();
            AddressListResultBean request_save = new AddressListResultBean();
            request_save.setId(result.data.getId());
            request_save.setUid(request.getUid());
            request_save.setTel(request.getTel());
            request_save.setName(request.getName());
            request_save.setProvince(request.getProvince());
            request_save.setCity(request.getCity());
            request_save.setCountry(request.getCountry());
            request_save.setDetail_address(request.getDetail_address());
            request_save.setIs_default(request.getIs_default());
            intent.putExtra("selectedVariesty", request_save);
            setResult(8200, intent);
            finish();
        } else {
            // The empty-string prefix makes a null error message show as "null" instead of
            // throwing.
            ToastUtil.showToast("" + result.errorMessage);
        }
    }

    @Override
    public void showError(String msg) {
        // Failures are both logged and shown; the form stays open so the user can retry.
        LogUtil.e(msg);
        ToastUtil.showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code, so any returning screen that
        // answers with 0x00002015 and data fills the region.
        if (resultCode == 0x00002015 && data != null) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            county = data.getStringExtra("county");
            String detailAdress = data.getStringExtra("selectAddress");
            // The displayed region is a plain concatenation, so province "A", city "B" and county
            // "C" show as "ABC"; the detail field is overwritten with the picked address.
            editText_address.setText(province + city + county);
            editText_address_detailed.setText(detailAdress);
        }
    }
}
