/*
 * Gives every RecyclerView item horizontalSpacing pixels on its left and right and verticalSpacing
 * pixels on top and bottom. Neighbours both add their offset, so a value of 8 leaves 16 px between
 * items and 8 px at the outer edges.
 */
package com.syratra.ypcl.module.supplyer.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    int horizontalSpacing;
    int verticalSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;
        outRect.top = verticalSpacing;
    }

    /**
     * The vertical spacing comes first in the arguments, then the horizontal.
     */
    public GridSpaceDecoration(int verticalSpacing, int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
}
