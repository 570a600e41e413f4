/*
 * Butter Knife binding for SelectWayActivity. The constructor assigns the two lists and the
 * end-point text view to the activity's fields. It then wires the three clickable views to
 * selectWay, selectWayEnd and determine through DebouncingOnClickListener, which drops a click
 * that follows another before the first has been handled. The clicked views are kept in fields so
 * that unbind can detach their listeners and clear every field it set.
 */
package com.syratra.ypcl.module.logistics.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syratra.ypcl.R;

public class SelectWayActivity_ViewBinding implements Unbinder {
    private SelectWayActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View viewSelectWay;
    private View viewSelectWayEnd;
    private View viewDetermine;

    public SelectWayActivity_ViewBinding(SelectWayActivity target, View source) {
        this.target = target;

        target.recyclerView_wayListTip = Utils.findRequiredViewAsType(source, R.id.recyclerView_wayListTip, "field 'recyclerView_wayListTip'", RecyclerView.class);
        target.recyclerView_showWay = Utils.findRequiredViewAsType(source, R.id.recyclerView_showWay, "field 'recyclerView_showWay'", RecyclerView.class);
        target.textView_wayEnd = Utils.findRequiredViewAsType(source, R.id.textView_way_end, "field 'textView_wayEnd'", TextView.class);
        // One local is reused for each click target; each lookup stores it in its own field before
        // the next lookup replaces it.
        View view;
        // The description string ("method 'selectWay'") appears in the exception thrown when the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.button_select_way, "method 'selectWay'");
        viewSelectWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWay();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_select_wayEnd, "method 'selectWayEnd'");
        viewSelectWayEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWayEnd();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_determine, "method 'determine'");
        viewDetermine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.determine();
            }
        });
    }

    @Override
    public void unbind() {
        SelectWayActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_wayListTip = null;
        target.recyclerView_showWay = null;
        target.textView_wayEnd = null;

        // Detaching the listeners drops their references to the activity, so a view that outlives
        // the binding does not keep calling it.
        viewSelectWay.setOnClickListener(null);
        viewSelectWay = null;
        viewSelectWayEnd.setOnClickListener(null);
        viewSelectWayEnd = null;
        viewDetermine.setOnClickListener(null);
        viewDetermine = null;
    }
}
