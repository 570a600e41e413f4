/*
 * Binds address records into list rows, showing name, phone and a full address built by joining
 * province, city, the getCountry value and the detail address with no separator. When built as
 * selectable, each row shows a radio-style view whose selected state follows one shared
 * selectedPosition. Clicks on that view and on the edit view are registered for the hosting
 * adapter's child-click callback; otherwise the radio view is hidden.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;

import java.util.List;

/**
 * 地址列表Adapter
 */

public class AddressListAdapter extends BaseQuickAdapter<AddressListResultBean, BaseViewHolder> {

    private boolean selectable;
    /**
     * -1 matches no adapter position, so no radio view starts selected.
     */
    private int selectedPosition = -1;

    public AddressListAdapter(int layoutResId, List<AddressListResultBean> data,boolean selectable) {
        super(layoutResId, data);
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListResultBean item) {
        helper.setText(R.id.textView_address_name, item.getName())
                .setText(R.id.textView_address_phone, item.getTel())
                .setText(R.id.textView_address_details, item.getProvince() + item.getCity()
                        + item.getCountry() + item.getDetail_address())
                .addOnClickListener(R.id.textView_address_edit);
        if (selectable) {
            helper.addOnClickListener(R.id.item_radioButton_addres_select);

            // Both branches set the state because rows are recycled and would otherwise keep a
            // stale selection.
            if (selectedPosition == helper.getAdapterPosition()){
                helper.getView(R.id.item_radioButton_addres_select).setSelected(true);
            }else {
                helper.getView(R.id.item_radioButton_addres_select).setSelected(false);
            }
        }else {
            helper.getView(R.id.item_radioButton_addres_select).setVisibility(View.GONE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {

        // Out-of-range indexes, including -1, are ignored and leave the current selection as it
        // is.
        if (selectedPosition >= getItemCount() || selectedPosition < 0){

            return;
        }
        this.selectedPosition = selectedPosition;
        // Rebinds every row so the old and the new selection both redraw.
        notifyDataSetChanged();

    }
}
