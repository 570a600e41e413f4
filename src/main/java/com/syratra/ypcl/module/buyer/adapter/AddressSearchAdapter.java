/*
 * Lists map search results (AMap PoiItem) by title. A result is shown in normal text only when its
 * district name exactly equals a county in the list given to setCities, and in hint-coloured text
 * otherwise. Each bind also writes all of the result's fields to the debug log.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.DistributedCityBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCitysResultBean;
import com.syratra.ypcl.module.buyer.bean.DistributedCountyBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

public class AddressSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private List<DistributedCitysResultBean> cities;

    public AddressSearchAdapter(int layoutResId, List<PoiItem> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        TextView textView = helper.getView(R.id.textView_address);
        // getAdName is the POI's district name, and it is the value checked against the configured
        // counties.
        if (!containsCounty(item.getAdName())){
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_input_hint_text));
        } else {
            textView.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.main_text));
        }
        textView.setText(item.getTitle());
        // Logs every POI field, separated by semicolons, each time a row is bound.
        LogUtil.d(item.getAdCode()+";"+item.getDirection()+";"+item.getAdName()+";"+item.getBusinessArea()+";"+
        item.getCityCode()+";"+item.getCityName()+";"+item.getProvinceCode()+";"+item.getTypeCode()+";"+item.getDistance()+";"+
        item.getTypeDes()+";"+item.getEmail()+";"+item.getTel()+";"+item.getPoiId()+";"+item.getShopID()+";"+
        item.getProvinceName()+";"+item.getTitle()+";"+item.getParkingType()+";"+item.getSnippet());

    }

    public void setCities(List<DistributedCitysResultBean> cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    /**
     * Unlike the substring match used for saved addresses, this needs an exact match. equals is
     * called on the configured name, so a null district name gives false.
     */
    private boolean containsCounty(String county){
        if (cities != null && cities.size() > 0){
            for (int i = 0; i <cities.size() ; i++) {
                List<DistributedCityBean> province = cities.get(i).getProvince();
                for (int j = 0; j < province.size(); j++) {
                    List<DistributedCountyBean> county1 = province.get(j).getCounty();
                    for (int k = 0; k <county1.size() ; k++) {
                        if (county1.get(k).getCounty().equals(county)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
