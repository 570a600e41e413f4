/*
 * Binds the layout's views into EmployeeRegisterActivity's fields through ButterKnife, and wires
 * three clicks to getCaptcha, register and checked; unbind reverses all of it. Each listener is a
 * DebouncingOnClickListener, so a burst of rapid taps produces a single call. The three clickable
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.syratra.ypcl.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class EmployeeRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EmployeeRegisterActivity target;

  private View viewGetCaptcha;

  private View viewRegisterAgreement;

  private View viewRegister;

  public EmployeeRegisterActivity_ViewBinding(final EmployeeRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editText_phone'", EditText.class);
    target.editText_captcha = Utils.findRequiredViewAsType(source, R.id.editText_captcha, "field 'editText_captcha'", EditText.class);
    target.editText_password = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editText_password'", EditText.class);
    // The captcha button is found as a plain View, cast for the activity's field, and also kept in
    // viewGetCaptcha so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.textView_getCaptcha, "field 'textView_getCaptcha' and method 'getCaptcha'");
    target.textView_getCaptcha = Utils.castView(view, R.id.textView_getCaptcha, "field 'textView_getCaptcha'", TextView.class);
    viewGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCaptcha();
      }
    });
    // The register button follows the same pattern and calls register, which starts the captcha
    // check.
    view = Utils.findRequiredView(source, R.id.textView_register, "field 'textView_register' and method 'register'");
    target.textView_register = Utils.castView(view, R.id.textView_register, "field 'textView_register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    target.editText_employeeNumber = Utils.findRequiredViewAsType(source, R.id.editText_employeeNumber, "field 'editText_employeeNumber'", EditText.class);
    // A click on the agreement radio button calls checked, which toggles its selected flag.
    view = Utils.findRequiredView(source, R.id.radioButton_register_agreement, "field 'radioButton_register_agreement' and method 'checked'");
    target.radioButton_register_agreement = Utils.castView(view, R.id.radioButton_register_agreement, "field 'radioButton_register_agreement'", RadioButton.class);
    viewRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checked();
      }
    });
    target.textView_register_agreement = Utils.findRequiredViewAsType(source, R.id.textView_register_agreement, "field 'textView_register_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeRegisterActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.editText_phone = null;
    target.editText_captcha = null;
    target.editText_password = null;
    target.textView_getCaptcha = null;
    target.textView_register = null;
    target.editText_employeeNumber = null;
    target.radioButton_register_agreement = null;
    target.textView_register_agreement = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
  }
}
