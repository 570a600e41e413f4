/*
 * Binds one product row inside an outbound record, showing its name and its formatted net weight
 * followed by a unit.
 */
package com.syratra.ypcl.module.warehouse.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutInfo;
import com.syratra.ypcl.utils.NumberUtils;

import java.util.List;

public class WarehouseOutInfoAdapter extends BaseQuickAdapter<WarehouseOutInfo, BaseViewHolder> {

    public WarehouseOutInfoAdapter(int layoutResId, List<WarehouseOutInfo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, WarehouseOutInfo item) {
        helper.setText(R.id.textView_warehouse_name,item.getName());
        // TextUtils.isEmpty is true for null or an empty string, and then only measure follows the
        // weight. Otherwise both units appear: a net measure of kg and a measure of bag give the
        // weight followed by kg/bag.
        if (TextUtils.isEmpty(item.getNet_measure())){
            helper.setText(R.id.textView_warehouse_count, NumberUtils.formatNumber(Double.valueOf(item.getNet_weight()),0.0)+item.getMeasure());
        }else {
            helper.setText(R.id.textView_warehouse_count, NumberUtils.formatNumber(Double.valueOf(item.getNet_weight()),0.0)+item.getNet_measure()+"/"+item.getMeasure());
        }
    }
}
