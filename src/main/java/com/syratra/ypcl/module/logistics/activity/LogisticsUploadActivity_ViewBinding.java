/*
 * Connects LogisticsUploadActivity's annotated fields and click handlers to the views of an
 * inflated layout, in the form ButterKnife bindings take. The constructor looks up every required
 * view in source, casts it to the field's type and stores it on the target. For clickable views it
 * also installs a debouncing listener that forwards to the matching handler method. It keeps
 * references to those views so that unbind can detach every listener and null every target field,
 * and a second unbind call throws.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class LogisticsUploadActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private LogisticsUploadActivity target;

    /**
     * Views that received click listeners, kept only so unbind can remove those listeners again.
     */
    private View carType1View;
    private View carType2View;
    private View carType3View;
    private View checkedView;
    private View checkCertificate1View;
    private View checkCertificate2View;
    private View checkCertificate3View;
    private View checkCertificate4View;
    private View determineView;

    /**
     * source is the root of the inflated layout; every id must be present in it, or the lookup
     * fails with the quoted description naming the field and method involved.
     */
    public LogisticsUploadActivity_ViewBinding(final LogisticsUploadActivity target, View source) {
        this.target = target;

        target.editText_carbrand = Utils.findRequiredViewAsType(source, R.id.editText_carbrand, "field 'editText_carbrand'", EditText.class);
        View view;
        // A clickable view is looked up once, assigned to its field, and also kept for listener
        // removal; castView fails if the view is not of the expected class.
        view = Utils.findRequiredView(source, R.id.textView_carType_1, "field 'textView_carType_1' and method 'carType1'");
        target.textView_carType_1 = Utils.castView(view, R.id.textView_carType_1, "field 'textView_carType_1'", TextView.class);
        carType1View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the first one, so a fast double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carType1();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_carType_2, "field 'textView_carType_2' and method 'carType2'");
        target.textView_carType_2 = Utils.castView(view, R.id.textView_carType_2, "field 'textView_carType_2'", TextView.class);
        carType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carType2();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_carType_3, "field 'textView_carType_3' and method 'carType3'");
        target.textView_carType_3 = Utils.castView(view, R.id.textView_carType_3, "field 'textView_carType_3'", TextView.class);
        carType3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.carType3();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_check_certificate_1, "field 'button_check_certificate_1' and method 'checkCertificate1'");
        target.button_check_certificate_1= Utils.castView(view, R.id.button_check_certificate_1, "field 'button_check_certificate_1'", Button.class);
        checkCertificate1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCertificate1();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_check_certificate_2, "field 'button_check_certificate_2' and method 'checkCertificate2'");
        target.button_check_certificate_2= Utils.castView(view, R.id.button_check_certificate_2, "field 'button_check_certificate_2'", Button.class);
        checkCertificate2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCertificate2();
            }
        });
        // Image views have no handlers, so only their fields are assigned.
        target.imageView_certificate_1_right = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_1_right, "field 'imageView_certificate_1_right'", ImageView.class);
        target.imageView_certificate_2_right = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_2_right, "field 'imageView_certificate_2_right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.button_check_certificate_3, "field 'button_check_certificate_3' and method 'checkCertificate3'");
        target.button_check_certificate_3 = Utils.castView(view, R.id.button_check_certificate_3, "field 'button_check_certificate_3'", Button.class);
        checkCertificate3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCertificate3();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_check_certificate_4, "field 'button_check_certificate_4' and method 'checkCertificate4'");
        target.button_check_certificate_4 = Utils.castView(view, R.id.button_check_certificate_4, "field 'button_check_certificate_4'", Button.class);
        checkCertificate4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkCertificate4();
            }
        });
        target.imageView_certificate_3_bottom = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_3_bottom, "field 'imageView_certificate_3_bottom'", ImageView.class);
        target.imageView_certificate_4_bottom = Utils.findRequiredViewAsType(source, R.id.imageView_certificate_4_bottom, "field 'imageView_certificate_4_bottom'", ImageView.class);
        // The agreement radio button forwards to checked, which toggles its selected flag.
        view = Utils.findRequiredView(source, R.id.radioButton_register_agreement, "field 'radioButton_register_agreement' and method 'checked'");
        target.radioButton_register_agreement = Utils.castView(view, R.id.radioButton_register_agreement, "field 'radioButton_register_agreement'", RadioButton.class);
        checkedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked();
            }
        });
        target.textView_register_agreement = Utils.findRequiredViewAsType(source, R.id.textView_register_agreement, "field 'textView_register_agreement'", TextView.class);
        // The confirm view forwards to determine, which starts submission.
        view = Utils.findRequiredView(source, R.id.textView_determine, "field 'textView_determine' and method 'determine'");
        target.textView_determine = Utils.castView(view, R.id.textView_determine, "field 'textView_determine'", TextView.class);
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.determine();
            }
        });
    }

    @Override
    public void unbind() {
        LogisticsUploadActivity target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated call fails at the check above rather
        // than partway through.
        this.target = null;

        // Nulling the fields stops the activity from holding the views after binding ends; the
        // activity must not use them afterwards.
        target.editText_carbrand = null;
        target.textView_carType_1 = null;
        target.textView_carType_2 = null;
        target.textView_carType_3 = null;
        target.button_check_certificate_1 = null;
        target.button_check_certificate_2 = null;
        target.imageView_certificate_1_right = null;
        target.imageView_certificate_2_right = null;
        target.button_check_certificate_3 = null;
        target.button_check_certificate_4 = null;
        target.imageView_certificate_3_bottom = null;
        target.imageView_certificate_4_bottom = null;
        target.radioButton_register_agreement = null;
        target.textView_register_agreement = null;
        target.textView_determine = null;

        // Each clickable view loses its listener, because the listener still references target and
        // would otherwise go on calling its handlers.
        carType1View.setOnClickListener(null);
        carType1View = null;
        carType2View.setOnClickListener(null);
        carType2View = null;
        carType3View.setOnClickListener(null);
        carType3View = null;
        checkCertificate1View.setOnClickListener(null);
        checkCertificate1View = null;
        checkCertificate2View.setOnClickListener(null);
        checkCertificate2View = null;
        checkCertificate3View.setOnClickListener(null);
        checkCertificate3View = null;
        checkCertificate4View.setOnClickListener(null);
        checkCertificate4View = null;
        checkedView.setOnClickListener(null);
        checkedView = null;
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
