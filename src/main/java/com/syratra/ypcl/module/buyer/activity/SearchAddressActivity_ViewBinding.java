/*
 * Binds SearchAddressActivity's views by id and wires two click handlers, then undoes all of it on
 * unbind. The constructor assigns each annotated field and routes taps on the city and cancel
 * labels to selectCity and cancel. unbind clears those fields and listeners, and it may run only
 * once.
 */
package com.syratra.ypcl.module.buyer.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syratra.ypcl.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here means the bindings are already
     * cleared.
     */
    private SearchAddressActivity target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View citySelectView;
    private View cancelView;

    /**
     * Utils.findRequiredView fails with an error naming the field when an id is missing from view,
     * so the layout must contain all ten ids. The string argument is the text used in that error.
     */
    public SearchAddressActivity_ViewBinding(SearchAddressActivity target, View view) {
        this.target = target;
        target.relativeLayout_top = Utils.findRequiredViewAsType(view, R.id.relativeLayout_selectAddress_top, "field 'relativeLayout_top'", RelativeLayout.class);
        target.editText_searchView = Utils.findRequiredViewAsType(view, R.id.editText_address_searchview, "field 'editText_searchView'", EditText.class);
        View viewTextViewCity = Utils.findRequiredView(view, R.id.textView_city, "field 'textView_city' and method 'selectCity'");
        target.textView_city = Utils.castView(viewTextViewCity, R.id.textView_city, "field 'textView_city'", TextView.class);
        citySelectView = viewTextViewCity;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled, so fast repeat taps do not call selectCity twice.
        viewTextViewCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectCity();
            }
        });
        View viewTextViewCancel = Utils.findRequiredView(view, R.id.textView_cancel, "field 'textView_cancel' and method 'cancel'");
        target.textView_cancel = Utils.castView(viewTextViewCancel, R.id.textView_cancel, "field 'textView_cancel'", TextView.class);
        cancelView = viewTextViewCancel;
        viewTextViewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
        target.mapView_address = Utils.findRequiredViewAsType(view, R.id.mapView_address, "field 'mapView_address'", MapView.class);
        target.recyclerView_nearbyAddress = Utils.findRequiredViewAsType(view, R.id.recyclerView_nearbyAddress, "field 'recyclerView_nearbyAddress'", RecyclerView.class);
        target.relativeLayout_search = Utils.findRequiredViewAsType(view, R.id.relativeLayout_search, "field 'relativeLayout_search'", RelativeLayout.class);
        target.recyclerView_searchTips = Utils.findRequiredViewAsType(view, R.id.recyclerView_searchTips, "field 'recyclerView_searchTips'", RecyclerView.class);
        target.textView_empty = Utils.findRequiredViewAsType(view, R.id.textView_empty, "field 'textView_empty'", TextView.class);
        target.linearLayout_mapList = Utils.findRequiredViewAsType(view, R.id.linearLayout_searchAddress_mapList, "field 'linearLayout_mapList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchAddressActivity mTarget = target;
        // A second call throws instead of silently passing, because target is already null.
        if (mTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // After this point the activity's bound fields are null, so any use of them after unbind
        // fails.
        mTarget.relativeLayout_top = null;
        mTarget.editText_searchView = null;
        mTarget.textView_city = null;
        mTarget.textView_cancel = null;
        mTarget.mapView_address = null;
        mTarget.recyclerView_nearbyAddress = null;
        mTarget.relativeLayout_search = null;
        mTarget.recyclerView_searchTips = null;
        mTarget.textView_empty = null;
        mTarget.linearLayout_mapList = null;

        // Removes the listeners, which point back to the activity through target.
        citySelectView.setOnClickListener(null);
        citySelectView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

    }
}
