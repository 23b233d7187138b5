/*
 * Builds the festival artist voting screen in code with Anko. A full-screen background image sits
 * under a colour overlay, and over them is a column holding the toolbar, a clearable search field,
 * a caption, an empty-list message, a thin divider and the artist list. The finished tree is
 * passed to setupView, and the status bar is made translucent and transparent. updateStatusBarView
 * then moves the toolbar below the top inset.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.setClearable
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.setDrawableLeft

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FestivalVoteArtistsScreenView(context: Context)
    : BaseScreenView(context) {
    lateinit var emptyListTextView: TextView
    lateinit var selectNumberTextView: TextView
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var festivalArtistsRecyclerView: RecyclerView
    lateinit var searchbarEditText: EditText

    init {
        // The created views are collected in ui.view rather than added to this view, and are
        // attached through setupView below.
        val ui = AnkoContext.create(context, context)
        ui.frameLayout {
            backgroundImageView = festivalBackgroundImageView {
            }.lparams(matchParent, matchParent)
            // Children of a frameLayout stack in the order they are added, so this overlay is
            // drawn over the background image and tints it.
            view {
                backgroundColorResource = R.color.festival_background_overlay
            }.lparams(matchParent, matchParent)
            verticalLayout {
                addView(FestivalAppToolbar(this.context))
                searchbarEditText = editText {
                    setDrawableLeft(context.getDrawable(R.drawable.ic_search_grey))
                    compoundDrawablePadding = dip(8)
                    backgroundColorResource = R.color.searchbackground
                    imeOptions = EditorInfo.IME_ACTION_DONE
                    // This is the text class with the sentence-capitalisation flag, so the
                    // keyboard capitalises the first letter of each sentence, and IME_ACTION_DONE
                    // above shows a Done key instead of Enter.
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    textColorResource = R.color.text
                    setHintTextColor(context.getColor(R.color.searchtext))

                    // Equal 8dp padding on all sides keeps the text off the field's edges, while
                    // compoundDrawablePadding separately spaces the search icon from the text.
                    val padding = dip(8)
                    setPadding(padding, padding, padding, padding)

                    setClearable()
                }.lparamsMargin(matchParent) {
                    margin = dip(16)
                }

                selectNumberTextView = textView {
                    gravity = Gravity.CENTER_HORIZONTAL
                    textSize = 12f
                    isAllCaps = true
                    text = "Fri 26 March" // Hardcoded date
                    bottomPadding = dip(8)
                    setTextColor(Color.WHITE)
                }.lparams(matchParent, wrapContent)

                emptyListTextView = textView {
                    gravity = Gravity.CENTER
                    text = context.getString(R.string.no_vote_choice_left)
                    setTextColor(Color.WHITE)
                }.lparams(matchParent, matchParent)

                view {
                    setBackgroundColor(Color.WHITE)
                    alpha = 0.3f
                }.lparams(matchParent, dip(1))

                // The call with parentheses resolves to the private builder function below rather
                // than the property of the same name, and the returned list is then stored in that
                // property.
                festivalArtistsRecyclerView = festivalArtistsRecyclerView().lparams(matchParent, matchParent)
            }

        }.lparamsMargin(matchParent, matchParent)

        setupView(ui.view)

        setStatusbarTranslucent(true)
        statusbarColor = Color.TRANSPARENT
    }

    /**
     * Sets up a vertical, non-reversed list with a 1dp divider between items, then runs the
     * caller's init last so it can override these defaults; the default empty lambda changes
     * nothing.
     */
    private fun ViewGroup.festivalArtistsRecyclerView(init: RecyclerView.() -> Unit = {})
            = recyclerView {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .size(context.dip(1))
                .build())

        init()
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // Pushes the toolbar down by the top system inset, so an inset of 72 px gives a 72 px top
        // margin, and with null insets the margin falls back to 0.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop
                ?: 0
        // Changing a margin on existing layout params does not relayout by itself, so a new layout
        // pass is requested.
        toolbar?.requestLayout()
    }
}
