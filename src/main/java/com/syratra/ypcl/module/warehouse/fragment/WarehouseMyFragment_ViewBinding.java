/*
 * Connects WarehouseMyFragment to its inflated layout. It looks up the phone text view and the
 * head image by id and stores them in the fragment. It then attaches a debouncing click listener
 * to seven views, each of which calls one handler method on the fragment. Each clicked view is
 * also kept in a field of its own, so that unbind can remove its listener later. After
 * construction, unbind may be called once: it drops the target, nulls the two fragment fields and
 * detaches every listener.
 */
package com.syratra.ypcl.module.warehouse.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class WarehouseMyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so it doubles as the flag that rejects a second unbind.
   */
  private WarehouseMyFragment target;

  /**
   * Kept only so unbind can reach the view again and clear its listener; the same holds for the
   * other View fields below.
   */
  private View viewImageHead;

  private View viewMeassage;

  private View viewInWarehouse;

  private View viewOutWarehouse;

  private View viewUpdatePassword;

  private View viewAboutUs;

  private View viewSetting;

  public WarehouseMyFragment_ViewBinding(final WarehouseMyFragment target, View source) {
    this.target = target;

    View view;
    target.textView_myTel = Utils.findRequiredViewAsType(source, R.id.textView_my_tel, "field 'textView_myTel'", TextView.class);
    // One lookup serves both the injected field and the click handler, which is why the
    // description string names both; it only shows up in the exception thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'imageView_myHead' and method 'imageHead'");
    target.imageView_myHead = Utils.castView(view, R.id.imageView_my_head, "field 'imageView_myHead'", ImageView.class);
    viewImageHead = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so a double tap calls imageHead once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageHead();
      }
    });
    // This view has no matching field in the fragment: only its click listener is bound, and the
    // lookup still fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.imageView_meassage, "method 'meassage'");
    viewMeassage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.meassage();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_inwarehouse, "method 'toInWarehouse'");
    viewInWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInWarehouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_outwarehouse, "method 'toOutWarehouse'");
    viewOutWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOutWarehouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_update_password, "method 'toUpdatePassword'");
    viewUpdatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdatePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_about_us, "method 'toAboutUs'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_my_setting, "method 'toSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetting();
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseMyFragment target = this.target;
    // Reading target into a local variable before clearing the field lets the method go on nulling
    // the fragment's fields after the second-call guard has been armed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_myTel = null;
    target.imageView_myHead = null;

    // The anonymous listeners capture the fragment, so removing them releases the views' hold on
    // it.
    viewImageHead.setOnClickListener(null);
    viewImageHead = null;
    viewMeassage.setOnClickListener(null);
    viewMeassage = null;
    viewInWarehouse.setOnClickListener(null);
    viewInWarehouse = null;
    viewOutWarehouse.setOnClickListener(null);
    viewOutWarehouse = null;
    viewUpdatePassword.setOnClickListener(null);
    viewUpdatePassword = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
