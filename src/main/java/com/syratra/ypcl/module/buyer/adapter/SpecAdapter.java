package com.syratra.ypcl.module.buyer.adapter;

import android.text.TextUtils;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CommoditySpeBean;

import java.util.List;

public class SpecAdapter extends a_2<CommoditySpeBean,c_2> {

    /**
     * This starts at 0, so the first spec shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;
    public SpecAdapter(int layoutResId, List<CommoditySpeBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void a(c_2 helper, CommoditySpeBean item) {
        if (TextUtils.isEmpty(item.getNet_measure())){
            helper.a(R.id.text_shopping_cart_specification_item, item.getNet_weight() + item.getMeasure());
        }else {
            helper.a(R.id.text_shopping_cart_specification_item, item.getNet_weight() + item.getNet_measure() + "/" + item.getMeasure());
        }
        if (helper.getAdapterPosition() == selectedPosition){
            helper.b(R.id.text_shopping_cart_specification_item).setSelected(true);
        }else {
            helper.b(R.id.text_shopping_cart_specification_item).setSelected(false);
        }
    }
    /**
     * Out-of-range positions are ignored and keep the current selection. A valid one redraws every
     * row.
     */
    public void setSelectedPosition(int position){
        if (position >= getItemCount() || position < 0){
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
