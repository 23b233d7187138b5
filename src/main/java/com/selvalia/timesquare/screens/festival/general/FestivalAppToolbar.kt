/*
 * Builds a transparent toolbar whose title appears in one added TextView rather than in the
 * Toolbar's built-in title. The overridden setTitle writes into that view, and the view scrolls
 * long titles as an endless single-line marquee.
 */
package com.selvalia.timesquare.screens.festival.general

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.attrDimen
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class FestivalAppToolbar: Toolbar {
    /**
     * Assigned in the constructor; setTitle depends on it being set there.
     */
    var statusBarTitleTextView: TextView

    /**
     * Does not call super, so the Toolbar's own title is never set and any title shows only in
     * statusBarTitleTextView.
     */
    override fun setTitle(title: CharSequence?) {
        statusBarTitleTextView.text = title
    }

    constructor(context: Context): super(context) {
        id = R.id.toolbar
        backgroundResource = R.color.transparent
        setTitleTextColor(Color.WHITE)
        contentInsetStartWithNavigation = 0

        statusBarTitleTextView = textView {
            setTextAppearance(R.style.TextAppearance_AppTheme_Toolbar_Title)
            textColor = Color.WHITE
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 repeats the marquee without end.
            marqueeRepeatLimit = -1
            singleLine = true
            maxLines = 1
            lines = 1
            // Marquee text scrolls only while the view is selected or focused, so selecting it
            // starts scrolling without taking focus.
            isSelected = true
        }.lparamsMargin(matchParent, matchParent)
        // Both the minimum height and the layout height come from the theme's actionBarSize.
        minimumHeight = context.attrDimen(R.attr.actionBarSize)
        lparamsMargin(matchParent, context.attrDimen(R.attr.actionBarSize))
    }


}
