/*
 * Binds third-level category names using the same item type as the second level. Only the name
 * text is marked selected for the item at selectedPosition, and taps on the container are
 * forwarded as child clicks.
 */
package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;

import java.util.List;

public class ClassifyL3Adapter extends BaseQuickAdapter<CommodityCategoriesL2ResultBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first item is marked until setSelectedPosition changes it.
     */
    private int selectedPosition;

    public ClassifyL3Adapter(int layoutResId, List<CommodityCategoriesL2ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL2ResultBean item) {
        helper.setText(R.id.textView_buyer_classify_l3, item.getName());
        helper.addOnClickListener(R.id.relativeLayout_buyer_classify_item_l3);
        // Both branches set the state, clearing any selection a recycled view carried over.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.textView_buyer_classify_l3).setSelected(true);
        } else {
            helper.getView(R.id.textView_buyer_classify_l3).setSelected(false);
        }
    }

    /**
     * The valid range is 0 to getItemCount()-1. Anything else is ignored without notice.
     */
    public void setSelectedPosition(int position) {
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
