/*
 * Gives every item spacing pixels above and below only. A spacing of 4 leaves 8 px between stacked
 * items and 4 px before the first and after the last.
 */
package com.syratra.ypcl.module.supplyer.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        outRect.top = spacing;
    }

    public VerticalSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }
}
