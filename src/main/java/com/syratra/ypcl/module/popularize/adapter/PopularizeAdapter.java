/*
 * Renders each popularize record as a row showing its name and creation time.
 */
package com.syratra.ypcl.module.popularize.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.popularize.bean.PopularizeResultBean;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class PopularizeAdapter extends BaseQuickAdapter<PopularizeResultBean, BaseViewHolder> {

    public PopularizeAdapter(int layoutResId, List<PopularizeResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularizeResultBean item) {
        helper.setText(R.id.textView_popularize_name_item, item.getName());
        // created holds seconds; multiplying by 1000L gives a long millisecond value, so 5 becomes
        // 5000.
        helper.setText(R.id.textView_popularize_date_item, DateUtil.formatDate(item.getCreated()*1000L));
    }
}
