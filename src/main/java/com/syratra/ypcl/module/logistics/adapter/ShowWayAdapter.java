/*
 * Shows addresses by unit name only. Taps on each row's delete icon go to the item-child click
 * listener.
 */
package com.syratra.ypcl.module.logistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.bean.LogisticsAddress;

import java.util.List;

public class ShowWayAdapter extends BaseQuickAdapter<LogisticsAddress, BaseViewHolder> {

    public ShowWayAdapter(int layoutResId, List<LogisticsAddress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsAddress item) {
        helper.setText(R.id.textView_showWay_item,item.getUnit());
        // Only the delete icon is clickable; a tap anywhere else on the row reports nothing.
        helper.addOnClickListener(R.id.imageView_delete_way_item);
    }
}
