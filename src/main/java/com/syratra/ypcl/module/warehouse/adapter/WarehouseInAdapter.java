package com.syratra.ypcl.module.warehouse.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInResultBean;
import com.syratra.ypcl.utils.NumberUtils;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

/**
 * Binds inbound records. Status codes 1 to 4 pick the status label; any other code leaves the
 * label as it is.
 */
public class WarehouseInAdapter extends a_2<WarehouseInResultBean, c_2> {
    private int selectedPosition = -1;

    public WarehouseInAdapter(int layoutResId, List<WarehouseInResultBean> data) {
        super(layoutResId, data);
        LogUtil.i("WarehouseInAdapter");
    }
    @Override
    protected void a(c_2 helper, WarehouseInResultBean item) {
        LogUtil.i("WarehouseInAdapter convert");
        helper.a(R.id.textView_warehouse_tel,item.getTel()+"");
        if (item.getStatus()==1) {
            helper.a(R.id.textView_warehouse_status,"待审核");
        } else if (item.getStatus()==2) {
            helper.a(R.id.textView_warehouse_status,"卖家未发货");
            // Only status 2 changes the visibility of the confirm-inbound view, and no branch
            // makes it visible again.
            helper.b(R.id.textView_warehouse_determine_in).setVisibility(View.GONE);
        }else if (item.getStatus()==3) {
            helper.a(R.id.textView_warehouse_status,"卖家已发货");
        }else if (item.getStatus()==4) {
            helper.a(R.id.textView_warehouse_status,"已入库");
        }
        helper.a(R.id.textView_warehousein_name,item.getName());
        // The measure unit follows the formatted weight directly, with no space between them.
        helper.a(R.id.textView_warehousein_count,NumberUtils.format(Double.valueOf(item.getWeight()),0.0)+item.getMeasure());
    }
}
