/*
 * Shows each unit-of-measure string as one row's text, with no selection state or click targets
 * registered here.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;

import java.util.List;

public class UnitOfMeasureAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public UnitOfMeasureAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text_unit_of_measure, item);
    }
}
