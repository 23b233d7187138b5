/*
 * Indents a list item and draws a bullet or number in its margin. All items of a list reserve the
 * same margin, measured with the given paint.
 */
package com.selvalia.timesquare.spannablehtml

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import nl.selvalia.selvalia_extensions.dip

/**
 * A number of -1 means a bullet. The list size only affects the margin width.
 */
class ListItemSpan(private val textPaint: Paint, private val number: Int = -1, listSize: Int = 0): LeadingMarginSpan {

    // Margin is sized for the widest marker: a bullet, or the highest list number
    private val leadingMargin by lazy {
        val rect = Rect()

        if (number == -1) {
            textPaint.getTextBounds("•", 0, 1, rect)
        } else {
            // For example, a list size of 12 measures "12.", so items 1 to 12 share the same
            // margin.
            val numberBullet = "$listSize."
            textPaint.getTextBounds(numberBullet, 0, numberBullet.length, rect)
        }

        rect.width() + dip(16)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return leadingMargin
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout) {
        val spanStart = (text as Spanned).getSpanStart(this)

        // The marker is drawn only on the line where the span begins, so wrapped lines are
        // indented but get no marker.
        if (spanStart == start) {
            val style = p.style
            // The paint is switched to fill so the glyph is solid, and its previous style is
            // restored afterwards.
            p.style = Paint.Style.FILL

            if (number != -1) {
                c.drawText("$number.", 0.0f, baseline.toFloat(), p)
            } else {
                c.drawText("•", 0.0f, baseline.toFloat(), p)
            }

            p.style = style
        }
    }

}
