/*
 * Binds CommodityAttributesActivity's view fields by id from a source view and connects its click
 * handlers: the three storage views call storageType and the save view calls save. The constructor
 * does all of the finding and wiring. Each clicked view is also kept in a field, so unbind can
 * detach its listener after clearing the activity's fields.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CommodityAttributesActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which is how a second unbind call is detected.
   */
  private CommodityAttributesActivity target;

  /**
   * These four view references exist only so unbind can remove their click listeners.
   */
  private View viewRadioButtonRefrigeration;

  private View viewRadioButtonCommon;

  private View viewRadioButtonFreezing;

  private View viewTextViewSave;

  public CommodityAttributesActivity_ViewBinding(final CommodityAttributesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source view or the view has a
    // different type, so a layout mismatch fails here.
    target.recyclerView_attribute_inputType = Utils.findRequiredViewAsType(source, R.id.recyclerView_attribute_inputType, "field 'recyclerView_attribute_inputType'", RecyclerView.class);
    target.recyclerView_attribute_selectType = Utils.findRequiredViewAsType(source, R.id.recyclerView_attribute_selectType, "field 'recyclerView_attribute_selectType'", RecyclerView.class);
    // Each storage view is looked up once and used both for the activity's field and as the view
    // whose clicks are routed to storageType.
    view = Utils.findRequiredView(source, R.id.radioButton_common, "field 'radioButton_common' and method 'storageType'");
    target.radioButton_common = Utils.castView(view, R.id.radioButton_common, "field 'radioButton_common'", TextView.class);
    viewRadioButtonCommon = view;
    // DebouncingOnClickListener drops clicks that follow too closely after an earlier one, so
    // double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.storageType(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_freezing, "field 'radioButton_freezing' and method 'storageType'");
    target.radioButton_freezing = Utils.castView(view, R.id.radioButton_freezing, "field 'radioButton_freezing'", TextView.class);
    viewRadioButtonFreezing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.storageType(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_refrigeration, "field 'radioButton_refrigeration' and method 'storageType'");
    target.radioButton_refrigeration = Utils.castView(view, R.id.radioButton_refrigeration, "field 'radioButton_refrigeration'", TextView.class);
    viewRadioButtonRefrigeration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.storageType(p);
      }
    });
    // The save view only gets a click handler; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.textView_save, "method 'save'");
    viewTextViewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityAttributesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_attribute_inputType = null;
    target.recyclerView_attribute_selectType = null;
    target.radioButton_common = null;
    target.radioButton_freezing = null;
    target.radioButton_refrigeration = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    viewRadioButtonCommon.setOnClickListener(null);
    viewRadioButtonCommon = null;
    viewRadioButtonFreezing.setOnClickListener(null);
    viewRadioButtonFreezing = null;
    viewRadioButtonRefrigeration.setOnClickListener(null);
    viewRadioButtonRefrigeration = null;
    viewTextViewSave.setOnClickListener(null);
    viewTextViewSave = null;
  }
}
