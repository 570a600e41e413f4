/*
 * Lists map input tips by name and address. A tip is shown in the normal text colour only when its
 * district contains the name of one of the delivery counties given through setCities; otherwise it
 * is greyed out. Until setCities is called, every tip is greyed.
 */
package com.syratra.ypcl.module.logistics.adapter;

import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.DistributedCityBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCountyBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

public class MapInputTipsAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    /**
     * Null until setCities runs; while it is null, containsCounty returns false for every tip.
     */
    private List<DistributedCitysResultBean> cities;

    public MapInputTipsAdapter(int layoutResId, List<Tip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        TextView name = helper.getView(R.id.textView_mapInputTips_name);
        TextView address = helper.getView(R.id.textView_mapInputTips_address);
        // 不在配送区县内的提示置灰
        if(!containsCounty(item.getDistrict())){
            // Both branches set a colour, because a recycled row would otherwise keep the previous
            // tip's colour.
            name.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_input_hint_text));
            address.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_input_hint_text));
        } else {
            name.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_text));
            address.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_text));
        }
        helper.setText(R.id.textView_mapInputTips_name,item.getName());
        helper.setText(R.id.textView_mapInputTips_address,item.getAddress());
        // Logs every field of the tip on each bind.
        LogUtil.d(item.getName()+";"+item.getAddress()+";"+item.getTypeCode()+";"+item.getPoiID()+";"+item.getDistrict()+";"+item.getAdcode());
    }

    /**
     * Replaces the county data and rebinds all rows so their colours are worked out again.
     */
    public void setCities(List<DistributedCitysResultBean> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    /**
     * Walks every county of every nested list and uses a substring test, so a district matches
     * when it contains any county name. Once cities is set, district must not be null.
     */
    private boolean containsCounty(String district){
        if(cities != null){
            for (int i = 0; i < cities.size(); i++) {
                List<DistributedCityBean> provinces = cities.get(i).getProvince();
                for (int j = 0; j < provinces.size(); j++) {
                    List<DistributedCountyBean> county = provinces.get(j).getCounty();
                    for (int k = 0; k < county.size(); k++) {
                        if(district.contains(county.get(k).getCounty())){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
