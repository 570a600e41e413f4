/*
 * Connects PerformanceInstFragment's three view fields to its layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type, failing if the view is
 * missing or of another type. unbind nulls the fields and may run only once.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class PerformanceInstFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PerformanceInstFragment target;

  public PerformanceInstFragment_ViewBinding(PerformanceInstFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout_performance = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_performance, "field 'swipeRefreshLayout_performance'", SwipeRefreshLayout.class);
    target.recyclerView_performance = Utils.findRequiredViewAsType(source, R.id.recyclerView_performance, "field 'recyclerView_performance'", RecyclerView.class);
    target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'linearLayout_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceInstFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout_performance = null;
    target.recyclerView_performance = null;
    target.linearLayout_empty = null;
  }
}
