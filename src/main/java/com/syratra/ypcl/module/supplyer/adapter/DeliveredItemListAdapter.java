/*
 * Binds delivery records into plain rows of name, measure and weight, using the same view ids as
 * the delivered item list and registering no child clicks.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;

import java.util.List;

public class DeliveredItemListAdapter extends BaseQuickAdapter<GetDeliverResultBean,BaseViewHolder> {

    public DeliveredItemListAdapter(int layoutResId, List<GetDeliverResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeliverResultBean item) {
        // Each bind overwrites all three texts, so recycled rows never show values from an earlier
        // record.
        helper.setText(R.id.textView_item_list_shipped_name, item.getName())
                .setText(R.id.textView_item_list_shipped_specification, item.getMeasure())
                .setText(R.id.textView_item_list_shipped_specification_left, item.getWeight());
    }
}
