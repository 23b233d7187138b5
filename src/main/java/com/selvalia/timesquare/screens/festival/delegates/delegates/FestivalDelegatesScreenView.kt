/*
 * Builds the festival delegates screen in code at construction time and exposes its parts as
 * fields for callers to fill and toggle. A full-screen frame stacks a background image, a tinted
 * overlay and a vertical column. The column holds the toolbar, a search field, the applied-filter
 * view and a pull-to-refresh area that takes the remaining height. That area holds an empty-list
 * message with the list drawn over it. The status bar is made translucent, so the toolbar is
 * pushed down by the top window inset whenever insets are delivered.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.setClearable
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.delegates.delegates.filter.FestivalDelegatesAppliedFilterView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.setDrawableLeft

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout

@Suppress("MaxLineLength")
class FestivalDelegatesScreenView(context: Context) : BaseScreenView(context) {
    /**
     * Every lateinit field here is assigned while the init block builds the layout, so each is set
     * once construction finishes and reading one earlier throws.
     */
    lateinit var festivalAppToolbar: FestivalAppToolbar

    lateinit var backgroundImageView: FestivalBackgroundImageView

    lateinit var backgroundImageOverlay: View

    lateinit var searchbarEditText: EditText

    lateinit var emptyListTextView: TextView

    lateinit var currentFilterTextView: FestivalDelegatesAppliedFilterView

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView

    init {
        backgroundColor = Color.TRANSPARENT

        // The false flag keeps Anko from installing the built hierarchy as content anywhere; the
        // root is handed over explicitly through setupView below.
        val ankoContext: AnkoContext<Context> = AnkoContextImpl(context, context, false)
        with(ankoContext) {
            // Children of this frame are drawn in order, so the background image is at the bottom,
            // the overlay tints it, and the content column sits on top.
            frameLayout {
                backgroundImageView = festivalBackgroundImageView {
                    // Starts hidden, so the screen's transparent background shows through until
                    // this view is made visible.
                    visibility = View.GONE
                }.lparams(matchParent, matchParent)

                backgroundImageOverlay = view {
                    backgroundColorResource = R.color.festival_background_overlay
                    // Also starts hidden, so the tint is never drawn without the image beneath it.
                    visibility = View.GONE
                }.lparams(matchParent, matchParent)

                verticalLayout {
                    // A theme of 0 makes Anko use the parent context unchanged instead of wrapping
                    // it in a themed context.
                    festivalAppToolbar = ankoView({ FestivalAppToolbar(this@verticalLayout.context) }, theme = 0) {}

                    searchbarEditText = editText {
                        setDrawableLeft(AppCompatResources.getDrawable(context, R.drawable.ic_search_grey))
                        compoundDrawablePadding = dip(8)
                        backgroundColorResource = R.color.searchbackground
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        // Single-line text whose first letter of each sentence is capitalised by
                        // the keyboard; the Done action closes the keyboard instead of moving
                        // focus.
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        textColorResource = R.color.text
                        hintTextColor = context.getColor(R.color.searchtext)
                        typeface = context.font(R.font.manrope_regular)
                        padding = dip(8)
                        setClearable()
                    }.lparamsMargin(width = matchParent) {
                        margin = dip(16)
                    }

                    // Zero top padding keeps the filter row directly under the search field's
                    // bottom margin.
                    currentFilterTextView = ankoView({ FestivalDelegatesAppliedFilterView(it) }, theme = 0) {
                        topPadding = 0
                    }.lparams(width = matchParent, height = wrapContent)

                    // A height of 0 with weight 1 makes this area take whatever vertical space the
                    // toolbar, search field and filter row leave.
                    swipeRefreshLayout = swipeRefreshLayout {
                        frameLayout {
                            // The empty message and the list both fill the same frame; the list is
                            // added later, so it draws above the message.
                            emptyListTextView = textView {
                                gravity = Gravity.CENTER
                                text = context.getString(R.string.generic_empty_text)
                                textColor = Color.WHITE
                                typeface = context.font(R.font.manrope_regular)
                            }.lparamsMargin(width = matchParent, height = matchParent)

                            // Turning off change animations stops a row from cross-fading each
                            // time its item is reported as changed.
                            recyclerView = recyclerView {
                                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                // Draws a 1dp divider between list rows.
                                addItemDecoration(
                                    HorizontalDividerItemDecoration.Builder(context).size(dip(1)).build()
                                )
                            }.lparamsMargin(width = matchParent, height = matchParent)
                        }.lparamsMargin(width = matchParent, height = matchParent)
                    }.lparams(matchParent, 0, 1f)
                }.lparamsMargin(width = matchParent, height = matchParent)
            }.lparamsMargin(width = matchParent, height = matchParent)
        }

        // Passes the built root to the base class, which then owns it as this screen's content.
        setupView(ankoContext.view)

        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * The top margin follows the status bar's height, so an inset of 24px gives a 24px margin;
     * with no insets the margin resets to 0.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        // Keep the toolbar below the translucent status bar
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        // Changing a margin through layout params does not lay the view out again by itself, so a
        // new layout pass is requested here.
        toolbar?.requestLayout()
    }
}
