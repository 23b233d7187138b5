/*
 * Shortcuts that resolve color, drawable, dimension, string and font resource ids against a
 * Context, mostly through the compat helpers. The drawable and font getters force a non-null
 * result with !!, so a missing resource throws instead of returning null.
 */
package nl.selvalia.selvalia_extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

//color
fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

//drawable
fun Context.drawable(@DrawableRes drawableRes: Int): Drawable = ContextCompat.getDrawable(this, drawableRes)!!
/**
 * mutate() gives this drawable its own state, so applying tintColor does not recolor other
 * drawables loaded from the same resource.
 */
fun Context.drawableTinted(@DrawableRes drawableRes: Int, @ColorInt tintColor: Int): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!.mutate().tintAndWrap(tintColor)
/**
 * Returns the dimension in pixels as an unrounded Float, already scaled for screen density.
 */
fun Context.dimenf(@DimenRes resource: Int) = resources.getDimension(resource)

//text
fun Context.string(resource: Int): String = resources.getString(resource)
fun Context.font(resource: Int): Typeface = ResourcesCompat.getFont(this, resource)!!
