/*
 * Renders a list of saved delivery addresses, showing each row's name, phone and full address. A
 * row is shown in normal text when its county matches one of the counties in the city list handed
 * over through setCities, and in hint-coloured text otherwise. Until that list is set, or while it
 * is empty, every row is drawn in the hint colour.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.DistributedCityBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCountyBean;
import com.syratra.ypcl.module.supplyer.bean.AddressListResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListResultBean, BaseViewHolder> {
    private int  selectedPosition = -1;
    /**
     * Nested city data used for the county check. It is null until setCities is called.
     */
    private List<DistributedCitysResultBean> cities;
    public AddressAdapter(int layoutResId, List<AddressListResultBean> datas) {
        super(layoutResId, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressListResultBean item) {
        TextView nameTextView = helper.getView(R.id.textView_address_name);
        TextView phoneTextView = helper.getView(R.id.textView_address_phone);
        TextView detailTextView = helper.getView(R.id.textView_address_details);
        // containsCounty drives the colour. An unmatched county gets the hint colour, and a
        // matched one gets the normal text colour.
        if (!containsCounty(item.getCountry())){
            nameTextView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_input_hint_text));
            phoneTextView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_input_hint_text));
        } else {
            nameTextView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_text));
            phoneTextView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_text));
        }
        nameTextView.setText(item.getName());
        phoneTextView.setText(item.getTel());

        // The full address is province, city, county and detail joined with no separator.
        detailTextView.setText(item.getProvince()+item.getCity()+item.getCountry()+item.getDetail_address());
    }

    /**
     * Calls notifyDataSetChanged so that rows already on screen are coloured again against the new
     * city list.
     */
    public void setCities(List<DistributedCitysResultBean> cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    /**
     * Walks every county in every city of every entry. It returns true on the first configured
     * county name that occurs as a substring of the given county. A null or empty city list gives
     * false.
     */
    private boolean containsCounty(String county){
        if (cities != null && cities.size() > 0){
            for (int i = 0; i <cities.size() ; i++) {
                List<DistributedCityBean> province = cities.get(i).getProvince();
                for (int j = 0; j < province.size(); j++) {
                    List<DistributedCountyBean> county1 = province.get(j).getCounty();
                    for (int k = 0; k <county1.size() ; k++) {
                        if (county.contains(county1.get(k).getCounty())){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
