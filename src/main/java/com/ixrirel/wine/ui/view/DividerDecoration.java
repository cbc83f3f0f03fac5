/*
 * Reserves one pixel after each child through getItemOffsets and paints it in onDraw, so the line
 * lands in space the layout has already left free. The paint colour is fixed once in the
 * constructor. left and right act as the start and end insets along the line, so for a vertical
 * line they inset from the top and bottom.
 */
package com.ixrirel.wine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrirel.wine.R;

/**
 * One-pixel line between items. orientation 0 draws a horizontal line under each row (a vertical
 * list), inset by left/right px; otherwise a vertical line right of each column, inset top/bottom.
 * color 0 uses the default divider colour.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int left;
    private final int right;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context, int orientation, int left, int right, int color) {
        this.orientation = orientation;
        this.left = left;
        this.right = right;
        // A caller passing 0 cannot ask for fully transparent black, because 0 always means the
        // resource colour.
        paint.setColor(color != 0 ? color : ContextCompat.getColor(context, R.color.ui_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            // Every child gets the extra pixel, the last one included, so a line also follows the
            // final row.
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // Example: parent width 1080, no padding, left 30 and right 30 draws from x 30 to
                // x 1050, one pixel tall at the child's bottom edge.
                c.drawRect(parent.getPaddingLeft() + left, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + 1, paint);
            } else {
                // left is reused as the top inset and right as the bottom inset here.
                c.drawRect(child.getRight(), parent.getPaddingTop() + left,
                        child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom() - right, paint);
            }
        }
    }
}
