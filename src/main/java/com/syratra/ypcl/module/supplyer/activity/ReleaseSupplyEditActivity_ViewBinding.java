/*
 * Connects ReleaseSupplyEditActivity's annotated fields and click handlers to its inflated layout.
 * The constructor looks up each required view in source and stores it in the activity field. For
 * clickable views it also keeps its own reference and installs a DebouncingOnClickListener that
 * forwards to the matching activity method. unbind undoes this exactly once, clearing the activity
 * fields and removing every listener, and a second call throws. findRequiredView throws when an id
 * is missing from the layout, so the binding has to run after the layout is set.
 */
package com.syratra.ypcl.module.supplyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class ReleaseSupplyEditActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag; unbind sets it to null.
   */
  private ReleaseSupplyEditActivity target;

  /**
   * Click views kept only so unbind can detach their listeners; the save and cancel views have no
   * activity field at all.
   */
  private View commodityAttributesView;

  private View commodityCategoriesView;

  private View commodityPriceView;

  private View supplyAddressView;

  private View certificateImageView;

  private View checkCertificateView;

  private View pushEditView;

  private View cancelEditView;

  public ReleaseSupplyEditActivity_ViewBinding(final ReleaseSupplyEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The certificate container is only shown and hidden by the activity, so it gets no listener.
    target.linearLayout_certificate = Utils.findRequiredViewAsType(source, R.id.linearLayout_certificate, "field 'linearLayout_certificate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.textView_2_commodity_attributes, "field 'textView_2_commodity_attributes' and method 'go2commodityAttributes'");
    target.textView_2_commodity_attributes = Utils.castView(view, R.id.textView_2_commodity_attributes, "field 'textView_2_commodity_attributes'", TextView.class);
    commodityAttributesView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open a picker twice or submit the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2commodityAttributes();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_commodity_categories, "field 'textView_2_commodity_categories' and method 'go2commodityCategories'");
    target.textView_2_commodity_categories = Utils.castView(view, R.id.textView_2_commodity_categories, "field 'textView_2_commodity_categories'", TextView.class);
    commodityCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2commodityCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_commodity_price, "field 'textView_2_commodity_price' and method 'go2commodityPrice'");
    target.textView_2_commodity_price = Utils.castView(view, R.id.textView_2_commodity_price, "field 'textView_2_commodity_price'", TextView.class);
    commodityPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2commodityPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_supply_address, "field 'textView_2_supply_address' and method 'go2supplyAddress'");
    target.textView_2_supply_address = Utils.castView(view, R.id.textView_2_supply_address, "field 'textView_2_supply_address'", TextView.class);
    supplyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2supplyAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right' and method 'selectCertificate1'");
    target.imageView_certificate_2_right = Utils.castView(view, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right'", ImageView.class);
    certificateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCertificate1();
      }
    });
    // The layout id button_check_certificate_2 feeds the field named button_check_certificate. The
    // description strings appear in the exception when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.button_check_certificate_2, "field 'button_check_certificate' and method 'selectCertificate'");
    target.button_check_certificate = Utils.castView(view, R.id.button_check_certificate_2, "field 'button_check_certificate'", Button.class);
    checkCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCertificate();
      }
    });
    // Save and cancel are bound only as click targets, since the activity never reads these views.
    view = Utils.findRequiredView(source, R.id.textView_push_edit, "method 'pushEdit'");
    pushEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_cancel_edit, "method 'cancelEdit'");
    cancelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelEdit();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSupplyEditActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_certificate = null;
    target.textView_2_commodity_attributes = null;
    target.textView_2_commodity_categories = null;
    target.textView_2_commodity_price = null;
    target.textView_2_supply_address = null;
    target.imageView_certificate_2_right = null;
    target.button_check_certificate = null;

    // Each listener captures the activity, so it is removed to keep the views from holding on to
    // it.
    commodityAttributesView.setOnClickListener(null);
    commodityAttributesView = null;
    commodityCategoriesView.setOnClickListener(null);
    commodityCategoriesView = null;
    commodityPriceView.setOnClickListener(null);
    commodityPriceView = null;
    supplyAddressView.setOnClickListener(null);
    supplyAddressView = null;
    certificateImageView.setOnClickListener(null);
    certificateImageView = null;
    checkCertificateView.setOnClickListener(null);
    checkCertificateView = null;
    pushEditView.setOnClickListener(null);
    pushEditView = null;
    cancelEditView.setOnClickListener(null);
    cancelEditView = null;
  }
}
