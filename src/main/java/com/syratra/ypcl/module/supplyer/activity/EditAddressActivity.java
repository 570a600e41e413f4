/*
 * Edits or deletes one saved address, passed in by start, for either a buyer or a supplier;
 * isBuyer only changes titles and labels. onCreate fills the form from the address and keeps
 * province, city and county in fields that a pick from SearchAddressActivity can replace. save
 * checks the inputs and sends an update carrying the address id through the presenter, and the
 * delete button asks for confirmation before sending that id for deletion. Both requests end in a
 * result callback that finishes the activity on success or shows the server message. onCreate also
 * loads a province, city and area table from a JSON asset into three parallel lists.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.buyer.activity.SearchAddressActivity;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonIdRequestBean;
import com.syratra.ypcl.module.supplyer.bean.UpdateAddressRequestBean;
import com.syratra.ypcl.module.supplyer.contract.SaveResultView;
import com.syratra.ypcl.module.supplyer.presenter.AddressEditPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.syratra.ypcl.utils.KeyboardUtil;
import com.syratra.ypcl.utils.address.GetJsonDataUtil;
import com.syratra.ypcl.utils.address.JsonBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class EditAddressActivity extends BaseActivity implements SaveResultView {

    @BindView(R.id.textView_supplyer)
    TextView textView_name;
    @BindView(R.id.textView_setDefaultAddress)
    TextView textView_setDefault;
    @BindView(R.id.textView_address)
    TextView textView_address;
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
     * Sent as the region fields on save; taken from the address at start and replaced by a pick
     * from SearchAddressActivity.
     */
    private String province;
    private String city;
    private String county;
    /**
     * provinces, cities and areas share the province index i, and cities and areas also share the
     * city index c, so areas.get(i).get(c) lists the areas of city c in province i.
     */
    private ArrayList<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Required, because onCreate, the delete dialog and saveAddress all read it without a null
     * check.
     */
    AddressListResultBean addressItem;
    boolean isBuyer;

    @Override
    protected BasePresenter createPresenter() {
        return createAddressPresenter();
    }

    @OnClick(R.id.editText_address)
    public void selectAddress() {
        // Hides the keyboard before opening the search screen, whose pick arrives in
        // onActivityResult.
        KeyboardUtil.hideKeyboard(this);
        SearchAddressActivity.start(this);
    }

    @OnClick(R.id.textView_save)
    public void save() {
        // All four fields must be non-empty after trimming, and then the phone must pass
        // YUtils.checkPhoneNumber before a request is sent. The region text itself is not sent;
        // the province, city and county fields are sent instead.
        String supplyerName = editText_supplyer_name.getText().toString().trim();
        String phone = editText_phone.getText().toString().trim();
        String address = editText_address.getText().toString().trim();
        String detailedAddress = editText_address_detailed.getText().toString().trim();
        if (!TextUtils.isEmpty(supplyerName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(detailedAddress)) {
            if (YUtils.checkPhoneNumber(phone)) {
                saveAddress(supplyerName, phone, detailedAddress);
            } else {
                ToastUtil.showToast("请输入正确手机号");
            }
        } else {
            ToastUtil.showToast("输入不能为空");
        }
    }

    protected AddressEditPresenter createAddressPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        rightTitle.setText(getResources().getString(R.string.delete));
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setOnClickListener(v -> showDeleteDialog());
        leftTitle.setOnClickListener(v -> onBackPressed());
    }

    private void showDeleteDialog() {
        // Inflates the confirmation into a full-width, content-height dialog centred on screen;
        // only the confirm button sends a request.
        final Dialog centerDialog = new Dialog(this, R.style.DialogTheme);
        View centerDialogView = View.inflate(this, R.layout.dialog_center_delete, null);
        TextView textView_cancel = centerDialogView.findViewById(R.id.textView_cancel_dialog);
        TextView textView_determin = centerDialogView.findViewById(R.id.textView_determin_dialog);
        TextView textView_delete = centerDialogView.findViewById(R.id.textView_delete_dialog);
        textView_delete.setText("确定要删除此地址吗？");
        textView_cancel.setOnClickListener(v -> centerDialog.dismiss());
        textView_determin.setOnClickListener(v -> {
            //确认删除
            centerDialog.dismiss();
            CommonIdRequestBean requestBean = new CommonIdRequestBean();
            // Deletion targets the id of the address passed to start.
            requestBean.setId(addressItem.getId());
            ((AddressEditPresenter) presenter).deleteAddress(requestBean);
        });

        centerDialog.setContentView(centerDialogView);
        Window window = centerDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        centerDialog.show();//显示对话框
    }

    @Override
    protected void initData() {

    }

    /**
     * context must be an Activity, because it is cast to start this screen for a result with
     * request code 4103.
     */
    public static void start(Context context, boolean isBuyer, AddressListResultBean item) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("isBuyer", isBuyer);
        intent.putExtra("editItem", item);
        ((Activity)context).startActivityForResult(intent, 4103);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same keys that start writes.
        addressItem = (AddressListResultBean)getIntent().getSerializableExtra("editItem");
        isBuyer = getIntent().getBooleanExtra("isBuyer", false);
        province = addressItem.getProvince();
        city = addressItem.getCity();
        county = addressItem.getCountry();
        // The region is shown as province, city and county joined with no separator.
        editText_address.setText(province + city + county);
        editText_phone.setText(addressItem.getTel());
        editText_supplyer_name.setText(addressItem.getName());
        editText_address_detailed.setText(addressItem.getDetail_address());

        if(isBuyer) {
            textView_address.setText("收货地址");
            mainTitle.setText(getResources().getString(R.string.edit_buyer_address));
            textView_name.setText("收货人");
            textView_setDefault.setText("设为默认收货地址");
        } else {
            textView_address.setText("供货地址");
            mainTitle.setText(getResources().getString(R.string.edit_suppply_address));
            textView_name.setText("供货人");
            textView_setDefault.setText("设为默认供货地址");
        }
        // Here 1 means default; saveAddress writes 1 when the switch is on and 2 otherwise.
        if(addressItem.getIs_default() == 1) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
        initJsonData();

    }

    /**
     * Builds, for each province, a list of city names and, for each city, a list of its areas, and
     * a city whose area list is null or empty gets a single empty string. For example, a province
     * with city A (areas x, y) and city B (no areas) gives cities [A, B] and areas [[x, y], [""]],
     * so every city has at least one area entry.
     */
    private void initJsonData() {
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseJson(jsonData);
        provinces = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> province_Area_List = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
                ArrayList<String> city_AreaList = new ArrayList<>();

                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_Area_List.add(city_AreaList);
            }
            cities.add(cityList);
            areas.add(province_Area_List);
        }

    }

    /**
     * Parses a JSON array with Gson, one JsonBean per element. On any exception it prints the
     * trace and returns the beans parsed so far, so bad input yields a short or empty list rather
     * than an error.
     */
    public ArrayList<JsonBean> parseJson(String s) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(s);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void saveAddress(String name, String phone, String detailedAddress) {
        UpdateAddressRequestBean requestBean = new UpdateAddressRequestBean();
        // Uses the same coding that onCreate reads from getIs_default: 1 for the default address,
        // 2 otherwise.
        requestBean.setIs_default(switchCompat.isChecked() ? 1 : 2);
        // The uid from shared preferences is decrypted before it is sent, as in the delivered
        // list.
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        requestBean.setName(name);
        requestBean.setTel(phone);
        requestBean.setProvince(province);
        requestBean.setCity(city);
        requestBean.setCountry(county);
        requestBean.setDetail_address(detailedAddress);
        // The id ties the update to the address being edited.
        requestBean.setId(addressItem.getId());
        ((AddressEditPresenter) presenter).updateAddress(requestBean);
    }

    @Override
    public void showSaveResult(BaseBean baseBean) {
        // Closes the screen on success; on failure it stays open so the user can correct the form
        // and retry.
        if (baseBean.result) {
            finish();
        } else {
            ToastUtil.showToast("" + baseBean.errorMessage);
        }
    }

    @Override
    public void showDeleteResult(BaseBean baseBean) {
        if (baseBean.result) {
            finish();
        } else {
            ToastUtil.showToast("" + baseBean.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8213 is handled, whatever the request code, and a null intent leaves
        // the previous region in place.
        if (resultCode == 8213) {
            if (data != null) {
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                county = data.getStringExtra("county");
                String tempAddress = data.getStringExtra("selectAddress");
                editText_address.setText(province + city + county);
                // The picked address text replaces the detailed-address field, overwriting
                // anything typed there.
                editText_address_detailed.setText(tempAddress);
            }
        }
    }
}
