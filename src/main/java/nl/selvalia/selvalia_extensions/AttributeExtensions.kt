/*
 * Resolves theme attributes on a Context into resource ids, drawables or pixel sizes. The
 * selectable-background properties resolve a platform attribute to a resource id and then load it
 * through drawable. The two JvmName functions give Java callers the same drawable.
 */
package nl.selvalia.selvalia_extensions

import android.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes

val Context.selectableItemBackgroundDrawable: Drawable
    get() = drawable(selectableItemBackgroundRes)

@JvmName("selectableItemBackgroundDrawableOf")
fun Context.getSelectableItemBackgroundDrawable(): Drawable = selectableItemBackgroundDrawable

@JvmName("selectableItemBackgroundDrawableFor")
fun getSelectableItemBackgroundDrawable(context: Context): Drawable = context.selectableItemBackgroundDrawable

val Context.selectableItemBackgroundBorderlessDrawable: Drawable
    get() = drawable(selectableItemBackgroundBorderlessRes)

val Context.selectableItemBackgroundRes: Int
    get() = attrResId(R.attr.selectableItemBackground)

val Context.selectableItemBackgroundBorderlessRes: Int
    get() = attrResId(R.attr.selectableItemBackgroundBorderless)

fun Context.attrResId(@AttrRes attribute: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so resourceId holds the final resource; if the theme does
    // not set the attribute, it stays 0.
    theme.resolveAttribute(attribute, value, true)
    return value.resourceId
}

fun Context.attrDimen(@AttrRes attribute: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attribute, value, true)
    // data holds the packed complex dimension, which is converted to whole pixels for the current
    // display metrics.
    return TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
}
