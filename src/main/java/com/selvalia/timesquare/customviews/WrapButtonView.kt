/*
 * Draws a padded, centered horizontal button whose background is a rounded rectangle painted by
 * the view itself. Setting color also derives a darker pressed color. When the pressed state
 * changes, the paint switches between the two colors and the view redraws. A disabled button is
 * shown at 40% opacity.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.widget.LinearLayout
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.darkenColor
import nl.selvalia.selvalia_extensions.dipf
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

class WrapButtonView(context: Context) : _LinearLayout(context) {

    var color = 0
        /**
         * Renamed on the JVM because setColor(Int) below would otherwise clash with this setter's
         * signature.
         */
        @JvmName("setColorProperty") set(value) {
            field = value
            pressedColor = darkenColor(value)
            paint.color = value
        }

    /**
     * Gives callers a plain method that routes through the property setter.
     */
    fun setColor(color: Int) {
        this.color = color
    }
    private var pressedColor = 0
    /**
     * A 3dp corner radius, converted to pixels.
     */
    private var cornerRadius = dipf(3f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundBounds = RectF()


    init {
        orientation = LinearLayout.HORIZONTAL
        // Needed so onDraw runs, because a LinearLayout skips its own drawing by default.
        setWillNotDraw(false)
        color = context.color(R.color.colorAccent)
        setPadding(context.dip(16), context.dip(16), context.dip(16), context.dip(16))
        gravity = Gravity.CENTER
        paint.style = Paint.Style.FILL
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.4f
    }

    override fun onDraw(canvas: Canvas) {
        // The background is drawn before the children so they appear on top of it.
        canvas.drawRoundRect(backgroundBounds, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rectangle tracks the view's size, so the rounded background fills the whole view.
        backgroundBounds = RectF(0f, 0f, w.toFloat(), h.toFloat())


    }

    private fun invalidatePaint() {
        paint.color = if (isPressed) pressedColor else color
        invalidate()
    }

    /**
     * Called whenever the pressed state changes, so the fill color follows each touch down and up.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        invalidatePaint()
    }
}
