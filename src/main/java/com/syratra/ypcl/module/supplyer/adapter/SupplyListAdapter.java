package com.syratra.ypcl.module.supplyer.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.SupplyListResultBean;

import java.util.List;

/**
 * 供给列表Adapter
 */
public class SupplyListAdapter extends a_2<SupplyListResultBean, c_2> {

    public SupplyListAdapter(int layoutResId, List<SupplyListResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, SupplyListResultBean item) {
        helper.a(R.id.textView_item_list_title, item.getPname())
                .a(R.id.textView_item_list_commodity_attributes_show, item.getAttr())
                .a(R.id.textView_item_list_commodity_price_show, item.getPrice())
                .a(R.id.textView_item_list_supply_address_show, item.getAddr());
        // The edit view shows only when status is true; the else branch hides it again on recycled
        // rows.
        if (item.isStatus()){
            helper.b(R.id.textView_item_list_edit).setVisibility(View.VISIBLE);
            helper.a(R.id.textView_item_list_edit);
        }else {
            helper.b(R.id.textView_item_list_edit).setVisibility(View.GONE);
        }

    }
}
