/*
 * Binds the product lines of an order detail: name, spec text, quantity, unformatted price and
 * image.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.PaiedOrderCommodityDetailBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;
import com.syratra.ypcl.utils.NumberUtils;

import java.util.List;

public class OrderDetailAdapter2 extends BaseQuickAdapter<PaiedOrderCommodityDetailBean, BaseViewHolder> {

    public OrderDetailAdapter2(int layoutResId, List<PaiedOrderCommodityDetailBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiedOrderCommodityDetailBean item) {
        helper.setText(R.id.item_textView_order_detail_name, item.getName());
        // A null net measure gives weight plus unit. Otherwise the text is weight, net measure, a
        // slash, then unit, the same format as the cart rows.
        if (item.getNet_measure() == null) {
            helper.setText(R.id.item_textView_order_detail_type_show, NumberUtils.formatNumber(item.getNet_weight(), 0.00) + item.getMeasure());
        } else {
            helper.setText(R.id.item_textView_order_detail_type_show, NumberUtils.formatNumber(item.getNet_weight(), 0.00) + item.getNet_measure() + "/" + item.getMeasure());
        }
        helper.setText(R.id.item_textView_order_detail_count_show, item.getNum() + "");
        // The price is concatenated as is, unlike the NumberUtils formatting used for the weight.
        helper.setText(R.id.item_textView_order_detail_amount, item.getPrice() + "");
        // The image is loaded with the application context, not with an activity.
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.item_imageView_order_detail));
    }
}
