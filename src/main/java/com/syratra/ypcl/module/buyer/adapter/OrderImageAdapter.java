/*
 * Shows only the product image of each cart item, in a compact strip of images for an order being
 * submitted.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

public class OrderImageAdapter extends BaseQuickAdapter<CartListResultBean, BaseViewHolder> {

    public OrderImageAdapter(int layoutResId, List<CartListResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListResultBean item) {
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.imageView_buyer_submit_orders));
    }
}
