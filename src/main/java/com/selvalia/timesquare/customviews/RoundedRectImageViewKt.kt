/*
 * Anko DSL entry that builds a RoundedRectImageView, applies init and adds it to this parent.
 */
package com.selvalia.timesquare.customviews

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.roundedRectImageView(init: RoundedRectImageView.() -> Unit = {}): RoundedRectImageView {
    return ankoView({ RoundedRectImageView(it) }, theme = 0, init = init)
}
