/*
 * Binds MyWarehouseInOrderActivity's list, empty tip, refresh layout and search box to their
 * layout views, and sends clicks on the back view to onback. Each lookup throws
 * IllegalStateException if the id is missing or the view has the wrong type, so the layout must
 * contain all five ids. unbind clears these references once and throws if called again.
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

public class MyWarehouseInOrderActivity_ViewBinding implements Unbinder {
    private MyWarehouseInOrderActivity target;

    private View backView;

    public MyWarehouseInOrderActivity_ViewBinding(final MyWarehouseInOrderActivity target, View source) {
        this.target = target;

        target.recyclerView_warehouse_myorder = Utils.findRequiredViewAsType(source, R.id.recyclerView_warehouse_myorder, "field 'recyclerView_warehouse_myorder'", RecyclerView.class);
        target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty_tip, "field 'linearLayout_empty_tip'", LinearLayout.class);
        target.swipeRefreshLayout_warehouse_myorder = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_warehouse_myorder, "field 'swipeRefreshLayout_warehouse_myorder'", SwipeRefreshLayout.class);
        // The field editText_search is bound to the id textView_warehouse_search, and that view
        // must be an EditText.
        target.editText_search = Utils.findRequiredViewAsType(source, R.id.textView_warehouse_search, "field 'editText_search'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.textView_back, "method 'onback'");
        backView = view;
        // Debounced, so a rapid double tap on back calls onback only once until the next
        // main-thread pass re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onback();
            }
        });
    }

    /**
     * Nulls the four view fields and detaches the back listener, so the layout no longer
     * references the activity. target is cleared first, so a second call throws.
     */
    @Override
    public void unbind() {
        MyWarehouseInOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView_warehouse_myorder = null;
            target.linearLayout_empty_tip = null;
            target.swipeRefreshLayout_warehouse_myorder = null;
            target.editText_search = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
