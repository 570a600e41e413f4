/*
 * Connects ShippedActivity's three view fields and its ship button to views found under a root
 * view, and undoes this on unbind. The constructor fills the fields and sends clicks on
 * textView_ship to target.ship() through a debouncing listener. unbind() nulls the fields and
 * detaches that listener.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class ShippedActivity_ViewBinding implements Unbinder {
  private ShippedActivity target;

  private View viewShip;

  public ShippedActivity_ViewBinding(final ShippedActivity target, View source) {
    this.target = target;

    View view;
    target.relativeLayout_outside = Utils.findRequiredViewAsType(source, R.id.relativeLayout_shiped_outside, "field 'relativeLayout_outside'", RelativeLayout.class);
    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
    target.recyclerView_shipped = Utils.findRequiredViewAsType(source, R.id.recyclerView_shipped, "field 'recyclerView_shipped'", RecyclerView.class);
    // The activity has no field for the ship button, so its view is kept in viewShip for unbind()
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.textView_ship, "method 'ship'");
    viewShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ship();
      }
    });
  }

  @Override
  public void unbind() {
    ShippedActivity target = this.target;
    // target is cleared to null by the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_outside = null;
    target.relativeLayout_empty = null;
    target.recyclerView_shipped = null;

    viewShip.setOnClickListener(null);
    viewShip = null;
  }
}
