/*
 * Connects InvoiceActivity to its layout. It looks up the tax-id row, three text fields, the
 * sample image and four radio buttons by id and stores them in the activity's fields. It also
 * binds click handlers for the four radio buttons and the submit view, through
 * DebouncingOnClickListener, which drops a click arriving while an earlier one is still being
 * handled. The five views with handlers are also held here so unbind can remove their listeners.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  private View personalView;

  private View companyView;

  private View detailView;

  private View commodityTypeView;

  private View submitView;

  /**
   * Each lookup throws with the quoted field or method name when the id is missing, so the layout
   * must contain all ten views.
   */
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.relativeLayout_invoice_tax_id = Utils.findRequiredViewAsType(source, R.id.relativeLayout_invoice_tax_id, "field 'relativeLayout_invoice_tax_id'", RelativeLayout.class);
    target.editText_invoice_title = Utils.findRequiredViewAsType(source, R.id.editText_invoice_title, "field 'editText_invoice_title'", EditText.class);
    target.editText_invoice_tax_id = Utils.findRequiredViewAsType(source, R.id.editText_invoice_tax_id, "field 'editText_invoice_tax_id'", EditText.class);
    target.editText_invoice_email = Utils.findRequiredViewAsType(source, R.id.editText_invoice_email, "field 'editText_invoice_email'", EditText.class);
    target.imageView_invoice_sample = Utils.findRequiredViewAsType(source, R.id.imageView_invoice_sample, "field 'imageView_invoice_sample'", ImageView.class);
    // The radio buttons get click listeners rather than check listeners, which matches the
    // activity's use of selected state.
    view = Utils.findRequiredView(source, R.id.radioButton_invoice_personal, "field 'radioButton_invoice_personal' and method 'invoicePersonal'");
    target.radioButton_invoice_personal = Utils.castView(view, R.id.radioButton_invoice_personal, "field 'radioButton_invoice_personal'", RadioButton.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoicePersonal();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_invoice_company, "field 'radioButton_invoice_company' and method 'invoiceCompany'");
    target.radioButton_invoice_company = Utils.castView(view, R.id.radioButton_invoice_company, "field 'radioButton_invoice_company'", RadioButton.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_invoice_detail, "field 'radioButton_invoice_detail' and method 'invoiceDetail'");
    target.radioButton_invoice_detail = Utils.castView(view, R.id.radioButton_invoice_detail, "field 'radioButton_invoice_detail'", RadioButton.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_invoice_commodity_type, "field 'radioButton_invoice_commodity_type' and method 'invoiceCommodityType'");
    target.radioButton_invoice_commodity_type = Utils.castView(view, R.id.radioButton_invoice_commodity_type, "field 'radioButton_invoice_commodity_type'", RadioButton.class);
    commodityTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceCommodityType();
      }
    });
    // The submit view is looked up only to attach submitInvoice; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.textView_submit, "method 'submitInvoice'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInvoice();
      }
    });
  }

  /**
   * Works only once: target is cleared first, so a repeat call throws. It nulls the nine view
   * fields on the activity and removes the five click listeners, so later clicks no longer reach
   * the activity.
   */
  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_invoice_tax_id = null;
    target.editText_invoice_title = null;
    target.editText_invoice_tax_id = null;
    target.editText_invoice_email = null;
    target.imageView_invoice_sample = null;
    target.radioButton_invoice_personal = null;
    target.radioButton_invoice_company = null;
    target.radioButton_invoice_detail = null;
    target.radioButton_invoice_commodity_type = null;

    personalView.setOnClickListener(null);
    personalView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    commodityTypeView.setOnClickListener(null);
    commodityTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
