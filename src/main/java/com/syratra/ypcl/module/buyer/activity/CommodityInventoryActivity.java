/*
 * Lists the cart items handed over by start and shows the sum of their quantities. start stores
 * the list in the intent as a Serializable under "orderList". initData reads it back, passes it to
 * OrderInventoryAdapter and totals getNum over the items. The screen creates no presenter and
 * sends no requests.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.adapter.OrderInventoryAdapter;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.mvp.base.BaseActivity;
import com.syratra.ypcl.mvp.base.BasePresenter;

import java.io.Serializable;
import java.util.List;

public class CommodityInventoryActivity extends BaseActivity {

    @BindView(R.id.textView_commodity_count)
    TextView textView_commodity_count;
    @BindView(R.id.recyclerView_commodityList)
    RecyclerView recyclerView_commodityList;
    private OrderInventoryAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_commoditylist;
    }

    /**
     * No presenter: everything shown comes from the intent.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mainTitle.setText(getResources().getString(R.string.commodityInventory));
        recyclerView_commodityList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The raw List is expected to hold CartListResultBean items, because the loop casts each
        // one. For example, items with num 2 and 3 show a total of 5.
        List orderList=(List) getIntent().getSerializableExtra("orderList");
        adapter=new OrderInventoryAdapter(R.layout.item_order_inventory,orderList);
        recyclerView_commodityList.setAdapter(adapter);
        int num=0;
        for (int i = 0; i <orderList.size(); i++) {
            CartListResultBean itemBean= (CartListResultBean) orderList.get(i);
            num+=itemBean.getNum();
        }
        textView_commodity_count.setText(num+"");
    }

    public static void start(Context context, List<CartListResultBean> orderList) {
        Intent intent = new Intent(context, CommodityInventoryActivity.class);
        // The cast relies on the caller's list implementation being Serializable.
        intent.putExtra("orderList", (Serializable) orderList);
        context.startActivity(intent);
    }
}
