/*
 * ButterKnife binding that assigns the fragment's two role images from the inflated layout,
 * failing if either id is missing or is not an ImageView. unbind nulls those fields and its own
 * target reference.
 */
package com.syratra.ypcl.module.popularize.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class PopularizeHomeFragment_ViewBinding implements Unbinder {
  private PopularizeHomeFragment target;

  public PopularizeHomeFragment_ViewBinding(PopularizeHomeFragment target, View source) {
    this.target = target;

    target.imageView_roleSelect_buyer = Utils.findRequiredViewAsType(source, R.id.imageView_roleSelect_buyer, "field 'imageView_roleSelect_buyer'", ImageView.class);
    target.imageView_roleSelect_supplier = Utils.findRequiredViewAsType(source, R.id.imageView_roleSelect_supplier, "field 'imageView_roleSelect_supplier'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopularizeHomeFragment target = this.target;
    // Because target is cleared below, a repeated unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_roleSelect_buyer = null;
    target.imageView_roleSelect_supplier = null;
  }
}
