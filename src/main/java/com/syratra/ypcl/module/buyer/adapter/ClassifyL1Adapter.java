/*
 * Binds the top category strip. Each item shows a name and an image loaded from its URL, and the
 * item at selectedPosition has its text view marked selected so that selected-state styling
 * applies. Taps on the item container go to the child-click listener, and setSelectedPosition
 * moves the mark.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

public class ClassifyL1Adapter extends BaseQuickAdapter<CommodityCategoriesL1ResultBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first category shows as selected before any call.
     */
    private int selectedPosition;

    public ClassifyL1Adapter(int layoutResId, List<CommodityCategoriesL1ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL1ResultBean item) {
        helper.setText(R.id.textView_buyer_classify_l1, item.getName());
        ImageLoader.load(BaseApplication.getInstance(), item.getImageUrl(), (ImageView) helper.getView(R.id.imageView_buyer_classify_l1));
        helper.addOnClickListener(R.id.linearLayout_buyer_classify_item_l1);
        // Setting the state in both branches clears whatever selection a recycled view kept from
        // another position.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.textView_buyer_classify_l1).setSelected(true);
        } else {
            helper.getView(R.id.textView_buyer_classify_l1).setSelected(false);
        }
    }

    /**
     * Positions outside 0 to getItemCount()-1 are dropped. A valid one rebinds every item.
     */
    public void setSelectedPosition(int position) {
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
