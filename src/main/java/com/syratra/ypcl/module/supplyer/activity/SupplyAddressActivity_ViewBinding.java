/*
 * Connects SupplyAddressActivity's layout fields and two buttons to views found under a root view,
 * and releases them on unbind. The constructor fills the three layout fields and binds
 * textView_save both as a field and as the trigger for save(). It also sends clicks on
 * textView_add_address to toAddAddress(), each button through a debouncing listener. unbind()
 * clears the fields, detaches both listeners and may run only once.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SupplyAddressActivity_ViewBinding implements Unbinder {
  private SupplyAddressActivity target;

  private View viewSave;

  private View viewAddAddress;

  public SupplyAddressActivity_ViewBinding(final SupplyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView_address = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerView_address'", RecyclerView.class);
    target.relativeLayout_empty_address = Utils.findRequiredViewAsType(source, R.id.relativeLayout_empty_address, "field 'relativeLayout_empty_address'", LinearLayout.class);
    target.relativeLayout_supplyAddress = Utils.findRequiredViewAsType(source, R.id.relativeLayout_supplyAddress, "field 'relativeLayout_supplyAddress'", RelativeLayout.class);
    // One lookup serves both the textView_save field and its click handler. castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.textView_save, "field 'textView_save' and method 'save'");
    target.textView_save = Utils.castView(view, R.id.textView_save, "field 'textView_save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    // The add-address button has no field on the activity, so only its view is kept here for
    // unbind().
    view = Utils.findRequiredView(source, R.id.textView_add_address, "method 'toAddAddress'");
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddAddress();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyAddressActivity target = this.target;
    // target also marks whether bindings are cleared: the first call sets it to null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_address = null;
    target.relativeLayout_empty_address = null;
    target.relativeLayout_supplyAddress = null;
    target.textView_save = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
  }
}
