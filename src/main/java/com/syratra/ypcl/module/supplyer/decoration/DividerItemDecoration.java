/*
 * A RecyclerView decoration that does two things: getItemOffsets reserves size pixels after each
 * item and onDraw paints a filled rectangle in that gap. Both methods branch on the same
 * orientation test, so the painted line always lands in the reserved space. The colour is fixed
 * when the decoration is constructed.
 */
package com.syratra.ypcl.module.supplyer.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of sizePx in one colour after each item: below it in a vertical list (orientation 1),
 * right of it in a horizontal one (orientation 0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This is compared with LinearLayoutManager.VERTICAL (1); any other value is treated as
     * horizontal.
     */
    int orientation;
    int size;
    Paint paint;

    public DividerItemDecoration(int orientation, int sizePx, int color) {
        this.orientation = orientation;
        this.size = sizePx;
        // Anti-aliasing and fill style are set once here, and onDraw reuses this Paint for every
        // line.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The side chosen here must match the one onDraw paints. If it did not, the line would be
        // drawn over the item instead of in the gap.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Every attached child gets a line, including the last visible one.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts past the child's bottom margin, which is where the reserved
                // offset begins. For example, bottom 200, margin 8 and size 2 fill y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                // The line spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // The horizontal case mirrors the vertical one: the line starts past the right
                // margin and runs between the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
