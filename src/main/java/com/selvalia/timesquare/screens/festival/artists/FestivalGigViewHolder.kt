/*
 * Builds and fills one gig row: a stretching info banner with the date and stage, then a ticket
 * button and a checkable favorite button, all at one fixed bar height. The holder builds its row
 * view in code and casts itemView back to that type, so onBind can set the texts, the favorite
 * state and whether the ticket button shows. updateDesign styles the banner and both buttons, each
 * with its own colors and fonts, separately from binding.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.InfoBanner
import com.selvalia.timesquare.customviews.TSImageButton
import com.selvalia.timesquare.extensions.infoBanner
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.tsImageButton
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.festival.FestivalGig

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class FestivalGigViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalGigViewHolderView(context)) {
    /**
     * The cast always succeeds, because the constructor passes a FestivalGigViewHolderView as the
     * item view.
     */
    val view = itemView as FestivalGigViewHolderView

    fun onBind(item: FestivalGig, isFavorite: Boolean, hasMapItem: Boolean) {
        view.infoBanner.topTextView.text = item.displayDate
        // When the gig has a map item, the stage title is wrapped in u tags and set through
        // setHtmlText, so it shows underlined; otherwise it is plain text.
        if (hasMapItem) {
            view.infoBanner.bottomTextView.setHtmlText("<u>${item.stageTitle}</u>")

        } else {
            view.infoBanner.bottomTextView.text = item.stageTitle
        }

        view.favoriteTSImageButton.isChecked = isFavorite

        // Both branches set visibility, so a recycled row never keeps the state of an earlier gig;
        // an empty or whitespace-only ticketUrl hides the button.
        if (item.ticketUrl.isBlank()) {
            view.ticketTSImageButton.visibility = View.GONE
        } else {
            view.ticketTSImageButton.visibility = View.VISIBLE
        }
    }

    class FestivalGigViewHolderView(context: Context) : _LinearLayout(context) {
        lateinit var infoBanner : InfoBanner
        lateinit var ticketTSImageButton : TSImageButton
        lateinit var favoriteTSImageButton : TSImageButton
        init {
            infoBanner = infoBanner() {
                // Width 0 with weight 1 makes the banner take whatever width the two fixed-size
                // buttons leave.
                layoutParams = LinearLayout.LayoutParams(dip(0), matchParent, 1f)
            }

            ticketTSImageButton = tsImageButton(context.getString(R.string.ticket), R.drawable.ic_tickets) {
                backgroundColorResource = R.color.festival_home_tickets_background
                // The ticket button starts hidden until onBind finds a non-blank ticketUrl.
                visibility = View.GONE
            }.lparamsMargin(width = dimen(R.dimen.info_bar_button_size), height = matchParent) {
                // The one-dip right margin leaves a thin gap between the ticket and favorite
                // buttons.
                rightMargin = dip(1)
            }

            favoriteTSImageButton = tsImageButton(context.getString(R.string.favorite), R.drawable.ic_favorite_unfilled) {
                backgroundColorResource = R.color.festival_home_settings_background
                // Checking the button swaps the unfilled favorite icon for this filled drawable.
                checkedDrawable = context.getDrawable(R.drawable.ic_favorite_filled)
                checkable = true
            }.lparams(width = dimen(R.dimen.info_bar_button_size), height = matchParent)

            layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.info_bar_height))
        }

        fun updateDesign(
            dateTimeColor: Int, dateTimeFont: Typeface,
            locationColor: Int, locationFont: Typeface,
            ticketBackgroundColor: Int, ticketForegroundColor: Int, ticketFont: Typeface,
            favoriteBackgroundColor: Int, favoriteForegroundColor: Int, favoriteFont: Typeface
        ) {
            infoBanner.updateDesign(dateTimeColor, dateTimeFont, locationColor, locationFont)
            ticketTSImageButton.updateDesign(ticketBackgroundColor, ticketForegroundColor, ticketFont)
            favoriteTSImageButton.updateDesign(favoriteBackgroundColor, favoriteForegroundColor, favoriteFont)
        }
    }
}
