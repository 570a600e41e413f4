/*
 * Butter Knife binding for MouthOrdersActivity: the constructor looks up the list view and the
 * empty layout by id and assigns them to the activity's fields, and unbind clears those fields.
 * findRequiredViewAsType throws if either view is absent or of another type.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class MouthOrdersActivity_ViewBinding implements Unbinder {
    private MouthOrdersActivity target;

    public MouthOrdersActivity_ViewBinding(MouthOrdersActivity target, View source) {
        this.target = target;

        target.recyclerView_logisticsMouthOrders = Utils.findRequiredViewAsType(source, R.id.recyclerView_logistics_mouthOrders, "field 'recyclerView_logisticsMouthOrders'", RecyclerView.class);
        target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MouthOrdersActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_logisticsMouthOrders = null;
        target.relativeLayout_empty = null;
    }
}
