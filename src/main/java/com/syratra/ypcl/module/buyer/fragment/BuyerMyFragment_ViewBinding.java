/*
 * Connects a BuyerMyFragment to its inflated layout. The constructor fills the fragment's two view
 * fields, the phone text and the avatar image. It also attaches debounced click listeners that
 * forward eleven views to the fragment's handler methods. Each listener view is kept here so that
 * unbind can detach it. unbind clears the fragment's fields and every listener once; calling it
 * again throws.
 */
package com.syratra.ypcl.module.buyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerMyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; unbind nulls it first and treats null as
     * "already cleared".
     */
    private BuyerMyFragment target;

    /**
     * The eleven View fields keep every view that got a click listener, one per handler method, so
     * unbind can remove each listener.
     */
    private View headView;
    private View meassageView;
    private View allOrdersView;
    private View paiedView;
    private View receivedView;
    private View idcardView;
    private View updatePasswordView;
    private View receiveAddressView;
    private View aboutUsView;
    private View couponView;
    private View settingView;

    /**
     * Every lookup is required: a missing id or a view of another type throws
     * IllegalStateException carrying the quoted field or method description.
     */
    public BuyerMyFragment_ViewBinding(final BuyerMyFragment target, View source) {
        this.target = target;

        target.textView_myTel = Utils.findRequiredViewAsType(source, R.id.textView_my_tel, "field 'textView_myTel'", TextView.class);
        // The avatar view is both a fragment field and a click target. One lookup feeds castView
        // for the field and the listener that calls imageHead, which starts the picture flow.
        View view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'imageView_myHead' and method 'imageHead'");
        target.imageView_myHead= Utils.castView(view, R.id.imageView_my_head, "field 'imageView_myHead'", ImageView.class);
        headView = view;
        // The debouncing listener suppresses rapid repeated taps, so a quick double tap normally
        // opens the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageHead();
            }
        });
        // From here on the views are click targets only, and the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.imageView_meassage, "method 'meassage'");
        meassageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.meassage();
            }
        });
        // Handler names differ from the ids: textView_all_orders calls audited and textView_paied
        // calls shipped, so renaming a handler means changing the matching call here.
        view = Utils.findRequiredView(source, R.id.textView_all_orders, "method 'audited'");
        allOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.audited();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_paied, "method 'shipped'");
        paiedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shipped();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_received, "method 'received'");
        receivedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.received();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_idcard, "method 'toMyIdcard'");
        idcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMyIdcard();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_update_password, "method 'toUpdatePassword'");
        updatePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUpdatePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_receive_addresss, "method 'toReceiveAddress'");
        receiveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toReceiveAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_about_us, "method 'toAboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_coupon, "method 'toMyCoupon'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMyCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_setting, "method 'toSetting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetting();
            }
        });
    }

    @Override
    public void unbind() {
        BuyerMyFragment target = this.target;
        // Nulling target right after this check makes a repeated unbind fail here instead of
        // clearing already-released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the two fields releases the old views, and later access through them fails with
        // a NullPointerException.
        target.textView_myTel = null;
        target.imageView_myHead = null;
        // Each listener captures the fragment, so detaching all eleven leaves the old view tree
        // with no path back to the fragment.
        headView.setOnClickListener(null);
        headView = null;
        meassageView.setOnClickListener(null);
        meassageView = null;
        allOrdersView.setOnClickListener(null);
        allOrdersView = null;
        paiedView.setOnClickListener(null);
        paiedView = null;
        receivedView.setOnClickListener(null);
        receivedView = null;
        idcardView.setOnClickListener(null);
        idcardView = null;
        updatePasswordView.setOnClickListener(null);
        updatePasswordView = null;
        receiveAddressView.setOnClickListener(null);
        receiveAddressView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
