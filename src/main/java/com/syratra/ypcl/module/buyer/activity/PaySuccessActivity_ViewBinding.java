/*
 * Connects PaySuccessActivity's annotated view fields and click methods to views found inside a
 * given root view, and undoes that in unbind. The constructor fills the five view fields by id and
 * fails if any view is absent or of another type. It then wires the order and home views to
 * order() and home() through debouncing listeners. Those two views are kept so unbind can detach
 * their listeners.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as spent.
     */
    private PaySuccessActivity target;

    private View orderView;
    private View homeView;

    /**
     * source must contain every listed id. A layout that drops one fails here at bind time instead
     * of later at use.
     */
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.textView_amount1 = Utils.findRequiredViewAsType(source, R.id.textView_paysuccess_amount1, "field 'textView_amount1'", TextView.class);
        target.textView_amount2 = Utils.findRequiredViewAsType(source, R.id.textView_paysuccess_amount2, "field 'textView_amount2'", TextView.class);
        target.textView_payType = Utils.findRequiredViewAsType(source, R.id.textView_paysuccess_payType, "field 'textView_payType'", TextView.class);
        target.recyclerView_like = Utils.findRequiredViewAsType(source, R.id.recyclerView_paysuccess_like, "field 'recyclerView_like'", RecyclerView.class);
        target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.textView_paysuccess_order, "method 'order'");
        orderView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run order()
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.order();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_paysuccess_home, "method 'home'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.home();
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_amount1 = null;
        target.textView_amount2 = null;
        target.textView_payType = null;
        target.recyclerView_like = null;
        target.relativeLayout_empty = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference target.
        orderView.setOnClickListener(null);
        orderView = null;
        homeView.setOnClickListener(null);
        homeView = null;
    }
}
