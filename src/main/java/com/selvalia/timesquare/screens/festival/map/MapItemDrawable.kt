/*
 * Composes a map marker from two drawables, a marker shape with an icon drawn on top, and tints
 * each one if a tint is given. setBounds must run before draw, because it gives the marker the
 * full bounds and fits the icon inside the marker's upper square. toBitmap renders the pair at
 * intrinsic size, which is 68% of the marker's size unless isBig is set.
 */
package com.selvalia.timesquare.screens.festival.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.tintAndWrap

class MapItemDrawable(
        context: Context,
        @DrawableRes markerResource: Int,
        @ColorInt markerTint: Int = 0,
        @DrawableRes iconResource: Int,
        @ColorInt iconTint: Int = 0,
        private val isBig: Boolean
) : Drawable(), Drawable.Callback {

    /**
     * mutate gives these instances their own state, so tinting them does not change other
     * drawables loaded from the same resource.
     */
    private val markerDrawable: Drawable = context.drawable(markerResource).mutate()
    private val iconDrawable: Drawable = context.drawable(iconResource).mutate()

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE

    /**
     * Small markers are scaled down: a marker 100px wide reports 68 when isBig is false.
     */
    override fun getIntrinsicWidth(): Int =
            if (!isBig) (markerDrawable.intrinsicWidth * 0.68F).toInt() else markerDrawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int =
            if (!isBig) (markerDrawable.intrinsicHeight * 0.68F).toInt() else markerDrawable.intrinsicHeight

    init {
        if (markerTint != 0) {
            markerDrawable.tintAndWrap(markerTint)
        }
        if (iconTint != 0) {
            iconDrawable.tintAndWrap(iconTint)
        }

        markerDrawable.callback = this
        iconDrawable.callback = this
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        markerDrawable.setBounds(left, top, right, bottom)

        val markerWidth = right - left

        val markerCenter = (markerWidth / 2F).toInt()
        val innerDiameter = (markerWidth * 0.70F).toInt()
        val innerRatio = iconDrawable.intrinsicHeight / iconDrawable.intrinsicWidth.toFloat()

        var innerWidth: Int
        var innerHeight: Int

        // The icon's longer side gets the inner diameter, and the other side keeps the icon's
        // ratio. In a 100px marker, a 40x20 icon becomes 70x35 and a 20x40 icon becomes 35x70.
        if (iconDrawable.intrinsicWidth > iconDrawable.intrinsicHeight) {
            innerWidth = innerDiameter
            innerHeight = (innerWidth * innerRatio).toInt()
        } else {
            innerHeight = innerDiameter
            innerWidth = (innerHeight / innerRatio).toInt()
        }

        val innerLeft = left + markerCenter - (innerWidth / 2F).toInt()
        // This reduces to top + markerWidth/2 - innerHeight/2, which centers the icon in the top
        // square of side markerWidth. With bounds 0,0,100,140 and a 35px tall icon, innerTop is 50
        // - 17 = 33.
        val innerTop = top + (((bottom - top) - ((bottom - top) - markerWidth)) / 2F).toInt() - (innerHeight / 2F).toInt()

        iconDrawable.setBounds(innerLeft,
                innerTop,
                innerLeft + innerWidth,
                innerTop + innerHeight)
    }

    /**
     * Children report redraws and animation frames here, and each is forwarded to this drawable's
     * own callback so the hosting view updates.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        scheduleSelf(what, time)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

    override fun draw(canvas: Canvas) {
        markerDrawable.draw(canvas)
        iconDrawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    /**
     * Bitmap.createBitmap rejects a zero width or height, so the intrinsic size must be positive.
     */
    fun toBitmap(): Bitmap {
        val width = intrinsicWidth
        val height = intrinsicHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // copy, since the bounds rect is updated in place by setBounds
        val realBounds = copyBounds()
        setBounds(Rect(0, 0, width, height))
        draw(canvas)
        setBounds(realBounds)

        return bitmap
    }
}
