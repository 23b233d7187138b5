/*
 * Section header row: a LinearLayout with one white, all-caps, semibold 12sp title that can take
 * up to two lines. It has 32dp of padding on top and 8dp below. Setting titleTextView's text shows
 * the heading.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding

class ListSectionHeaderView(context: Context) : _LinearLayout(context) {

    /**
     * The type is nullable, but init always assigns the TextView it creates.
     */
    var titleTextView: TextView?

    init {
        titleTextView = textView {
            textColor = Color.WHITE
            maxLines = 2

            horizontalPadding = dip(16)
            bottomPadding = dip(8)
            topPadding = dip(32)
            setAllCaps(true)

            textSize = 12f
            typeface = context.font(R.font.outfit_semibold)
        }
    }

}
