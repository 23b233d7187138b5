/*
 * Lets callers replace only some system window insets, with each omitted side keeping its current
 * value.
 */
package com.selvalia.timesquare.extensions

import android.view.WindowInsets

fun WindowInsets.replaceSystemWindowInsets(left: Int = systemWindowInsetLeft, top: Int = systemWindowInsetTop, right: Int = systemWindowInsetRight, bottom: Int = systemWindowInsetBottom): WindowInsets {
    // A member function always wins over an extension in Kotlin, so this calls the platform method
    // and does not recurse.
    return replaceSystemWindowInsets(left, top, right, bottom)
}
