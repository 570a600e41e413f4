/*
 * Connects LogisticsRegisterActivity's three input fields and two clickable text views to its
 * layout and forwards their clicks to getCaptcha and determine. The clickable views are kept so
 * that unbind can detach their listeners. unbind may run only once, and it also nulls the
 * activity's fields.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class LogisticsRegisterActivity_ViewBinding implements Unbinder {
  private LogisticsRegisterActivity target;

  private View viewDetermine;

  private View viewGetCaptcha;

  public LogisticsRegisterActivity_ViewBinding(final LogisticsRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editText_phone'", EditText.class);
    target.editText_captcha = Utils.findRequiredViewAsType(source, R.id.editText_captcha, "field 'editText_captcha'", EditText.class);
    target.editText_password = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editText_password'", EditText.class);
    // The captcha view is both a field and a click target, so it is found once and then cast. A
    // missing id throws IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.textView_getCaptcha, "field 'textView_getCaptcha' and method 'getCaptcha'");
    target.textView_getCaptcha = Utils.castView(view, R.id.textView_getCaptcha, "field 'textView_getCaptcha'", TextView.class);
    viewGetCaptcha = view;
    // The listener is debounced, so rapid repeat taps do not start several captcha requests and
    // countdowns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_determine, "field 'textView_determine' and method 'determine'");
    target.textView_determine = Utils.castView(view, R.id.textView_determine, "field 'textView_determine'", TextView.class);
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.determine();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsRegisterActivity target = this.target;
    // Calling unbind again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_phone = null;
    target.editText_captcha = null;
    target.editText_password = null;
    target.textView_getCaptcha = null;
    target.textView_determine = null;

    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
