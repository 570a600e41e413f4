/*
 * Shows second-level category names with at most one highlighted row, using the name view's
 * selected state.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL2ResultBean;

import java.util.List;

/**
 * 商品二级分类右侧Adapter
 */

public class CommodityCategoriesRightAdapter extends BaseQuickAdapter<CommodityCategoriesL2ResultBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelectedPosition receives
     * a valid index.
     */
    private int selectedPosition = -1;

    public CommodityCategoriesRightAdapter(int layoutResId, List<CommodityCategoriesL2ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL2ResultBean item) {
        helper.setText(R.id.textView_commodity_categories_right, item.getName());
        // A row is highlighted only when its current adapter position equals the stored index.
        if (helper.getAdapterPosition() == selectedPosition){
            helper.getView(R.id.textView_commodity_categories_right).setSelected(true);
        }else {
            helper.getView(R.id.textView_commodity_categories_right).setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Invalid indexes are dropped, so passing -1 does not clear the highlight.
        if (selectedPosition >= getItemCount() || selectedPosition < 0){
            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds all rows.
        notifyDataSetChanged();
    }

}
