/*
 * Binds supply records into rows showing product name, attributes, price and address, and offers
 * an edit action only for records whose status flag is true.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;

import java.util.List;

/**
 * 供给列表Adapter
 */
public class SupplyListAdapter extends BaseQuickAdapter<SupplyListResultBean, BaseViewHolder> {

    public SupplyListAdapter(int layoutResId, List<SupplyListResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyListResultBean item) {
        helper.setText(R.id.textView_item_list_title, item.getPname())
                .setText(R.id.textView_item_list_commodity_attributes_show, item.getAttr())
                .setText(R.id.textView_item_list_commodity_price_show, item.getPrice())
                .setText(R.id.textView_item_list_supply_address_show, item.getAddr());
        // Visibility is set in both branches because a recycled row may have been bound to a
        // record with the other status.
        if (item.isStatus()){
            helper.getView(R.id.textView_item_list_edit).setVisibility(View.VISIBLE);
            // Registers the edit view so its clicks reach the hosting adapter's child-click
            // callback; a hidden edit view gets no registration from this bind.
            helper.addOnClickListener(R.id.textView_item_list_edit);
        }else {
            helper.getView(R.id.textView_item_list_edit).setVisibility(View.GONE);
        }

    }
}
