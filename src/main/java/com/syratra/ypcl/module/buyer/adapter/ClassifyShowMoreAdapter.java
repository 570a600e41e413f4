/*
 * Binds category names for an expanded list with one selected item whose text view is marked
 * selected. Taps on the item container go to the child-click listener, and a fixed tag is logged
 * on every bind.
 */
package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

public class ClassifyShowMoreAdapter extends BaseQuickAdapter<CommodityCategoriesL2ResultBean, BaseViewHolder> {

    private int selectedPosition;

    public ClassifyShowMoreAdapter(int layoutResId, List<CommodityCategoriesL2ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL2ResultBean item) {
        // Runs on every item bind, so scrolling logs one line per row bound.
        LogUtil.i("BuyerClassifyShowMoreAdapter");

        helper.setText(R.id.textView_buyer_classify_showMore, item.getName());
        helper.addOnClickListener(R.id.relativeLayout_buyer_classify_item_showMor);
        // Setting the state in both branches clears any selection a recycled view kept.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.textView_buyer_classify_showMore).setSelected(true);
        } else {
            helper.getView(R.id.textView_buyer_classify_showMore).setSelected(false);
        }
    }

    /**
     * Out-of-range positions are ignored. A valid one redraws every item so the old and new
     * selection both update.
     */
    public void setSelectedPosition(int position) {
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
