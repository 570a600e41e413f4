/*
 * Binds HomeSupplyerActivity to its views in the ButterKnife style. The constructor looks up rb_1
 * and the radio group into the activity's fields and attaches a debouncing click listener on
 * imageView_release that calls release(). unbind clears those fields and the listener.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class HomeSupplyerActivity_ViewBinding implements Unbinder {
  private HomeSupplyerActivity target;

  private View viewRelease;

  public HomeSupplyerActivity_ViewBinding(final HomeSupplyerActivity target, View source) {
    this.target = target;

    View view;
    target.radioButton_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'radioButton_1'", RadioButton.class);
    target.radioGroup_home_supplyer = Utils.findRequiredViewAsType(source, R.id.radioGroup_home_supplyer, "field 'radioGroup_home_supplyer'", RadioGroup.class);
    // imageView_release has no field in the activity, so the view is kept in viewRelease only so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.imageView_release, "method 'release'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.release();
      }
    });
  }

  @Override
  public void unbind() {
    HomeSupplyerActivity target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton_1 = null;
    target.radioGroup_home_supplyer = null;

    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
