/*
 * Shows one order's products, one row each with the name and the quantity prefixed with "x".
 */
package com.syratra.ypcl.module.logistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrderCommodity;

import java.util.List;

public class LogisticsOrderCommodityAdapter extends BaseQuickAdapter<LogisticsOrderCommodity, BaseViewHolder> {

    public LogisticsOrderCommodityAdapter(int layoutResId, List<LogisticsOrderCommodity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsOrderCommodity item) {
        helper.setText(R.id.textView_logistics_order_commodity_name,item.getName());
        // A quantity of 3 is shown as "x3".
        helper.setText(R.id.textView_logistics_order_commodity_count,"x"+item.getNum());
    }
}
