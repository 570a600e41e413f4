/*
 * Connects SupplyerListFragment's three view fields to views found by id in the given layout, and
 * clears them on unbind. The constructor throws if a required view is missing or has another type.
 * unbind may run only once: after the first call target is null, so a second call throws.
 */
package com.syratra.ypcl.module.supplyer.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SupplyerListFragment_ViewBinding implements Unbinder {
  private SupplyerListFragment target;

  public SupplyerListFragment_ViewBinding(SupplyerListFragment target, View source) {
    this.target = target;

    target.recyclerView_supplyerList = Utils.findRequiredViewAsType(source, R.id.recyclerView_supplyerList, "field 'recyclerView_supplyerList'", RecyclerView.class);
    target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty_tip, "field 'linearLayout_empty_tip'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SupplyerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old layout's views.
    target.recyclerView_supplyerList = null;
    target.linearLayout_empty_tip = null;
    target.swipeRefreshLayout = null;
  }
}
