/*
 * Binds the single image view of OrganicCertificateActivity under a root view and clears it in
 * unbind. No click listeners are set.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class OrganicCertificateActivity_ViewBinding implements Unbinder {
  private OrganicCertificateActivity target;

  public OrganicCertificateActivity_ViewBinding(OrganicCertificateActivity target, View view) {
    this.target = target;

    target.imageView_organic_certificate = Utils.findRequiredViewAsType(view, R.id.imageView_organic_certificate, "field 'imageView_organic_certificate'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrganicCertificateActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_organic_certificate = null;
  }
}
