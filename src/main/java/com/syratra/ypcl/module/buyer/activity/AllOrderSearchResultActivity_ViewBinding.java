/*
 * Connects AllOrderSearchResultActivity to its layout: the constructor finds the order list and
 * the empty layout in the given view and assigns them to the activity's fields, and unbind sets
 * them back to null.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class AllOrderSearchResultActivity_ViewBinding implements Unbinder {
  private AllOrderSearchResultActivity target;

  public AllOrderSearchResultActivity_ViewBinding(AllOrderSearchResultActivity target, View source) {
    this.target = target;

    target.recyclerView_all_order = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_order, "field 'recyclerView_all_order'", RecyclerView.class);
    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderSearchResultActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_all_order = null;
    target.relativeLayout_empty = null;
  }
}
