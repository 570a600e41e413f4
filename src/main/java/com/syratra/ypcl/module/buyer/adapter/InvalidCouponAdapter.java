/*
 * Binds expired-coupon rows, each showing the coupon amount and its start and end dates.
 */
package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidResultBean;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class InvalidCouponAdapter extends BaseQuickAdapter<CouponInvalidResultBean, BaseViewHolder> {

    public InvalidCouponAdapter(int layoutResId, List<CouponInvalidResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInvalidResultBean item) {
        helper.setText(R.id.textView_coupon_amount, item.getAmount()+"");
        // The timestamps are multiplied by 1000, from seconds to milliseconds, and the start and
        // end dates are placed on two lines.
        helper.setText(R.id.textView_use_date, DateUtil.formatDate(item.getStart()*1000L)+"\n"+DateUtil.formatDate(item.getEnd()*1000L));
    }
}
