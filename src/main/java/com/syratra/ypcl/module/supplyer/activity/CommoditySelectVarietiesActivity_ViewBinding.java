/*
 * Connects CommoditySelectVarietiesActivity to its layout. The constructor finds the grid and the
 * two clickable text views in source, stores the grid in the activity's field, and routes clicks
 * to addVarieties and selected through debouncing listeners. unbind undoes this once, and a second
 * call throws because target is already null.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CommoditySelectVarietiesActivity_ViewBinding implements Unbinder {
  private CommoditySelectVarietiesActivity target;

  private View viewAddVarieties;

  private View viewSelected;

  public CommoditySelectVarietiesActivity_ViewBinding(final CommoditySelectVarietiesActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is absent from source or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity_select_varieties, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textView_addVarieties, "method 'addVarieties'");
    viewAddVarieties = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addVarieties();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_selected, "method 'selected'");
    viewSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selected();
      }
    });
  }

  @Override
  public void unbind() {
    CommoditySelectVarietiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners drops their references to the activity.
    viewAddVarieties.setOnClickListener(null);
    viewAddVarieties = null;
    viewSelected.setOnClickListener(null);
    viewSelected = null;
  }
}
