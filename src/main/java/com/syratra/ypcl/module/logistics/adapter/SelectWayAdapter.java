/*
 * Shows addresses with the unit and the address text. A tap on a row goes to the item-child click
 * listener through the row's root layout.
 */
package com.syratra.ypcl.module.logistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.bean.LogisticsAddress;

import java.util.List;

public class SelectWayAdapter extends BaseQuickAdapter<LogisticsAddress, BaseViewHolder> {

    public SelectWayAdapter(int layoutResId, List<LogisticsAddress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsAddress item) {
        helper.setText(R.id.textView_selectWay_name,item.getUnit());
        helper.setText(R.id.textView_selectWay_address,item.getAddr());
        // The whole row is registered as a child view, so a selection arrives as a child click,
        // not as an item click.
        helper.addOnClickListener(R.id.linearLayout_selectWay_item);
    }
}
