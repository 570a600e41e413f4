/*
 * Wires SelectAddressActivity's views to its fields and click handlers through ButterKnife. The
 * constructor looks up each view in the inflated source layout and casts it into the matching
 * activity field. For clickable views it also attaches a debouncing listener that calls the
 * activity's handler, and keeps that view in a private field. unbind may run only once; afterwards
 * the activity's view fields are null and the clickable views no longer reach the activity through
 * their listeners.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SelectAddressActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; each listener captures
     * the activity, so leaving one attached would keep the activity reachable from the view tree.
     */
    private View viewCity;
    private View viewCurrentAddress;
    private View viewCurrentLocationAddress;
    private View viewShowMore;
    private View viewCancel;
    private View viewReLocation;

    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
        // message, if the id is missing from source or the view has another type, so a layout
        // change fails here at bind time rather than later as a null field.
        target.relativeLayout_top = Utils.findRequiredViewAsType(source, R.id.relativeLayout_selectAddress_top, "field 'relativeLayout_top'", RelativeLayout.class);
        // A view that is both a field and a click target is looked up once with findRequiredView
        // and then cast separately, so the same instance fills the field and gets the listener.
        view = Utils.findRequiredView(source, R.id.textView_city, "field 'textView_city' and method 'selectCity'");
        target.textView_city = Utils.castView(view, R.id.textView_city, "field 'textView_city'", TextView.class);
        viewCity = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a quick double tap calls selectCity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_currentAddress, "field 'textView_currentAddress' and method 'selectCurrentAddress'");
        target.textView_currentAddress = Utils.castView(view, R.id.textView_currentAddress, "field 'textView_currentAddress'", TextView.class);
        viewCurrentAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCurrentAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_currentLocationAddress, "field 'textView_currentLocationAddress' and method 'selectCurrentLocationAddress'");
        target.textView_currentLocationAddress = Utils.castView(view, R.id.textView_currentLocationAddress, "field 'textView_currentLocationAddress'", TextView.class);
        viewCurrentLocationAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectCurrentLocationAddress();
            }
        });
        target.recyclerView_myAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_address, "field 'recyclerView_myAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textView_myAddress_showMore, "field 'textView_showMore' and method 'showMore'");
        target.textView_showMore = Utils.castView(view, R.id.textView_myAddress_showMore, "field 'textView_showMore'", TextView.class);
        viewShowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMore();
            }
        });
        target.recyclerView_nearbyAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_nearbyAddress, "field 'recyclerView_nearbyAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textView_cancel, "field 'textView_cancel' and method 'cancel'");
        target.textView_cancel = Utils.castView(view, R.id.textView_cancel, "field 'textView_cancel'", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        target.editText_search = Utils.findRequiredViewAsType(source, R.id.editText_address_searchview, "field 'editText_search'", EditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView_selectAddress, "field 'nestedScrollView'", NestedScrollView.class);
        target.relativeLayout_search = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search, "field 'relativeLayout_search'", RelativeLayout.class);
        target.recyclerView_searchTips = Utils.findRequiredViewAsType(source, R.id.recyclerView_searchTips, "field 'recyclerView_searchTips'", RecyclerView.class);
        target.textView_empty = Utils.findRequiredViewAsType(source, R.id.textView_empty, "field 'textView_empty'", TextView.class);
        target.imageView_reLocation = Utils.findRequiredViewAsType(source, R.id.imageView_reLocation, "field 'imageView_reLocation'", ImageView.class);
        // The relocate text view gets only a click handler and no activity field, so it is looked
        // up without a cast.
        view = Utils.findRequiredView(source, R.id.textView_reLocation, "method 'reLocation'");
        viewReLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.reLocation();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the field be cleared before the activity's views
        // are nulled, so a repeat call reaches the exception below.
        SelectAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields set in the constructor are cleared; after this the activity must not use
        // these views.
        target.relativeLayout_top = null;
        target.textView_city = null;
        target.textView_currentAddress = null;
        target.textView_currentLocationAddress = null;
        target.recyclerView_myAddress = null;
        target.textView_showMore = null;
        target.recyclerView_nearbyAddress = null;
        target.textView_cancel = null;
        target.editText_search = null;
        target.nestedScrollView = null;
        target.relativeLayout_search = null;
        target.recyclerView_searchTips = null;
        target.textView_empty = null;
        target.imageView_reLocation = null;

        // Removing each listener drops its captured activity reference; the stored view is then
        // nulled as well.
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewCurrentAddress.setOnClickListener(null);
        viewCurrentAddress = null;
        viewCurrentLocationAddress.setOnClickListener(null);
        viewCurrentLocationAddress = null;
        viewShowMore.setOnClickListener(null);
        viewShowMore = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewReLocation.setOnClickListener(null);
        viewReLocation = null;
    }
}
