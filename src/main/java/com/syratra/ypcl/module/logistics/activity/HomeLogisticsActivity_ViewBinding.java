/*
 * Connects the activity to its layout. The constructor finds the three required radio buttons by
 * id, checks that each is a RadioButton, stores them in the target's fields and gives each a
 * checked listener that calls target.OnCheckedChangeListener. It also keeps its own reference to
 * each view, because unbind clears the target's fields and still has to remove the listeners.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class HomeLogisticsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private HomeLogisticsActivity target;
    private View radioButton1View;
    private View radioButton2View;
    private View radioButton3View;

    public HomeLogisticsActivity_ViewBinding(HomeLogisticsActivity target, View source) {
        this.target = target;
        View radioButton1, radioButton2, radioButton3;
        // Throws when the layout has no view with this id; the message names the field and the
        // method that need it.
        radioButton1 = Utils.findRequiredView(source, R.id.rb_1, "field 'radioButton1' and method 'OnCheckedChangeListener'");
        // castView fails unless the view is a RadioButton.
        target.radioButton1 = Utils.castView(radioButton1, R.id.rb_1, "field 'radioButton1'", RadioButton.class);
        // Kept here because unbind nulls target.radioButton1 but still has to detach this
        // listener.
        radioButton1View = radioButton1;
        ((CompoundButton) radioButton1).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.OnCheckedChangeListener(compoundButton,  b);
            }
        });
        radioButton2 = Utils.findRequiredView(source, R.id.rb_2, "field 'radioButton2' and method 'OnCheckedChangeListener'");
        target.radioButton2 = Utils.castView(radioButton2, R.id.rb_2, "field 'radioButton2'", RadioButton.class);
        radioButton2View = radioButton2;
        ((CompoundButton) radioButton2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.OnCheckedChangeListener(compoundButton,  b);
            }
        });
        radioButton3 = Utils.findRequiredView(source, R.id.rb_3, "field 'radioButton3' and method 'OnCheckedChangeListener'");
        target.radioButton3 = Utils.castView(radioButton3, R.id.rb_3, "field 'radioButton3'", RadioButton.class);
        radioButton3View = radioButton3;
        ((CompoundButton) radioButton3).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                target.OnCheckedChangeListener(compoundButton,  b);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and then clears the field, so a second unbind throws instead
        // of running again.
        HomeLogisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;

        ((CompoundButton) radioButton1View).setOnCheckedChangeListener(null);
        radioButton1View = null;
        ((CompoundButton) radioButton2View).setOnCheckedChangeListener(null);
        radioButton2View = null;
        ((CompoundButton) radioButton3View).setOnCheckedChangeListener(null);
        radioButton3View = null;
    }
}
