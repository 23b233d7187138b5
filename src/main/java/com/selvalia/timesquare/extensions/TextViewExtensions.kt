/*
 * Renders HTML into a TextView. A CustomSpannableHtml is configured with this view's defaults, an
 * optional navigator and optional fonts, and its spannable result becomes the text.
 */
package com.selvalia.timesquare.extensions

import android.graphics.Typeface
import android.widget.TextView
import com.selvalia.timesquare.spannablehtml.CustomSpannableHtml
import nl.galdelor.viewnavigation.Navigator

fun TextView.setHtmlText(
    html: String,
    navigator: Navigator? = null,
    fonts: HashMap<Int, Typeface>? = null
) {
   val spannableHtml = CustomSpannableHtml().apply {
        this.navigator = navigator
        setDefaultsFromTextView(this@setHtmlText)

        fonts?.let {
            setFonts(fonts)
            // The NORMAL font also becomes the view's own typeface.
            fonts[Typeface.NORMAL]?.let { this@setHtmlText.setTypeface(it) }
        }
    }

    text = spannableHtml.createSpannableString(html)
}
