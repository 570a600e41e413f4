/*
 * Binds shopping cart rows: product name, image, spec text, unit, formatted price and quantity. It
 * registers child clicks for the select button, plus, minus and spec views, so that the owning
 * screen can handle them. The minus icon and the selected state are restyled from the item on
 * every bind, so recycled rows never keep a previous item's look.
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

public class CartAdapter extends BaseQuickAdapter<CartListResultBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public CartAdapter(int layoutResId, List<CartListResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListResultBean item) {
        // These child ids are reported through the adapter's item-child click listener. The row
        // itself does not change the count or the selection.
        helper.addOnClickListener(R.id.item_radioButton_shopping_chart_select);
        helper.addOnClickListener(R.id.item_imageView_chart_plus);
        helper.addOnClickListener(R.id.item_imageView_chart_Minus);
        helper.addOnClickListener(R.id.item_textView_chart_type);
        helper.setText(R.id.item_textView_chart_name, item.getName());
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.item_imageView_shopping_chart));
        // Without a net measure the spec shows weight then unit. With one it shows weight, net
        // measure, a slash, then unit, for example weight 2 with "kg" and "box" reads as 2, then
        // "kg/box".
        if (item.getNet_measure() == null) {
            helper.setText(R.id.item_textView_chart_type, NumberUtils.formatNumber(item.getNet_weight(), 0.00) + item.getMeasure());
        } else {
            helper.setText(R.id.item_textView_chart_type, NumberUtils.formatNumber(item.getNet_weight(), 0.00) + item.getNet_measure() + "/" + item.getMeasure());
        }
        helper.setText(R.id.item_textView_chart_unit, item.getMeasure());
        helper.setText(R.id.item_textView_chart_amount, NumberUtils.formatNumber(item.getPrice(), 0.00) + "");
        helper.setText(R.id.item_textView_chart_count, item.getNum()+"");
        // The active minus icon shows only when the quantity is above 1. A quantity of 1 or less
        // gets the default icon.
        if (item.getNum() > 1) {
            helper.getView(R.id.item_imageView_chart_Minus).setBackgroundResource(R.mipmap.icon_minus);
        }else {
            helper.getView(R.id.item_imageView_chart_Minus).setBackgroundResource(R.mipmap.icon_minus_default);
        }
        // Status 1 marks the row selected. Any other value clears it.
        if (item.getStatus() == 1) {
            helper.getView(R.id.item_radioButton_shopping_chart_select).setSelected(true);
        }else {
            helper.getView(R.id.item_radioButton_shopping_chart_select).setSelected(false);
        }
    }
}
