/*
 * Binds SubmitOrdersActivity's views: the constructor looks up each id in the source view, assigns
 * the result to the activity's fields and wires click listeners to the activity's matching
 * methods. The views that carry listeners are also kept in fields here so that unbind can detach
 * them later. unbind must be called at most once; it clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

/**
 * One instance per bound activity; target is its only link back and is set to null in unbind.
 */
public class SubmitOrdersActivity_ViewBinding implements Unbinder {
  private SubmitOrdersActivity target;

  /**
   * Each view field below holds a clickable view only so unbind can remove its listener; the
   * determine and commodity-info views have no matching field on the activity.
   */
  private View viewEmptyAddress;

  private View viewOrderAddress;

  private View viewInvoice;

  private View viewCoupon;

  private View viewAlipay;

  private View viewWechat;

  private View viewDetermine;

  private View viewCommodityInfo;

  /**
   * findRequiredView throws when an id is missing from the inflated layout, so every id listed
   * here must exist in it; the description strings are used only in that failure message.
   */
  public SubmitOrdersActivity_ViewBinding(final SubmitOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relativeLayout_submit_orders_empty_address, "field 'relativeLayout_emptyAddress' and method 'addAddress'");
    // castView checks that the view found is a RelativeLayout before it is stored on the activity.
    target.relativeLayout_emptyAddress = Utils.castView(view, R.id.relativeLayout_submit_orders_empty_address, "field 'relativeLayout_emptyAddress'", RelativeLayout.class);
    viewEmptyAddress = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls addAddress once; the other listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_submit_orders_address, "field 'relativeLayout_orderAddress' and method 'selectAddress'");
    target.relativeLayout_orderAddress = Utils.castView(view, R.id.relativeLayout_submit_orders_address, "field 'relativeLayout_orderAddress'", RelativeLayout.class);
    viewOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAddress();
      }
    });
    // Display-only views are fetched with findRequiredViewAsType and get no listener.
    target.textView_address_name = Utils.findRequiredViewAsType(source, R.id.textView_submit_orders_address_name, "field 'textView_address_name'", TextView.class);
    target.textView_address_phone = Utils.findRequiredViewAsType(source, R.id.textView_submit_orders_address_phone, "field 'textView_address_phone'", TextView.class);
    target.textView_address = Utils.findRequiredViewAsType(source, R.id.textView_submit_orders_address, "field 'textView_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_invoice, "field 'textView_invoice' and method 'invoice'");
    target.textView_invoice = Utils.castView(view, R.id.textView_invoice, "field 'textView_invoice'", TextView.class);
    viewInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_coupon, "field 'textView_coupon' and method 'selectCoupon'");
    target.textView_coupon = Utils.castView(view, R.id.textView_coupon, "field 'textView_coupon'", TextView.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_submit_orders_alipay, "field 'radioButton_aplipay' and method 'alipay'");
    target.radioButton_aplipay = Utils.castView(view, R.id.radioButton_submit_orders_alipay, "field 'radioButton_aplipay'", RadioButton.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_submit_orders_wechat, "field 'radioButton_wechat' and method 'wechat'");
    target.radioButton_wechat = Utils.castView(view, R.id.radioButton_submit_orders_wechat, "field 'radioButton_wechat'", RadioButton.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wechat();
      }
    });
    target.recyclerView_orders = Utils.findRequiredViewAsType(source, R.id.recyclerView_submit_orders, "field 'recyclerView_orders'", RecyclerView.class);
    target.textView_orders_detail = Utils.findRequiredViewAsType(source, R.id.textView_submit_orders_detail, "field 'textView_orders_detail'", TextView.class);
    target.textView_submitOrders_totalPrice = Utils.findRequiredViewAsType(source, R.id.textView_submitOrders_totalPrice, "field 'textView_submitOrders_totalPrice'", TextView.class);
    target.textView_submit_orders_amount = Utils.findRequiredViewAsType(source, R.id.textView_submit_orders_amount, "field 'textView_submit_orders_amount'", TextView.class);
    // The submit button and the commodity-info area are bound only for clicks; the activity holds
    // no field for either.
    view = Utils.findRequiredView(source, R.id.textView_submit_orders_determine, "method 'orderDetermine'");
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderDetermine();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_submit_orders_commodity_info, "method 'commodityInventory'");
    viewCommodityInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commodityInventory();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and clearing the field first makes a second call fail with
    // IllegalStateException instead of clearing twice.
    SubmitOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_emptyAddress = null;
    target.relativeLayout_orderAddress = null;
    target.textView_address_name = null;
    target.textView_address_phone = null;
    target.textView_address = null;
    target.textView_invoice = null;
    target.textView_coupon = null;
    target.radioButton_aplipay = null;
    target.radioButton_wechat = null;
    target.recyclerView_orders = null;
    target.textView_orders_detail = null;
    target.textView_submitOrders_totalPrice = null;
    target.textView_submit_orders_amount = null;

    // Removing each listener releases the anonymous classes that hold the activity, so the binding
    // no longer keeps it reachable through its views.
    viewEmptyAddress.setOnClickListener(null);
    viewEmptyAddress = null;
    viewOrderAddress.setOnClickListener(null);
    viewOrderAddress = null;
    viewInvoice.setOnClickListener(null);
    viewInvoice = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
    viewCommodityInfo.setOnClickListener(null);
    viewCommodityInfo = null;
  }
}
