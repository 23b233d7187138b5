/*
 * A tab header that shows a single-line, centred title and switches its font and colour between a
 * selected style and an unselected style. setActive picks one pair by its flag and records the
 * flag in prevActive. updateDesign replaces both pairs and then calls setActive with the recorded
 * flag, so the visible style follows the new design without the caller sending the state again.
 */
package com.selvalia.timesquare.screens.festival.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import com.selvalia.timesquare.R
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class FestivalTopTabView(context: Context) : _FrameLayout(context) {
    var selectedTitleColor: Int = Color.WHITE
    var selectedTitleFont: Typeface = context.font(R.font.outfit_bold)

    var titleColor: Int = Color.WHITE
    var titleFont: Typeface = context.font(R.font.outfit_regular)

    val titleTextView: TextView

    // Last state passed to setActive, reapplied when the design changes
    var prevActive: Boolean = false

    init {
        titleTextView = textView {
            maxLines = 1
            textSize = 16f
            // Until setActive runs, only the colour is styled; the typeface stays the TextView
            // default rather than titleFont.
            textColor = titleColor
            padding = dip(10)
            gravity = Gravity.CENTER
        }.lparams(wrapContent) {
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setActive(active: Boolean) {
        // Font and colour are chosen from the same flag, so a tab never shows the selected font
        // with the unselected colour.
        titleTextView.typeface = if (active) selectedTitleFont else titleFont
        titleTextView.textColor = if (active) selectedTitleColor else titleColor
        prevActive = active
    }

    fun updateDesign(
        selectedTitleColor: Int,
        selectedTitleFont: Typeface,
        titleColor: Int,
        titleFont: Typeface
    ) {
        this.selectedTitleColor = selectedTitleColor
        this.selectedTitleFont = selectedTitleFont

        this.titleColor = titleColor
        this.titleFont = titleFont
        setActive(prevActive)
    }
}
