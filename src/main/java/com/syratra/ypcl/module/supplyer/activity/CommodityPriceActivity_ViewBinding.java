/*
 * Wires CommodityPriceActivity to its layout. The constructor looks up each view by id under
 * source and stores it in the matching activity field. For five of those views it sets a
 * DebouncingOnClickListener that calls price_lower, price_add, unitWeight, unitOfMeasure or save.
 * Each clickable view is also kept in a field here so that unbind can remove its listener. unbind
 * clears the activity fields and these views, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CommodityPriceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a repeated unbind is detected.
   */
  private CommodityPriceActivity target;

  /**
   * These fields hold the views given click listeners, so unbind can detach them later.
   */
  private View viewPriceLower;

  private View viewPriceAdd;

  private View viewUnitWeightRight;

  private View viewUnitOfMeasure;

  private View viewSave;

  public CommodityPriceActivity_ViewBinding(final CommodityPriceActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout_unit_weight = Utils.findRequiredViewAsType(source, R.id.linearLayout_unit_weight, "field 'linearLayout_unit_weight'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.textView_price_lower, "field 'textView_price_lower' and method 'price_lower'");
    target.textView_price_lower = Utils.castView(view, R.id.textView_price_lower, "field 'textView_price_lower'", TextView.class);
    viewPriceLower = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls price_lower only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.price_lower();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_price_add, "field 'textView_price_add' and method 'price_add'");
    target.textView_price_add = Utils.castView(view, R.id.textView_price_add, "field 'textView_price_add'", TextView.class);
    viewPriceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.price_add();
      }
    });
    target.textView_unit_weight_left = Utils.findRequiredViewAsType(source, R.id.textView_unit_weight_left, "field 'textView_unit_weight_left'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_unit_weight_right, "field 'textView_unit_weight_right' and method 'unitWeight'");
    target.textView_unit_weight_right = Utils.castView(view, R.id.textView_unit_weight_right, "field 'textView_unit_weight_right'", TextView.class);
    viewUnitWeightRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unitWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_unit_of_measure, "field 'textView_unit_of_measure' and method 'unitOfMeasure'");
    target.textView_unit_of_measure = Utils.castView(view, R.id.textView_unit_of_measure, "field 'textView_unit_of_measure'", TextView.class);
    viewUnitOfMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unitOfMeasure();
      }
    });
    target.editText_all_price = Utils.findRequiredViewAsType(source, R.id.editText_all_priec, "field 'editText_all_price'", EditText.class);
    target.editText_netWeight = Utils.findRequiredViewAsType(source, R.id.editText_netWeight, "field 'editText_netWeight'", EditText.class);
    // Save gets a listener but no activity field, so viewSave is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.textView_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    // The lists keep id order 1 to 5, which the activity relies on when it indexes rows by tier.
    // Each lookup is required, so none of the five is null and the filter removes nothing.
    target.linearLayouts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.liearLayout_intpu_1, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.liearLayout_intpu_2, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.liearLayout_intpu_3, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.liearLayout_intpu_4, "field 'linearLayouts'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.liearLayout_intpu_5, "field 'linearLayouts'", LinearLayout.class));
    target.editTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.editText_price_1, "field 'editTexts'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_price_2, "field 'editTexts'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_price_3, "field 'editTexts'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_price_4, "field 'editTexts'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_price_5, "field 'editTexts'", EditText.class));
    target.editTexts_volume = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.editText_starting_volume_1, "field 'editTexts_volume'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_starting_volume_2, "field 'editTexts_volume'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_starting_volume_3, "field 'editTexts_volume'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_starting_volume_4, "field 'editTexts_volume'", EditText.class), Utils.findRequiredViewAsType(source, R.id.editText_starting_volume_5, "field 'editTexts_volume'", EditText.class));
  }

  @Override
  public void unbind() {
    CommodityPriceActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_unit_weight = null;
    target.textView_price_lower = null;
    target.textView_price_add = null;
    target.textView_unit_weight_left = null;
    target.textView_unit_weight_right = null;
    target.textView_unit_of_measure = null;
    target.editText_all_price = null;
    target.editText_netWeight = null;
    target.linearLayouts = null;
    target.editTexts = null;
    target.editTexts_volume = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewPriceLower.setOnClickListener(null);
    viewPriceLower = null;
    viewPriceAdd.setOnClickListener(null);
    viewPriceAdd = null;
    viewUnitWeightRight.setOnClickListener(null);
    viewUnitWeightRight = null;
    viewUnitOfMeasure.setOnClickListener(null);
    viewUnitOfMeasure = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
