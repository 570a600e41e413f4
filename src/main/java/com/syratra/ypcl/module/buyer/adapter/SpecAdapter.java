/*
 * Lists product spec options, with one position shown as selected. The selected position starts at
 * 0, so the first option is highlighted until setSelectedPosition picks another.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CommoditySpeBean;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<CommoditySpeBean,BaseViewHolder> {

    /**
     * Defaults to 0, which marks the first row selected.
     */
    private int selectedPosition;
    public SpecAdapter(int layoutResId, List<CommoditySpeBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySpeBean item) {
        // isEmpty treats a null and an empty net measure alike, so both show weight plus unit.
        if (TextUtils.isEmpty(item.getNet_measure())){
            helper.setText(R.id.text_shopping_cart_specification_item, item.getNet_weight() + item.getMeasure());
        }else {
            helper.setText(R.id.text_shopping_cart_specification_item, item.getNet_weight() + item.getNet_measure() + "/" + item.getMeasure());
        }
        // Every row is re-checked on bind, which clears the highlight from rows that are no longer
        // selected.
        if (helper.getAdapterPosition() == selectedPosition){
            helper.getView(R.id.text_shopping_cart_specification_item).setSelected(true);
        }else {
            helper.getView(R.id.text_shopping_cart_specification_item).setSelected(false);
        }
    }
    /**
     * Out-of-range positions are ignored. Picking the current position again keeps it selected
     * rather than toggling it off.
     */
    public void setSelectedPosition(int position){
        if (position >= getItemCount() || position < 0){
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
