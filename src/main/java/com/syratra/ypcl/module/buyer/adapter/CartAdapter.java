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

public class CartAdapter extends a_2<CartListResultBean, c_2> {
    private int selectedPosition = -1;

    public CartAdapter(int layoutResId, List<CartListResultBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void a(c_2 helper, CartListResultBean item) {
        helper.a(R.id.item_radioButton_shopping_chart_select);
        helper.a(R.id.item_imageView_chart_plus);
        helper.a(R.id.item_imageView_chart_Minus);
        helper.a(R.id.item_textView_chart_type);
        helper.a(R.id.item_textView_chart_name, item.getName());
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.b(R.id.item_imageView_shopping_chart));
        // Without a net measure the spec shows the weight followed by the measure. With one, it
        // shows the weight, the net measure, "/" and the measure.
        if (item.getNet_measure() == null) {
            helper.a(R.id.item_textView_chart_type, NumberUtils.formatNumber(item.getNet_weight(), 0.00) + item.getMeasure());
        } else {
            helper.a(R.id.item_textView_chart_type, NumberUtils.formatNumber(item.getNet_weight(), 0.00) + item.getNet_measure() + "/" + item.getMeasure());
        }
        helper.a(R.id.item_textView_chart_unit, item.getMeasure());
        helper.a(R.id.item_textView_chart_amount, NumberUtils.formatNumber(item.getPrice(), 0.00) + "");
        helper.a(R.id.item_textView_chart_count, item.getNum()+"");
        // At a quantity of 1 or less the minus button gets the default icon.
        if (item.getNum() > 1) {
            helper.b(R.id.item_imageView_chart_Minus).setBackgroundResource(R.mipmap.icon_minus);
        }else {
            helper.b(R.id.item_imageView_chart_Minus).setBackgroundResource(R.mipmap.icon_minus_default);
        }
        // Only status 1 marks the row selected. Any other status clears it, which also resets a
        // reused row.
        if (item.getStatus() == 1) {
            helper.b(R.id.item_radioButton_shopping_chart_select).setSelected(true);
        }else {
            helper.b(R.id.item_radioButton_shopping_chart_select).setSelected(false);
        }
    }
}
