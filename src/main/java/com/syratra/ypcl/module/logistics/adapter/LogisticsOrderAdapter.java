/*
 * Shows a list of orders. Each row has contact and address fields, a status label, and a nested
 * list of the order's products that starts collapsed to the first two. The toggle view's selected
 * state records whether a row is expanded, and a tag on that view records which order the state
 * belongs to. expandItem marks one position; the next bind of that row flips its state and resets
 * the mark. Every bind also rebuilds the nested list from the current state, so recycled rows show
 * the right products.
 */
package com.syratra.ypcl.module.logistics.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrderCommodity;
import com.syratra.ypcl.module.logistics.bean.LogisticsOrdersResult;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsOrderAdapter extends BaseQuickAdapter<LogisticsOrdersResult, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only refers to the most recently bound row's nested adapter.
     */
    private LogisticsOrderCommodityAdapter commodityAdapter;
    private Context context;
    /**
     * -1 means no row is waiting to flip. A valid index is used up by that row's next bind.
     */
    private int expandedPosition = -1;

    public LogisticsOrderAdapter(Context context, int layoutResId, List<LogisticsOrdersResult> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsOrdersResult item) {
        helper.setText(R.id.textView_logistics_order_unit, item.getUnit());
        helper.setText(R.id.textView_logistics_order_name, item.getName());
        helper.setText(R.id.textView_logistics_order_tel, item.getTel());
        helper.setText(R.id.textView_logistics_order_address, item.getAddr());
        // Status 1, 2 and 3 each get their own label. Any other status sets no text, so the view
        // keeps whatever it last showed.
        if(item.getStatus() == 1){
            helper.setText(R.id.textView_logistics_order_button,"\u5f85\u53d6\u8d27");
        }else if(item.getStatus() == 2){
            helper.setText(R.id.textView_logistics_order_button,"\u786e\u8ba4\u9001\u8fbe");
        }else if(item.getStatus() == 3){
            helper.setText(R.id.textView_logistics_order_button,"\u5df2\u9001\u8fbe");
        }
        // Clicks on these two views go to the adapter's item-child click listener, not to the
        // row's click.
        helper.addOnClickListener(R.id.textView_logistics_order_button);
        helper.addOnClickListener(R.id.textView_logistics_order_showMore);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_logistics_commodity);
        //设置布局管理器
        LinearLayoutManager layout = new LinearLayoutManager(context);
        // A new layout manager is set on every bind and replaces the previous one.
        recyclerView.setLayoutManager(layout);

        // Recycled rows keep their decorations, so adding one on every bind would stack the 5 dp
        // gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            VerticalSpaceDecoration decoration = new VerticalSpaceDecoration(YUtils.dp2px(5));
            recyclerView.addItemDecoration(decoration);
        }
        TextView textView_more = helper.getView(R.id.textView_logistics_order_showMore);
        // When a recycled row now holds a different order, it starts collapsed and the tag is
        // moved to the new order. A rebind of the same order keeps its state.
        if (textView_more.getTag(R.id.textView_logistics_order_showMore) != item) {
            textView_more.setSelected(false);
            textView_more.setTag(R.id.textView_logistics_order_showMore, item);
        }
        // Clears the old order's products, so an order with no products shows an empty list and
        // not stale rows.
        recyclerView.setAdapter(null);
        //根据是否是扩展的item来设置内容
        if (helper.getAdapterPosition() == expandedPosition) {
            // Reset first, so only this one bind flips the state; later binds of the row keep the
            // new state. getProducts() must not return null here or below.
            expandedPosition = -1;
            List<LogisticsOrderCommodity> list = new ArrayList<>();
            // An order with no products shows an empty nested list and leaves the toggle text as it was.
            if (item.getProducts().size() > 0) {
                // The collapsed list holds the first min(2, size) products; 5 products give
                // indexes 0 and 1, and 2 products give both.
                if (item.getProducts().size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        list.add(item.getProducts().get(i));
                    }
                } else {
                    for (int i = 0; i < item.getProducts().size(); i++) {
                        list.add(item.getProducts().get(i));
                    }
                }
                // Selected means expanded, so this collapses to the short list. The else branch
                // expands to every product.
                if (textView_more.isSelected()) {
                    textView_more.setSelected(false);
                    textView_more.setText("\u67e5\u770b\u66f4\u591a");
                    commodityAdapter = new LogisticsOrderCommodityAdapter(R.layout.item_logistics_orders_commodity, list);
                    recyclerView.setAdapter(commodityAdapter);
                } else {
                    textView_more.setSelected(true);
                    textView_more.setText("\u6536\u8d77");
                    commodityAdapter = new LogisticsOrderCommodityAdapter(R.layout.item_logistics_orders_commodity, item.getProducts());
                    recyclerView.setAdapter(commodityAdapter);
                }
            }
        }else {
            // Not flipping: draw the row from its current selected state. As in the flip branch,
            // an order with no products leaves the nested list empty and the toggle text
            // unchanged.
            if (item.getProducts().size() > 0) {
                List<LogisticsOrderCommodity> list = new ArrayList<>();
                if(item.getProducts().size() > 2){
                    for (int i = 0; i < 2; i++) {
                        list.add(item.getProducts().get(i));
                    }
                }else {
                    for (int i = 0; i < item.getProducts().size(); i++) {
                        list.add(item.getProducts().get(i));
                    }
                }
                if (textView_more.isSelected()) {
                    commodityAdapter = new LogisticsOrderCommodityAdapter(R.layout.item_logistics_orders_commodity, item.getProducts());
                    textView_more.setText("\u6536\u8d77");
                }else {
                    textView_more.setText("\u67e5\u770b\u66f4\u591a");
                    commodityAdapter = new LogisticsOrderCommodityAdapter(R.layout.item_logistics_orders_commodity, list);
                }
                recyclerView.setAdapter(commodityAdapter);
            }
        }
    }
    /**
     * 扩展指定位置的item
     */
    public void expandItem(int position) {
        // Positions outside 0 to getItemCount()-1 are ignored; with 3 items, expandItem(3) does
        // nothing. Otherwise every visible row is rebound and only the row at this position flips.
        if(position<getItemCount() && position>=0) {
            expandedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置当前扩展Item的位置
     */
    public void setExpandedPosition(int expandedPosition) {
        // Does no range check and no refresh; it only takes effect when that position is next
        // bound.
        this.expandedPosition = expandedPosition;
    }
}
