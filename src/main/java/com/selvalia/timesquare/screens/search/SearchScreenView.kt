/*
 * Builds the search screen's view tree in code with the Anko DSL: a frame layout holding a
 * vertical column (header with toolbar, search field and status text, then the results list, then
 * an empty-results text) and a progress wheel layered over it. The public lateinit widget fields
 * are each assigned while init builds the tree, so they can be read once construction finishes.
 * After building, the root goes to setupView and the status bar is made translucent and
 * transparent. Because content then draws under the status bar, updateStatusBarView pushes the
 * toolbar down by the top inset.
 */
package com.selvalia.timesquare.screens.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.setClearable
import com.selvalia.timesquare.screens.base.BaseScreenView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.drawableLeft
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

class SearchScreenView(context: Context) : BaseScreenView(context) {

    /**
     * Each of these is assigned exactly once inside init below; reading one before init has run
     * throws.
     */
    lateinit var searchbarEditText: EditText
    lateinit var searchResultTextView: TextView
    lateinit var emptyResultsTextView: TextView
    lateinit var searchResultRecyclerView: RecyclerView
    lateinit var progressWheel: ProgressWheel

    init {
        // The third argument is false, so the context does not set the tree as its content view;
        // the tree is read back through ankoContext.view at the end of init.
        val ankoContext = AnkoContextImpl(context, context, false)
        ankoContext.frameLayout {
            verticalLayout {
                backgroundColorResource = R.color.background
                isFocusable = false

                verticalLayout {
                    backgroundColorResource = R.color.navigation_bar
                    // The header is raised above the list so it casts a shadow over results
                    // scrolling beneath it.
                    elevation = dipf(8f)
                    toolbar {
                        id = R.id.toolbar
                        backgroundResource = R.color.navigation_bar
                        setTitleTextColor(this.context.getColor(R.color.text))
                        setTitleTextAppearance(this.context, R.style.TextAppearance_AppTheme_Toolbar_Title)
                        // Clearing the toolbar background after the color was set leaves it
                        // transparent, so the header column's own navigation bar color shows
                        // behind it.
                        backgroundResource = 0
                    }.lparamsMargin(
                            matchParent,
                            this.context.attrDimen(R.attr.actionBarSize)
                    )

                    searchbarEditText = editText {
                        // Focus is taken as soon as the field is built, so it is focused when the
                        // screen appears.
                        requestFocus()
                        drawableLeft = context.getDrawable(R.drawable.ic_search_grey)
                        compoundDrawablePadding = dip(6)

                        // A rounded 5dp rectangle in the search background color replaces the
                        // field's default background.
                        val backgroundShape = GradientDrawable()
                        backgroundShape.shape = GradientDrawable.RECTANGLE
                        backgroundShape.cornerRadius = dipf(5f)
                        backgroundShape.setColor(context.color(R.color.searchbackground))
                        background = backgroundShape

                        // Done as the IME action plus one line keeps the field single-line, with a
                        // Done key rather than a newline; input is plain text with sentence
                        // capitalization.
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                        maxLines = 1
                        textColorResource = R.color.text
                        hint = context.getString(R.string.search_hint)
                        hintTextColor = context.getColor(R.color.searchtext)
                        horizontalPadding = dip(8)
                        topPadding = dip(8)
                        elevation = dipf(3f)
                        setClearable()
                    }.lparamsMargin(
                            width = matchParent,
                            init = {
                                horizontalMargin = dip(16)
                                bottomMargin = dip(16)
                            }
                    )

                    // Starts visible with the minimal-characters message, before any query has
                    // been typed.
                    searchResultTextView = textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        bottomPadding = dip(8)
                        textSize = 12f
                        visibility = View.VISIBLE
                        text = context.getString(R.string.search_minimal_characters)
                        textColorResource = R.color.subtitle
                        typeface = context.font(R.font.manrope_semibold)
                    }.lparams(width = matchParent) {}
                }

                searchResultRecyclerView = searchItemRecyclerView()

                emptyResultsTextView = textView {
                    gravity = Gravity.CENTER_HORIZONTAL
                    textSize = 16f
                    text = " "
                    textColorResource = R.color.text
                }.lparamsMargin(
                        width = matchParent,
                        init = {
                            topMargin = dip(32)
                        }
                )
            }.lparamsMargin(matchParent, matchParent)

            // As a later child of the frame layout, the wheel draws on top of the whole column; it
            // starts GONE, so it takes no space until shown.
            progressWheel = progressWheel {
                visibility = View.GONE
            }
        }

        setupView(ankoContext.view)
        // A translucent status bar lets the layout extend beneath it, which is why the toolbar is
        // padded by the top inset.
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    // Grows the toolbar by the status bar height so its content stays below it
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // With an actionBarSize of 168px and a top inset of 72px, the height becomes 240px and the
        // 72px top padding leaves the title in the lower 168px; with null insets both fall back to
        // 0, giving plain actionBarSize.
        toolbar?.lparamsMargin?.height = context.attrDimen(R.attr.actionBarSize).plus(windowInsets?.systemWindowInsetTop ?: 0)
        toolbar?.setPadding(0, windowInsets?.systemWindowInsetTop ?: 0, 0, 0)
        toolbar?.requestLayout()
    }

    /**
     * As an extension on ViewGroup, recyclerView adds the list to the receiving layout; init runs
     * after the vertical layout manager and the 1dp divider are set, so a caller's block can
     * override either.
     */
    private fun ViewGroup.searchItemRecyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView {
        return recyclerView {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(context)
                            .size(dip(1))
                            .build()
            )
            init()
        }.lparamsMargin(matchParent, matchParent)
    }

}
