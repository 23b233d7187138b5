/*
 * Builds the festival vote results screen in code with Anko: a full-screen background image under
 * a tinted overlay, then a vertical column holding the toolbar, a thin divider, a hint block and
 * the results list, with a hidden progress wheel above everything. The four lateinit fields are
 * filled while the tree is built in init. The finished tree goes to setupView, and the status bar
 * is made translucent and transparent. updateStatusBarView then moves the toolbar down by the top
 * window inset.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FestivalVoteResultsScreenView(context: Context) : BaseScreenView(context)
{
    /**
     * Each of these is assigned inside init while the layout is built, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var hintLinearLayout: LinearLayout
    lateinit var voteResultsRecyclerView: RecyclerView
    lateinit var progressWheel: ProgressWheel

    init
    {
        // The false argument keeps Anko from setting the built tree as any activity's content
        // view, so the tree is read back through ankoContext.view below.
        val ankoContext = AnkoContextImpl(context, context, false)
        with(ankoContext) {
            frameLayout {
                backgroundImageView = festivalBackgroundImageView {
                }.lparams(width = matchParent, height = matchParent)

                // Later children of a FrameLayout draw above earlier ones, so this overlay tints
                // the background image beneath it.
                view {
                    backgroundColorResource = R.color.festival_background_overlay
                }.lparams(width = matchParent, height = matchParent)

                verticalLayout {

                    // The toolbar is built with this layout's own context
                    ankoView({ FestivalAppToolbar(context) }, theme = 0) {

                    }

                    // A 1dp white line at 30 percent opacity under the toolbar.
                    view {
                        backgroundColor = Color.WHITE
                        alpha = 0.3f
                    }.lparams(width = matchParent, height = dip(1))

                    // The hint text and its bottom divider sit in one container, reachable as a
                    // unit through hintLinearLayout.
                    hintLinearLayout = verticalLayout {
                        textView {
                            textColor = Color.WHITE
                            textSize = 18f
                            textResource = R.string.voteresult_text
                            gravity = Gravity.CENTER
                        }.lparams(width = matchParent, height = wrapContent) {
                            horizontalMargin = dip(18)
                            verticalMargin = dip(18)
                        }

                        view {
                            backgroundColor = Color.WHITE
                            alpha = 0.3f
                        }.lparams(width = matchParent, height = dip(1))


                    }.lparams(width = matchParent, height = wrapContent)

                    voteResultsRecyclerView = festivalArtistsRecyclerView()
                        .lparams(width = matchParent, height = matchParent)
                }

                // Added last to the frame, so it draws over the whole content. It starts GONE and
                // takes no space until shown.
                progressWheel = progressWheel {
                    visibility = View.GONE
                }
            }.lparamsMargin(matchParent, matchParent)
        }


        setupView(ankoContext.view)

        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }


    /**
     * The list gets a vertical, non-reversed LinearLayoutManager and a 1dp divider between rows.
     * The caller's init block runs after these defaults, so it can replace them.
     */
    private fun ViewGroup.festivalArtistsRecyclerView(init: (RecyclerView.() -> Unit) = {}): RecyclerView {
        return recyclerView {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context).size(dip(1)).build())

            init()
        }

    }

    /**
     * If the top inset is 24 px, the toolbar's top margin becomes 24. Null insets give 0. The
     * requestLayout call makes the changed margin take effect, and a null toolbar skips both
     * steps.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?)
    {
        super.updateStatusBarView(windowInsets)
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
    }



}
