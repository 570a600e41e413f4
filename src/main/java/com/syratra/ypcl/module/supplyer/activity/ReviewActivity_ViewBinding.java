/*
 * Looks up ReviewActivity's list, its outer container and its empty-state layout in the inflated
 * source view and assigns them to the activity's fields. unbind clears those fields once and
 * throws if called again. No click listeners are installed here, because ReviewActivity registers
 * row clicks through its adapter.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
    this.target = target;

    target.linearLayout_outside = Utils.findRequiredViewAsType(source, R.id.linearLayout_review_outside, "field 'linearLayout_outside'", LinearLayout.class);
    target.recyclerView_review = Utils.findRequiredViewAsType(source, R.id.recyclerView_review, "field 'recyclerView_review'", RecyclerView.class);
    target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_outside = null;
    target.recyclerView_review = null;
    target.relativeLayout_empty = null;
  }
}
