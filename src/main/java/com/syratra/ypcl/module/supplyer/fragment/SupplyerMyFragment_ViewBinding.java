/*
 * Wires a SupplyerMyFragment to its inflated layout. The constructor looks up the tel text, the
 * head image and nine other clickable views under source, stores two of them in the fragment's
 * fields, and routes each click to a matching fragment method. Every clickable view is also kept
 * in a field here so that unbind can detach its listener later. The constructor runs once per
 * inflated view, and unbind may run only once after it; a second call throws.
 */
package com.syratra.ypcl.module.supplyer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SupplyerMyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private SupplyerMyFragment target;

    /**
     * The view fields below hold clicked views only so that unbind can remove their listeners;
     * nothing else in this class reads them.
     */
    private View headView;
    private View messageView;
    private View reviewView;
    private View shippedView;
    private View deliveredView;
    private View idCardView;
    private View updatePasswordView;
    private View receiveAddressView;
    private View aboutUsView;
    private View settingView;

    public SupplyerMyFragment_ViewBinding(final SupplyerMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not a TextView; the quoted string names the field in that error.
        target.textView_myTel = Utils.findRequiredViewAsType(source, R.id.textView_my_tel, "field 'textView_myTel'", TextView.class);
        // The head image is both a field and a click target, so it is found once as a plain View
        // and then cast, rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'imageView_myHead' and method 'imageHead'");
        target.imageView_myHead = Utils.castView(view, R.id.imageView_my_head, "field 'imageView_myHead'", ImageView.class);
        headView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread's next
        // pass re-enables them, so a fast double tap calls imageHead once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imageHead();
            }
        });
        // From here on each lookup reuses the local view; only the id, the saved field and the
        // fragment method called change.
        view = Utils.findRequiredView(source, R.id.imageView_meassage, "method 'meassage'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.meassage();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_review, "method 'review'");
        reviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.review();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_shipped, "method 'shipped'");
        shippedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shipped();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_delivered, "method 'delivered'");
        deliveredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delivered();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_idcard, "method 'toMyIdcard'");
        idCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMyIdcard();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_update_password, "method 'toUpdatePassword'");
        updatePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toUpdatePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_receive_addresss, "method 'toReceiveAddress'");
        receiveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toReceiveAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_about_us, "method 'toAboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAboutUs();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_my_setting, "method 'toSetting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSetting();
            }
        });
    }

    /**
     * Reverses the constructor: it nulls the fragment's two view fields and clears the listeners
     * of all ten clickable views, so no view keeps a reference to the fragment after teardown.
     */
    @Override
    public void unbind() {
        SupplyerMyFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else means a second unbind call hits the null check
            // above and throws instead of clearing twice.
            this.target = null;
            target.textView_myTel = null;
            target.imageView_myHead = null;
            this.headView.setOnClickListener(null);
            this.headView = null;
            this.messageView.setOnClickListener(null);
            this.messageView = null;
            this.reviewView.setOnClickListener(null);
            this.reviewView = null;
            this.shippedView.setOnClickListener(null);
            this.shippedView = null;
            this.deliveredView.setOnClickListener(null);
            this.deliveredView = null;
            this.idCardView.setOnClickListener(null);
            this.idCardView = null;
            this.updatePasswordView.setOnClickListener(null);
            this.updatePasswordView = null;
            this.receiveAddressView.setOnClickListener(null);
            this.receiveAddressView = null;
            this.aboutUsView.setOnClickListener(null);
            this.aboutUsView = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
        }
    }
}
