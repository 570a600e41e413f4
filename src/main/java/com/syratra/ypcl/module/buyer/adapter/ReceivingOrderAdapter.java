/*
 * Binds "awaiting receipt" order rows. It sets the amount, the creation time and a fixed status
 * label, shows three action buttons whose clicks reach the item-child click listener, and hides
 * the auto-close countdown area. Each row holds a horizontal nested list of its products, with a
 * fresh layout manager and product adapter created on every bind.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.PaiedOrdersResultBean;
import com.syratra.ypcl.module.supplyer.decoration.UniformSpaceDecoration;
import com.syratra.ypcl.utils.DateUtil;
import com.yechaoa.yutils.YUtils;

import java.util.List;

/**
 * 待收货订单列表显示
 *
 */
public class ReceivingOrderAdapter extends BaseQuickAdapter<PaiedOrdersResultBean, BaseViewHolder> {
    /**
     * Used only to build the layout manager of each nested list.
     */
    private Context context;
    /**
     * Overwritten on every bind, so it only refers to the nested adapter of the row bound most
     * recently.
     */
    private OrderDetailAdapter productAdapter;

    public ReceivingOrderAdapter(Context context, int layoutResId, List<PaiedOrdersResultBean> bean) {
        super(layoutResId, bean);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PaiedOrdersResultBean item) {
        helper.setText(R.id.textView_all_order_amount, item.getAmount() + "");

        // The creation time is stored in seconds, so it is multiplied by 1000 before formatting.
        helper.setText(R.id.textView_order_time, DateUtil.formatDate(item.getCreated()*1000L));
        helper.setText(R.id.textView_order_status, "待收货");

        helper.getView(R.id.textView_all_order_button_5).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.textView_all_order_button_5);
        helper.getView(R.id.textView_all_order_button_6).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.textView_all_order_button_6);
        helper.getView(R.id.textView_all_order_button_7).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.textView_all_order_button_7);
        // Hidden explicitly, because the same row layout has a countdown area that this list does
        // not use.
        helper.getView(R.id.relativeLayout_textView_order_close_item).setVisibility(View.GONE);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView_all_order_detail);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A recycled nested list keeps its decorations, so the spacing is added only once to avoid
        // stacking gaps on every rebind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new UniformSpaceDecoration(YUtils.dp2px(5f)));
        }
        // The nested adapter is rebuilt from this order's product list each time the row is bound.
        productAdapter = new OrderDetailAdapter(R.layout.item_buyer_all_order_details, item.getProduct());
        recyclerView.setAdapter(productAdapter);

    }
}
