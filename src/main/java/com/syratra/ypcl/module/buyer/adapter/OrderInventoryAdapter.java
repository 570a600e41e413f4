package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;
import com.syratra.ypcl.utils.NumberUtils;

import java.util.List;

/**
 * Order summary row built from the same cart items as CartAdapter: name, price, count and image.
 */
public class OrderInventoryAdapter extends a_2<CartListResultBean, c_2> {
    public OrderInventoryAdapter(int layoutResId, List<CartListResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void a(c_2 helper, CartListResultBean item) {
        // Appending "" turns a null name into the text "null".
        helper.a(R.id.item_textView_order_inventory_name, item.getName()+"");
        helper.a(R.id.item_textView_order_inventory_amount, NumberUtils.formatNumber(item.getPrice(), 0.00)+"");
        helper.a(R.id.item_textView_order_inventory_count, item.getNum()+"");
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.b(R.id.item_imageView_order_inventory));
    }
}
