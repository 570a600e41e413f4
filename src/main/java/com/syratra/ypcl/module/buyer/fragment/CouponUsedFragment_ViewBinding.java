/*
 * Binds the two views that CouponUsedFragment declares with @BindView. The constructor looks each
 * one up by id in the inflated layout and assigns it to the fragment; unbind sets them back to
 * null.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CouponUsedFragment_ViewBinding implements Unbinder {
    private CouponUsedFragment target;

    public CouponUsedFragment_ViewBinding(CouponUsedFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not a RelativeLayout, naming the
        // field in the message.
        target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);
        target.recyclerView_coupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerView_coupon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponUsedFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.relativeLayout_empty = null;
        target.recyclerView_coupon = null;
    }
}
