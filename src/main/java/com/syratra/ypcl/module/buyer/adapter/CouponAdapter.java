package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class CouponAdapter extends a_2<GetCouponResultBean, c_2> {
    private int  selectedPosition = -1;
    public CouponAdapter(int layoutResId, List<GetCouponResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void a(c_2 helper, GetCouponResultBean item) {
        helper.a(R.id.textView_coupon_amount, item.getReduce()+"");
        // The rules text joins the threshold and the reduction. For example, full 100 and reduce
        // 10 give 满100减10.
        helper.a(R.id.textView_rolues, "满"+item.getFull()+"减"+item.getReduce());
        helper.a(R.id.textView_use_date, DateUtil.formatDate(item.getStart_at()*1000L)+"\n"+DateUtil.formatDate(item.getEnd_at()*1000L));
        helper.a(R.id.item_radioButton_coupon_select);
        // Binding the selected row flips its current selected state, so binding it again deselects
        // it. Every other row is always cleared.
        if (selectedPosition == helper.getAdapterPosition()){
            if (helper.b(R.id.item_radioButton_coupon_select).isSelected()){
                helper.b(R.id.item_radioButton_coupon_select).setSelected(false);
            }else {
                helper.b(R.id.item_radioButton_coupon_select).setSelected(true);
            }
        }else {
            helper.b(R.id.item_radioButton_coupon_select).setSelected(false);
        }
    }
    /**
     * Out-of-range positions are ignored. A valid one redraws every row.
     */
    public void setSelectedPosition(int position){
        if (position >= getItemCount() || position < 0){
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
