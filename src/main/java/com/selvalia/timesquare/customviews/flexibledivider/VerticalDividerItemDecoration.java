/*
 * Computes where a vertical divider goes to the right of each item of a horizontal list, and
 * reserves the divider's width after the item. The divider always spans the list's full height
 * between its top and bottom padding, and no margins apply.
 */
package com.selvalia.timesquare.customviews.flexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical lines (or gaps, with a transparent color) to the right of the items of a horizontal
 * list, spanning the list's height inside its padding.
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void getDividerBounds(int position, RecyclerView parent, View child, Rect outBounds) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int translationX = (int) child.getTranslationX();
        int translationY = (int) child.getTranslationY();

        // Shifted by translationY so the divider follows an item that is animating vertically.
        outBounds.top = parent.getPaddingTop() + translationY;
        outBounds.bottom = parent.getHeight() - parent.getPaddingBottom() + translationY;

        // Example with child right 300, rightMargin 8 and size 4: inside gives 304..308; otherwise
        // 308..312.
        if (positionInsideItem) {
            outBounds.right = child.getRight() + params.rightMargin + translationX;
            outBounds.left = outBounds.right - size;
        } else {
            outBounds.left = child.getRight() + params.rightMargin + translationX;
            outBounds.right = outBounds.left + size;
        }
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only the right side is offset, matching the divider's place after the item.
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<VerticalDividerItemDecoration.Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
