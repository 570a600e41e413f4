/*
 * Connects SearchActivity to its layout: the constructor finds six required views by id in the
 * source view and assigns them to the activity's package-visible fields. It then puts debounced
 * click listeners on three views, the back image, the cart image and the delete-history image,
 * which call backPressed, toShoppingCart and deleteSearchRecord. Each clickable view is kept in
 * its own field so unbind can remove its listener. unbind clears the target first, so a second
 * call throws, then nulls every bound field and listener. A missing view id makes the
 * required-view lookup fail while this binding is being built, before any listener is set.
 */
package com.syratra.ypcl.module.warehouse;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;
import com.syratra.ypcl.widget.FlowView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind and checked there, so it also records whether bindings are still active.
     */
    private SearchActivity target;

    private View backView;

    private View cartView;

    private View deleteRecordView;

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description of the field being bound, used in the failure message
        // if the id is missing or of the wrong type.
        target.editText_searchView = Utils.findRequiredViewAsType(source, R.id.editText_searchview, "field 'editText_searchView'", EditText.class);
        target.textView_cart_count = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_count, "field 'textView_cart_count'", TextView.class);
        target.flowView_history_record = Utils.findRequiredViewAsType(source, R.id.flowView_history_record, "field 'flowView_history_record'", FlowView.class);
        target.flowView_popular_searches = Utils.findRequiredViewAsType(source, R.id.flowView_popular_searches, "field 'flowView_popular_searches'", FlowView.class);
        target.relativeLayout_search_right = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search_right, "field 'relativeLayout_search_right'", RelativeLayout.class);
        target.relativeLayout_history_record = Utils.findRequiredViewAsType(source, R.id.relativeLayout_history_record, "field 'relativeLayout_history_record'", RelativeLayout.class);
        // The local view variable is reused for each clickable view, and each one is saved to its
        // own field right after its lookup.
        view = Utils.findRequiredView(source, R.id.imageView_left_title, "method 'backPressed'");
        backView = view;
        // Debouncing drops rapid repeat taps, so the handler runs once per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_commodity_detail_cart, "method 'toShoppingCart'");
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShoppingCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_delete_search_record, "method 'deleteSearchRecord'");
        deleteRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteSearchRecord();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Nulling the target before the views makes a repeated unbind throw at once rather than
        // clear twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText_searchView = null;
        target.textView_cart_count = null;
        target.flowView_history_record = null;
        target.flowView_popular_searches = null;
        target.relativeLayout_search_right = null;
        target.relativeLayout_history_record = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer call into it.
        backView.setOnClickListener(null);
        backView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        deleteRecordView.setOnClickListener(null);
        deleteRecordView = null;
    }
}
