/*
 * Computes where a horizontal divider goes under each item of a vertical list, for
 * FlexibleDividerDecoration to fill, and reserves the divider's height below the item. The builder
 * fixes one MarginProvider: FixedMargins(0, 0) by default, fixed margins from margin(), or a
 * per-item provider from marginProvider(). getDividerBounds asks that provider for the inset of
 * each divider it places, and it shifts the divider by the child's translation so the line moves
 * with an animated item.
 */
package com.selvalia.timesquare.customviews.flexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal lines under the items of a vertical list, inset from the list's left and right edge
 * by fixed margins or by a MarginProvider per item.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Left and right inset of the divider under the item at {@code position}.
     */
    public interface MarginProvider {
        /**
         * Pixels added after the list's left padding; the right margin is likewise subtracted
         * inside the right padding.
         */
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider marginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    @Override
    protected void getDividerBounds(int position, RecyclerView parent, View child, Rect outBounds) {
        // RecyclerView gives its children RecyclerView.LayoutParams, so the cast holds for the
        // items it lays out.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int translationX = (int) child.getTranslationX();
        int translationY = (int) child.getTranslationY();

        outBounds.left = parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent) + translationX;
        outBounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent) + translationX;

        // Example with child bottom 200, bottomMargin 0 and size 2: inside, the divider covers
        // 198..200 over the item's last pixels; otherwise it covers 200..202, the space
        // setItemOffsets reserved.
        if (positionInsideItem) {
            outBounds.bottom = child.getBottom() + params.bottomMargin + translationY;
            outBounds.top = outBounds.bottom - size;
        } else {
            outBounds.top = child.getBottom() + params.bottomMargin + translationY;
            outBounds.bottom = outBounds.top + size;
        }
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // Only the bottom is offset; the base class calls this only when positionInsideItem is
        // false and the item has a divider.
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> {
        /**
         * With zero margins the divider spans the whole width inside the padding.
         */
        private MarginProvider marginProvider = new FixedMargins(0, 0);

        public Builder(Context context) {
            super(context);
        }

        /**
         * Replaces any earlier provider; whichever of margin() or marginProvider() is called last
         * wins.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            this.marginProvider = new FixedMargins(leftMargin, rightMargin);
            return this;
        }

        public Builder margin(int horizontalMargin) {
            return margin(horizontalMargin, horizontalMargin);
        }

        public Builder marginProvider(MarginProvider provider) {
            this.marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }

    /**
     * Ignores position and parent, giving every divider the same inset.
     */
    private static class FixedMargins implements MarginProvider {
        private final int left;
        private final int right;

        FixedMargins(int left, int right) {
            this.left = left;
            this.right = right;
        }

        @Override
        public int dividerLeftMargin(int position, RecyclerView parent) {
            return left;
        }

        @Override
        public int dividerRightMargin(int position, RecyclerView parent) {
            return right;
        }
    }
}
