/*
 * Builds the festival info screen: a toolbar on top, a pull-to-refresh area whose list and
 * empty-state text share one frame, and, outside the main TimeSquare app, a tappable footer
 * credit. The views are created in the init block through an Anko context that is not attached to
 * anything. They are then handed to setupView as the screen's content, after which the status bar
 * is made translucent and transparent. The four lateinit fields are assigned during that build, so
 * they are usable once construction finishes. When window insets arrive, updateStatusBarView moves
 * the toolbar down below the status bar.
 */
package com.selvalia.timesquare.screens.festival.info

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class FestivalInfoScreenView(context: Context) : BaseScreenView(context) {

    /**
     * These are assigned inside the layout block in init; reading any of them before construction
     * completes throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyListTextView: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var festivalAppToolbar: FestivalAppToolbar

    init {
        backgroundColor = Color.TRANSPARENT

        // The false flag keeps Anko from setting the built tree as any activity's content; the
        // tree is taken from ankoContext.view and passed to setupView below.
        val ankoContext = AnkoContextImpl(context, context, false)

        ankoContext.frameLayout {
            verticalLayout {
                festivalAppToolbar = ankoView({ FestivalAppToolbar(this@verticalLayout.context) }, theme = 0) {}

                swipeRefreshLayout = swipeRefreshLayout {
                    frameLayout {
                        // The empty-state text and the list are stacked in the same FrameLayout;
                        // the list is added second, so it draws above the text.
                        emptyListTextView = textView {
                            typeface = context.font(R.font.manrope_regular)
                            text = context.getString(R.string.no_info)
                            textColor = Color.WHITE
                            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        }.lparamsMargin(width = matchParent, height = matchParent)

                        recyclerView = recyclerView {
                            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        }.lparamsMargin(width = matchParent, height = matchParent)
                    }.lparamsMargin(width = matchParent, height = matchParent)
                }.apply {
                    // Height 0 with weight 1 lets the refresh area take all the vertical space
                    // left after the toolbar and, when it is present, the footer.
                    layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1.0f)
                }

                // The footer credit is only added in builds where isMainTimeSquareApp is false.
                if(!isMainTimeSquareApp) {
                    textView {
                        setPadding(dip(20), dip(20), dip(20), dip(20))
                        textSize = 14f
                        setAlpha(0.7f)
                        setTextColor(Color.WHITE)
                        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
                        val linkText = context.getString(R.string.timesquare_technology_footer_link)
                        val text = context.getString(R.string.timesquare_technology_footer, linkText)
                        val spannable = SpannableStringBuilder(text)
                        // The link label is inserted into the footer string, then found by its
                        // text so that only that substring is underlined; the click listener is on
                        // the whole TextView, not just the underlined part.
                        val start = spannable.indexOf(linkText)
                        spannable.setSpan(UnderlineSpan(), start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.text = spannable
                        setOnClickListener {
                            context.startActivityIfFound(webIntent("https://www.footer-link.example/"))
                        }
                    }.apply {
                        layoutParams = LinearLayout.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }

            }
        }.lparamsMargin(width = matchParent, height = matchParent)


        setupView(ankoContext.view)
        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // The top margin is set to the status bar height so the toolbar is not drawn under the
        // translucent status bar; with no insets the margin falls back to 0, and requestLayout
        // applies the changed margin.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
    }
}
