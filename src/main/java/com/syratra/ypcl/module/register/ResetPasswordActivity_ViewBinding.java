/*
 * Connects a ResetPasswordActivity to its inflated layout. The constructor looks up the two
 * password inputs and the login text view in source by id and stores them in the activity's
 * fields. It also sends debounced clicks on the login view to target.login(). unbind() undoes all
 * of this, clearing the fields and the listener, and may run only once per binding.
 */
package com.syratra.ypcl.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind() can remove the click listener it attached, because the activity's
   * textView_login field is nulled first.
   */
  private View loginView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editText_input_password = Utils.findRequiredViewAsType(source, R.id.editText_input_password, "field 'editText_input_password'", EditText.class);
    target.editText_input_password_again = Utils.findRequiredViewAsType(source, R.id.editText_input_password_again, "field 'editText_input_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_login, "field 'textView_login' and method 'login'");
    target.textView_login = Utils.castView(view, R.id.textView_login, "field 'textView_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_input_password = null;
    target.editText_input_password_again = null;
    target.textView_login = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
