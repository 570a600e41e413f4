/*
 * Shows second-level category names in a list where one row is highlighted. The selected state is
 * set on both the name text and its enclosing layout, so the two change appearance together.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;

import java.util.List;

/**
 * 商品二级分类左侧Adapter
 */

public class CommodityCategoriesLeftAdapter extends BaseQuickAdapter<CommodityCategoriesL2ResultBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted at first.
     */
    private int selectedPosition;

    public CommodityCategoriesLeftAdapter(int layoutResId, List<CommodityCategoriesL2ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL2ResultBean item) {
        helper.setText(R.id.textView_commodity_categories_left, item.getName());
        if (helper.getAdapterPosition() == selectedPosition){
            helper.getView(R.id.textView_commodity_categories_left).setSelected(true);
            // The container and the text are kept in the same state in both branches.
            helper.getView(R.id.relativeLayout_commodity_categories_left).setSelected(true);
        }else {
            helper.getView(R.id.textView_commodity_categories_left).setSelected(false);
            helper.getView(R.id.relativeLayout_commodity_categories_left).setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Ignores indexes outside the list, such as -1 or getItemCount().
        if (selectedPosition >= getItemCount() || selectedPosition < 0){
            return;
        }
        this.selectedPosition = selectedPosition;
        // A full rebind clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

}
