/*
 * Shows a fixed list of app recommendations under a toolbar with a back icon. It fills an adapter
 * once when the view is created and sends item taps to onItemClicked, which subclasses may
 * override.
 */
package com.selvalia.timesquare.screens.recommendations

import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.AppRecommendation
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import nl.selvalia.selvalia_extensions.drawable

abstract class RecommendationsListScreen<T: BaseScreenView>(
        private val title: String,
        private val recommendations: List<AppRecommendation>
): BaseScreen<T>() {

    /**
     * Subclasses must have this ready by viewCreated, where the adapter is attached to it.
     */
    abstract val recyclerView: RecyclerView

    val adapter = RecommendationsListAdapter()

    override fun viewCreated() {
        super.viewCreated()

        setupToolbar(true, title)
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)

        recyclerView.adapter = adapter
        adapter.updateItems(context, recommendations)
        adapter.onItemClickListener = {
            onItemClicked(it)
        }
    }

    open fun onItemClicked(
            recommendation: AppRecommendation
    ) {
        // Only festival-type recommendations navigate, opening FestivalAppScreen with the item's
        // id; any other type is ignored here.
        if (recommendation.isTypeFestival()) {
            navigator.navigateTo(FestivalAppScreen(recommendation.id))
        }
    }

}
