/*
 * Binds the search activity's input field, and wires the back icon to backPressed through a
 * debouncing click listener. unbind clears the field, removes the listener and drops the stored
 * views, and a second call throws.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class AllOrderSearchActivity_ViewBinding implements Unbinder {
    private AllOrderSearchActivity target;

    /**
     * The view is kept so unbind can detach its click listener.
     */
    private View leftTitleView;

    public AllOrderSearchActivity_ViewBinding(final AllOrderSearchActivity target, View source) {
        this.target = target;

        target.editText_searchView = Utils.findRequiredViewAsType(source, R.id.editText_searchview, "field 'editText_searchView'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.imageView_left_title, "method 'backPressed'");
        leftTitleView = view;
        // The debouncing listener ignores rapid repeated taps, so backPressed does not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
    }

    @Override
    public void unbind() {
        AllOrderSearchActivity target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText_searchView = null;

        // The click listener is removed before the reference is dropped, so the view no longer
        // calls back into the activity.
        leftTitleView.setOnClickListener(null);
        leftTitleView = null;
    }
}
