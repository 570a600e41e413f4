package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.GetReviewResultBean;

import java.util.List;

/**
 * 商品审核列表Adapter
 */
public class ReviewListAdapter extends a_2<GetReviewResultBean, c_2> {
    public ReviewListAdapter(int layoutResId, List<GetReviewResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * Weight goes into a view id from the shipped-item layout, so the review row layout has to
     * contain textView_item_list_shipped_specification_left too.
     */
    @Override
    protected void a(c_2 helper, GetReviewResultBean item) {
        helper.a(R.id.textView_item_list_review_name, item.getPname())
                .a(R.id.textView_item_list_review_specification, item.getMeasure())
                .a(R.id.textView_item_list_shipped_specification_left, item.getWeight())
                .a(R.id.textView_item_list_review_edit);
    }
}
