/*
 * Gives a view's height even before layout, and the display height in pixels.
 */
package com.syratra.ypcl.utils;

import android.content.Context;
import android.view.View;

/**
 * Heights for placing a popup below the top bars.
 */
public class ViewUtils {

    /** @return the laid-out height, or the measured height of a view not laid out yet */
    public static int getViewHeight(View view) {
        // Height is 0 until the view has been laid out.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        // UNSPECIFIED lets the view report the size it wants, ignoring any parent limit.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
