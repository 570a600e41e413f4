/*
 * Connects WarehouseOutFragment's four @BindView fields to views in its inflated layout by id.
 * findRequiredViewAsType fails at bind time if an id is missing or the view has the wrong type;
 * the search field is bound from textView_warehouse_search as an EditText. No listeners are
 * attached here, because the fragment wires its own in initView. unbind nulls the fields and the
 * stored target, and a second call throws.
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

public class WarehouseOutFragment_ViewBinding implements Unbinder {
  private WarehouseOutFragment target;

  public WarehouseOutFragment_ViewBinding(WarehouseOutFragment target, View source) {
    this.target = target;

    target.recyclerView_warehouse_list_out = Utils.findRequiredViewAsType(source, R.id.recyclerView_warehouse_list_out, "field 'recyclerView_warehouse_list_out'", RecyclerView.class);
    target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty_tip, "field 'linearLayout_empty_tip'", LinearLayout.class);
    target.swipeRefreshLayout_warehouse_list_out = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_warehouse_list_out, "field 'swipeRefreshLayout_warehouse_list_out'", SwipeRefreshLayout.class);
    target.editText_search = Utils.findRequiredViewAsType(source, R.id.textView_warehouse_search, "field 'editText_search'", EditText.class);
  }

  @Override
  public void unbind() {
    WarehouseOutFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_warehouse_list_out = null;
    target.linearLayout_empty_tip = null;
    target.swipeRefreshLayout_warehouse_list_out = null;
    target.editText_search = null;
  }
}
