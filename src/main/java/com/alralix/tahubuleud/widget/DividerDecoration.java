/*
 * Reserves a strip of the set height under every RecyclerView item and paints it with one Paint.
 * The Builder collects colour and size and hands them to the private constructor. getItemOffsets
 * opens the gap and onDraw fills it, so both must read the same size, or the bar overlaps item
 * content or leaves bare space.
 */
package com.alralix.tahubuleud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of one colour and pixel size below each item of a RecyclerView.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    private DividerDecoration(int color, int size) {
        paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so a size of 0 leaves no gap and nothing to see.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bar spans the parent's width inside its left and right padding, from the child's
            // bottom edge down by size pixels.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
        }
    }

    public static class Builder {
        /**
         * Both fields default to 0: without setColor the colour is 0, which is fully transparent,
         * and without setSize no space is reserved.
         */
        private int color;
        private int size;

        public Builder(Context context) {
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(color, size);
        }
    }
}
