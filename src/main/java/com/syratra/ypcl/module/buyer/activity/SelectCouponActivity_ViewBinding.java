/*
 * Binds SelectCouponActivity's coupon list, title and confirm button through ButterKnife: the
 * constructor finds the views in source, throwing IllegalStateException if one is missing, and
 * makes a tap on the confirm view call determine. unbind clears those fields and the listener, and
 * throws if run twice.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SelectCouponActivity_ViewBinding implements Unbinder {
    private SelectCouponActivity target;

    /**
     * Kept only so unbind can detach the listener, which holds the activity.
     */
    private View viewDetermine;

    public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView_selectCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_selectCoupon, "field 'recyclerView_selectCoupon'", RecyclerView.class);
        target.textView_selectCoupon_title = Utils.findRequiredViewAsType(source, R.id.textView_selectCoupon_title, "field 'textView_selectCoupon_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_selectCoupon_determine, "method 'determine'");
        viewDetermine = view;
        // The debouncing listener ignores repeat taps until the first is handled, so determine,
        // which finishes the activity, runs once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.determine();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView_selectCoupon = null;
        target.textView_selectCoupon_title = null;

        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
    }
}
