/*
 * Shows a list of recommendations in festival styling. It reuses the generic recommendations list
 * screen and takes its colors and fonts from a design manager looked up by festival id. When the
 * view is created, it puts a bottom border on the toolbar, subscribes to design updates, gives the
 * festival to the background image and applies the current design once. Each later design change
 * runs updateDesign again. onDestroy clears the background festival and removes the subscription.
 */
package com.selvalia.timesquare.screens.festival.recommendations

import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.models.AppRecommendation
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.recommendations.RecommendationsListScreen
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager

class FestivalRecommendationsListScreen : RecommendationsListScreen<FestivalRecommendationsListScreenView>,
    FestivalDesignManager.IDesignable {
    private val festival: Festival

    /**
     * Lazy, so the lookup by festival.id happens only after the constructor has assigned festival.
     */
    private val designManager by lazy {
        DesignManager.shared.getFestivalDesignManager(festival.id)
    }

    constructor(
        festival: Festival,
        title: String,
        recommendations: List<AppRecommendation>
    ) : super(title, recommendations) {
        this.festival = festival
    }

    override fun createView(): FestivalRecommendationsListScreenView {
        return FestivalRecommendationsListScreenView(context)
    }

    override fun viewCreated() {
        super.viewCreated()

        view.toolbar?.let {
            val borderDrawable = BorderDrawable()
            borderDrawable.showBorderBottom = true
            // 0x4c is 76 out of 255, about 30% opacity.
            borderDrawable.borderAlpha = 0x4c
            it.background = borderDrawable
        }

        // Registered before the first updateDesign call and paired with removeUpdateListener in
        // onDestroy.
        designManager.addUpdateListener(this)
        view.backgroundImageView.festival = festival
        updateDesign()
    }

    override val recyclerView: RecyclerView get() {
        return view.recyclerView
    }

    override fun updateDesign() {
        view.festivalAppToolbar.statusBarTitleTextView.setTextColor(designManager.infoPageTitleColor)
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.infoPageTitleFont

        adapter.listItemTitleColor = designManager.listItemTitleColor()
        adapter.listItemTitleFont = designManager.listItemTitleFont()
        adapter.listItemSubtitleColor = designManager.listItemSubtitleColor()
        adapter.listItemSubtitleFont = designManager.listItemSubtitleFont()
        // A full refresh, because a design change can affect the title and subtitle styling of
        // every row.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the festival so the background view no longer holds it after the screen is
        // destroyed.
        view.backgroundImageView.festival = null
        designManager.removeUpdateListener(this)
    }
}
