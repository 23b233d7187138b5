/*
 * Fits the text to the space the parent grants by choosing its text size during measuring.
 * onMeasure works out the room inside the compound padding. fittingTextSize then searches for a
 * size, asking fits whether the text lays out within width, height and line limit. fits uses a
 * private copy of the view's paint, so the view's own size changes only through setTextSize.
 * Changes to the text or to either bound request a new layout, so the search runs again.
 */
package com.selvalia.timesquare.customviews;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that picks the largest text size between minTextSize and maxTextSize (both in px) at
 * which its text fits the width and height it is given, within maxLines. Below minTextSize the
 * text keeps the minimum size and ellipsizes as usual.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private float minTextSize;
    private float maxTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutoResizeTextView(Context context) {
        super(context);
        // The lower bound defaults to 8 sp in pixels, and the upper bound to the text size the
        // view starts with.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        maxTextSize = getTextSize();
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An UNSPECIFIED side becomes -1, meaning no limit; e.g. an EXACTLY width of 300 with 10
        // px compound padding on each side leaves 280.
        int availableWidth = widthMode == MeasureSpec.UNSPECIFIED ? -1
                : MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int availableHeight = heightMode == MeasureSpec.UNSPECIFIED ? -1
                : MeasureSpec.getSize(heightMeasureSpec) - getCompoundPaddingTop() - getCompoundPaddingBottom();

        // Without a positive width there is nothing to wrap against, so the text keeps its current
        // size.
        if (availableWidth > 0) {
            float size = fittingTextSize(availableWidth, availableHeight);
            if (size != getTextSize()) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Binary search between the two bounds; a text that never fits gets minTextSize.
     */
    private float fittingTextSize(int availableWidth, int availableHeight) {
        CharSequence text = getText();
        // Bounds given in reverse order are swapped, and empty text, or text that already fits at
        // the top bound, skips the search.
        float high = Math.max(minTextSize, maxTextSize);
        float low = Math.min(minTextSize, maxTextSize);
        if (text == null || text.length() == 0 || fits(text, high, availableWidth, availableHeight)) {
            return high;
        }
        // Each step halves the gap, and low ends as the largest tried size that fit, or the lower
        // bound; from 16 to 48 px, six halvings bring the gap to 0.5 px.
        while (high - low > 0.5f) {
            float mid = (high + low) / 2f;
            if (fits(text, mid, availableWidth, availableHeight)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private boolean fits(CharSequence text, float textSize, int availableWidth, int availableHeight) {
        measurePaint.set(getPaint());
        measurePaint.setTextSize(textSize);
        int maxLines = getMaxLines();
        if (maxLines == 1) {
            // A single line must fit without wrapping at all.
            if (measurePaint.measureText(text, 0, text.length()) > availableWidth) {
                return false;
            }
            return availableHeight < 0 || measurePaint.getFontSpacing() <= availableHeight;
        }
        // With more than one line allowed, the text wraps at the available width using the view's
        // own line spacing and font padding; a maxLines of 0 or less sets no line limit.
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), measurePaint, availableWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        return availableHeight < 0 || layout.getHeight() <= availableHeight;
    }
}
