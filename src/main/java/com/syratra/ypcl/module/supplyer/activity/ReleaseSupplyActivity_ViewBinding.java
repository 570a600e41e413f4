/*
 * Binds ReleaseSupplyActivity's views and click handlers in the ButterKnife style. The constructor
 * resolves each id against the source view, stores typed views in the activity's fields and
 * attaches a debouncing click listener to each clickable view, keeping that view in a private
 * field. unbind nulls the activity fields, detaches every listener and clears the private fields,
 * and it may run only once.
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

public class ReleaseSupplyActivity_ViewBinding implements Unbinder {
  private ReleaseSupplyActivity target;

  private View viewCommodityAttributes;

  private View viewCommodityCategories;

  private View viewCommodityPrice;

  private View viewSupplyAddress;

  private View viewCertificateImage;

  private View viewCheckCertificate;

  private View viewDetermine;

  public ReleaseSupplyActivity_ViewBinding(final ReleaseSupplyActivity target, View source) {
    this.target = target;

    View view;
    // The certificate container is only looked up, not made clickable; findRequiredViewAsType
    // throws if the id is absent or the view is not a LinearLayout.
    target.linearLayout_certificate = Utils.findRequiredViewAsType(source, R.id.linearLayout_certificate, "field 'linearLayout_certificate'", LinearLayout.class);
    // For views that are both fields and click targets, the view is found once and then
    // type-checked by castView, so the same instance backs both the field and the listener.
    view = Utils.findRequiredView(source, R.id.textView_2_commodity_attributes, "field 'textView_2_commodity_attributes' and method 'go2commodityAttributes'");
    target.textView_2_commodity_attributes = Utils.castView(view, R.id.textView_2_commodity_attributes, "field 'textView_2_commodity_attributes'", TextView.class);
    // Each clicked view is kept so that unbind can remove its listener after the activity's fields
    // have been nulled.
    viewCommodityAttributes = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap opens the picker screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2commodityAttributes();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_commodity_categories, "field 'textView_2_commodity_categories' and method 'go2commodityCategories'");
    target.textView_2_commodity_categories = Utils.castView(view, R.id.textView_2_commodity_categories, "field 'textView_2_commodity_categories'", TextView.class);
    viewCommodityCategories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2commodityCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_commodity_price, "field 'textView_2_commodity_price' and method 'go2commodityPrice'");
    target.textView_2_commodity_price = Utils.castView(view, R.id.textView_2_commodity_price, "field 'textView_2_commodity_price'", TextView.class);
    viewCommodityPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2commodityPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_2_supply_address, "field 'textView_2_supply_address' and method 'go2supplyAddress'");
    target.textView_2_supply_address = Utils.castView(view, R.id.textView_2_supply_address, "field 'textView_2_supply_address'", TextView.class);
    viewSupplyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2supplyAddress();
      }
    });
    // The preview image and the button below both call a picker method, so either one can start
    // certificate selection.
    view = Utils.findRequiredView(source, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right' and method 'selectCertificate1'");
    target.imageView_certificate_2_right = Utils.castView(view, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right'", ImageView.class);
    viewCertificateImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCertificate1();
      }
    });
    // The field name lacks the _2 suffix of its id; the description strings quote the field and
    // method names so a missing view can be traced to its binding.
    view = Utils.findRequiredView(source, R.id.button_check_certificate_2, "field 'button_check_certificate' and method 'selectCertificate'");
    target.button_check_certificate = Utils.castView(view, R.id.button_check_certificate_2, "field 'button_check_certificate'", Button.class);
    viewCheckCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCertificate();
      }
    });
    // textView_determine is bound only to releaseSupply and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.textView_determine, "method 'releaseSupply'");
    viewDetermine = view;
    // Debouncing here means a rapid double tap on the submit view calls releaseSupply once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseSupply();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSupplyActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first so that it stops referencing views from this layout.
    target.linearLayout_certificate = null;
    target.textView_2_commodity_attributes = null;
    target.textView_2_commodity_categories = null;
    target.textView_2_commodity_price = null;
    target.textView_2_supply_address = null;
    target.imageView_certificate_2_right = null;
    target.button_check_certificate = null;

    // Listeners are removed so that the views no longer hold the anonymous listeners, which
    // capture the activity.
    viewCommodityAttributes.setOnClickListener(null);
    viewCommodityAttributes = null;
    viewCommodityCategories.setOnClickListener(null);
    viewCommodityCategories = null;
    viewCommodityPrice.setOnClickListener(null);
    viewCommodityPrice = null;
    viewSupplyAddress.setOnClickListener(null);
    viewSupplyAddress = null;
    viewCertificateImage.setOnClickListener(null);
    viewCertificateImage = null;
    viewCheckCertificate.setOnClickListener(null);
    viewCheckCertificate = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
