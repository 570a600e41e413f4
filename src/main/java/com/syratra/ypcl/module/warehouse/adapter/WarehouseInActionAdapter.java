/*
 * Binds each inbound record to a list row showing phone, a status label picked from codes 1 to 4,
 * name, and a formatted weight followed by its unit. The confirm-inbound view is set back to
 * visible on every bind before the status check, so a recycled row never carries a hidden state
 * over from an earlier record. Clicks on the confirm and call-supplier views are registered so
 * that the list's child-click listener receives them.
 */
package com.syratra.ypcl.module.warehouse.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.warehouse.bean.WarehouseInResultBean;
import com.syratra.ypcl.utils.NumberUtils;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

public class WarehouseInActionAdapter extends BaseQuickAdapter<WarehouseInResultBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public WarehouseInActionAdapter(int layoutResId, List<WarehouseInResultBean> data) {
        super(layoutResId, data);
        LogUtil.i("WarehouseInAdapter");
    }
    @Override
    protected void convert(BaseViewHolder helper, WarehouseInResultBean item) {
        LogUtil.i("WarehouseInAdapter convert");
        // Concatenating with an empty string turns the phone value into text, whatever its type.
        helper.setText(R.id.textView_warehouse_tel,item.getTel()+"");
        helper.getView(R.id.textView_warehouse_determine_in).setVisibility(View.VISIBLE);
        // A code outside 1 to 4 sets no status text, so the status view keeps the text it already
        // had.
        if (item.getStatus()==1) {
            helper.setText(R.id.textView_warehouse_status,"待审核");
        } else if (item.getStatus()==2) {
            helper.setText(R.id.textView_warehouse_status,"卖家未发货");
            // Only status 2 hides the confirm-inbound view; a recycled row shows it again below.
            helper.getView(R.id.textView_warehouse_determine_in).setVisibility(View.GONE);
        }else if (item.getStatus()==3) {
            helper.setText(R.id.textView_warehouse_status,"卖家已发货");
        }else if (item.getStatus()==4) {
            helper.setText(R.id.textView_warehouse_status,"已入库");
        }
        helper.setText(R.id.textView_warehousein_name,item.getName());
        helper.setText(R.id.textView_warehousein_count,NumberUtils.formatNumber(Double.valueOf(item.getWeight()),0.0)+item.getMeasure());
        helper.addOnClickListener(R.id.textView_warehouse_determine_in);
        helper.addOnClickListener(R.id.textView_warehouse_callSupplyer);
    }
}
