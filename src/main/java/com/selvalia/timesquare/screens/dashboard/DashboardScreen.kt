/*
 * Draws the dashboard from what Realm already holds, then refreshes it from the server. Favourites
 * come from a live Realm query, and its change listener redraws them whenever the stored
 * favourites change. Dashboard festivals are read again only after a request reports a change. The
 * two requests run independently: a second dashboard request is refused while one is running, but
 * a new tips request replaces the old one. The Realm instance opened here lives as long as the
 * screen and is closed last in onDestroy, after the requests are cancelled and the listeners
 * removed.
 */
package com.selvalia.timesquare.screens.dashboard

import androidx.core.view.isGone
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainDashboard
import com.selvalia.timesquare.models.DashboardTip
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.screens.search.SearchScreen
import com.selvalia.timesquare.utils.RealmUtils
import nl.selvalia.selvalia_extensions.drawable

/**
 * The main app's start screen: tips, favourite festivals and the dashboard's upcoming and past
 * festivals, refreshed from the server on every start and by pulling down.
 */
class DashboardScreen : BaseScreen<DashboardScreenView>() {

    /**
     * Opened when the screen is constructed. The live favourites query belongs to this instance,
     * so it must stay open until onDestroy.
     */
    private val realm = defaultRealm()
    private var dashboardRequest: DashboardRequest? = null
    private var tipsRequest: DashboardTipsRequest? = null

    /**
     * Live results: Realm updates them in place, and the change listener added in viewCreated
     * redraws the row.
     */
    private val favorites = realm.where(Favorite::class.java).equalTo("objectType", 1).sort("title").findAll() // Festival
    private val tipsAdapter = DashboardTipsAdapter()
    /**
     * Each adapter gets a binder that maps its model's fields onto the shared cell. Favourites use
     * imageUrl, while dashboard festivals use iconUrl.
     */
    private val favoritesAdapter = DashboardItemsAdapter<Favorite> { holder, item -> holder.onBind(item.imageUrl, item.title, item.subtitle) }
    private val upcomingAdapter = DashboardItemsAdapter<DashboardFestival> { holder, item -> holder.onBind(item.iconUrl, item.title, item.subtitle) }
    private val pastAdapter = DashboardItemsAdapter<DashboardFestival> { holder, item -> holder.onBind(item.iconUrl, item.title, item.subtitle) }

