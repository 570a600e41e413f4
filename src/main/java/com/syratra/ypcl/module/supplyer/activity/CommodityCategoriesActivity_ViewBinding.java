/*
 * Finds the three category RecyclerViews by id in the source view and assigns them to the
 * activity's fields. unbind sets those fields back to null.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CommodityCategoriesActivity_ViewBinding implements Unbinder {
  private CommodityCategoriesActivity target;

  public CommodityCategoriesActivity_ViewBinding(CommodityCategoriesActivity target, View source) {
    this.target = target;

    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity_categories_top, "field 'recyclerView_top'", RecyclerView.class);
    target.recyclerView_left = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity_categories_left, "field 'recyclerView_left'", RecyclerView.class);
    target.recyclerView_right = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity_categories_right, "field 'recyclerView_right'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityCategoriesActivity target = this.target;
    // A second call throws, because the first call sets target to null; no click listeners need to
    // be removed here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_top = null;
    target.recyclerView_left = null;
    target.recyclerView_right = null;
  }
}
