package com.syratra.ypcl.module.warehouse.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutInfo;
import com.syratra.ypcl.utils.NumberUtils;

import java.util.List;

/**
 * Shows one outbound product with its net weight and its units.
 */
public class WarehouseOutInfoAdapter extends a_2<WarehouseOutInfo, c_2> {

    public WarehouseOutInfoAdapter(int layoutResId, List<WarehouseOutInfo> data) {
        super(layoutResId, data);
    }
    @Override
    protected void a(c_2 helper, WarehouseOutInfo item) {
        helper.a(R.id.textView_warehouse_name,item.getName());
        // TextUtils.isEmpty treats null and "" alike. In that case only measure follows the
        // weight; otherwise net_measure/measure does, so units kg and box give the weight followed
        // by kg/box.
        if (TextUtils.isEmpty(item.getNet_measure())){
            helper.a(R.id.textView_warehouse_count, NumberUtils.format(Double.valueOf(item.getNet_weight()),0.0)+item.getMeasure());
        }else {
            helper.a(R.id.textView_warehouse_count, NumberUtils.format(Double.valueOf(item.getNet_weight()),0.0)+item.getNet_measure()+"/"+item.getMeasure());
        }
    }
}
