/*
 * Connects EditAddressActivity to its layout. The constructor finds each label, input and the
 * switch in source, writes them into the activity's fields, and attaches debouncing click
 * listeners that call selectAddress and save. unbind clears the fields and listeners once and
 * throws if called again.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View viewAddress;

  private View viewSave;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_supplyer, "field 'textView_name'", TextView.class);
    target.textView_setDefault = Utils.findRequiredViewAsType(source, R.id.textView_setDefaultAddress, "field 'textView_setDefault'", TextView.class);
    target.textView_address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textView_address'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast to TextView,
    // the field's declared type, even though the id names an edit text.
    view = Utils.findRequiredView(source, R.id.editText_address, "field 'editText_address' and method 'selectAddress'");
    target.editText_address = Utils.castView(view, R.id.editText_address, "field 'editText_address'", TextView.class);
    viewAddress = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous click, so a fast repeat does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    target.editText_supplyer_name = Utils.findRequiredViewAsType(source, R.id.editText_supplyer_name, "field 'editText_supplyer_name'", EditText.class);
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editText_phone'", EditText.class);
    target.editText_address_detailed = Utils.findRequiredViewAsType(source, R.id.editText_address_detailed, "field 'editText_address_detailed'", EditText.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_set_defaultAddress, "field 'switchCompat'", SwitchCompat.class);
    // textView_save is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.textView_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_setDefault = null;
    target.textView_address = null;
    target.editText_address = null;
    target.editText_supplyer_name = null;
    target.editText_phone = null;
    target.editText_address_detailed = null;
    target.switchCompat = null;

    // Removing the listeners before clearing the references stops the views from calling into the
    // activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
