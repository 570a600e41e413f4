/*
 * Binds UpdatePasswordActivity's username label and three password inputs to the views in source
 * by id. Debounced clicks on the textView_determine view are routed to target.determine().
 * unbind() clears those four fields and detaches the click listener, throwing
 * IllegalStateException if the binding was already cleared.
 */
package com.syratra.ypcl.module.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * The confirm view has no field in the activity, so this reference is the only handle unbind()
   * has for removing its listener.
   */
  private View determineView;

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.textView_username = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textView_username'", TextView.class);
    // The field editText_input_odk_password is paired with the editText_input_old_password id, and
    // the activity reads the old password from it.
    target.editText_input_odk_password = Utils.findRequiredViewAsType(source, R.id.editText_input_old_password, "field 'editText_input_odk_password'", EditText.class);
    target.editText_input_new_password = Utils.findRequiredViewAsType(source, R.id.editText_input_new_password, "field 'editText_input_new_password'", EditText.class);
    target.editText_input_new_password_again = Utils.findRequiredViewAsType(source, R.id.editText_input_new_password_again, "field 'editText_input_new_password_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textView_determine, "method 'determine'");
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.determine();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_username = null;
    target.editText_input_odk_password = null;
    target.editText_input_new_password = null;
    target.editText_input_new_password_again = null;

    determineView.setOnClickListener(null);
    determineView = null;
  }
}
