/*
 * Connects MyWarehouseOutOrderActivity to its layout: the constructor finds each required view by
 * id in the source view, stores it in the activity's package-visible fields, and sets a debounced
 * click listener on the back view that calls onback. unbind reverses this. It clears the target
 * first, so a second call throws, then nulls the view fields and removes the back listener. The
 * back view is kept in its own field so that listener can be removed.
 */
package com.syratra.ypcl.module.warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class MyWarehouseOutOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind and used as the marker that bindings were already cleared.
     */
    private MyWarehouseOutOrderActivity target;

    private View backView;

    public MyWarehouseOutOrderActivity_ViewBinding(final MyWarehouseOutOrderActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView_warehouse_myorder = Utils.findRequiredViewAsType(source, R.id.recyclerView_warehouse_myorder, "field 'recyclerView_warehouse_myorder'", RecyclerView.class);
        target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty_tip, "field 'linearLayout_empty_tip'", LinearLayout.class);
        target.swipeRefreshLayout_warehouse_myorder = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_warehouse_myorder, "field 'swipeRefreshLayout_warehouse_myorder'", SwipeRefreshLayout.class);
        target.editText_search = Utils.findRequiredViewAsType(source, R.id.textView_warehouse_search, "field 'editText_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.textView_back, "method 'onback'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks, so onback is not run twice from one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onback();
            }
        });
    }

    @Override
    public void unbind() {
        MyWarehouseOutOrderActivity target = this.target;
        // The target is captured locally and the field is nulled before the views, so a repeated
        // unbind fails fast instead of partly clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_warehouse_myorder = null;
        target.linearLayout_empty_tip = null;
        target.swipeRefreshLayout_warehouse_myorder = null;
        target.editText_search = null;

        // Removing the listener drops its reference to the activity held through the anonymous
        // class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
