/*
 * Connects GuideActivity's annotated fields and click handlers to views found in the given source
 * view, and undoes that wiring in unbind. Each lookup is required, so a missing id fails at
 * construction. The click listeners are debounced, so rapid repeated taps call starNow or skip
 * once.
 */
package com.syratra.ypcl.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View startNowView;

  private View skipView;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage_guide, "field 'viewPager'", ViewPager.class);
    target.dot_layout = Utils.findRequiredViewAsType(source, R.id.dot_layout, "field 'dot_layout'", LinearLayout.class);
    // The start button is both the textView_start_now field and the starNow click target, so it is
    // found once and used for both.
    view = Utils.findRequiredView(source, R.id.textview_start_now, "field 'textView_start_now' and method 'starNow'");
    target.textView_start_now = Utils.castView(view, R.id.textview_start_now, "field 'textView_start_now'", TextView.class);
    startNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.starNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_skip, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot_layout = null;
    target.textView_start_now = null;

    // Listeners are cleared so the views no longer hold references to the activity.
    startNowView.setOnClickListener(null);
    startNowView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
