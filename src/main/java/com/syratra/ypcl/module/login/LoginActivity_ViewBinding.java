/*
 * Connects LoginActivity's annotated fields and click handlers to views found inside a source
 * view. The constructor looks up each required view by id and assigns it to the activity field
 * with a type check. It also attaches debouncing click listeners that call go2Regist, login and
 * findPassword, and keeps the three clicked views so unbind can detach their listeners. unbind
 * clears the activity's fields and these references and may run only once.
 */
package com.syratra.ypcl.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewGoRegist;

  private View viewLogin;

  private View viewFindPassword;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editText_phone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'editText_phone'", EditText.class);
    target.editText_password = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editText_password'", EditText.class);
    // The description string becomes the message of the exception thrown when the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.textView_goRegist, "field 'textView_goRegist' and method 'go2Regist'");
    target.textView_goRegist = Utils.castView(view, R.id.textView_goRegist, "field 'textView_goRegist'", TextView.class);
    viewGoRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2Regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_login, "field 'textView_login' and method 'login'");
    target.textView_login = Utils.castView(view, R.id.textView_2_login, "field 'textView_login'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // This view is kept only to hold its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.textView_findPassword, "method 'findPassword'");
    viewFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_phone = null;
    target.editText_password = null;
    target.textView_goRegist = null;
    target.textView_login = null;

    viewGoRegist.setOnClickListener(null);
    viewGoRegist = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFindPassword.setOnClickListener(null);
    viewFindPassword = null;
  }
}
