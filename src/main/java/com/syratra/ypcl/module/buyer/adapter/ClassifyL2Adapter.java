/*
 * Binds second-level category names with one selected item. Unlike the first level, both the name
 * text and its container are marked selected, so both can change appearance, and taps on the
 * container go to the child-click listener.
 */
package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;

import java.util.List;

public class ClassifyL2Adapter extends BaseQuickAdapter<CommodityCategoriesL2ResultBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is marked until setSelectedPosition changes it.
     */
    private int selectedPosition;

    public ClassifyL2Adapter(int layoutResId, List<CommodityCategoriesL2ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL2ResultBean item) {
        helper.setText(R.id.textView_buyer_classify_l2, item.getName());
        helper.addOnClickListener(R.id.relativeLayout_buyer_classify_item_l2);
        // Both views are set in either branch, so recycled rows never keep a stale selection.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.textView_buyer_classify_l2).setSelected(true);
            helper.getView(R.id.relativeLayout_buyer_classify_item_l2).setSelected(true);
        } else {
            helper.getView(R.id.textView_buyer_classify_l2).setSelected(false);
            helper.getView(R.id.relativeLayout_buyer_classify_item_l2).setSelected(false);
        }
    }

    /**
     * Out-of-range positions, negatives included, leave the selection unchanged. A valid one
     * triggers a full notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
