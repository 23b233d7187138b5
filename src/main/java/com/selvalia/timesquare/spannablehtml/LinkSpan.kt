/*
 * Clickable span that passes each tap, with itself, to an assignable callback; with no callback
 * set, taps are ignored.
 */
package com.selvalia.timesquare.spannablehtml

import android.text.style.ClickableSpan
import android.view.View

class LinkSpan: ClickableSpan() {
    var linkClicked: ((LinkSpan) -> Unit)? = null

    override fun onClick(widget: View) {
        linkClicked?.invoke(this)
    }

}
