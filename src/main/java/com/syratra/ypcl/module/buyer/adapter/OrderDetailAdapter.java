/*
 * Binds one order's products as image-only items, loading each product's image URL into the item's
 * image view. AllOrderAdapter creates a fresh instance for each order row's horizontal list, and
 * no clicks are registered.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.OrderDetailBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    public OrderDetailAdapter(int layoutResId, List<OrderDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.imageView_buyer_all_order_details));
    }


}
