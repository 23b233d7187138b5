/*
 * Builds one row of a recommendations list: a section header with a see-all link, above a
 * horizontally scrolling carousel of recommended apps. The holder creates its own ViewHolderView
 * and exposes that view's two click listeners as pass-through properties. onBind pushes colors and
 * fonts into the header, and hands the items plus carousel styling to the shared adapter.
 */
package com.selvalia.timesquare.screens.recommendations

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.customviews.flexibledivider.VerticalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.AppRecommendation

import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView

class MediaRecommendationsContentViewHolder(context: Context) :
        RecyclerView.ViewHolder(ViewHolderView(context)) {

    /**
     * The constructor always passes a ViewHolderView to the superclass, so this cast cannot fail.
     */
    private val view = itemView as ViewHolderView

    var onSeeAllClickListener
        get() = view.onSeeAllClickListener
        set(value) {
            view.onSeeAllClickListener = value
        }

    /**
     * Storage ends up in the adapter, because ViewHolderView forwards this property there.
     */
    var onItemClickListener
        get() = view.onItemClickListener
        set(value) {
            view.onItemClickListener = value
        }

    /**
     * Header styling and carousel content are updated separately: the header gets the section
     * title and see-all styles, and the adapter gets the items with the carousel title and date
     * styles.
     */
    fun onBind(recommendations: List<AppRecommendation>,
               recommendedAppsTitleColor: Int,
               recommendedAppsTitleFont: Typeface,
               recommendedAppsSeeAllTitleColor: Int,
               recommendedAppsSeeAllTitleFont: Typeface,
               recommendedAppsCarouselTitleColor: Int,
               recommendedAppsCarouselTitleFont: Typeface,
               recommendedAppsCarouselDateColor: Int,
               recommendedAppsCarouselDateFont: Typeface) {
        view.headerView.updateDesign(recommendedAppsTitleColor, recommendedAppsTitleFont,
                recommendedAppsSeeAllTitleColor, recommendedAppsSeeAllTitleFont)
        view.adapter.updateItems(recommendations, recommendedAppsCarouselTitleColor,
                recommendedAppsCarouselTitleFont, recommendedAppsCarouselDateColor,
                recommendedAppsCarouselDateFont)
    }

    class ViewHolderView(context: Context) : _LinearLayout(context) {

        var onItemClickListener
            get() = adapter.onItemClickListener
            set(value) { adapter.onItemClickListener = value }

        /**
         * Read on each tap rather than captured at init, so a listener assigned after construction
         * still works; while null, taps do nothing.
         */
        var onSeeAllClickListener: (() -> Unit)? = null

        val headerView: RecommendationsSectionHeaderView
        val recyclerView: RecyclerView

        val adapter = MediaRecommendationsAdapter()

        init {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            headerView = recommendationsSectionHeaderView {
                seeAllTextView.setOnClickListener { onSeeAllClickListener?.invoke() }
            }.lparams(matchParent, wrapContent)

            recyclerView = recyclerView {
                // With clipToPadding off, items scroll through the 16dp side padding, and the
                // first item rests 16dp in.
                horizontalPadding = dip(16)
                clipToPadding = false

                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The decoration is transparent with size 10dp, so it adds only space, not a
                // visible line.
                addItemDecoration(
                        VerticalDividerItemDecoration.Builder(context)
                                .size(dip(10))
                                .color(Color.TRANSPARENT)
                                .build())
                // The label is required because, inside the recyclerView block, a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@ViewHolderView.adapter
            }.lparamsMargin(matchParent) {
                bottomMargin = dip(24)
            }
        }
    }
}
