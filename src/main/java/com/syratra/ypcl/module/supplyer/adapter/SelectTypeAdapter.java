/*
 * Shows attribute rows, each with a type label and a horizontal nested list of its options, built
 * from a new AttributeSelectAdapter on every bind. Option clicks go to the OptionClickListener
 * with only the option index. The caller records the choice with selectOption, which stores the
 * row and option and rebinds that row so its nested list highlights the chosen option. Rows that
 * are not stored as selected show their first option highlighted.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.SelectType;
import com.syratra.ypcl.module.supplyer.decoration.HorizontalSpaceDecoration;
import com.yechaoa.yutils.LogUtil;
import com.yechaoa.yutils.YUtils;

import java.util.List;

/**
 * 商品供给属性选项Adapter
 */

public class SelectTypeAdapter extends BaseQuickAdapter<SelectType, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the most recently bound
     * row.
     */
    private AttributeSelectAdapter optionAdapter;
    /**
     * -1 matches no row, so before selectOption is called every row shows option 0.
     */
    private int selectedPosition = -1;
    private int selectedOption;

    /**
     * Must be set through setOnOptionClickListener before an option is clicked, because the click
     * handler calls it without a null check.
     */
    private  OptionClickListener optionClickListener;
    private Context context;

    public interface OptionClickListener{
        void onOptionClick(int options);
    }


    public SelectTypeAdapter(Context context, int layoutResId, List<SelectType> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectType item) {
        helper.setText(R.id.textView_attributes_item_input_type, item.getType());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_attribute_selecttype_selectItem);
        LogUtil.i("noditySelect");
        // Rows whose option list is empty skip the nested list setup.
        if(item.getType_options().size()>0) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Recycled views keep their decorations, so adding one only when none exists stops the
            // spacing from growing with each bind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new HorizontalSpaceDecoration(YUtils.dp2px(16)));
            }

            optionAdapter = new AttributeSelectAdapter(R.layout.item_commodity_attribute_select_item_type
                    , item.getType_options());
            recyclerView.setAdapter(optionAdapter);
            // Option 0 is highlighted first. For the stored row it is then replaced by
            // selectedOption, and an out-of-range selectedOption is ignored so option 0 stays.
            optionAdapter.setSelectedPosition(0);
            if (helper.getAdapterPosition() == selectedPosition) {
                optionAdapter.setSelectedPosition(selectedOption);
            }
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.i("itemClick=" + position);
                    // Only the option index is passed; the row it belongs to is not part of this
                    // callback.
                    optionClickListener.onOptionClick(position);

                }
            });
        }
    }

    public void selectOption(int itemPositon, int optionPositon){
        // Only the row index is checked here; the option index is checked by the nested adapter
        // when the row rebinds.
        if (itemPositon >= getItemCount() || itemPositon < 0){
            return;
        }
        selectedPosition = itemPositon;
        selectedOption = optionPositon;
        // Rebinds only the new row. For example, after selectOption(2, 1) row 2 shows option 1,
        // while a previously selected row keeps its highlight until it is bound again.
        notifyItemChanged(selectedPosition);

    }

    public void setOnOptionClickListener(OptionClickListener optionClickListener){

        this.optionClickListener = optionClickListener;

    }

}
