/*
 * Binds CouponUseableFragment's seven view fields and its two click handlers. The constructor
 * finds each view by id and assigns it to the fragment. It also attaches DebouncingOnClickListener
 * wrappers that call showRolues and useNow. unbind clears the fields and detaches both listeners,
 * so the layout no longer calls into the fragment.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class CouponUseableFragment_ViewBinding implements Unbinder {

    private CouponUseableFragment target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners; the use-now view
     * has no field in the fragment.
     */
    private View rolesClickView;
    private View useNowClickView;

    public CouponUseableFragment_ViewBinding(CouponUseableFragment target, View source) {
        this.target = target;

        target.textView_amount = Utils.findRequiredViewAsType(source, R.id.textView_coupon_amount, "field 'textView_amount'", TextView.class);

        target.textView_use_date = Utils.findRequiredViewAsType(source, R.id.textView_use_date, "field 'textView_use_date'", TextView.class);

        target.textView_use_rolues = Utils.findRequiredViewAsType(source, R.id.textView_use_rolues, "field 'textView_use_rolues'", TextView.class);

        target.relativeLayout_use_rolues = Utils.findRequiredViewAsType(source, R.id.relativeLayout_use_rolues, "field 'relativeLayout_use_rolues'", RelativeLayout.class);

        // Fetched once, this view serves both as the textView_rolues field and as the click source
        // for showRolues; the description names both in any lookup error.
        View rolesView = Utils.findRequiredView(source, R.id.textView_rolues, "field 'textView_rolues' and method 'showRolues'");
        target.textView_rolues = Utils.castView(rolesView, R.id.textView_rolues, "field 'textView_rolues'", TextView.class);
        rolesClickView = rolesView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap toggles the panel only once.
        rolesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showRolues();
            }
        });

        target.linearLayout_coupon_suable = Utils.findRequiredViewAsType(source, R.id.linearLayout_coupon_useable, "field 'linearLayout_coupon_suable'", LinearLayout.class);

        target.relativeLayout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'relativeLayout_empty'", RelativeLayout.class);

        // Looked up without a cast, since only its click is bound.
        View useNowView= Utils.findRequiredView(source, R.id.textView_use_now, "method 'useNow'");
        useNowClickView = useNowView;
        useNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.useNow();
            }
        });
    }

    @Override
    public void unbind() {
        CouponUseableFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView_amount = null;

        target.textView_use_date = null;

        target.textView_use_rolues = null;

        target.relativeLayout_use_rolues = null;
        target.textView_rolues = null;
        target.linearLayout_coupon_suable = null;
        target.relativeLayout_empty = null;

        // The anonymous listeners capture the constructor's target parameter, so clearing them
        // drops the last reference this binding holds to the fragment.
        rolesClickView.setOnClickListener(null);
        rolesClickView = null;

        useNowClickView.setOnClickListener(null);
        useNowClickView = null;
    }
}
