/*
 * Shows each outbound record as a row with the consignee phone and a nested list of its products,
 * with only the show-more view registered for clicks. A record is either collapsed to its first
 * two products with 查看更多 or expanded to all of them with 收起. Expanded records are held in
 * expandedItems so the state comes back when rows are recycled. setSelectedPosition stores a
 * clicked position and redraws all rows; the bind of that row then flips the state and clears the
 * stored position.
 */
package com.syratra.ypcl.module.warehouse.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.decoration.VerticalSpaceDecoration;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutInfo;
import com.syratra.ypcl.module.warehouse.bean.WarehouseOutResultBean;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.YUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WarehouseOutAdapter extends BaseQuickAdapter<WarehouseOutResultBean, BaseViewHolder> {
    /**
     * -1 means no pending click. setSelectedPosition sets an in-range position, and the bind
     * that flips that row sets it back to -1.
     */
    private int selectedPosition = -1;
    /**
     * Keyed by the record objects themselves, so membership follows the bean's equals and
     * hashCode, and records that compare equal share one expanded state.
     */
    private final Set<WarehouseOutResultBean> expandedItems = new HashSet<>();
    private Context context;
    /**
     * Replaced on every bind that builds a product list, so it holds only the last bound row's
     * nested adapter.
     */
    private WarehouseOutInfoAdapter productAdapter;


    public WarehouseOutAdapter(Context context, int layoutResId, List<WarehouseOutResultBean> data) {
        super(layoutResId, data);
        this.context = context;
        LogUtil.i("WarehouseInAdapter");
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseOutResultBean item) {
        LogUtil.i("WarehouseInAdapter convert");
        helper.setText(R.id.textView_warehouse_tel,item.getConsigneeTel()+"");
        // Only the show-more view reports taps to the child-click listener.
        helper.addOnClickListener(R.id.textView_warehouse_showMore);
        RecyclerView recyclerview = helper.getView(R.id.recyclerView_warehouse_item);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        // Clearing the adapter first means a row with no products ends up with an empty nested
        // list rather than a recycled row's old products.
        recyclerview.setAdapter(null);
        // A recycled row keeps its decorations, so without this check each rebind would add
        // another 9 dp gap between products.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new VerticalSpaceDecoration(YUtils.dp2px(9)));
        }
        // This TextView's selected flag holds the record's expanded state, restored on each bind.
        // True shows all products with the text 收起; false shows the short list with 查看更多.
        TextView textView_warehouse_showMore= helper.getView(R.id.textView_warehouse_showMore);
        textView_warehouse_showMore.setSelected(expandedItems.contains(item));
        // The clicked row toggles between the first two products and the full list
        if (helper.getAdapterPosition() == selectedPosition) {
            // Cleared before any work, so later rebinds cannot flip this row a second time, even
            // when it has no products.
            selectedPosition = -1;
            List<WarehouseOutInfo> list=new ArrayList<>();
            // With no products, the nested list stays empty and the toggle text is not touched
            // on this bind.
            if (item.getPro().size()>0){
                // Builds the collapsed list: five products give the first two, while one or two
                // products are all copied, so collapsing shows the same items for them.
                if (item.getPro().size()>2) {
                    for (int i=0;i<2;i++){
                        list.add(item.getPro().get(i));
                    }
                }else {
                    for (int i=0;i<item.getPro().size();i++){
                        list.add(item.getPro().get(i));
                    }
                }
                if (textView_warehouse_showMore.isSelected()) {
                    textView_warehouse_showMore.setSelected(false);
                    expandedItems.remove(item);
                    textView_warehouse_showMore.setText("查看更多");
                    productAdapter = new WarehouseOutInfoAdapter(R.layout.item_warehouse_info, list);
                    recyclerview.setAdapter(productAdapter);
                }else {
                    textView_warehouse_showMore.setSelected(true);
                    expandedItems.add(item);
                    textView_warehouse_showMore.setText("收起");
                    productAdapter = new WarehouseOutInfoAdapter(R.layout.item_warehouse_info, item.getPro());
                    recyclerview.setAdapter(productAdapter);
                }
            }
        }else {
            // Other rows keep their current expanded or collapsed state
            if (item.getPro().size()>0){
                List<WarehouseOutInfo> list=new ArrayList<>();
                if (item.getPro().size()>2) {
                    for (int i=0;i<2;i++){
                        list.add(item.getPro().get(i));
                    }
                }else {
                    for (int i=0;i<item.getPro().size();i++){
                        list.add(item.getPro().get(i));
                    }
                }

                if (textView_warehouse_showMore.isSelected()) {
                    productAdapter = new WarehouseOutInfoAdapter(R.layout.item_warehouse_info, item.getPro());
                    textView_warehouse_showMore.setText("收起");
                }else {
                    textView_warehouse_showMore.setText("查看更多");
                    productAdapter = new WarehouseOutInfoAdapter(R.layout.item_warehouse_info, list);
                }
                recyclerview.setAdapter(productAdapter);
            }
        }
    }

    /**
     * Positions outside 0 to item count minus one are ignored; with three rows, 3 or -1 changes
     * nothing and triggers no redraw. The full notifyDataSetChanged rebinds every visible row, and
     * that rebind is when convert sees the match.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition < getItemCount() && selectedPosition >= 0) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }
}
