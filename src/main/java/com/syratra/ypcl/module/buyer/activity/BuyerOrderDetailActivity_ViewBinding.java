/*
 * Connects BuyerOrderDetailActivity's view fields and click handlers to the views of an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each view by resource id,
 * casts it to the field's type and stores it in the activity. For clickable views it also installs
 * a debouncing listener that forwards to a method on the activity, and it keeps that view in a
 * private field here. unbind() may only follow construction, and only once: it nulls the
 * activity's fields and detaches every listener it installed, using those private fields.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), whose null check on
   * it rejects a second call.
   */
  private BuyerOrderDetailActivity target;

  /**
   * Each View field below holds a view that received a click listener, kept only so unbind() can
   * remove it. The eleven fields match the eleven setOnClickListener calls in the constructor.
   */
  private View showMoreView;

  private View orderButton1View;

  private View orderButton2View;

  private View orderButton3View;

  private View orderButton4View;

  private View orderButton5View;

  private View orderButton6View;

  private View orderButton7View;

  private View orderButton8View;

  private View addressEditView;

  private View qualityInspectionView;

  public BuyerOrderDetailActivity_ViewBinding(BuyerOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so every view listed here must exist in the layout. The quoted text names the
    // field in that error.
    target.relativeLayout_paiedOrder_close = Utils.findRequiredViewAsType(source, R.id.relativeLayout_paiedOrder_close, "field 'relativeLayout_paiedOrder_close'", RelativeLayout.class);
    target.relativeLayout_paiedOrder_open = Utils.findRequiredViewAsType(source, R.id.relativeLayout_paiedOrder_open, "field 'relativeLayout_paiedOrder_open'", RelativeLayout.class);
    target.textView_paiedOrder_close_1 = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_close_1, "field 'textView_paiedOrder_close_1'", TextView.class);
    // Field names and ids do not always match; for example, textView_countdown is bound to
    // R.id.textView_paiedOrder_countdown, so a changed id is edited here and the field name stays.
    target.textView_countdown = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_countdown, "field 'textView_countdown'", TextView.class);
    target.textView_address_name = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_address_name, "field 'textView_address_name'", TextView.class);
    target.textView_address_phone = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_address_phone, "field 'textView_address_phone'", TextView.class);
    target.textView_address = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_address, "field 'textView_address'", TextView.class);
    target.recyclerView_orderDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_paiedOrder_details, "field 'recyclerView_orderDetails'", RecyclerView.class);
    target.textView_cost = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_cost, "field 'textView_cost'", TextView.class);
    target.textView_actulaCost = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_actual_cost, "field 'textView_actulaCost'", TextView.class);
    target.textView_orderTime = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_order_time_show, "field 'textView_orderTime'", TextView.class);
    target.relativeLayout_alipay_order_number = Utils.findRequiredViewAsType(source, R.id.relativeLayout_alipay_order_number, "field 'relativeLayout_alipay_order_number'", RelativeLayout.class);
    target.textView_alipayOrderNumberShow = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_alipay_order_number_show, "field 'textView_alipayOrderNumberShow'", TextView.class);
    target.textView_alipayOrderNumber = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_alipay_order_number, "field 'textView_alipayOrderNumber'", TextView.class);
    target.textView_transaction_serialNumber = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_transaction_serial_number_show, "field 'textView_transaction_serialNumber'", TextView.class);
    // view is a scratch variable reused for each clickable lookup below. Each result is copied
    // into its own field before the next lookup overwrites it.
    View view;
    // A view that is both a field and a click target is found untyped once, then cast, so one
    // lookup serves both. The description names the field and the method, so an error for a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.textView_orderdetail_showMore, "field 'textView_showMore' and method 'showMore'");
    target.textView_showMore = Utils.castView(view, R.id.textView_orderdetail_showMore, "field 'textView_showMore'", TextView.class);
    showMoreView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled on the main thread, so a double tap does not run showMore() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the target passed to the constructor, which it keeps even after
        // this.target is nulled; this is why unbind() must also remove every listener.
        target.showMore();
      }
    });
    target.textView_invoice = Utils.findRequiredViewAsType(source, R.id.textView_paiedOrder_invoice, "field 'textView_invoice'", TextView.class);
    // All eight order buttons call the same onOrderButtonClick(v). The view passed in is the only
    // thing that tells them apart, so keep v in the call.
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_1, "field 'textView_all_order_button_1' and method 'onOrderButtonClick'");
    target.textView_all_order_button_1 = Utils.castView(view, R.id.textView_all_order_button_1, "field 'textView_all_order_button_1'", TextView.class);
    orderButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_2, "field 'textView_all_order_button_2' and method 'onOrderButtonClick'");
    target.textView_all_order_button_2 = Utils.castView(view, R.id.textView_all_order_button_2, "field 'textView_all_order_button_2'", TextView.class);
    orderButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_3, "field 'textView_all_order_button_3' and method 'onOrderButtonClick'");
    target.textView_all_order_button_3 = Utils.castView(view, R.id.textView_all_order_button_3, "field 'textView_all_order_button_3'", TextView.class);
    orderButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_4, "field 'textView_all_order_button_4' and method 'onOrderButtonClick'");
    target.textView_all_order_button_4 = Utils.castView(view, R.id.textView_all_order_button_4, "field 'textView_all_order_button_4'", TextView.class);
    orderButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_5, "field 'textView_all_order_button_5' and method 'onOrderButtonClick'");
    target.textView_all_order_button_5 = Utils.castView(view, R.id.textView_all_order_button_5, "field 'textView_all_order_button_5'", TextView.class);
    orderButton5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_6, "field 'textView_all_order_button_6' and method 'onOrderButtonClick'");
    target.textView_all_order_button_6 = Utils.castView(view, R.id.textView_all_order_button_6, "field 'textView_all_order_button_6'", TextView.class);
    orderButton6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_7, "field 'textView_all_order_button_7' and method 'onOrderButtonClick'");
    target.textView_all_order_button_7 = Utils.castView(view, R.id.textView_all_order_button_7, "field 'textView_all_order_button_7'", TextView.class);
    orderButton7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_all_order_button_8, "field 'textView_all_order_button_8' and method 'onOrderButtonClick'");
    target.textView_all_order_button_8 = Utils.castView(view, R.id.textView_all_order_button_8, "field 'textView_all_order_button_8'", TextView.class);
    orderButton8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderButtonClick(v);
      }
    });
    // The address edit and quality inspection views are bound only for clicks and have no activity
    // field, so unbind() clears their listeners but has no field of theirs to null.
    view = Utils.findRequiredView(source, R.id.textView_paiedOrder_address_edit, "method 'addressEdit'");
    addressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_quality_inspection, "method 'qualityInspection'");
    qualityInspectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qualityInspection();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets this.target be nulled before the work starts. A second
    // unbind() call then fails at once with IllegalStateException instead of repeating the
    // cleanup.
    BuyerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view hierarchy. Any
    // activity code that reads these fields after unbind sees null.
    target.relativeLayout_paiedOrder_close = null;
    target.relativeLayout_paiedOrder_open = null;
    target.textView_paiedOrder_close_1 = null;
    target.textView_countdown = null;
    target.textView_address_name = null;
    target.textView_address_phone = null;
    target.textView_address = null;
    target.recyclerView_orderDetails = null;
    target.textView_cost = null;
    target.textView_actulaCost = null;
    target.textView_orderTime = null;
    target.relativeLayout_alipay_order_number = null;
    target.textView_alipayOrderNumberShow = null;
    target.textView_alipayOrderNumber = null;
    target.textView_transaction_serialNumber = null;
    target.textView_showMore = null;
    target.textView_invoice = null;
    target.textView_all_order_button_1 = null;
    target.textView_all_order_button_2 = null;
    target.textView_all_order_button_3 = null;
    target.textView_all_order_button_4 = null;
    target.textView_all_order_button_5 = null;
    target.textView_all_order_button_6 = null;
    target.textView_all_order_button_7 = null;
    target.textView_all_order_button_8 = null;

    // The listeners are anonymous classes that hold the activity, so removing them breaks the
    // views' links to it. Every one of these View fields is assigned in the constructor, so none
    // is null here after a completed bind.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    orderButton1View.setOnClickListener(null);
    orderButton1View = null;
    orderButton2View.setOnClickListener(null);
    orderButton2View = null;
    orderButton3View.setOnClickListener(null);
    orderButton3View = null;
    orderButton4View.setOnClickListener(null);
    orderButton4View = null;
    orderButton5View.setOnClickListener(null);
    orderButton5View = null;
    orderButton6View.setOnClickListener(null);
    orderButton6View = null;
    orderButton7View.setOnClickListener(null);
    orderButton7View = null;
    orderButton8View.setOnClickListener(null);
    orderButton8View = null;
    addressEditView.setOnClickListener(null);
    addressEditView = null;
    qualityInspectionView.setOnClickListener(null);
    qualityInspectionView = null;
  }
}
