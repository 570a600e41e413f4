/*
 * Connects SupplyerMyCertificateActivity's two image fields and five click targets to views found
 * under a root view, and releases them on unbind. The constructor fills imageView_certificate_1
 * and imageView_certificate_2. It then gives each click target a debouncing listener that calls
 * the matching activity method. The two layouts call lookOver1 and lookOver2, the two replace
 * texts call update1 and update2, and the confirm text calls determine. unbind() nulls the image
 * fields and removes every listener.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SupplyerMyCertificateActivity_ViewBinding implements Unbinder {
  private SupplyerMyCertificateActivity target;

  private View viewLookOver1;

  private View viewLookOver2;

  private View viewUpdate1;

  private View viewUpdate2;

  private View viewDetermine;

  public SupplyerMyCertificateActivity_ViewBinding(final SupplyerMyCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field in its message, if the id is missing
    // from the layout or the view has a different type.
    target.imageView_certificate_1 = Utils.findRequiredViewAsType(source, R.id.imageView_my_certificate_1_left, "field 'imageView_certificate_1'", ImageView.class);
    target.imageView_certificate_2 = Utils.findRequiredViewAsType(source, R.id.imageView_my_certificate_2_left, "field 'imageView_certificate_2'", ImageView.class);
    // The activity has no fields for the click targets, so only their views are kept here;
    // unbind() needs them to remove the listeners.
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_certificate_2_left, "method 'lookOver2'");
    viewLookOver2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookOver2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_certificate_1_left, "method 'lookOver1'");
    viewLookOver1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookOver1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_certificate_1_repalce, "method 'update1'");
    viewUpdate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_certificate_2_repalce, "method 'update2'");
    viewUpdate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update2();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_determine, "method 'determine'");
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.determine();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyerMyCertificateActivity target = this.target;
    // The first unbind() sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_certificate_1 = null;
    target.imageView_certificate_2 = null;

    viewLookOver2.setOnClickListener(null);
    viewLookOver2 = null;
    viewLookOver1.setOnClickListener(null);
    viewLookOver1 = null;
    viewUpdate1.setOnClickListener(null);
    viewUpdate1 = null;
    viewUpdate2.setOnClickListener(null);
    viewUpdate2 = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
