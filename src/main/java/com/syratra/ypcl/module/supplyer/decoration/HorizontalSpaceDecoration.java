/*
 * Gives every item spacing pixels on its left and right only. Neighbours both add it, so a spacing
 * of 5 leaves 10 px between adjacent items and 5 px at each end.
 */
package com.syratra.ypcl.module.supplyer.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.right = spacing;
    }

    public HorizontalSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }
}
