package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;

import java.util.List;

/**
 * Binds name, measure and weight into the same view ids as DeliveredItemListAdapter.
 */
public class DeliveredItemAdapter extends a_2<GetDeliverResultBean,c_2> {

    public DeliveredItemAdapter(int layoutResId, List<GetDeliverResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, GetDeliverResultBean item) {
        helper.a(R.id.textView_item_list_shipped_name, item.getName())
                .a(R.id.textView_item_list_shipped_specification, item.getMeasure())
                .a(R.id.textView_item_list_shipped_specification_left, item.getWeight());
    }
}
