/*
 * Finds the fragment's list, empty-tip layout and refresh layout in the inflated view by id and
 * stores them in its fields, failing if any required view is missing. unbind sets those fields
 * back to null so the fragment no longer holds the views.
 */
package com.syratra.ypcl.module.logistics.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class LogisticsOrderListFragment_ViewBinding implements Unbinder {
  private LogisticsOrderListFragment target;

  public LogisticsOrderListFragment_ViewBinding(LogisticsOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView_logisticsOrderList = Utils.findRequiredViewAsType(source, R.id.recyclerView_logisticsOrderList, "field 'recyclerView_logisticsOrderList'", RecyclerView.class);
    target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty_tip, "field 'linearLayout_empty_tip'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LogisticsOrderListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_logisticsOrderList = null;
    target.linearLayout_empty_tip = null;
    target.swipeRefreshLayout = null;
  }
}
