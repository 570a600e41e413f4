/*
 * Binds MyCouponActivity's three tab views and the fragment container under a root view, and
 * undoes this in unbind. Each tab is wired to tab1, tab2 or tab3 through a debouncing click
 * listener. Each tab view is looked up once and used as both the field and the click target. A
 * reference to it is kept so unbind can remove the listener.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_coupon_tab_1, "field 'textView_tab_1' and method 'tab1'");
    target.textView_tab_1 = Utils.castView(view, R.id.textView_coupon_tab_1, "field 'textView_tab_1'", TextView.class);
    tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tab1();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_coupon_tab_2, "field 'textView_tab_2' and method 'tab2'");
    target.textView_tab_2 = Utils.castView(view, R.id.textView_coupon_tab_2, "field 'textView_tab_2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tab2();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_coupon_tab_3, "field 'textView_tab_3' and method 'tab3'");
    target.textView_tab_3 = Utils.castView(view, R.id.textView_coupon_tab_3, "field 'textView_tab_3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tab3();
      }
    });
    // The container is bound as a field only and gets no listener.
    target.relativeLayout_coupon = Utils.findRequiredViewAsType(source, R.id.relativeLayout_coupon, "field 'relativeLayout_coupon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_tab_1 = null;
    target.textView_tab_2 = null;
    target.textView_tab_3 = null;
    target.relativeLayout_coupon = null;

    // Removing the listeners stops tab clicks from reaching the activity after unbind.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
  }
}
