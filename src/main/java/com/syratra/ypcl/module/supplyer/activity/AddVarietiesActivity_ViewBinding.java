/*
 * Connects AddVarietiesActivity's input field and add button to the views under a given root and
 * wires a debounced click on the button to addVarieties. unbind clears the activity's fields,
 * detaches that listener and can run only once.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class AddVarietiesActivity_ViewBinding implements Unbinder {
  private AddVarietiesActivity target;

  private View viewAdd;

  public AddVarietiesActivity_ViewBinding(final AddVarietiesActivity target, View source) {
    this.target = target;

    View view;
    target.editText_addVarieties = Utils.findRequiredViewAsType(source, R.id.editText_addVarieties, "field 'editText_addVarieties'", EditText.class);
    // The add button is looked up once and serves both as the textView_add field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.textView_add, "field 'textView_add' and method 'addVarieties'");
    target.textView_add = Utils.castView(view, R.id.textView_add, "field 'textView_add'", TextView.class);
    viewAdd = view;
    // ButterKnife's debouncing listener ignores clicks that follow one just handled, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVarieties();
      }
    });
  }

  @Override
  public void unbind() {
    AddVarietiesActivity target = this.target;
    // Bindings can be cleared only once; a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_addVarieties = null;
    target.textView_add = null;

    // Detaching the listener stops the button from keeping a callback into the unbound activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
