/*
 * Connects DeliverActivity to its layout by finding its two containers and the list in source and
 * writing them into the activity's fields; unbind clears those fields and may be called only once.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class DeliverActivity_ViewBinding implements Unbinder {
  private DeliverActivity target;

  public DeliverActivity_ViewBinding(DeliverActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three.
    target.relativeLayout_outside = Utils.findRequiredViewAsType(source, R.id.relativeLayout_deliver_outside, "field 'relativeLayout_outside'", RelativeLayout.class);
    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
    target.recyclerView_deliver = Utils.findRequiredViewAsType(source, R.id.recyclerView_deliver, "field 'recyclerView_deliver'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliverActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_outside = null;
    target.relativeLayout_empty = null;
    target.recyclerView_deliver = null;
  }
}
