/*
 * Binds the product cards at the bottom of the buyer home page, filling name, subtitle, price,
 * unit, image and a specification line. Taps on the card container and on its cart icon are
 * forwarded as separate child clicks.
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

public class HomeBottomAdapter extends BaseQuickAdapter<BuyerHomePagesResult, BaseViewHolder> {

    public HomeBottomAdapter(int layoutResId, List<BuyerHomePagesResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerHomePagesResult item) {
        helper.setText(R.id.textView_buyer_home_bottom_item_1, item.getName());
        helper.setText(R.id.textView_buyer_home_bottom_item_2, item.getSubtitle());
        helper.setText(R.id.textView_buyer_home_bottom_item_4, NumberUtils.add(item.getPrice(), 0.0) + "");
        helper.setText(R.id.textView_buyer_home_bottom_item_6, item.getMeasure());
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.imageView_buyer_home_bottom_item));
        helper.addOnClickListener(R.id.linearLayout_buyer_home_bottom_item);
        // The cart icon has its own id, so a child-click listener can tell a cart tap from a tap
        // on the card.
        helper.addOnClickListener(R.id.imageView_buyer_home_bottom_item_cart);
        // With no net measure, the specification is weight plus unit, for example "500g".
        // Otherwise it is weight, net measure, "/" and unit, for example "5kg/box". Null and empty
        // both count as no net measure.
        if (TextUtils.isEmpty(item.getNet_measure())) {
            helper.setText(R.id.textView_buyer_home_bottom_item_1_specification, item.getNet_weight() + item.getMeasure());

        } else {
            helper.setText(R.id.textView_buyer_home_bottom_item_1_specification, item.getNet_weight() + item.getNet_measure() + "/" + item.getMeasure());
        }
    }
}
