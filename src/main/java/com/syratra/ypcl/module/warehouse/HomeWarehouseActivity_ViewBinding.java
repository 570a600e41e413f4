/*
 * Binds HomeWarehouseActivity's three tab RadioButtons and routes each one's checked changes, both
 * checking and unchecking, to the activity's single OnCheckedChangeListener method along with the
 * button and its new state. The raw views are kept so that unbind can remove the listeners, and
 * unbind may run only once.
 */
package com.syratra.ypcl.module.warehouse;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class HomeWarehouseActivity_ViewBinding implements Unbinder {
    private HomeWarehouseActivity target;

    private View radioButton1View;
    private View radioButton2View;
    private View radioButton3View;

    public HomeWarehouseActivity_ViewBinding(final HomeWarehouseActivity target, View source) {
        this.target = target;

        // The view is found first as a plain View because it serves as both a field and a listener
        // target. castView then throws IllegalStateException if it is not a RadioButton.
        View view = Utils.findRequiredView(source, R.id.rb_1, "field 'radioButton1' and method 'OnCheckedChangeListener'");
        target.radioButton1 = Utils.castView(view, R.id.rb_1, "field 'radioButton1'", RadioButton.class);
        radioButton1View = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.OnCheckedChangeListener(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "field 'radioButton2' and method 'OnCheckedChangeListener'");
        target.radioButton2 = Utils.castView(view, R.id.rb_2, "field 'radioButton2'", RadioButton.class);
        radioButton2View = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.OnCheckedChangeListener(button, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_3, "field 'radioButton3' and method 'OnCheckedChangeListener'");
        target.radioButton3 = Utils.castView(view, R.id.rb_3, "field 'radioButton3'", RadioButton.class);
        radioButton3View = view;
        ((CompoundButton)view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.OnCheckedChangeListener(button, isChecked);
            }
        });
    }

    /**
     * Nulls the three activity fields, then removes each listener through the views saved here,
     * since the activity's own fields are already cleared.
     */
    @Override
    public void unbind() {
        HomeWarehouseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // A null target marks the bindings as cleared, which is what makes a second unbind
            // throw.
            this.target = null;
            target.radioButton1 = null;
            target.radioButton2 = null;
            target.radioButton3 = null;
            ((CompoundButton)this.radioButton1View).setOnCheckedChangeListener(null);
            this.radioButton1View = null;
            ((CompoundButton)this.radioButton2View).setOnCheckedChangeListener(null);
            this.radioButton2View = null;
            ((CompoundButton)this.radioButton3View).setOnCheckedChangeListener(null);
            this.radioButton3View = null;
        }
    }
}
