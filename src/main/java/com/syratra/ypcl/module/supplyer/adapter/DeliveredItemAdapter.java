/*
 * Binds delivery records into read-only rows showing name, measure and weight; no click targets
 * are registered.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;

import java.util.List;

public class DeliveredItemAdapter extends BaseQuickAdapter<GetDeliverResultBean,BaseViewHolder> {

    public DeliveredItemAdapter(int layoutResId, List<GetDeliverResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDeliverResultBean item) {
        // The weight goes into the view whose id ends in specification_left, and the measure goes
        // into the specification view.
        helper.setText(R.id.textView_item_list_shipped_name, item.getName())
                .setText(R.id.textView_item_list_shipped_specification, item.getMeasure())
                .setText(R.id.textView_item_list_shipped_specification_left, item.getWeight());
    }
}
