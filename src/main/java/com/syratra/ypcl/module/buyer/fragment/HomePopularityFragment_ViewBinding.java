/*
 * Binds HomePopularityFragment's empty view and grid fields to views looked up by id in the
 * inflated layout, and nulls them in unbind. findRequiredViewAsType throws if a view is missing or
 * of another type.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class HomePopularityFragment_ViewBinding implements Unbinder {
  private HomePopularityFragment target;

  public HomePopularityFragment_ViewBinding(HomePopularityFragment target, View source) {
    this.target = target;

    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.relativeLayout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_buyer_home_bottom, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePopularityFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_empty = null;
    target.recyclerView = null;
  }
}
