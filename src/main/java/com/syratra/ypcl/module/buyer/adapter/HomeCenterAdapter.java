/*
 * Binds first-level categories for the buyer home page. Each item shows the category name and an
 * image loaded from the category's URL, and taps on the item container are forwarded as child
 * clicks. No selection state is kept here, unlike the first-level category strip.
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

public class HomeCenterAdapter extends BaseQuickAdapter<CommodityCategoriesL1ResultBean, BaseViewHolder> {

    public HomeCenterAdapter(int layoutResId, List<CommodityCategoriesL1ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCategoriesL1ResultBean item) {
        helper.setText(R.id.textView_buyer_home_center_item, item.getName());
        ImageLoader.load(BaseApplication.getInstance(), item.getImageUrl(), (ImageView) helper.getView(R.id.imageView_buyer_home_center_item));
        helper.addOnClickListener(R.id.linearLayout_buyer_home_center_item);
    }
}
