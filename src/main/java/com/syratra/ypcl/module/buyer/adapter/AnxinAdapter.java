/*
 * Shows a list of images, each loaded from its item's URL, and frames the one selected item with a
 * background image. Taps on an item's container go to the adapter's child-click listener.
 */
package com.syratra.ypcl.module.buyer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.buyer.bean.AnxinBean;
import com.syratra.ypcl.mvp.base.BaseApplication;
import com.syratra.ypcl.utils.ImageLoader;

import java.util.List;

public class AnxinAdapter extends BaseQuickAdapter<AnxinBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first item is framed until setSelectedPosition changes it.
     */
    private int selectedPosition;

    /**
     * The Context argument is neither stored nor used.
     */
    public AnxinAdapter(Context context, int layoutResId, List<AnxinBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnxinBean item) {
        helper.addOnClickListener(R.id.linearLayout_item_anxin);
        ImageLoader.load(BaseApplication.getInstance(), item.getImg(), (ImageView) helper.getView(R.id.imageView_item_anxin));
        // Both branches set the background, so a recycled view never keeps the frame from a
        // previously selected item.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.linearLayout_item_anxin).setBackgroundResource(R.mipmap.anxin_page_frame);
        } else {
            helper.getView(R.id.linearLayout_item_anxin).setBackground(null);
        }
    }

    /**
     * Positions outside 0 to getItemCount()-1 are ignored. A valid position redraws the whole list
     * so that both the old and the new frame update.
     */
    public void setSelectedPosition(int position) {
        if (position < getItemCount() && position >= 0) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
