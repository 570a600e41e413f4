/*
 * Connects HomeBuyerActivity to its layout. It looks up the cart badge and the four tab radio
 * buttons by id, stores them in the activity's fields, and routes every check change of the four
 * buttons to the activity's OnCheckedChangeListener. It keeps its own references to the buttons,
 * so unbind can still detach those listeners after clearing the activity's fields.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;
import com.syratra.ypcl.widget.TipNumberView;

public class HomeBuyerActivity_ViewBinding implements Unbinder {
  private HomeBuyerActivity target;

  private View radioButton1View;

  private View radioButton2View;

  private View radioButton3View;

  private View radioButton4View;

  /**
   * Each lookup throws an error naming the quoted field when the id is missing from the source
   * view, so the layout must contain all five views. Each button keeps its check listener until
   * unbind.
   */
  public HomeBuyerActivity_ViewBinding(final HomeBuyerActivity target, View source) {
    this.target = target;

    View view;
    target.tipNumberView_cart_count = Utils.findRequiredViewAsType(source, R.id.textView_home_buyer_cart_count, "field 'tipNumberView_cart_count'", TipNumberView.class);
    view = Utils.findRequiredView(source, R.id.rb_1, "field 'radioButton1' and method 'OnCheckedChangeListener'");
    target.radioButton1 = Utils.castView(view, R.id.rb_1, "field 'radioButton1'", RadioButton.class);
    radioButton1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes on both the button and its new state; the activity decides by view id which tab
        // changed.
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
    view = Utils.findRequiredView(source, R.id.rb_4, "field 'radioButton4' and method 'OnCheckedChangeListener'");
    target.radioButton4 = Utils.castView(view, R.id.rb_4, "field 'radioButton4'", RadioButton.class);
    radioButton4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
  }

  /**
   * Works only once: target is cleared first, so a second call finds it null and throws.
   * Afterwards the activity's view fields are null and the buttons no longer call back into it.
   */
  @Override
  public void unbind() {
    HomeBuyerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipNumberView_cart_count = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;

    ((CompoundButton) radioButton1View).setOnCheckedChangeListener(null);
    radioButton1View = null;
    ((CompoundButton) radioButton2View).setOnCheckedChangeListener(null);
    radioButton2View = null;
    ((CompoundButton) radioButton3View).setOnCheckedChangeListener(null);
    radioButton3View = null;
    ((CompoundButton) radioButton4View).setOnCheckedChangeListener(null);
    radioButton4View = null;
  }
}
