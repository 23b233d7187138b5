/*
 * Shows a one-line, uppercase summary of the delegate categories a filter has selected. The text
 * starts out white at construction. updateDesign restyles it from the festival design manager.
 * updateTitle rewrites it whenever the selection changes.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.filter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.utils.FestivalDesignManager

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class FestivalDelegatesAppliedFilterView(context: Context) : _FrameLayout(context) {

    val textView: TextView

    init {
        horizontalPadding = dip(16)
        verticalPadding = dip(10)

        // The text is centred, kept to one line and ellipsized at the end, so long category lists
        // are cut off instead of wrapping.
        textView = textView {
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 12f
            isAllCaps = true
            textColor = Color.WHITE
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        // The text view spans the full width, so horizontal centring places the text in the middle
        // of the whole view.
        textView.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
    }

    fun updateDesign(festivalDesignManager: FestivalDesignManager) {
        // Uses the lineup all-days title colour and font, replacing the white set in init.
        textView.textColor = festivalDesignManager.lineupAllDaysTitleColor
        textView.typeface = festivalDesignManager.lineupAllDaysTitleFont
    }

    fun updateTitle(selectedCategories: List<FestivalDelegateCategory>) {
        textView.text = if (selectedCategories.isNotEmpty()) {
            // Categories are ordered by sortOrder into a new list and joined with the default ", "
            // separator. For example, B (sortOrder 2) and A (sortOrder 1) give "A, B".
            selectedCategories.sortedBy { it.sortOrder }.joinToString(transform = { it.title })
        } else {
            // An empty selection shows the all-categories string.
            context.getString(R.string.festival_filter_category_all)
        }
    }
}
