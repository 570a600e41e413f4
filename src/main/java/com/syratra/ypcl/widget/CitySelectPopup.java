/*
 * A PopupWindow with no added behaviour; the constructor passes the content view, size and
 * focusability straight through.
 */
package com.syratra.ypcl.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down that holds the delivery-city list of the address pickers.
 */
public class CitySelectPopup extends PopupWindow {

    public CitySelectPopup(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
