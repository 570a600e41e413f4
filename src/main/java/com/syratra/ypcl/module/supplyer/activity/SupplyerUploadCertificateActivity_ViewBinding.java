/*
 * Connects the upload screen's four views and its confirm click when constructed, and releases
 * them in unbind. The constructor finds each view by id in source and writes it into the
 * activity's package-visible fields. The confirm view gets a debouncing listener that calls
 * determine. unbind works once: a second call finds target null and throws IllegalStateException.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SupplyerUploadCertificateActivity_ViewBinding implements Unbinder {
  private SupplyerUploadCertificateActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View determineView;

  public SupplyerUploadCertificateActivity_ViewBinding(final SupplyerUploadCertificateActivity target,
      View source) {
    this.target = target;

    target.button_check_certificate_1 = Utils.findRequiredViewAsType(source, R.id.button_check_certificate_1, "field 'button_check_certificate_1'", Button.class);
    target.button_check_certificate_2 = Utils.findRequiredViewAsType(source, R.id.button_check_certificate_2, "field 'button_check_certificate_2'", Button.class);
    target.imageView_certificate_1_right = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_1_right, "field 'imageView_certificate_1_right'", ImageView.class);
    target.imageView_certificate_2_right = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textView_determine, "method 'determine'");
    determineView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.determine();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyerUploadCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_check_certificate_1 = null;
    target.button_check_certificate_2 = null;
    target.imageView_certificate_1_right = null;
    target.imageView_certificate_2_right = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
