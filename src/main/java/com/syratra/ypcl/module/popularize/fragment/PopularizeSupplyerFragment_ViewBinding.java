/*
 * Fills PopularizeSupplyerFragment's four @BindView fields from an inflated layout, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which fails with an exception if
 * an id is missing or the view is of another type. No click listeners are attached, so unbind only
 * clears fields.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class PopularizeSupplyerFragment_ViewBinding implements Unbinder {
  private PopularizeSupplyerFragment target;

  public PopularizeSupplyerFragment_ViewBinding(PopularizeSupplyerFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout_popularize = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_popularize, "field 'swipeRefreshLayout_popularize'", SwipeRefreshLayout.class);
    target.recyclerView_popularize = Utils.findRequiredViewAsType(source, R.id.recyclerView_popularize, "field 'recyclerView_popularize'", RecyclerView.class);
    target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'linearLayout_empty'", RelativeLayout.class);
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_popularize_name, "field 'textView_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularizeSupplyerFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping its views once the layout is released.
    target.swipeRefreshLayout_popularize = null;
    target.recyclerView_popularize = null;
    target.linearLayout_empty = null;
    target.textView_name = null;
  }
}
