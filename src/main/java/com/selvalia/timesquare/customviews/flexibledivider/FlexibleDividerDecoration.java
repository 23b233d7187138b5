package com.selvalia.timesquare.customviews.flexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider of {@code size} px in a solid color after each item of a RecyclerView (in the
 * app's package, after the RecyclerView-FlexibleDivider library). By default the divider takes
 * its own space after the item; with positionInsideItem(true) it is drawn over the item's last
 * pixels instead. The last item gets no divider unless showLastDivider() was set, and a
 * VisibilityProvider can hide any other one.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * In pixels, as is every size the builder takes.
     */
    private static final int DEFAULT_SIZE = 2;

    /**
     * Decides per item whether its divider is hidden.
     */
    public interface VisibilityProvider {
        /**
         * @param position adapter position of the item the divider follows
         * @param viewType that item's view type
         * @return true to hide this divider
         */
        boolean shouldHideDivider(int position, int viewType, RecyclerView parent);
    }

    protected final int size;
    protected final boolean showLastDivider;
    protected final boolean positionInsideItem;
    private final VisibilityProvider visibilityProvider;
    /**
     * Paint and bounds are reused for every divider, so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        positionInsideItem = builder.positionInsideItem;
        visibilityProvider = builder.visibilityProvider;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.color);
    }

    /**
     * Where the divider after {@code child} goes, in the parent's coordinates.
     */
    protected abstract void getDividerBounds(int position, RecyclerView parent, View child, Rect outBounds);

    /**
     * Reserves the divider's space after the item.
     */
    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * No divider when there is no adapter or the item has no adapter position (NO_POSITION). The
     * last item also gets none unless showLastDivider was set; for example, with 5 items, position
     * 4 gets none. A VisibilityProvider can hide any remaining divider.
     */
    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (!showLastDivider && position >= adapter.getItemCount() - 1) {
            return false;
        }
        return visibilityProvider == null
                || !visibilityProvider.shouldHideDivider(position, adapter.getItemViewType(position), parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Cleared first so that items without a divider get no offset.
        outRect.set(0, 0, 0, 0);
        // Inside the item no space is reserved; the divider covers the item's last pixels instead.
        if (positionInsideItem) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, parent)) {
            setItemOffsets(outRect, position, parent);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A fully transparent color or a size of 0 or less draws nothing. The offsets are still
        // reserved, so a transparent color leaves an empty gap.
        if (Color.alpha(paint.getColor()) == 0 || size <= 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Children are read in layout order, so the adapter position is looked up again for
            // each child.
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, parent)) {
                continue;
            }
            getDividerBounds(position, parent, child, bounds);
            // Bounds can come out empty, for example when the margins are wider than the list.
            // Nothing is drawn then.
            if (!bounds.isEmpty()) {
                canvas.drawRect(bounds, paint);
            }
        }
    }

    /**
     * Shared settings; each call returns the concrete builder so calls can be chained.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Defaults: gray, 2 px, no divider after the last item, divider placed after the item.
         */
        private int color = Color.GRAY;
        private int size = DEFAULT_SIZE;
        private boolean showLastDivider = false;
        private boolean positionInsideItem = false;
        private VisibilityProvider visibilityProvider;

        protected Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }

        /**
         * There is no way to turn this off again on the same builder.
         */
        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        public T positionInsideItem(boolean positionInsideItem) {
            this.positionInsideItem = positionInsideItem;
            return (T) this;
        }
    }
}
