package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.CartListResultBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

/**
 * This shows only each cart item's image. Name, price and count are not bound here.
 */
public class OrderImageAdapter extends a_2<CartListResultBean, c_2> {

    public OrderImageAdapter(int layoutResId, List<CartListResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void a(c_2 helper, CartListResultBean item) {
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.b(R.id.imageView_buyer_submit_orders));
    }
}
