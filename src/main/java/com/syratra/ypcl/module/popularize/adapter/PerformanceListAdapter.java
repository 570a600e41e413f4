/*
 * Renders each performance record as a row with a name, the creation time and a ¥-prefixed amount;
 * it differs from PerformanceDetailAdapter only in the name column.
 */
package com.syratra.ypcl.module.popularize.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.popularize.bean.PerformanceResultBean;
import com.syratra.ypcl.utils.DateUtil;
import com.syratra.ypcl.utils.NumberUtils;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

public class PerformanceListAdapter extends BaseQuickAdapter<PerformanceResultBean, BaseViewHolder> {
    private int lastPosition = -1;

    public PerformanceListAdapter(int layoutResId, List<PerformanceResultBean> data) {
        super(layoutResId, data);
        LogUtil.i("WarehouseInAdapter");
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceResultBean item) {
        LogUtil.i("WarehouseInAdapter convert");
        // Concatenation with an empty string turns the name into text, so setText always gets a
        // String.
        helper.setText(R.id.textView_name_performance_item, ""+item.getName());
        // created is in seconds and is multiplied by 1000L into a long millisecond value before
        // formatting.
        helper.setText(R.id.textView_date_performance_item, ""+ DateUtil.formatDate(item.getCreated()*1000L));
        helper.setText(R.id.textView_money_performance_item, "¥"+ NumberUtils.formatNumber(Double.valueOf(item.getAmount()),0.0));
    }
}
