/*
 * Tints drawables through DrawableCompat; tintAndWrap mutates and wraps first, so the tint does
 * not reach other users of the same drawable state.
 */
package nl.selvalia.selvalia_extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/*** Tinting */
fun Drawable.tint(@ColorInt color: Int) {
    DrawableCompat.setTint(this, color)
}

fun Drawable.wrapForTint(): Drawable {
    return DrawableCompat.wrap(mutate())
}

fun Drawable.tintAndWrap(@ColorInt color: Int): Drawable {
    val drawable = wrapForTint()
    drawable.tint(color)
    return drawable
}
