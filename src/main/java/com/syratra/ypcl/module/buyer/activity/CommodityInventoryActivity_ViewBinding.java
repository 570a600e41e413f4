/*
 * Binds CommodityInventoryActivity's count TextView and list RecyclerView from the given root.
 * unbind nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CommodityInventoryActivity_ViewBinding implements Unbinder {
    private CommodityInventoryActivity target;

    public CommodityInventoryActivity_ViewBinding(CommodityInventoryActivity target, View source) {
        this.target = target;

        target.textView_commodity_count = Utils.findRequiredViewAsType(source, R.id.textView_commodity_count, "field 'textView_commodity_count'", TextView.class);
        target.recyclerView_commodityList = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodityList, "field 'recyclerView_commodityList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
  // Copying target into a local lets the fields be cleared after target itself is nulled.
  CommodityInventoryActivity fragment=target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.textView_commodity_count = null;
        fragment.recyclerView_commodityList = null;
    }
}
