/*
 * Builds a rounded-rectangle background with a drop shadow for a view. A ShapeDrawable filled with
 * the background color casts the shadow from its own paint, and the view is switched to software
 * layering so that shadow is drawn. The shape is then wrapped in an inset LayerDrawable so the
 * shadow fits inside the bounds.
 */
package com.selvalia.timesquare.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewUtils {

    public static Drawable generateBackgroundWithShadow(@NonNull View view, int backgroundColor, float cornerRadius, int shadowColor,
                                                        float shadowSize) {
        float r = cornerRadius;
        //one source of cornerRadius for drawing rect corners and for setting roundRect shadow
        float[] outerR = new float[]{r, r, r, r, r, r, r, r};
        //draw rect with no shadow and transparent background inside the view
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(r, 0, 0, Color.TRANSPARENT);

        Rect padding = new Rect();
        // Example: shadowSize 6.5 gives offset 6, so padding is 6 on the left, top and right and
        // 12 at the bottom, where the shadow falls.
        int offset = (int) shadowSize;
        padding.left = offset;
        padding.right = offset;
        padding.top = offset;
        padding.bottom = offset * 2;
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.setPadding(padding);

        final Paint dPaint = shapeDrawable.getPaint();
        dPaint.setColor(backgroundColor);
        dPaint.setShadowLayer(r / 3, 0, shadowSize / 3, shadowColor);

        // Paint shadow layers on shapes are not rendered with hardware acceleration on older API
        // levels; this changes how the whole view renders.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, shapeDrawable.getPaint());

        shapeDrawable.setShape(new RoundRectShape(outerR, null, null));

        LayerDrawable drawable = new LayerDrawable(new Drawable[]{shapeDrawable});
        // For offset 6 the shape is inset 6 on the left and right and 12 on the top and bottom.
        drawable.setLayerInset(0, offset, offset * 2, offset, offset * 2);
        return drawable;
    }

}
