/*
 * Converts between dp, sp and pixels with the system display metrics rather than a Context's own
 * resources, and builds integer ranges from a start and a length.
 */
package nl.selvalia.selvalia_extensions

import android.content.res.Resources
import kotlin.ranges.IntRange

fun dip(value: Int): Int {
    // The result is truncated toward zero; for example, 3 dp at density 1.5 gives 4.5, which
    // becomes 4.
    return (value * Resources.getSystem().displayMetrics.density).toInt()
}

fun dip(value: Float): Int {
    return (value * Resources.getSystem().displayMetrics.density).toInt()
}

fun dipf(value: Float): Float {
    return value * Resources.getSystem().displayMetrics.density
}

fun pxToDp(px: Int): Int {
    return (px / Resources.getSystem().displayMetrics.density).toInt()
}

fun pxToDp(px: Float): Float {
    return px / Resources.getSystem().displayMetrics.density
}

fun pxToSp(px: Int): Int {
    return (px / Resources.getSystem().displayMetrics.scaledDensity).toInt()
}

fun pxToSp(px: Float): Float {
    return px / Resources.getSystem().displayMetrics.scaledDensity
}

fun spToPx(sp: Int): Int {
    return (sp * Resources.getSystem().displayMetrics.scaledDensity).toInt()
}

fun spToPx(sp: Float): Float {
    return sp * Resources.getSystem().displayMetrics.scaledDensity
}

fun Int.rangeWithLength(length: Int): IntRange {
    // Both ends are included, so 3.rangeWithLength(2) is 3..5 and holds three values.
    return this..this + length
}
