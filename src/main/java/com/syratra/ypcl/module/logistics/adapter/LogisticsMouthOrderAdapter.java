/*
 * Shows a list of month orders, one row each with the order's name and its creation time.
 */
package com.syratra.ypcl.module.logistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.bean.LogisticsMouthOrder;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class LogisticsMouthOrderAdapter extends BaseQuickAdapter<LogisticsMouthOrder, BaseViewHolder> {

    public LogisticsMouthOrderAdapter(int layoutResId, List<LogisticsMouthOrder> data) {
        super(layoutResId, data);
    }

    /**
     * created is in seconds. Multiplying by the long 1000L keeps the product from overflowing an
     * int, e.g. 1600000000 becomes 1600000000000 ms.
     */
    @Override
    protected void convert(BaseViewHolder helper, LogisticsMouthOrder item) {
        helper.setText(R.id.textView_mouth_order_name,item.getName());
        // 秒级时间戳转毫秒
        helper.setText(R.id.textView_mouth_order_time, DateUtil.formatDateTime(item.getCreated()*1000L));
    }
}
