/*
 * Shows a one-line, uppercase summary of the applied festival filters: the chosen day, the chosen
 * categories, or both, joined by a comma. updateTitleAndVisibility asks
 * FestivalFilterBottomSheetDialog whether days and categories can be filtered and stores the
 * answers in showDay and showCategories. It hides the view when neither can, resolves the selected
 * ids against the given Realm results and passes them to updateTitle. updateTitle reads those
 * flags, so calling it alone reuses the last stored values, which start as true.
 */
package com.selvalia.timesquare.screens.festival.filter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory
import com.selvalia.timesquare.models.realm.festival.FestivalDay

import io.realm.RealmResults
import io.realm.kotlin.oneOf

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class FestivalAppliedFilterView(context: Context) : _FrameLayout(context) {

    val textView: TextView

    var showDay = true
    var showCategories = true

    init {
        // Stays hidden until updateTitleAndVisibility finds a filter part to show.
        visibility = View.GONE

        horizontalPadding = dip(16)
        verticalPadding = dip(10)

        textView = textView {
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 12f
            isAllCaps = true
            setTextColor(Color.WHITE)
            maxLines = 1
            // Long category lists are cut to one line ending in an ellipsis.
            ellipsize = TextUtils.TruncateAt.END
        }.lparams(matchParent, wrapContent)
    }

    fun updateDesign(textColor: Int, font: Typeface) {
        textView.setTextColor(textColor)
        textView.typeface = font
    }

    /**
     * Example: with both flags on, no day and categories A and B, the text is the all-days string
     * followed by ", A, B", because joinToString also separates with a comma.
     */
    fun updateTitle(selectedDay: FestivalDay?, selectedCategories: List<FestivalArtistCategory>) {
        var text = ""
        if (showDay) {
            text += if (selectedDay != null) selectedDay.description
                    else context.getString(R.string.festival_filter_date_all)
        }
        if (showDay && showCategories) {
            text += ", "
        }
        if (showCategories) {
            text += if (selectedCategories.isNotEmpty()) selectedCategories.joinToString { it.title }
                    else context.getString(R.string.festival_filter_category_all)
        }
        textView.text = text
    }

    fun updateTitleAndVisibility(
        days: RealmResults<FestivalDay>,
        categories: RealmResults<FestivalArtistCategory>? = null,
        filteredFestivalDayId: Long,
        filteredCategoriesIds: List<Long> = listOf()) {
        showDay = FestivalFilterBottomSheetDialog.canFilterDays(days)
        // A null categories argument always hides the category part.
        showCategories = if (categories != null) FestivalFilterBottomSheetDialog.canFilterCategories(categories) else false

        visibility = if (!showDay && !showCategories) View.GONE else View.VISIBLE

        // -10 stands for "all days", shown without a selected day
        val day =  if (filteredFestivalDayId == -10L) null
                    else days.where().equalTo("id", filteredFestivalDayId).findFirst()
        // Matching categories come back in sortOrder; with no ids or null categories the list is
        // empty, so the all-categories text shows.
        val selectedCategories = if (filteredCategoriesIds.isEmpty()) listOf()
                            else categories?.where()?.oneOf("id", filteredCategoriesIds.toTypedArray())?.sort("sortOrder")?.findAll() ?: listOf()

        // A day id missing from days also gives null here, which is shown as all days.
        updateTitle(day, selectedCategories)
    }
}
