package com.syratra.ypcl.module.buyer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.GetCouponResultBean;
import com.syratra.ypcl.utils.DateUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<GetCouponResultBean, BaseViewHolder> {
    private int  selectedPosition = -1;
    public CouponAdapter(int layoutResId, List<GetCouponResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCouponResultBean item) {
        helper.setText(R.id.textView_coupon_amount, item.getReduce()+"");
        // The rules text joins the threshold and the reduction. For example, full 100 and reduce
        // 10 give 满100减10.
        helper.setText(R.id.textView_rolues, "满"+item.getFull()+"减"+item.getReduce());
        helper.setText(R.id.textView_use_date, DateUtil.formatDate(item.getStart_at()*1000L)+"\n"+DateUtil.formatDate(item.getEnd_at()*1000L));
        helper.addOnClickListener(R.id.item_radioButton_coupon_select);
        // The selected row is checked however often it is bound. Every other row is always
        // cleared.
        if (selectedPosition == helper.getAdapterPosition()){
            helper.getView(R.id.item_radioButton_coupon_select).setSelected(true);
        }else {
            helper.getView(R.id.item_radioButton_coupon_select).setSelected(false);
        }
    }
    /**
     * Out-of-range positions are ignored. A valid one selects its row, or clears the choice when
     * that row is already selected, and redraws every row.
     */
    public void setSelectedPosition(int position){
        if (position >= getItemCount() || position < 0){
            return;
        }
        selectedPosition = position == selectedPosition ? -1 : position;
        notifyDataSetChanged();
    }
}