    override fun createView() = DashboardScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        view.toolbar?.apply {
            navigationIcon = context.drawable(R.drawable.ic_drawer_dashboard)
            navigationContentDescription = context.getString(R.string.side_menu_dashboard)
            setNavigationOnClickListener { view.drawerLayout.openDrawer(view.drawerView) }
            menu.add(R.string.search_toolbar_title).setIcon(R.drawable.ic_search_grey).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                navigator.navigateTo(SearchScreen())
                true
            }
        }

        view.tipsViewPager.adapter = tipsAdapter
        view.tipsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                view.tipsPageIndicatorView.pagerScrollChanged(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                view.tipsPageIndicatorView.updateSelected(position)
            }
        })
        // A tip opens the festival named by its linkId.
        tipsAdapter.onItemClickListener = { tip -> navigator.navigateTo(FestivalAppScreen(tip.linkId)) }

        view.favoriteRecyclerView.adapter = favoritesAdapter
        view.upcomingFestivalsRecyclerView.adapter = upcomingAdapter
        view.pastFestivalsRecyclerView.adapter = pastAdapter
        favoritesAdapter.onItemClickListener = { navigator.navigateTo(FestivalAppScreen(it.objectId)) }
        upcomingAdapter.onItemClickListener = { navigator.navigateTo(FestivalAppScreen(it.id)) }
        pastAdapter.onItemClickListener = { navigator.navigateTo(FestivalAppScreen(it.id)) }

        view.favoriteTitleLayout.setOnClickListener { navigator.navigateTo(FavoritesListScreen()) }
        view.upcomingFestivalsTitleLayout.setOnClickListener { navigator.navigateTo(FestivalListScreen()) }
        view.pastFestivalsTitleLayout.setOnClickListener { navigator.navigateTo(FestivalListScreen(immediatelyOpenPastFestivals = true)) }

        // Pulling down refreshes only the dashboard, not the tips.
        view.swipeRefreshLayout.setOnRefreshListener { requestDashboard() }
        view.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        // The listener only fires on later changes, so the first draw is done directly. Both lists
        // are shown from stored data before any request has answered.
        favorites.addChangeListener { _ -> showFavorites() }
        showFavorites()
        showDashboard()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen refreshes both the dashboard and the
        // tips.
        requestDashboard()
        requestTips()
    }

    private fun showFavorites() {
        favoritesAdapter.updateItems(favorites.toList())
        // The empty-state text is visible only while there are no favourites.
        view.emptyFavoritesTextView.isGone = favorites.isNotEmpty()
    }

    /**
     * Splits the dashboard's festivals at yesterday ten o'clock, as the festival list does.
     */
    private fun showDashboard() {
        val cutoff = RealmUtils.getYesterdayTenOClock()
        // The festivals are sorted before they are split. partition keeps that order, so both
        // lists follow sortOrder.
        val festivals = realm.obtainDashboard().dashboardFestivalsArray.sortedBy { it.sortOrder }
        // A festival whose endTimestamp equals the cutoff still counts as upcoming, because the
        // test is >=.
        val (upcoming, past) = festivals.partition { it.endTimestamp >= cutoff }
        upcomingAdapter.updateItems(upcoming)
        pastAdapter.updateItems(past)
        view.emptyUpcomingFestivalsTextView.isGone = upcoming.isNotEmpty()
        view.emptyPastFestivalsTextView.isGone = past.isNotEmpty()
    }

    private fun requestDashboard() {
        // Only one dashboard request runs at a time. A pull or a start while one is running
        // returns here, and that request's callback stops the spinner.
        if (dashboardRequest != null && dashboardRequest!!.state != BaseRequest.State.DONE) return
        view.swipeRefreshLayout.isRefreshing = true
        dashboardRequest = DashboardRequest(RequestManager.getInstance()).apply {
            callback = object : DashboardRequest.Callback {
                override fun onSuccess(isModified: Boolean) {
                    view.swipeRefreshLayout.isRefreshing = false
                    // When nothing changed, the lists already show the current data and are not
                    // rebuilt.
                    if (isModified) showDashboard()
                }

                override fun onFailure() {
                    view.swipeRefreshLayout.isRefreshing = false
                    // The retry goes through requestDashboard, so it is subject to the same
                    // one-at-a-time check.
                    RequestManager.getInstance().showRequestRetryError(context) { requestDashboard() }
                }
            }
            enqueue()
        }
    }

    private fun requestTips() {
        // A new tips request cancels the previous one instead of waiting for it, unlike the
        // dashboard request.
        tipsRequest?.cancelRequest()
        tipsRequest = DashboardTipsRequest(RequestManager.getInstance()).apply {
            callback = object : DashboardTipsRequest.Callback {
                override fun onSuccess(items: List<DashboardTip>) {
                    // The list is replaced in place, and the page indicator is given the new count
                    // so the two stay matched.
                    tipsAdapter.items.clear()
                    tipsAdapter.items.addAll(items)
                    tipsAdapter.notifyDataSetChanged()
                    view.tipsPageIndicatorView.updateCount(items.size)
                    // An empty answer hides the tips area, just as a failed request does.
                    view.showTips(items.isNotEmpty())
                }

                override fun onFailure() {
                    view.showTips(false)
                }
            }
            enqueue()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardRequest?.cancelRequest()
        tipsRequest?.cancelRequest()
        // The listeners are removed and the Realm is closed last, because the live favourites
        // results depend on it.
        favorites.removeAllChangeListeners()
        realm.close()
    }
}
