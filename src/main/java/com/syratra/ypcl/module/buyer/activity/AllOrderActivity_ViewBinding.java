/*
 * Looks up the activity's list and empty-state views in the given root by id, and assigns them to
 * its fields. unbind nulls both fields and the target, and a second unbind throws.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
    private AllOrderActivity target;

    public AllOrderActivity_ViewBinding(AllOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type.
        target.recyclerView_all_order = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_order, "field 'recyclerView_all_order'", RecyclerView.class);
        target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AllOrderActivity target = this.target;
        // Clearing target first makes any repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_all_order = null;
        target.relativeLayout_empty = null;
    }
}
