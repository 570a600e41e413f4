/*
 * Binds three views of PerformanceDetailActivity by resource ID when constructed, and sets those
 * fields back to null on unbind.
 */
package com.syratra.ypcl.module.popularize;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class PerformanceDetailActivity_ViewBinding implements Unbinder {
  private PerformanceDetailActivity target;

  /**
   * Each lookup is required: ButterKnife throws if the ID is missing from source or the view has
   * another type, and the quoted field name goes into that error message.
   */
  public PerformanceDetailActivity_ViewBinding(PerformanceDetailActivity target, View source) {
    this.target = target;

    target.recyclerView_performance_detail = Utils.findRequiredViewAsType(source, R.id.recyclerView_performance_detail, "field 'recyclerView_performance_detail'", RecyclerView.class);
    target.swipeRefreshLayout_performance_detail = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_performance_detail, "field 'swipeRefreshLayout_performance_detail'", SwipeRefreshLayout.class);
    target.linearLayout_empty_tip = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'linearLayout_empty_tip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_performance_detail = null;
    target.swipeRefreshLayout_performance_detail = null;
    target.linearLayout_empty_tip = null;
  }
}
