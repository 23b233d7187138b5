/*
 * A single-line, centred bold text button that paints its own filled rounded rectangle behind the
 * text. Setting color also precomputes a darker pressed shade. dispatchSetPressed swaps the paint
 * between the two colours, onSizeChanged sizes the rectangle to the view, and onDraw paints it
 * before the text.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.darkenColor
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko.dip
import org.jetbrains.anko.setTextColorResource

class ButtonView(context: Context) : AppCompatTextView(context) {
    private var pressedColor: Int = 0
    var color: Int = 0
    /**
     * The JVM name stops this setter clashing with setColor(Int) below, which Java callers use and
     * which routes here.
     */
    @JvmName("setColorProperty") set(value) {
        field = value
        pressedColor = darkenColor(value)
        paint.color = value
    }

    fun setColor(color: Int) {
        this.color = color
    }

    private var cornerRadius: Float = dipf(3f)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var backgroundBounds = RectF()

    init {
        // Runs after paint is created above, which the color setter writes to.
        color = context.color(R.color.colorAccent)
        setTextColorResource(R.color.black)
        maxLines = 1
        textSize = 18f
        typeface = context.font(R.font.outfit_bold)
        setPadding(dip(16), dip(16), dip(16), dip(16))
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        paint.style = Paint.Style.FILL
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled buttons are dimmed to 40% opacity and are not recoloured.
        alpha = if (enabled) 1f else 0.4f
    }

    override fun onDraw(canvas: Canvas) {
        // The background is drawn first so the text drawn by super lands on top.
        canvas.drawRoundRect(backgroundBounds, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        backgroundBounds = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    private fun invalidatePaint() {
        // Shadows the property so the paint uses the darker shade only while pressed.
        val color = if (isPressed) pressedColor else color
        paint.color = color
        invalidate()
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        invalidatePaint()
    }
}
