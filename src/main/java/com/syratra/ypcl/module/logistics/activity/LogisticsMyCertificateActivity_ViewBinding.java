/*
 * Connects LogisticsMyCertificateActivity's annotated fields and click handlers to the views in
 * its layout. The constructor looks up each required view in source and casts it to the field's
 * type. For clickable views it installs a listener that forwards to the activity method named in
 * the annotation, and it keeps each clicked view in its own field. unbind reverses all of this and
 * may run only once.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class LogisticsMyCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LogisticsMyCertificateActivity target;

  /**
   * The clickable views are held here, separately from the activity's fields, because the check
   * buttons have no field on the activity and unbind still needs them to remove their listeners.
   */
  private View viewCarType1;

  private View viewCarType2;

  private View viewCarType3;

  private View viewCheckCertificate1;

  private View viewCheckCertificate2;

  private View viewCheckCertificate3;

  private View viewDetermine;

  private View viewCheckCertificate4;

  public LogisticsMyCertificateActivity_ViewBinding(final LogisticsMyCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout. A layout change that drops a view therefore fails at bind time
    // rather than later.
    target.editText_carbrand = Utils.findRequiredViewAsType(source, R.id.editText_carbrand, "field 'editText_carbrand'", EditText.class);
    // A view that is both a field and a click target is found once, then cast for the field, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.textView_carType_1, "field 'textView_carType_1' and method 'carType1'");
    target.textView_carType_1 = Utils.castView(view, R.id.textView_carType_1, "field 'textView_carType_1'", TextView.class);
    viewCarType1 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls carType1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_carType_2, "field 'textView_carType_2' and method 'carType2'");
    target.textView_carType_2 = Utils.castView(view, R.id.textView_carType_2, "field 'textView_carType_2'", TextView.class);
    viewCarType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_carType_3, "field 'textView_carType_3' and method 'carType3'");
    target.textView_carType_3 = Utils.castView(view, R.id.textView_carType_3, "field 'textView_carType_3'", TextView.class);
    viewCarType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.carType3();
      }
    });
    // The four preview images have no click handlers, so they are only looked up and cast.
    target.imageView_certificate_1_left = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_1_left, "field 'imageView_certificate_1_left'", ImageView.class);
    target.imageView_certificate_2_left = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_2_left, "field 'imageView_certificate_2_left'", ImageView.class);
    target.imageView_certificate_3_top = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_3_top, "field 'imageView_certificate_3_top'", ImageView.class);
    target.imageView_certificate_4_top = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_4_top, "field 'imageView_certificate_4_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.textView_determine, "field 'textView_determine' and method 'determine'");
    target.textView_determine = Utils.castView(view, R.id.textView_determine, "field 'textView_determine'", TextView.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.determine();
      }
    });
    // The check buttons bind only a method; the view is kept so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.button_check_certificate_1, "method 'checkCertificate1'");
    viewCheckCertificate1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCertificate1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_check_certificate_2, "method 'checkCertificate2'");
    viewCheckCertificate2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCertificate2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_check_certificate_3, "method 'checkCertificate3'");
    viewCheckCertificate3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCertificate3();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_check_certificate_4, "method 'checkCertificate4'");
    viewCheckCertificate4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkCertificate4();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsMyCertificateActivity target = this.target;
    // A second unbind fails fast here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views even while the activity
    // object lives on.
    target.editText_carbrand = null;
    target.textView_carType_1 = null;
    target.textView_carType_2 = null;
    target.textView_carType_3 = null;
    target.imageView_certificate_1_left = null;
    target.imageView_certificate_2_left = null;
    target.imageView_certificate_3_top = null;
    target.imageView_certificate_4_top = null;
    target.textView_determine = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer call into the released activity.
    viewCarType1.setOnClickListener(null);
    viewCarType1 = null;
    viewCarType2.setOnClickListener(null);
    viewCarType2 = null;
    viewCarType3.setOnClickListener(null);
    viewCarType3 = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
    viewCheckCertificate1.setOnClickListener(null);
    viewCheckCertificate1 = null;
    viewCheckCertificate2.setOnClickListener(null);
    viewCheckCertificate2 = null;
    viewCheckCertificate3.setOnClickListener(null);
    viewCheckCertificate3 = null;
    viewCheckCertificate4.setOnClickListener(null);
    viewCheckCertificate4 = null;
  }
}
