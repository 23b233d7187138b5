package com.selvalia.timesquare.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.widget.ImageView

/**
 * Bitmap drawable that fades in over the drawable it replaces (the placeholder), as Picasso does
 * for network loads. The fade takes [FADE_DURATION] ms from the first draw.
 */
class PicassoDrawable private constructor(
    context: Context,
    bitmap: Bitmap,
    private var placeholder: Drawable?
) : BitmapDrawable(context.resources, bitmap) {

    /**
     * Zero means the fade has not started; the first draw sets the start time.
     */
    private var startTimeMillis = 0L
    /**
     * Without a placeholder there is nothing to fade from, so the bitmap is drawn at full alpha at
     * once.
     */
    private var animating = placeholder != null
    private var bitmapAlpha = 0xFF

    override fun draw(canvas: Canvas) {
        if (!animating) {
            super.draw(canvas)
            return
        }

        if (startTimeMillis == 0L) {
            startTimeMillis = SystemClock.uptimeMillis()
        }
        // Fraction of the fade done, e.g. 100 ms after the first draw gives 100 / 200 = 0.5.
        val normalized = (SystemClock.uptimeMillis() - startTimeMillis) / FADE_DURATION
        if (normalized >= 1f) {
            animating = false
            // The placeholder is dropped after the fade, so later alpha, color filter and bounds
            // calls no longer reach it.
            placeholder = null
            super.draw(canvas)
        } else {
            placeholder?.draw(canvas)

            // The bitmap is drawn over the placeholder with an alpha that grows to full.
            val partialAlpha = (bitmapAlpha * normalized).toInt()
            // The super setter is used so that bitmapAlpha and the placeholder keep their alpha;
            // at 0.5 and full alpha this draws the bitmap at 127.
            super.setAlpha(partialAlpha)
            super.draw(canvas)
            // Restored so anything reading the alpha between frames sees the full value.
            super.setAlpha(bitmapAlpha)
            // Asks for another frame, which keeps the fade running until it reaches 1.
            invalidateSelf()
        }
    }

    override fun setAlpha(alpha: Int) {
        bitmapAlpha = alpha
        // The placeholder follows the same alpha so it fades along with the bitmap.
        placeholder?.alpha = alpha
        super.setAlpha(alpha)
    }

    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {
        placeholder?.colorFilter = colorFilter
        super.setColorFilter(colorFilter)
    }

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        // The placeholder is drawn in the same bounds as the bitmap, so both cover the same area.
        placeholder?.bounds = bounds
        super.onBoundsChange(bounds)
    }

    companion object {
        private const val FADE_DURATION = 200f

        /**
         * Shows the placeholder in the image view; an animated placeholder is started.
         */
        @JvmStatic
        fun setPlaceholder(target: ImageView, placeholderDrawable: Drawable?) {
            target.setImageDrawable(placeholderDrawable)
            (target.drawable as? Animatable)?.start()
        }

        /**
         * Replaces whatever the image view shows by the bitmap, fading from the current drawable.
         * A running placeholder animation is stopped first.
         */
        @JvmStatic
        fun setBitmap(target: ImageView, context: Context, bitmap: Bitmap) {
            // Whatever the view shows now becomes the placeholder, including a PicassoDrawable
            // that is still fading.
            val placeholder = target.drawable
            (placeholder as? Animatable)?.stop()
            target.setImageDrawable(PicassoDrawable(context, bitmap, placeholder))
        }
    }
}
