/*
 * This subclass adds no behaviour; it passes context and orientation straight to the library
 * DividerItemDecoration. Its different name lets it sit beside the same-named class in this
 * package without qualification.
 */
package com.syratra.ypcl.module.supplyer.decoration;

import android.content.Context;

/**
 * The theme's list divider (android:listDivider) after each item, as RecyclerView's own
 * DividerItemDecoration draws it; orientation is LinearLayoutManager.VERTICAL or HORIZONTAL.
 */
public class ListDividerDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
