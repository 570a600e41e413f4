package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CouponInvalidResultBean;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class InvalidCouponAdapter extends a_2<CouponInvalidResultBean, c_2> {

    public InvalidCouponAdapter(int layoutResId, List<CouponInvalidResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void a(c_2 helper, CouponInvalidResultBean item) {
        helper.a(R.id.textView_coupon_amount, item.getAmount()+"");
        // Start and end are in seconds and are scaled to milliseconds. The two dates are shown on
        // separate lines.
        helper.a(R.id.textView_use_date, DateUtil.formatDate(item.getStart()*1000L)+"\n"+DateUtil.formatDate(item.getEnd()*1000L));
    }
}
