/*
 * Connects AddAddressActivity's annotated fields and click handlers to the views under a given
 * root, and unbind undoes it. The constructor looks up each required view, stores it in the
 * activity and attaches debounced click listeners for the address field and the save button. The
 * two clickable views are also kept here so unbind can detach their listeners after nulling the
 * activity's fields.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener attached to the address field.
   */
  private View viewAddress;

  /**
   * Kept only so unbind can remove the click listener attached to the save button.
   */
  private View viewSave;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view has another type,
    // so layout changes surface at bind time.
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_supplyer, "field 'textView_name'", TextView.class);
    target.textView_address = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textView_address'", TextView.class);
    target.textView_setDefault = Utils.findRequiredViewAsType(source, R.id.textView_setDefaultAddress, "field 'textView_setDefault'", TextView.class);
    // The address field is looked up once and used both as the activity field and as the click
    // target for selectAddress.
    view = Utils.findRequiredView(source, R.id.editText_address, "field 'editText_address' and method 'selectAddress'");
    target.editText_address = Utils.castView(view, R.id.editText_address, "field 'editText_address'", TextView.class);
    viewAddress = view;
    // ButterKnife's debouncing listener drops further clicks that arrive right after one is
    // handled, so a double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.editText_supplyer_name = Utils.findRequiredViewAsType(source, R.id.editText_supplyer_name, "field 'editText_supplyer_name'", EditText.class);
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editText_phone'", EditText.class);
    target.editText_address_detailed = Utils.findRequiredViewAsType(source, R.id.editText_address_detailed, "field 'editText_address_detailed'", EditText.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_set_defaultAddress, "field 'switchCompat'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.textView_save, "method 'save'");
    viewSave = view;
    // The same debouncing keeps a double tap from calling save, and so submitting, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call fails, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_address = null;
    target.textView_setDefault = null;
    target.editText_address = null;
    target.editText_supplyer_name = null;
    target.editText_phone = null;
    target.editText_address_detailed = null;
    target.switchCompat = null;

    // Removing the listeners stops the views from keeping callbacks into the unbound activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
