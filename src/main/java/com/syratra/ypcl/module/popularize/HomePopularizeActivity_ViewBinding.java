/*
 * Connects HomePopularizeActivity to its layout: the constructor looks up the three radio buttons
 * by id, stores them in the activity's fields and routes each button's check changes to the
 * activity's single OnCheckedChangeListener method. Each found view is also kept here, so unbind
 * can remove the listeners and clear the activity's fields. unbind may be called only once.
 */
package com.syratra.ypcl.module.popularize;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class HomePopularizeActivity_ViewBinding implements Unbinder {
  private HomePopularizeActivity target;

  private View radioButton1View;

  private View radioButton2View;

  private View radioButton3View;

  public HomePopularizeActivity_ViewBinding(final HomePopularizeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout has no view with this id,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'radioButton1' and method 'OnCheckedChangeListener'");
    target.radioButton1 = Utils.castView(view, R.id.rb_1, "field 'radioButton1'", RadioButton.class);
    radioButton1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All three buttons forward to the same method, which tells them apart by the button's id.
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_2, "field 'radioButton2' and method 'OnCheckedChangeListener'");
    target.radioButton2 = Utils.castView(view, R.id.rb_2, "field 'radioButton2'", RadioButton.class);
    radioButton2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_3, "field 'radioButton3' and method 'OnCheckedChangeListener'");
    target.radioButton3 = Utils.castView(view, R.id.rb_3, "field 'radioButton3'", RadioButton.class);
    radioButton3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    HomePopularizeActivity target = this.target;
    // target is set to null by the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;

    ((CompoundButton) radioButton1View).setOnCheckedChangeListener(null);
    radioButton1View = null;
    ((CompoundButton) radioButton2View).setOnCheckedChangeListener(null);
    radioButton2View = null;
    ((CompoundButton) radioButton3View).setOnCheckedChangeListener(null);
    radioButton3View = null;
  }
}
