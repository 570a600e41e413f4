/*
 * Binds used-coupon rows: amount, a rules text taken from the item, and start and end dates on
 * separate lines.
 */
package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CouponUsedResultBean;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class UsedCouponAdapter extends BaseQuickAdapter<CouponUsedResultBean, BaseViewHolder> {

    public UsedCouponAdapter(int layoutResId, List<CouponUsedResultBean> datas) {
        super(layoutResId, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponUsedResultBean item) {
        helper.setText(R.id.textView_coupon_amount, item.getAmount()+"");
        helper.setText(R.id.textView_rolues, item.getRules());
        // The timestamps are in seconds and are multiplied by 1000 before formatting, as in the
        // other coupon lists.
        helper.setText(R.id.textView_use_date, DateUtil.formatDate(item.getStart()*1000L)+"\n"+DateUtil.formatDate(item.getEnd()*1000L));

    }
}
