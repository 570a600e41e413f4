/*
 * Shows the signed-in user's delivered orders as a divided vertical list, or an empty-state layout
 * when there are none. initData builds a request with the decrypted uid from shared preferences
 * and hands it to the presenter. The presenter answers through showDeliverList on a response or
 * showError on failure. showDeliverList switches the visibility of the two layouts and installs a
 * fresh adapter over the returned list.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.crypto.UserManager;
import com.syratra.ypcl.module.supplyer.adapter.DeliveredItemAdapter;
import com.syratra.ypcl.module.supplyer.bean.CommonUidResqustBean;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;
import com.syratra.ypcl.module.supplyer.contract.DeliverListView;
import com.syratra.ypcl.module.supplyer.decoration.DividerItemDecoration;
import com.syratra.ypcl.module.supplyer.presenter.GetDeliverPresenter;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;
import com.syratra.ypcl.mvp.base.bean.BaseBean;
import com.yechaoa.yutils.SpUtil;
import com.yechaoa.yutils.ToastUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliverActivity extends BaseActivity implements DeliverListView {

    @BindView(R.id.relativeLayout_deliver_outside)
    RelativeLayout relativeLayout_outside;
    @BindView(R.id.layout_empty)
    RelativeLayout relativeLayout_empty;
    @BindView(R.id.recyclerView_deliver)
    RecyclerView recyclerView_deliver;
    /**
     * Holds the last non-empty list from the server and keeps its initial empty list when the
     * server returns nothing.
     */
    private List<GetDeliverResultBean> deliveries = new ArrayList<>();
    private DeliveredItemAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return createDeliverPresenter();
    }

    protected GetDeliverPresenter createDeliverPresenter() {
        return new GetDeliverPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deliver;
    }

    @Override
    protected void initView() {
        recyclerView_deliver.setLayoutManager(new LinearLayoutManager(this));
        // The divider height is one dp converted to pixels for the screen density, drawn in the f5
        // color resource.
        recyclerView_deliver.addItemDecoration(new DividerItemDecoration(1, YUtils.dp2px(1.0F), getResources().getColor(R.color.f5)));
        mainTitle.setText(getResources().getString(R.string.delivered));
        leftTitle.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        CommonUidResqustBean requestBean = new CommonUidResqustBean();
        // The uid stored under "uid" is decrypted before it is sent.
        requestBean.setUid(UserManager.getInstance().decrypt(SpUtil.getString("uid")));
        ((GetDeliverPresenter) presenter).getDeliver(requestBean);
    }

    /**
     * Needs no extras, since the uid comes from shared preferences and not from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DeliverActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showDeliverList(BaseBean<List<GetDeliverResultBean>> data) {
        if (data.result) {
            // Null and empty data both count as no deliveries, so the empty layout is shown and
            // the list container is hidden.
            if (data.data == null || data.data.size() == 0) {
                relativeLayout_empty.setVisibility(View.VISIBLE);
                relativeLayout_outside.setVisibility(View.GONE);
            } else {
                relativeLayout_empty.setVisibility(View.GONE);
                relativeLayout_outside.setVisibility(View.VISIBLE);
                deliveries = data.data;
                // A new adapter is built for each result rather than updating an existing one.
                adapter = new  DeliveredItemAdapter(R.layout.item_shipped_list, deliveries);
                recyclerView_deliver.setAdapter(adapter);
            }
        } else {
            // A response with result false shows the server's message, while errors passed to
            // showError are toasted the same way.
            ToastUtil.showToast(data.errorMessage);
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }
}
