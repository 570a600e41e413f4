package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.GetDeliverResultBean;

import java.util.List;

public class DeliveredItemListAdapter extends a_2<GetDeliverResultBean,c_2> {

    public DeliveredItemListAdapter(int layoutResId, List<GetDeliverResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * Measure goes to the plain specification view and weight to the "_left" one, as in
     * DeliveredItemAdapter.
     */
    @Override
    protected void a(c_2 helper, GetDeliverResultBean item) {
        helper.a(R.id.textView_item_list_shipped_name, item.getName())
                .a(R.id.textView_item_list_shipped_specification, item.getMeasure())
                .a(R.id.textView_item_list_shipped_specification_left, item.getWeight());
    }
}
