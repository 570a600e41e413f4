/*
 * Connects SearchActivity's annotated view fields and click methods to views found inside a given
 * root view, and releases them in unbind. The constructor looks up six views by id, each required
 * to exist and match its declared type. It then wires three click views to backPressed,
 * toShoppingCart and deleteSearchRecord through debouncing listeners. Those three views are kept
 * in fields so unbind can remove their listeners. After unbind, every bound field on the activity
 * is null and a second call throws.
 */
package com.syratra.ypcl.module.buyer.activity;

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
     * Non-null only between construction and unbind; unbind clears it first and uses that to
     * detect a repeated call.
     */
    private SearchActivity target;

    private View backView;
    private View cartView;
    private View deleteRecordView;

    /**
     * Field lookups come before listener wiring, so a missing field view fails before any listener
     * is attached. The order of the three listeners does not matter, since each is set on a
     * different view.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.editText_searchView = Utils.findRequiredViewAsType(source, R.id.editText_searchview, "field 'editText_searchView'", EditText.class);
        target.textView_cart_count = Utils.findRequiredViewAsType(source, R.id.textView_commodity_detail_count, "field 'textView_cart_count'", TextView.class);
        target.flowView_history_record = Utils.findRequiredViewAsType(source, R.id.flowView_history_record, "field 'flowView_history_record'", FlowView.class);
        target.flowView_popular_searches = Utils.findRequiredViewAsType(source, R.id.flowView_popular_searches, "field 'flowView_popular_searches'", FlowView.class);
        target.relativeLayout_search_right = Utils.findRequiredViewAsType(source, R.id.relativeLayout_search_right, "field 'relativeLayout_search_right'", RelativeLayout.class);
        target.relativeLayout_history_record = Utils.findRequiredViewAsType(source, R.id.relativeLayout_history_record, "field 'relativeLayout_history_record'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imageView_left_title, "method 'backPressed'");
        backView = view;
        // Each click goes through a debouncing listener, so a fast double tap on back, cart or
        // delete runs the target method only once.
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
        // Throws when bindings were already cleared, rather than nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding its views after unbind. Any
        // activity code that touches them afterwards will see null.
        target.editText_searchView = null;
        target.textView_cart_count = null;
        target.flowView_history_record = null;
        target.flowView_popular_searches = null;
        target.relativeLayout_search_right = null;
        target.relativeLayout_history_record = null;

        // Each kept click view has its listener removed before the reference is dropped, which
        // ends the listener's link to the activity.
        backView.setOnClickListener(null);
        backView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        deleteRecordView.setOnClickListener(null);
        deleteRecordView = null;
    }
}
