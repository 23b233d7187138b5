/*
 * Displays an image cropped to a rounded rectangle with an optional stroked outline. Corner radii
 * are kept as an eight-value array and turned into two paths only when the size changes: one over
 * the full bounds for clipping, one inset for the border. onDraw clips to the first path, lets the
 * image view draw, then strokes the second with borderPaint. Radii and border width must therefore
 * be set before layout, or before a later size change, to reach the paths.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.dipf

open class RoundedRectImageView(context: Context) : AppCompatImageView(context) {

    var path: Path? = null
    var borderPath: Path? = null
    var radii: FloatArray? = null
    var pathDirection: Path.Direction = Path.Direction.CW
    var drawBorder: Boolean = true
    /**
     * Declared before the color and width properties so their setters, which run from init, find
     * the paint already created.
     */
    var borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    var borderColor = 0
        set(value) {
            field = value
            updateBorderPaint()
        }
    var borderWidth = 0
        set(value) {
            field = value
            updateBorderPaint()
        }

    init {
        borderColor = context.color(R.color.image_border_color)
        borderWidth = dip(1)
        setCornerRadius(dipf(20f))
        updateBorderPaint()
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun updateBorderPaint() {
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()
    }

    fun setCornerRadius(cornerRadius: Float) {
        radii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )
    }

    /**
     * Each corner gets equal x and y radii, in the order addRoundRect reads them: top-left,
     * top-right, bottom-right, bottom-left.
     */
    fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val theRadii = radii
        if (theRadii != null) {
            path = Path().apply {
                addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), theRadii, pathDirection)
            }

            // Inset by half the stroke so the border is drawn fully inside the view bounds
            borderPath = Path().apply {
                // For example, width 4 on a 100×50 view gives the rect 2,2 to 98,48, so the
                // 4-pixel stroke spans exactly 0 to 100 and 0 to 50.
                val inset = borderWidth / 2f
                addRoundRect(RectF(inset, inset, w.toFloat() - inset, h.toFloat() - inset), theRadii, pathDirection)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Clipping before super.onDraw keeps the center-cropped bitmap out of the rounded corners.
        path?.let { canvas.clipPath(it) }
        super.onDraw(canvas)
        if (drawBorder) {
            borderPath?.let { canvas.drawPath(it, borderPaint) }
        }
    }
}
