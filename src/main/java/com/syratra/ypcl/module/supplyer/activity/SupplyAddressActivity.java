/*
 * Lists the user's addresses, lets one be chosen with a radio button and, when opened for picking,
 * returns the chosen one to the caller. start() passes the isBuyer and needCheck flags and opens
 * the screen for a result. onCreate reads the flags back to pick the title and to hide the save
 * button when no choice is wanted. Every onResume asks AddressListPresenter for the list, and
 * showAddressList rebuilds the adapter and preselects a row. onItemChildClick moves the selection,
 * and save() returns the address at selectedPosition with result code 8196.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.adapter.AddressListAdapter;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.contract.AddressListView;
import com.syratra.ypcl.module.supplyer.decoration.ListDividerDecoration;
import com.syratra.ypcl.module.supplyer.presenter.AddressListPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SupplyAddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, AddressListView {

    @BindView(R.id.recyclerView_address)
    RecyclerView recyclerView_address;
    @BindView(R.id.relativeLayout_empty_address)
    LinearLayout relativeLayout_empty_address;
    @BindView(R.id.relativeLayout_supplyAddress)
    RelativeLayout relativeLayout_supplyAddress;
    @BindView(R.id.textView_save)
    TextView textView_save;


    private AddressListAdapter adapter;
    /**
     * Never null in the shown code: it starts empty, and each successful response replaces it with
     * the data or with a new empty list.
     */
    private List<AddressListResultBean> addressList = new ArrayList<>();
    /**
     * Index into addressList of the row that save() returns. It is kept in step with the adapter's
     * own selected position.
     */
    private int selectedPosition;
    /**
     * Set from the needCheck extra. When it is false the save button is hidden, and the flag is
     * also passed to AddressListAdapter.
     */
    private boolean needCheck;
    private boolean isBuyer;

    @OnClick(R.id.textView_add_address)
    public void toAddAddress() {
        // The last argument to AddAddressActivity.start is true only when there are no addresses
        // yet.
        if (addressList == null || addressList.size() == 0)
            AddAddressActivity.start(SupplyAddressActivity.this, isBuyer, true);
        else
            AddAddressActivity.start(SupplyAddressActivity.this, isBuyer, false);
    }

    @OnClick(R.id.textView_save)
    public void save() {
        Intent intent = new Intent();
        // With no addresses there is nothing to return, so the screen stays open and shows a
        // prompt.
        if (addressList.size() > 0) {
            intent.putExtra("selectedVariesty", addressList.get(selectedPosition));
            // Callers find the chosen AddressListResultBean under result code 8196 and the extra
            // key selectedVariesty.
            setResult(8196, intent);
            finish();
        } else {
            ToastUtil.showToast("请选择地址");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected AddressListPresenter newPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected void initView() {
        recyclerView_address.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_address.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rightTitle.setText(getResources().getString(R.string.add_address));
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the same branch as toAddAddress(), so the title-bar button and the in-page
                // button open the add screen with the same arguments.
                if (addressList == null || addressList.size() == 0)
                    AddAddressActivity.start(SupplyAddressActivity.this, isBuyer, true);
                else
                    AddAddressActivity.start(SupplyAddressActivity.this, isBuyer, false);

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume rather than once in initData, so the list is current after
        // returning from the add or edit screens.
        loadAddresses();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            case R.id.item_radioButton_addres_select:
                // Both the adapter and selectedPosition are updated, then the whole list is
                // rebound with the new selection.
                adapter.setSelectedPosition(i);
                selectedPosition = i;
                adapter.notifyDataSetChanged();
                break;
            case R.id.textView_address_edit:
                // The tapped row's bean is handed to the edit screen, and any change appears
                // through the reload in onResume.
                AddressListResultBean bean = (AddressListResultBean) adapter.getItem(i);
                EditAddressActivity.start(this, isBuyer, bean);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are read after super.onCreate and default to false when the extra is missing.
        needCheck = getIntent().getBooleanExtra("needCheck", false);
        isBuyer = getIntent().getBooleanExtra("isBuyer", false);
        if (isBuyer)
            mainTitle.setText(getResources().getString(R.string.buyer_address));
        else
            mainTitle.setText(getResources().getString(R.string.supply_address));
        if (!needCheck) {
            textView_save.setVisibility(View.GONE);
        }
    }

    public static void start(Context context, boolean isBuyer, boolean needcheck) {
        Intent intent = new Intent(context, SupplyAddressActivity.class);
        intent.putExtra("needCheck", needcheck);
        intent.putExtra("isBuyer", isBuyer);
        ((Activity) context).startActivityForResult(intent, 4100);
    }

    private void loadAddresses() {
        CommonUidResqustBean commonUidResqustBean = new CommonUidResqustBean();
        commonUidResqustBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((AddressListPresenter) presenter).getAddressList(commonUidResqustBean);
    }

    @Override
    public void showAddressList(BaseBean<List<AddressListResultBean>> list) {
        if (list.result) {
            if (list.data != null) {
                if (list.data.size() > 0) {
                    relativeLayout_empty_address.setVisibility(View.GONE);
                    relativeLayout_supplyAddress.setVisibility(View.VISIBLE);
                    addressList = list.data;
                    adapter = new AddressListAdapter(R.layout.item_address, addressList, needCheck);
                    recyclerView_address.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(this);
                    // Stops at the first address with is_default equal to 1. If none is marked,
                    // the first row is selected.
                    selectedPosition = 0;
                    adapter.setSelectedPosition(0);
                    // For example, with is_default values 0, 0, 1 the loop stops at i = 2, so
                    // save() returns the third address.
                    for (int i = 0; i < addressList.size(); i++) {//显示默认选中地址
                        if (addressList.get(i).getIs_default() == 1) {
                            adapter.setSelectedPosition(i);
                            selectedPosition = i;
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } else {
                    // The empty list is kept so that save() sees size 0 and refuses to return an
                    // address.
                    addressList = list.data;
                    relativeLayout_empty_address.setVisibility(View.VISIBLE);
                    relativeLayout_supplyAddress.setVisibility(View.GONE);
                }
            } else {
                // A null list is turned into an empty one, so addressList stays non-null for
                // save() and for the add buttons.
                addressList = new ArrayList<>();
                relativeLayout_empty_address.setVisibility(View.VISIBLE);
                relativeLayout_supplyAddress.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showCenterToast("" + list.errorMessage);
        }

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplyaddress;
    }


}
