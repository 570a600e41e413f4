/*
 * Wires AnxinActivity's annotated view fields by finding each id inside the source view and
 * casting it to the field's type, then releases them in unbind. The constructor must run before
 * the activity touches those fields. The target reference doubles as the bound/cleared state, so
 * unbind works once and a second call throws IllegalStateException.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class AnxinActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were assigned; null means the bindings are already cleared.
     */
    private AnxinActivity target;


    public AnxinActivity_ViewBinding(AnxinActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type. The
        // quoted string names the field in that error.
        target.recyclerView_anxin = Utils.findRequiredViewAsType(source, R.id.recyclerView_anxin, "field 'recyclerView_anxin'", RecyclerView.class);
        target.imageView_anxin = Utils.findRequiredViewAsType(source, R.id.imageView_anxin, "field 'imageView_anxin'", ImageView.class);
        target.textView_id = Utils.findRequiredViewAsType(source, R.id.textView_id, "field 'textView_id'", TextView.class);
        target.textView_name = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textView_name'", TextView.class);
        target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
        target.textView_id_2 = Utils.findRequiredViewAsType(source, R.id.textView_id_2, "field 'textView_id_2'", TextView.class);
        target.textView_name_2 = Utils.findRequiredViewAsType(source, R.id.textView_name_2, "field 'textView_name_2'", TextView.class);
        target.textView_name_id = Utils.findRequiredViewAsType(source, R.id.textView_name_id, "field 'textView_name_id'", TextView.class);
        target.textView_date_2 = Utils.findRequiredViewAsType(source, R.id.textView_date_2, "field 'textView_date_2'", TextView.class);
        target.textView_date_3 = Utils.findRequiredViewAsType(source, R.id.textView_date_3, "field 'textView_date_3'", TextView.class);
        target.relativeLayout_anxin_empty = Utils.findRequiredViewAsType(source, R.id.relativeLayout_anxin_empty, "field 'relativeLayout_anxin_empty'", RelativeLayout.class);
        target.relativeLayout_anxin_show = Utils.findRequiredViewAsType(source, R.id.relativeLayout_anxin_show, "field 'relativeLayout_anxin_show'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        AnxinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call hits the guard above.
        this.target = null;
        // Setting every bound field to null drops the activity's references to the views once
        // binding ends.
        target.recyclerView_anxin = null;
        target.imageView_anxin = null;
        target.textView_id = null;
        target.textView_name = null;
        target.textView_date = null;
        target.textView_id_2 = null;
        target.textView_name_2 = null;
        target.textView_name_id = null;
        target.textView_date_2 = null;
        target.textView_date_3 = null;
        target.relativeLayout_anxin_empty = null;
        target.relativeLayout_anxin_show = null;
    }
}
