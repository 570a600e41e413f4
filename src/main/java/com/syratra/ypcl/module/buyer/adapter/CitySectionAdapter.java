/*
 * Binds a sectioned city list in which header rows show a section title and content rows show a
 * city name. Both kinds of row arrive as CitySection items, and both go through casts to reach
 * typed helpers.
 */
package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CitySection;
import com.syratra.ypcl.module.buyer.bean.DistributedCityBean;
import com.yechaoa.yutils.LogUtil;

import java.util.List;

public class CitySectionAdapter extends BaseSectionQuickAdapter {
    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        // Every data element must be a CitySection, or this cast fails.
        CitySection section = (CitySection) item;
        convertHeader(helper,section);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CitySection section = (CitySection) item;
        convertCity(helper,section);
    }

    public CitySectionAdapter(int layoutResId, int sectionHeadResId, List<CitySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    protected void convertHeader(BaseViewHolder helper, CitySection item){
        helper.setText(R.id.textView_head, item.header);
        LogUtil.d("item.header="+ item.header);
    }
    protected void convertCity(BaseViewHolder helper, CitySection item) {
        // For content rows, the wrapped city bean is held in the section's t field.
        final DistributedCityBean city = item.t;
        LogUtil.d("city="+ city.getName());
        helper.setText(R.id.textView_content, city.getName());
    }
}
