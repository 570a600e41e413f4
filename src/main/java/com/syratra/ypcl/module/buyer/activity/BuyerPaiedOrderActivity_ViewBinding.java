/*
 * Binds BuyerPaiedOrderActivity's order list and empty-state layout from the inflated view by id,
 * throwing if either one is missing or of the wrong type; unbind() nulls both fields and may run
 * only once.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerPaiedOrderActivity_ViewBinding implements Unbinder {
  private BuyerPaiedOrderActivity target;

  public BuyerPaiedOrderActivity_ViewBinding(BuyerPaiedOrderActivity target, View source) {
    this.target = target;

    target.recyclerView_all_order = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_order, "field 'recyclerView_all_order'", RecyclerView.class);
    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind() throw IllegalStateException instead of
    // nulling the fields again.
    BuyerPaiedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_all_order = null;
    target.relativeLayout_empty = null;
  }
}
