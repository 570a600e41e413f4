/*
 * Binds the inventory rows of an order being submitted: name, formatted price, quantity and image.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;
import com.syratra.ypcl.utils.NumberUtils;

import java.util.List;

public class OrderInventoryAdapter extends BaseQuickAdapter<CartListResultBean, BaseViewHolder> {
    public OrderInventoryAdapter(int layoutResId, List<CartListResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListResultBean item) {
        helper.setText(R.id.item_textView_order_inventory_name, item.getName()+"");
        // The price goes through formatNumber, the same call used for cart prices.
        helper.setText(R.id.item_textView_order_inventory_amount, NumberUtils.formatNumber(item.getPrice(), 0.00)+"");
        helper.setText(R.id.item_textView_order_inventory_count, item.getNum()+"");
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.item_imageView_order_inventory));
    }
}
