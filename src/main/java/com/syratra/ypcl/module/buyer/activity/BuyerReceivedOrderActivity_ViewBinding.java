/*
 * Fills the activity's two view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id and fails with a message naming the field if the view
 * is missing or of the wrong type. unbind nulls the target reference first, so a second call
 * throws.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerReceivedOrderActivity_ViewBinding implements Unbinder {
  private BuyerReceivedOrderActivity target;

  public BuyerReceivedOrderActivity_ViewBinding(BuyerReceivedOrderActivity target, View source) {
    this.target = target;

    target.recyclerView_all_order = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_order, "field 'recyclerView_all_order'", RecyclerView.class);
    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyerReceivedOrderActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_all_order = null;
    target.relativeLayout_empty = null;
  }
}
