/*
 * Connects BuyerUploadCertificateActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's matching field, and attaches a debouncing click listener
 * that calls determine. unbind undoes this by setting the fields and the listener to null. It can
 * run only once; a second call throws.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class BuyerUploadCertificateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BuyerUploadCertificateActivity activity;
    private View determineView;

    public BuyerUploadCertificateActivity_ViewBinding(BuyerUploadCertificateActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws, quoting the field description, when the id is missing or
        // the view is of another type, so the layout ids and field types must agree.
        activity.textView_restaurant = Utils.findRequiredViewAsType(view, R.id.text_restaurant, "field 'textView_restaurant'", TextView.class);
        activity.textView_kindergarten = Utils.findRequiredViewAsType(view, R.id.text_kindergarten, "field 'textView_kindergarten'", TextView.class);
        activity.textView_selcet_show_certificate = Utils.findRequiredViewAsType(view, R.id.textView_select_show_certificate, "field 'textView_selcet_show_certificate'", TextView.class);
        activity.textView_certificate_entrace = Utils.findRequiredViewAsType(view, R.id.textView_certificate_entrace, "field 'textView_certificate_entrace'", TextView.class);
        activity.button_check_certificate_1 = Utils.findRequiredViewAsType(view, R.id.button_check_certificate_1, "field 'button_check_certificate_1'", Button.class);
        activity.button_check_certificate_2 = Utils.findRequiredViewAsType(view, R.id.button_check_certificate_2, "field 'button_check_certificate_2'", Button.class);
        activity.imageView_certificate_1_right = Utils.findRequiredViewAsType(view, R.id.imageView_certificate_1_right, "field 'imageView_certificate_1_right'", ImageView.class);
        activity.imageView_certificate_2_right = Utils.findRequiredViewAsType(view, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right'", ImageView.class);
        activity.imageView_certificate_1_left = Utils.findRequiredViewAsType(view, R.id.imageView_certificate_1_left, "field 'imageView_certificate_1_left'", ImageView.class);
        activity.imageView_certificate_2_left = Utils.findRequiredViewAsType(view, R.id.imageView_certificate_2_left, "field 'imageView_certificate_2_left'", ImageView.class);
        activity.editText_companyName = Utils.findRequiredViewAsType(view, R.id.editText_input_companyName, "field 'editText_companyName'", EditText.class);
        // Kept as a field so that unbind can remove the listener.
        determineView = Utils.findRequiredView(view, R.id.textView_determine, "method 'determine'");
        // DebouncingOnClickListener drops rapid repeated clicks, which limits duplicate
        // submissions through determine.
        determineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.determine();
            }
        });
    }

    @Override
    public void unbind() {
        BuyerUploadCertificateActivity target = activity;
        // The activity is read into a local before the field is cleared, so the next call sees
        // null and hits this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.textView_restaurant = null;
        target.textView_kindergarten = null;
        target.textView_selcet_show_certificate = null;
        target.textView_certificate_entrace = null;
        target.button_check_certificate_1 = null;
        target.button_check_certificate_2 = null;
        target.imageView_certificate_1_right = null;
        target.imageView_certificate_2_right = null;
        target.imageView_certificate_1_left = null;
        target.imageView_certificate_2_left = null;
        target.editText_companyName = null;

        // Removing the listener drops its reference back to the activity.
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
