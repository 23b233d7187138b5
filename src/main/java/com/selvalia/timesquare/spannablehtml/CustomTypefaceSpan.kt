/*
 * Sets one fixed typeface on the paint both when text is measured and when it is drawn, so line
 * layout and rendering use the same glyph widths.
 */
package com.selvalia.timesquare.spannablehtml

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * The typeface is compared by reference in combineFonts to decide whether bold and italic spans
 * merge into bold-italic.
 */
class CustomTypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }
}
