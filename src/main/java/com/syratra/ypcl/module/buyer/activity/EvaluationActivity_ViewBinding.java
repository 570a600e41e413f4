/*
 * Binds the evaluation EditText and routes the submit view's debounced click to
 * EvaluationActivity.submit. unbind clears the field, the listener and the target, and throws
 * IllegalStateException if called again.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
    private EvaluationActivity target;

    public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
        this.target = target;

        target.editText_evaluation = Utils.findRequiredViewAsType(source, R.id.editText_evaluation, "field 'editText_evaluation'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.textView_submit, "method 'submit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
  EvaluationActivity fragment=target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.editText_evaluation = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }

    /**
     * Kept only so unbind can remove the submit listener.
     */
    private View submitView;
}
