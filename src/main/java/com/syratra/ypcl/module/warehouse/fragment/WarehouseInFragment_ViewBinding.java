/*
 * Fills the fragment's four view fields from its inflated layout and sets them back to null on
 * unbind.
 */
package com.syratra.ypcl.module.warehouse.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class WarehouseInFragment_ViewBinding implements Unbinder {
  private WarehouseInFragment target;

  public WarehouseInFragment_ViewBinding(WarehouseInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.recyclerView_warehouse_list_in = Utils.findRequiredViewAsType(source, R.id.recyclerView_warehouse_list_in, "field 'recyclerView_warehouse_list_in'", RecyclerView.class);
    target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty_tip, "field 'linearLayout_empty_tip'", LinearLayout.class);
    target.swipeRefreshLayout_warehouse_list_in = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_warehouse_list_in, "field 'swipeRefreshLayout_warehouse_list_in'", SwipeRefreshLayout.class);
    target.editText_search = Utils.findRequiredViewAsType(source, R.id.textView_warehouse_search, "field 'editText_search'", EditText.class);
  }

  @Override
  public void unbind() {
    WarehouseInFragment target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_warehouse_list_in = null;
    target.linearLayout_empty_tip = null;
    target.swipeRefreshLayout_warehouse_list_in = null;
    target.editText_search = null;
  }
}
