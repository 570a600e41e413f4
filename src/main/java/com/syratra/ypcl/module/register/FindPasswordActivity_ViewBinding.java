/*
 * Binds FindPasswordActivity's four views through ButterKnife and routes the captcha and next
 * buttons to getCaptcha and next using debounced listeners. The two clickable views are kept only
 * so unbind can remove their listeners. unbind clears the fields and throws if called twice.
 */
package com.syratra.ypcl.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View viewGetCaptcha;

  private View viewNext;

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with the quoted description.
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editText_phone'", EditText.class);
    target.editText_captcha = Utils.findRequiredViewAsType(source, R.id.editText_captcha, "field 'editText_captcha'", EditText.class);
    // The captcha button is kept in viewGetCaptcha as well as cast into the activity's field.
    view = Utils.findRequiredView(source, R.id.textView_getCaptcha, "field 'textView_getCaptcha' and method 'getCaptcha'");
    target.textView_getCaptcha = Utils.castView(view, R.id.textView_getCaptcha, "field 'textView_getCaptcha'", TextView.class);
    viewGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCaptcha();
      }
    });
    // The next button calls next, which checks the code before opening the reset screen.
    view = Utils.findRequiredView(source, R.id.textView_next, "field 'textView_next' and method 'next'");
    target.textView_next = Utils.castView(view, R.id.textView_next, "field 'textView_next'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // The target being null marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_phone = null;
    target.editText_captcha = null;
    target.textView_getCaptcha = null;
    target.textView_next = null;

    // Removing the listeners stops clicks reaching the activity after unbind.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
