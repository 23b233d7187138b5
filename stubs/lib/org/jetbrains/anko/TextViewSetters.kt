// Stand-in for Anko (org.jetbrains.anko): function forms of the TextView color setters.
package org.jetbrains.anko

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/** Sets the text color from a color resource. */
fun TextView.setTextColorResource(@ColorRes colorRes: Int) = setTextColor(context.getColor(colorRes))

/** Sets the text color (TextView's own setTextColor is what a call on a TextView reaches). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun TextView.setTextColor(@ColorInt color: Int) = setTextColor(color)
