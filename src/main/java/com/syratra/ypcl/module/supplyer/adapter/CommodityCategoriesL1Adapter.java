package com.syratra.ypcl.module.supplyer.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.CommodityCategoriesL1ResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

/**
 * 商品一级分类Adapter
 */
public class CommodityCategoriesL1Adapter extends a_2<CommodityCategoriesL1ResultBean, c_2> {

    /**
     * Starts at 0, so the first category is highlighted on first display.
     */
    private int selectedPosition;

    public CommodityCategoriesL1Adapter(int layoutResId, List<CommodityCategoriesL1ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, CommodityCategoriesL1ResultBean item) {
        helper.a(R.id.textView_commodity_categories_top, item.getName());
        // Both branches set the flag because a recycled view may still carry another row's
        // selected state.
        if (helper.getAdapterPosition() == selectedPosition){
            helper.b(R.id.textView_commodity_categories_top).setSelected(true);
        }else {
            helper.b(R.id.textView_commodity_categories_top).setSelected(false);
        }
        // The image is requested on every bind, including the full redraws caused by
        // setSelectedPosition.
        ImageLoader.load(BaseApplication.getInstance(), item.getImageUrl(),
                (ImageView) helper.b(R.id.imageView_commodity_categories_top));
    }

    public void setSelectedPosition(int selectedPosition) {

        if (selectedPosition >= getItemCount() || selectedPosition < 0){
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

}
