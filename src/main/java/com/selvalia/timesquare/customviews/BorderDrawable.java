/*
 * Drawable that paints only a horizontal bar along the bottom of its bounds. The bar's height is
 * one display-density unit in pixels, and its opacity and color filter live in a single Paint.
 * Drawing skips the bar entirely when it is hidden or fully transparent.
 */
package com.selvalia.timesquare.customviews;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Transparent background with a 1 dp white line along its bottom edge (e.g. under a toolbar).
 * The line's opacity is borderAlpha, 0 to 255.
 */
public class BorderDrawable extends Drawable {

    private final Paint borderPaint = new Paint();
    /**
     * The system density converts 1 dp to pixels, e.g. 3 px at density 3.
     */
    private final float borderWidth = Resources.getSystem().getDisplayMetrics().density;

    private int borderAlpha = 255;
    private boolean showBorderBottom = true;

    public BorderDrawable() {
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
    }

    public int getBorderAlpha() {
        return borderAlpha;
    }

    public void setBorderAlpha(int borderAlpha) {
        // Values are clamped, so 300 becomes 255 and -5 becomes 0.
        this.borderAlpha = Math.max(0, Math.min(255, borderAlpha));
        invalidateSelf();
    }

    public boolean getShowBorderBottom() {
        return showBorderBottom;
    }

    public void setShowBorderBottom(boolean showBorderBottom) {
        this.showBorderBottom = showBorderBottom;
        invalidateSelf();
    }

    /**
     * Same effect as setShowBorderBottom.
     */
    public void showBorderBottom(boolean show) {
        setShowBorderBottom(show);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!showBorderBottom || borderAlpha == 0) {
            return;
        }
        Rect bounds = getBounds();
        borderPaint.setAlpha(borderAlpha);
        // With bounds.bottom 168 and density 3, the bar covers y 165 to 168 across the full width.
        canvas.drawRect(bounds.left, bounds.bottom - borderWidth, bounds.right, bounds.bottom, borderPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Drawable alpha and border alpha are the same value.
        setBorderAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because everything outside the bar stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
