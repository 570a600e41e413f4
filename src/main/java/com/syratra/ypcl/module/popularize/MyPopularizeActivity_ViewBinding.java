/*
 * Binds MyPopularizeActivity to its layout: the pager, tab layout and search box are looked up by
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

public class MyPopularizeActivity_ViewBinding implements Unbinder {
  private MyPopularizeActivity target;

  private View backView;

  public MyPopularizeActivity_ViewBinding(final MyPopularizeActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager_popularize = Utils.findRequiredViewAsType(source, R.id.viewPager_popularize, "field 'viewPager_popularize'", ViewPager.class);
    target.tabLayout_popularize = Utils.findRequiredViewAsType(source, R.id.tablayout_popularize, "field 'tabLayout_popularize'", TabLayout.class);
    // The lookup throws if the layout lacks this id or the view found is not an EditText.
    target.editText_popularize_search = Utils.findRequiredViewAsType(source, R.id.textView_mypopularize_search, "field 'editText_popularize_search'", EditText.class);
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
    MyPopularizeActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_popularize = null;
    target.tabLayout_popularize = null;
    target.editText_popularize_search = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
