/*
 * Renders each performance record as a row showing its creation time and an amount prefixed with
 * ¥.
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

public class PerformanceDetailAdapter extends BaseQuickAdapter<PerformanceResultBean, BaseViewHolder> {
    private int lastPosition = -1;

    public PerformanceDetailAdapter(int layoutResId, List<PerformanceResultBean> data) {
        super(layoutResId, data);
        LogUtil.i("WarehouseInAdapter");
    }

    @Override
    protected void convert(BaseViewHolder helper, PerformanceResultBean item) {
        LogUtil.i("WarehouseInAdapter convert");
        // created is in seconds; the L suffix makes the product a long, so values above 2,147,483
        // seconds do not wrap as an int product would; for example, 90 becomes 90000 ms.
        helper.setText(R.id.textView_date_performance_detail_item, ""+ DateUtil.formatDate(item.getCreated()*1000L));
        helper.setText(R.id.textView_money_performance_detail_item, "¥"+ NumberUtils.formatNumber(Double.valueOf(item.getAmount()),0.0));
    }
}
