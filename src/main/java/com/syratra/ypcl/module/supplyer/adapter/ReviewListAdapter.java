/*
 * Binds review records into rows with product name, measure and weight, and registers the edit
 * view so its clicks reach the hosting adapter's child-click callback.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.GetReviewResultBean;

import java.util.List;

/**
 * 商品审核列表Adapter
 */
public class ReviewListAdapter extends BaseQuickAdapter<GetReviewResultBean, BaseViewHolder> {
    public ReviewListAdapter(int layoutResId, List<GetReviewResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetReviewResultBean item) {
        // The weight is written to a view whose id is named for the shipped lists, so this row
        // layout must define that id too.
        helper.setText(R.id.textView_item_list_review_name, item.getPname())
                .setText(R.id.textView_item_list_review_specification, item.getMeasure())
                .setText(R.id.textView_item_list_shipped_specification_left, item.getWeight())
                .addOnClickListener(R.id.textView_item_list_review_edit);
    }
}
