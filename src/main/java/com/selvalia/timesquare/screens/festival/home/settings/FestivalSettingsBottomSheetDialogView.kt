/*
 * Builds, with Anko, the layout of a festival settings bottom sheet: a full-size frame, padded
 * 30dp at the top, whose own taps call a replaceable callback and which holds a card with rounded
 * corners. The card stacks a festival background image, a colour overlay and a column made of a
 * drag handle, a one-line title and a vertical list. The title, list and background image are
 * stored in lateinit fields while the constructor runs, so callers can fill them once the view
 * exists.
 */
package com.selvalia.timesquare.screens.festival.home.settings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ClipRoundedRectFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.dipf

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.wrapContent

class FestivalSettingsBottomSheetDialogView(context: Context) : _FrameLayout(context) {

    /**
     * Runs when the area outside the card is tapped; it does nothing by default, so assign it
     * after constructing the view.
     */
    var onClickBackground: () -> Unit = {}
    lateinit var recyclerView: RecyclerView
    lateinit var pageTitleTextView: TextView
    lateinit var backgroundImageView: FestivalBackgroundImageView

    init {
        lparamsMargin(matchParent, matchParent)

        topPadding = dip(30)
        // Only taps that no child consumes land here, which in practice means the 30dp strip above
        // the card.
        setOnClickListener { onClickBackground() }

        ankoView({ ClipRoundedRectFrameLayout(it) }, theme = 0) {
            // Making the card clickable makes it consume its own taps, so touching inside the
            // sheet never triggers the outer background listener.
            isClickable = true
            setCornerRadius(dipf(20f), dipf(20f), 0f, 0f)

            backgroundImageView = festivalBackgroundImageView()

            // Added after the background image, so this overlay is drawn on top of it and tints
            // it.
            view {
                backgroundColorResource = R.color.festival_background_overlay
            }.lparams(matchParent, matchParent)

            verticalLayout {
                // Drag handle
                view {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = dipf(2f)
                        // An alpha of 76 out of 255 makes the handle roughly 30% opaque white.
                        setColor(Color.WHITE.withAlpha(76))
                    }
                }.lparams(dip(32), dip(4)) {
                    verticalMargin = dip(10)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                frameLayout {
                    horizontalPadding = dip(20)
                    topPadding = dip(20)
                    bottomPadding = dip(10)

                    pageTitleTextView = textView {
                        // These three settings together keep the title on one row, and END
                        // ellipsizing cuts off a long title with an ellipsis.
                        singleLine = true
                        maxLines = 1
                        lines = 1
                        textSize = 20f
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams(matchParent, wrapContent)
                }.lparams(matchParent, wrapContent)

                // No adapter is attached here; the list stays empty until a caller sets one on
                // this field.
                recyclerView = recyclerView {
                    layoutManager = LinearLayoutManager(context)
                }.lparams(matchParent, wrapContent)
            }.lparamsMargin(matchParent, matchParent)
        }.lparamsMargin(matchParent, matchParent)
    }
}
