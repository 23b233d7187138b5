// Stand-in for Anko (org.jetbrains.anko): property-style setters for View, TextView and ImageView
// (colors, resources, padding). Where Android has no matching getter the getter throws, so these
// are meant to be written, not read.
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every getter that calls this compiles and throws UnsupportedOperationException when it is read.
 * In Anko these getters are deprecated at error level, so a read does not compile, and Anko's
 * noGetter throws AnkoException. Here backgroundColor can also be read when the background is a
 * ColorDrawable, while Anko gives it no getter.
 */
@PublishedApi
internal fun noGetter(name: String): Nothing =
    throw UnsupportedOperationException("'$name' can only be set")

// View

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: noGetter("backgroundColor")
    set(value) = setBackgroundColor(value)

var View.backgroundColorResource: Int
    get() = noGetter("backgroundColorResource")
    set(@ColorRes value) = setBackgroundColor(context.getColor(value))

var View.backgroundResource: Int
    get() = noGetter("backgroundResource")
    set(@DrawableRes value) = setBackgroundResource(value)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

/** Same padding on all four sides. */
var View.padding: Int
    get() = noGetter("padding")
    set(value) = setPadding(value, value, value, value)

/** Same padding left and right. */
var View.horizontalPadding: Int
    get() = noGetter("horizontalPadding")
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/** Same padding top and bottom. */
var View.verticalPadding: Int
    get() = noGetter("verticalPadding")
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

// TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.textColorResource: Int
    get() = noGetter("textColorResource")
    set(@ColorRes value) = setTextColor(context.getColor(value))

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)

var TextView.linkTextColor: Int
    get() = linkTextColors?.defaultColor ?: noGetter("linkTextColor")
    set(value) = setLinkTextColor(value)

var TextView.textResource: Int
    get() = noGetter("textResource")
    set(@StringRes value) = setText(value)

var TextView.singleLine: Boolean
    get() = noGetter("singleLine")
    set(value) = setSingleLine(value)

/** Exactly this many lines tall. */
var TextView.lines: Int
    get() = noGetter("lines")
    set(value) = setLines(value)

// ImageView

var ImageView.imageResource: Int
    get() = noGetter("imageResource")
    set(@DrawableRes value) = setImageResource(value)

var ImageView.imageDrawable: Drawable?
    get() = drawable
    set(value) = setImageDrawable(value)
