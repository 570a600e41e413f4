package com.syratra.ypcl.module.supplyer.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;

import java.util.List;

/**
 * Shows each unit string in one text view; no selection state is kept.
 */
public class UnitOfMeasureAdapter extends a_2<String,c_2> {

    public UnitOfMeasureAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, String item) {
        helper.a(R.id.text_unit_of_measure, item);
    }
}
