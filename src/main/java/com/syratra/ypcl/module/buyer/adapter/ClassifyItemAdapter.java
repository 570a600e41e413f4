/*
 * Binds product rows in a category list: name, subtitle, price, unit, image and a specification
 * line. Taps on the row container and on the product image are forwarded as child clicks, each
 * with its own view id.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.BuyerHomePagesResult;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;
import com.syratra.ypcl.utils.NumberUtils;

import java.util.List;

public class ClassifyItemAdapter extends BaseQuickAdapter<BuyerHomePagesResult, BaseViewHolder> {

    public ClassifyItemAdapter(int layoutResId, List<BuyerHomePagesResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerHomePagesResult item) {
        helper.setText(R.id.item_textView_classify_name, item.getName());
        helper.setText(R.id.item_textView_classify_info, item.getSubtitle());
        helper.setText(R.id.item_textView_classify_amount, NumberUtils.add(item.getPrice(), 0.0) + "");
        helper.setText(R.id.item_textView_classify_unit, item.getMeasure());
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.item_imageView_classify_chart));
        helper.addOnClickListener(R.id.relativeLayout_classify_l4);
        helper.addOnClickListener(R.id.imageView_buyer_classify_l4_chart);
        // Specification text depends on the net measure. With none, it is weight plus unit, so 500
        // and "g" give "500g". Otherwise it is weight, net measure, "/" and unit, so 5, "kg" and
        // "box" give "5kg/box". A null or empty net measure both take the first branch.
        if (TextUtils.isEmpty(item.getNet_measure())) {
            helper.setText(R.id.item_textView_classify_specification, item.getNet_weight() + item.getMeasure());

        } else {
            helper.setText(R.id.item_textView_classify_specification, item.getNet_weight() + item.getNet_measure() + "/" + item.getMeasure());
        }
    }
}
