/*
 * Connects CommodityDetailActivity's annotated view fields to views under the given root and
 * routes five views' clicks to the activity's handler methods. The constructor looks up each
 * required view and casts it to the field's type. For each clickable view it keeps the view in a
 * private field so unbind can detach the listener later. unbind nulls the target, every bound
 * field and every listener, and a second call throws IllegalStateException.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;
import com.syratra.ypcl.widget.TipNumberView;

/**
 * Holds the activity only between construction and unbind.
 */
public class CommodityDetailActivity_ViewBinding implements Unbinder {
    private CommodityDetailActivity target;

    /**
     * Each quoted description names the field or method in the IllegalStateException that
     * ButterKnife raises when an id is missing from the layout or the view has the wrong type.
     */
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target, View source) {
        this.target = target;

        target.imageView_pledge = Utils.findRequiredViewAsType(source, R.id.imageView_pledge, "field 'imageView_pledge'", ImageView.class);
        target.imageView_piiic = Utils.findRequiredViewAsType(source, R.id.imageView_piiic, "field 'imageView_piiic'", ImageView.class);
        target.viewPager2_commodity_detail = Utils.findRequiredViewAsType(source, R.id.viewPager_commodity_detail, "field 'viewPager2_commodity_detail'", ViewPager.class);
        target.textView_commodity_detail_banner_title = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_banner_title, "field 'textView_commodity_detail_banner_title'", TextView.class);
        target.textView_commodity_detail_name = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_name, "field 'textView_commodity_detail_name'", TextView.class);
        target.textView_commodity_detail_info = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_info, "field 'textView_commodity_detail_info'", TextView.class);
        target.textView_commodity_detail_amount = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_amount, "field 'textView_commodity_detail_amount'", TextView.class);
        target.textView_commodity_detail_unit = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_unit, "field 'textView_commodity_detail_unit'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once as a plain View, then
        // cast for the field, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.textView_organic_certificate, "field 'textView_organic_certificate' and method 'showCertificate'");
        target.textView_organic_certificate = Utils.castView(view, R.id.textView_organic_certificate, "field 'textView_organic_certificate'", TextView.class);
        // Kept so unbind can remove this listener.
        organicCertificateView = view;
        // DebouncingOnClickListener is ButterKnife's click wrapper that ignores rapid repeat taps
        // before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCertificate();
            }
        });
        target.textView_detail_type_show = Utils.findRequiredViewAsType(source, R.id.textView_detail_type_show, "field 'textView_detail_type_show'", TextView.class);
        target.textView_detail_storage_show = Utils.findRequiredViewAsType(source, R.id.textView_detail_storage_show, "field 'textView_detail_storage_show'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageView_quality_inspection, "field 'imageView_quality_inspection' and method 'quality_inspection'");
        target.imageView_quality_inspection = Utils.castView(view, R.id.imageView_quality_inspection, "field 'imageView_quality_inspection'", ImageView.class);
        qualityInspectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quality_inspection();
            }
        });
        target.textView_commodity_detail_count = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_count, "field 'textView_commodity_detail_count'", TipNumberView.class);
        // The back, cart and show-cart views are click targets only and have no matching activity
        // field, so they are referenced only from this class.
        view = Utils.findRequiredView(source, R.id.imageView_commodity_detail_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_commodity_detail_cart, "method 'toShoppingCart'");
        shoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShoppingCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_commodity_detail_show_cart, "method 'showCart'");
        showCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCart();
            }
        });
    }

    @Override
    public void unbind() {
  // Copies target into a local first, so the activity's fields can still be cleared after target
  // is set to null.
  CommodityDetailActivity fragment=target;
        // A second unbind finds target already null and fails here.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.imageView_pledge = null;
        fragment.imageView_piiic = null;
        fragment.viewPager2_commodity_detail = null;
        fragment.textView_commodity_detail_banner_title = null;
        fragment.textView_commodity_detail_name = null;
        fragment.textView_commodity_detail_info = null;
        fragment.textView_commodity_detail_amount = null;
        fragment.textView_commodity_detail_unit = null;
        fragment.textView_organic_certificate = null;
        fragment.textView_detail_type_show = null;
        fragment.textView_detail_storage_show = null;
        fragment.imageView_quality_inspection = null;
        fragment.textView_commodity_detail_count = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        organicCertificateView.setOnClickListener(null);
        organicCertificateView = null;
        qualityInspectionView.setOnClickListener(null);
        qualityInspectionView = null;
        backView.setOnClickListener(null);
        backView = null;
        shoppingCartView.setOnClickListener(null);
        shoppingCartView = null;
        showCartView.setOnClickListener(null);
        showCartView = null;
    }

    /**
     * One field per clickable view, set in the constructor and cleared in unbind.
     */
    private View organicCertificateView;
    private View qualityInspectionView;
    private View backView;
    private View shoppingCartView;
    private View showCartView;
}
