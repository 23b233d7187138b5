/*
 * Shows the festivals stored in Realm under two tabs, upcoming and past, split by whether a
 * festival's endTimestamp is at or after a cutoff from RealmUtils. Each tab has its own
 * DashboardFestivalAdapter. Each adapter's data-change listener calls updateFestivalList, which
 * refreshes the list's visibility and the empty text for the active tab. Every onStart, and every
 * swipe-to-refresh, enqueues a FestivalListRequest unless one is still running. The isLoading
 * setter drives the refresh indicator, and onDestroy cancels any request and closes the Realm
 * opened when the screen was built.
 */
package com.selvalia.timesquare.screens.dashboard

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.festival.DashboardFestival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.utils.RealmUtils

import io.realm.Realm
import io.realm.kotlin.where

import org.jetbrains.anko.textResource
import org.jetbrains.anko.appcompat.v7.titleResource

class FestivalListScreen(
    private val immediatelyOpenPastFestivals: Boolean = false
) : BaseScreen<FestivalListScreenView>() {
    /**
     * Kept so requestFestivalList can check the state of the last request before it starts another
     * one.
     */
    private var festivalListRequest: FestivalListRequest? = null
    /**
     * The setter acts only when the value changes, so setting true twice calls showLoader once.
     */
    private var isLoading = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    this.showLoader()
                } else {
                    this.hideLoader()
                }
            }
        }
    private val realm: Realm = defaultRealm()
    /**
     * Taken once, when the screen is built. Both queries below compare against it, with >= for
     * upcoming and < for past.
     */
    private var yesterdayTenOClock = RealmUtils.getYesterdayTenOClock()

    /**
     * Lazy, so the query runs on first access. Here that is connectAdaptersToViews, which runs
     * after the view exists.
     */
    private val upcomingFestivalsAdapter by lazy {
        val festivals = realm
            .where<DashboardFestival>()
            .greaterThanOrEqualTo("endTimestamp", yesterdayTenOClock)
            .sort("sortOrder")
            .findAll()
        DashboardFestivalAdapter(festivals)
    }
    private val pastFestivalsAdapter by lazy {
        val festivals = realm
            .where<DashboardFestival>()
            .lessThan("endTimestamp", yesterdayTenOClock)
            .sort("sortOrder")
            .findAll()
        DashboardFestivalAdapter(festivals)
    }
    /**
     * The tab that is active at first. It is switched by the two click handlers.
     */
    private var showingUpcomingFestivals = !immediatelyOpenPastFestivals

    override fun createView() = FestivalListScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        view.toolbar?.titleResource = R.string.dashboardscreen_festivals

        // Attaches the listeners and the empty view before a tab is chosen below. It sets the
        // upcoming adapter, which the branch at 74 may then replace.
        this.connectAdaptersToViews()
        view.upcomingFestivalsTabView.titleTextView.textResource = R.string.upcoming
        view.pastFestivalsTabView.titleTextView.textResource = R.string.past
        view.upcomingFestivalsTabView.setOnClickListener { this.upcomingFestivalsClicked() }
        view.pastFestivalsTabView.setOnClickListener { this.pastFestivalsClicked() }
        this.setupToolbar(enableBackButton = true, titleRes = R.string.dashboardscreen_upcoming)

        if (immediatelyOpenPastFestivals) {
            this.pastFestivalsClicked()
        } else {
            this.upcomingFestivalsClicked()
        }
    }

    private fun upcomingFestivalsClicked() {
        view.upcomingFestivalsTabView.setActive(true)
        view.pastFestivalsTabView.setActive(false)

        showingUpcomingFestivals = true
        showUpcomingFestivals()
    }

    private fun pastFestivalsClicked() {
        view.upcomingFestivalsTabView.setActive(false)
        view.pastFestivalsTabView.setActive(true)

        showingUpcomingFestivals = false
        showPastFestivals()
    }

    /**
     * Runs on every start, not only the first one, so the list is requested again each time the
     * screen comes back.
     */
    override fun onStart() {
        super.onStart()

        this.requestFestivalList()
    }

    private fun showPastFestivals() {
        view.emptyTextView.textResource = R.string.dashboardscreen_past_empty
        view.festivalRecyclerView.adapter = pastFestivalsAdapter
    }

    private fun showUpcomingFestivals() {
        view.emptyTextView.textResource = R.string.dashboardscreen_upcoming_empty
        view.festivalRecyclerView.adapter = upcomingFestivalsAdapter
    }

    private fun connectAdaptersToViews() {
        pastFestivalsAdapter.emptyView = view.emptyTextView
        pastFestivalsAdapter.onItemClickListener = {
            navigator.navigateTo(FestivalAppScreen(it.id))
        }
        pastFestivalsAdapter.dataChangeListener = {
            this.updateFestivalList()
        }

        upcomingFestivalsAdapter.emptyView = view.emptyTextView
        upcomingFestivalsAdapter.onItemClickListener = {
            navigator.navigateTo(FestivalAppScreen(it.id))
        }
        upcomingFestivalsAdapter.dataChangeListener = {
            this.updateFestivalList()
        }

        view.festivalRecyclerView.adapter = upcomingFestivalsAdapter
        view.swipeRefreshLayout.setOnRefreshListener {
            this.requestFestivalList()
        }
    }

    private fun requestFestivalList() {
        // Proceeds when there is no earlier request, when its state is null, or when it is DONE.
        // For example, a swipe during a running request starts nothing new.
        if (festivalListRequest?.state.let { it == null || it == BaseRequest.State.DONE }) {
            this.isLoading = true
            festivalListRequest = FestivalListRequest(RequestManager.getInstance()).apply {

                setCallback(object : FestivalListRequest.Callback {
                    override fun onSuccess(isModified: Boolean) {
                        isLoading = false
                    }

                    override fun onFailure() {
                        // Since && binds tighter than ||, the dialog appears when both lists are
                        // empty, or when the user pulled to refresh.
                        if (upcomingFestivalsAdapter.isEmpty && pastFestivalsAdapter.isEmpty || view.swipeRefreshLayout.isRefreshing) {
                            // A context that is not an Activity counts as able to show the dialog.
                            // An Activity shows it only when it is not finishing.
                            val shouldShowDialog = (context as? Activity)?.let {
                                !it.isFinishing
                            } ?: true
                            if (shouldShowDialog) {
                                AlertDialog.Builder(context).apply {
                                    setCancelable(false)
                                    setTitle(R.string.request_error_title)
                                    setMessage(R.string.request_error)
                                    setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
                                    // Turns the indicator on directly, because showLoader turns it
                                    // on only in some cases.
                                    setPositiveButton(context.getString(R.string.retry)) { _, _ ->
                                        view.swipeRefreshLayout.isRefreshing = true
                                        requestFestivalList()
                                    }
                                }.show()
                            }
                        }

                        // Runs after the dialog is built. It clears the indicator through
                        // hideLoader.
                        isLoading = false
                    }
                })
            }.also { it.enqueue() }
        }
    }

    /**
     * Uses the adapter of the active tab. It hides the RecyclerView when that adapter is empty and
     * sets the matching empty message.
     */
    internal fun updateFestivalList() {
        val adapter = when (showingUpcomingFestivals) {
            true -> upcomingFestivalsAdapter
            else -> pastFestivalsAdapter
        }
        view.festivalRecyclerView.visibility =
            if (adapter.isEmpty) View.GONE else View.VISIBLE
        view.emptyTextView.textResource =
            when (showingUpcomingFestivals) {
                true -> R.string.dashboardscreen_upcoming_empty
                else -> R.string.dashboardscreen_past_empty
            }
    }

    /**
     * Turns on the indicator only when the tab that is not shown has an empty adapter. It never
     * turns the indicator off.
     */
    fun showLoader() {
        if (showingUpcomingFestivals && pastFestivalsAdapter.isEmpty || !showingUpcomingFestivals && upcomingFestivalsAdapter.isEmpty) {
            view.swipeRefreshLayout.isRefreshing = true
        }
    }

    fun hideLoader() {
        view.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels before the Realm is closed.
        festivalListRequest?.cancelRequest()

        // Both adapters hold query results from this Realm, so they must not be read after this
        // point.
        realm.close()
    }

}
