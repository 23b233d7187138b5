/*
 * Scales the drawable uniformly so it covers the whole padded content area, centres any horizontal
 * overflow, and keeps the top or bottom edge in view according to the alignment given at
 * construction. The constructor forces the MATRIX scale type so this matrix is used, and onLayout
 * and setFrame rebuild it whenever the bounds may change.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

open class AlignedCropImageView : AppCompatImageView {

    private val allignment: Int

    /**
     * Only BOTTOM changes placement; TOP or any other value keeps the image top-aligned.
     */
    companion object Allignment {
        val TOP = 0x01
        val BOTTOM = 0x02
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, allignment: Int = TOP) : super(context, attrs, defStyle) {
        this.allignment = allignment
        scaleType = ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        recomputeImgMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        recomputeImgMatrix()
        return super.setFrame(l, t, r, b)
    }

    private fun recomputeImgMatrix() {
        if (drawable != null) {
            val matrix = imageMatrix

            // Despite their names, these locals hold the content width and height inside the
            // padding.
            val paddingLeft = getRight() - getLeft() - paddingLeft - paddingRight
            val paddingTop = getBottom() - getTop() - paddingTop - paddingBottom

            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val scaleFactor: Float
            // Fits the side that leaves no gap, so the other side overflows: a 100x200 box with a
            // 100x100 image gives 20000 > 10000, scale 200/100 = 2, scaled width 200, left = -50.
            if (width * paddingTop > height * paddingLeft) {
                scaleFactor = paddingTop.toFloat() / height.toFloat()
            } else {
                scaleFactor = paddingLeft.toFloat() / width.toFloat()
            }
            matrix.setScale(scaleFactor, scaleFactor)

            // Crop width if needed
            val scaledWindth = scaleFactor * width
            var left = 0f
            if (scaledWindth > paddingLeft) {
                val xOffset = (scaledWindth - paddingLeft) / 2
                left -= xOffset
            }
            // Crop height if needed
            var top = 0f
            // The bottom-aligned case shifts up by the whole overflow, while the top case leaves
            // top at 0.
            if (allignment == BOTTOM) {
                val scaledHeight = scaleFactor * height
                if (scaledHeight > paddingTop) {
                    val yOffset = scaledHeight - paddingTop
                    top -= yOffset
                }
            }
            matrix.postTranslate(left, top)
            imageMatrix = matrix
        }
    }
}
