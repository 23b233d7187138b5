/*
 * Builds a solid-color rectangle drawable whose four corners share one radius, for use as a view
 * background.
 */
package com.selvalia.timesquare.customviews

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

fun roundedRectangleBackground(@ColorInt color: Int, radius: Float): GradientDrawable {
    return GradientDrawable().apply {
        setShape(GradientDrawable.RECTANGLE)
        cornerRadius = radius
        setColor(color)
    }
}
