/*
 * Binds MyPerformanceActivity to its layout: the pager, tab layout and search box are looked up by
 * id into the activity's fields, and clicks on the back control call onBack. The back view is kept
 * here so unbind can remove its click listener. unbind also clears the three fields and may run
 * only once.
 */
package com.syratra.ypcl.module.popularize;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syratra.ypcl.R;

public class MyPerformanceActivity_ViewBinding implements Unbinder {
  private MyPerformanceActivity target;

  private View backView;

  public MyPerformanceActivity_ViewBinding(final MyPerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager_performance = Utils.findRequiredViewAsType(source, R.id.viewPager_performance, "field 'viewPager_performance'", ViewPager.class);
    target.tablayout_performance = Utils.findRequiredViewAsType(source, R.id.tablayout_performance, "field 'tablayout_performance'", TabLayout.class);
    // The search field is an EditText under the id textView_myperformance_search; the lookup
    // throws if the view is missing or has another type.
    target.editText_myperformance_search = Utils.findRequiredViewAsType(source, R.id.textView_myperformance_search, "field 'editText_myperformance_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_back, "method 'onBack'");
    backView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyPerformanceActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_performance = null;
    target.tablayout_performance = null;
    target.editText_myperformance_search = null;

    // Removing the listener drops the view's reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
