/*
 * Shows a list of option strings and marks one row as selected through its view's selected state,
 * which setSelectedPosition moves.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;

import java.util.List;

/**
 * 属性选项列表Adapter
 */

public class AttributeSelectAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Defaults to 0, so the first option is selected until another index is set.
     */
    private int selectedPosition;

    public AttributeSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textView_attribute_select_item, item);
        if (helper.getAdapterPosition() == selectedPosition){
            helper.getView(R.id.textView_attribute_select_item).setSelected(true);
        }else {
            helper.getView(R.id.textView_attribute_select_item).setSelected(false);
        }
    }

    public void setSelectedPosition(int selectedPosition) {

        // Indexes outside 0 to getItemCount()-1 are ignored.
        if (selectedPosition >= getItemCount() || selectedPosition < 0){
            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the previously selected one is cleared.
        notifyDataSetChanged();
    }
}
