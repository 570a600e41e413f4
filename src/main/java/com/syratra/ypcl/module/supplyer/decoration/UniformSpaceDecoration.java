/*
 * Gives every item the same spacing on all four sides. Neighbours both add it, so a spacing of 6
 * leaves 12 px between items and 6 px at the outer edges of the list.
 */
package com.syratra.ypcl.module.supplyer.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpaceDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = spacing;
    }

    public UniformSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }
}
