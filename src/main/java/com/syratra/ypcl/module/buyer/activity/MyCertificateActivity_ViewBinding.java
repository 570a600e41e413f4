/*
 * Connects MyCertificateActivity's annotated fields and click handlers to the views under a given
 * root view, and undoes this in unbind. The constructor looks up each required view by id and
 * assigns the activity's thirteen view fields. It also attaches click listeners that forward to
 * update1 through update4, lookOver1, lookOver2 and determine. Each clicked view is kept in its
 * own field so that unbind can later detach its listener. unbind clears both the activity's fields
 * and these listeners, and can run only once per instance.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class MyCertificateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private MyCertificateActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them. Five of the seven have
   * no matching field in the activity.
   */
  private View replaceButton4View;

  private View replaceButton3View;

  private View certificate2LayoutView;

  private View certificate1LayoutView;

  private View replaceButton1View;

  private View replaceButton2View;

  private View determineView;

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing under source or the view has a different
    // type. The quoted text names the field in that failure message.
    target.textView_companyName = Utils.findRequiredViewAsType(source, R.id.textView_my_companyName_show, "field 'textView_companyName'", TextView.class);
    target.textView_companyCategory = Utils.findRequiredViewAsType(source, R.id.textView_my_companyCategory_show, "field 'textView_companyCategory'", TextView.class);
    target.imageView_certificate_1 = Utils.findRequiredViewAsType(source, R.id.imageView_my_certificate_1_left, "field 'imageView_certificate_1'", ImageView.class);
    target.imageView_certificate_2 = Utils.findRequiredViewAsType(source, R.id.imageView_my_certificate_2_left, "field 'imageView_certificate_2'", ImageView.class);
    target.imageView_certificate_3 = Utils.findRequiredViewAsType(source, R.id.imageView_my_certificate_3_left, "field 'imageView_certificate_3'", ImageView.class);
    target.imageView_certificate_4 = Utils.findRequiredViewAsType(source, R.id.imageView_my_certificate_4_left, "field 'imageView_certificate_4'", ImageView.class);
    target.textView_certificate_1 = Utils.findRequiredViewAsType(source, R.id.textView_my_certificate_1, "field 'textView_certificate_1'", TextView.class);
    target.textView_certificate_2 = Utils.findRequiredViewAsType(source, R.id.textView_my_certificate_2, "field 'textView_certificate_2'", TextView.class);
    target.textView_certificate_3 = Utils.findRequiredViewAsType(source, R.id.textView_my_certificate_3, "field 'textView_certificate_3'", TextView.class);
    target.textView_certificate_4 = Utils.findRequiredViewAsType(source, R.id.textView_my_certificate_4, "field 'textView_certificate_4'", TextView.class);
    target.relativeLayout_certificate_another = Utils.findRequiredViewAsType(source, R.id.relativeLayout_my_certificate_another, "field 'relativeLayout_certificate_another'", RelativeLayout.class);
    // The slot 4 and slot 3 buttons are both a field and a click target. Each is looked up once,
    // then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.textView_certificate_4_repalce, "field 'textView_certificate_4_repalce' and method 'update4'");
    target.textView_certificate_4_repalce = Utils.castView(view, R.id.textView_certificate_4_repalce, "field 'textView_certificate_4_repalce'", TextView.class);
    replaceButton4View = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not open the selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.update4();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_certificate_3_repalce, "field 'textView_certificate_3_repalce' and method 'update3'");
    target.textView_certificate_3_repalce = Utils.castView(view, R.id.textView_certificate_3_repalce, "field 'textView_certificate_3_repalce'", TextView.class);
    replaceButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.update3();
      }
    });
    // The two image containers and the slot 1 and slot 2 replace buttons are click targets only,
    // with no field in the activity.
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_certificate_2_left, "method 'lookOver2'");
    certificate2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.lookOver2();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_certificate_1_left, "method 'lookOver1'");
    certificate1LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.lookOver1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_certificate_1_repalce, "method 'update1'");
    replaceButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.update1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_certificate_2_repalce, "method 'update2'");
    replaceButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.update2();
      }
    });
    // The confirm view calls determine, which may read the picked files and send the update
    // request.
    view = Utils.findRequiredView(source, R.id.textView_determine, "method 'determine'");
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.determine();
      }
    });
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.textView_companyName = null;
    target.textView_companyCategory = null;
    target.imageView_certificate_1 = null;
    target.imageView_certificate_2 = null;
    target.imageView_certificate_3 = null;
    target.imageView_certificate_4 = null;
    target.textView_certificate_1 = null;
    target.textView_certificate_2 = null;
    target.textView_certificate_3 = null;
    target.textView_certificate_4 = null;
    target.relativeLayout_certificate_another = null;
    target.textView_certificate_4_repalce = null;
    target.textView_certificate_3_repalce = null;

    // Each stored view loses its listener and then its reference, so no click reaches the activity
    // after unbind.
    replaceButton4View.setOnClickListener(null);
    replaceButton4View = null;
    replaceButton3View.setOnClickListener(null);
    replaceButton3View = null;
    certificate2LayoutView.setOnClickListener(null);
    certificate2LayoutView = null;
    certificate1LayoutView.setOnClickListener(null);
    certificate1LayoutView = null;
    replaceButton1View.setOnClickListener(null);
    replaceButton1View = null;
    replaceButton2View.setOnClickListener(null);
    replaceButton2View = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
