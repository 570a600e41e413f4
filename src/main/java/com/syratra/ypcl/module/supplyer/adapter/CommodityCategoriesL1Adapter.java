/*
 * Shows top-level category rows with a name and an image loaded from the item's image URL, and
 * highlights one row through the name view's selected state. setSelectedPosition moves the
 * highlight and rebinds every row.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

/**
 * 商品一级分类Adapter
 */
public class CommodityCategoriesL1Adapter extends BaseQuickAdapter<CommodityCategoriesL1ResultBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any selection is made.
     */
    private int selectedPosition;

    public CommodityCategoriesL1Adapter(int layoutResId, List<CommodityCategoriesL1ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL1ResultBean item) {
        helper.setText(R.id.textView_commodity_categories_top, item.getName());
        // Both states are set explicitly because recycled rows keep their previous selected state.
        if (helper.getAdapterPosition() == selectedPosition){
            helper.getView(R.id.textView_commodity_categories_top).setSelected(true);
        }else {
            helper.getView(R.id.textView_commodity_categories_top).setSelected(false);
        }
        // Uses the application instance as the context for loading the image into the row.
        ImageLoader.load(BaseApplication.getInstance(), item.getImageUrl(),
                (ImageView) helper.getView(R.id.imageView_commodity_categories_top));
    }

    public void setSelectedPosition(int selectedPosition) {

        // An index outside the current item range leaves the highlight unchanged.
        if (selectedPosition >= getItemCount() || selectedPosition < 0){
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
