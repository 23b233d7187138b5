/*
 * Shows the sponsors of one festival info item as a two-column grid, reading the FestivalInfo row
 * from Realm and refreshing it from the network. viewCreated sets up the toolbar, adapter and
 * pull-to-refresh, then renders whatever Realm already holds. onStart enqueues a
 * FestivalInfoItemRequest; on a modified success the row is queried again and the grid is rebuilt
 * from its sponsorsJson. The isLoading setter drives the swipe-refresh spinner, and onDestroy
 * releases the design listener, the pending request and the Realm instance.
 */
package com.selvalia.timesquare.screens.festival.info

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.models.SponsorGridItem
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.Realm
import io.realm.kotlin.where
import nl.galdelor.viewnavigation.Direction
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.setTextColor

/**
 * Sponsor grid screen
 */
class FestivalInfoSponsorGridScreen(var festivalInfoId: Long, var festival: Festival, val useBackup: Boolean = true, private val isTabBarScreen: Boolean = false) : BaseScreen<FestivalInfoSponsorGridScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * Null until a Realm query finds the row; while it is null the screen has nothing to show,
     * which decides whether the spinner and the error dialog appear.
     */
    private var festivalInfo: FestivalInfo? = null
    /**
     * Opened when the screen object is built, not in viewCreated, and closed in onDestroy, so
     * every query here must run before onDestroy.
     */
    private val realm: Realm = Realm.getDefaultInstance()
    private val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }
    private val adapter by lazy { FestivalInfoSponsorGridAdapter() }
    /**
     * The setter acts only on a real change. The spinner is shown only when loading starts with no
     * cached row; starting a load over cached data, or finishing one, calls hideLoader.
     */
    private var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value && festivalInfo == null) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
    /**
     * Visits on later starts are logged here, while the first visit is logged once data is
     * rendered.
     */
    private var firstOnStart: Boolean = true
    /**
     * Keeps the render path to one logged visit per screen instance, although rendering repeats
     * after each modified refresh.
     */
    private var loggedVisited = false
    /**
     * Held so that overlapping requests are prevented and the pending one can be cancelled in
     * onDestroy.
     */
    private var festivalInfoItemRequest: FestivalInfoItemRequest? = null

    override fun createView(): FestivalInfoSponsorGridScreenView = FestivalInfoSponsorGridScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        designManager.addUpdateListener(this)

        setupToolbar(true, "")

        // As a tab bar screen at the root, the home button replaces the stack with the dashboard,
        // animated backward.
        if (isMainTimeSquareApp && isTabBarScreen) {
            view.toolbar?.setNavigationIcon(context.drawable(R.drawable.ic_home_btn))

            view.toolbar?.setNavigationOnClickListener {
                if (navigator.atRoot()) {
                    navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
                } else {
                    navigator.goBack()
                }
            }
        } else if (!navigator.atRoot()) {
            view.toolbar?.setNavigationIcon(context.drawable(R.drawable.ic_back))
            view.toolbar?.setNavigationOnClickListener {
                navigator.goBack()
            }
        }

        view.backgroundImageView.festival = festival

        // The cached row may be missing on a first visit, and then only the network request can
        // fill the grid.
        festivalInfo = realm.where<FestivalInfo>()
                .equalTo("festivalId", festival.id)
                .equalTo("id", festivalInfoId)
                .findFirst()

        adapter.emptyView = view.emptyListTextView
        adapter.onItemClickListener = { item ->
            activity.startActivityIfFound(webIntent(item.url))
        }
        view.recyclerView.adapter = adapter
        // Full-width items take both columns: items [full, a, b] give one row with full and a
        // second row with a and b.
        view.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.items[position].fullWidth) 2 else 1
                }
            }
        }

        // A pull is ignored while a request is loading, so refreshes don't stack.
        view.swipeRefreshLayout.setOnRefreshListener {
            if (!isLoading) {
                requestFestivalInfo(festivalInfoId)
            }
        }

        updateDesign()
        updateFestivalInfoViewsIfPossible()
    }

    override fun onStart() {
        super.onStart()

        if(!firstOnStart) {
            logInfoVisited()
        }
        firstOnStart = false

        requestFestivalInfo(festivalInfoId)
    }

    private fun updateFestivalInfoViewsIfPossible() {
        festivalInfo?.let {
            if (!loggedVisited) {
                logInfoVisited()
                loggedVisited = true
            }

            updateFestivalInfoViews(it)
        }
    }

    private fun updateFestivalInfoViews(festivalInfo: FestivalInfo) {
        view.toolbar?.title = festivalInfo.title

        // The list is rebuilt from the JSON each time, so old sponsors never linger.
        adapter.items.clear()
        adapter.items.addAll(SponsorGridItem.getFromJsonArrayString(festivalInfo.sponsorsJson))
        adapter.notifyDataSetChanged()
    }

    override fun updateDesign() {
        view.festivalAppToolbar.statusBarTitleTextView.setTextColor(designManager.infoPageTitleColor)
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.infoPageTitleFont
    }

    private fun logInfoVisited() {
        festivalInfo?.let {
            Analytics.logFestivalInfoItemVisited(context, it, festival)
        }
    }

    private fun requestFestivalInfo(id: Long) {
        // A new request starts only when none exists or the last one is DONE; any other state
        // blocks it.
        if (festivalInfoItemRequest == null || festivalInfoItemRequest?.state == BaseRequest.State.DONE) {
            isLoading = true

            festivalInfoItemRequest = FestivalInfoItemRequest(RequestManager.getInstance(), festival, id, useBackup)
            festivalInfoItemRequest?.setCallback(object : FestivalInfoItemRequest.Callback {
                override fun onSuccess(modified: Boolean) {
                    isLoading = false
                    // An unmodified success keeps the current row and views as they are.
                    if (modified) {
                        // Listeners on the old managed object are removed before the reference is
                        // replaced by a fresh query.
                        festivalInfo?.removeAllChangeListeners()
                        festivalInfo = realm.where<FestivalInfo>()
                                .equalTo("festivalId", festival.id)
                                .equalTo("id", id)
                                .findFirst()
                        if (festivalInfo != null) {
                            updateFestivalInfoViewsIfPossible()
                        } else {
                            // A modified success that still leaves no row is handled like a
                            // network failure.
                            onFailure()
                        }
                    }
                }

                override fun onFailure() {
                    // The dialog appears only when nothing is cached, the view is attached and the
                    // activity is not finishing. It can't be dismissed, so the user must retry or
                    // go back.
                    if (festivalInfo == null && view.isAttachedToWindow) {
                        if ((context as? Activity)?.isFinishing != true) {
                            AlertDialog.Builder(context).apply {
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)
                                setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                                    navigator.goBack()
                                }
                                setPositiveButton(context.getString(R.string.retry)) { _, _ ->
                                    requestFestivalInfo(id)
                                }
                                show()
                            }
                        }
                    }
                    // Reset after the dialog decision, so the spinner stops whether or not a
                    // dialog was shown.
                    isLoading = false
                }
            })
            festivalInfoItemRequest?.enqueue()
        }

    }

    fun showLoader() {
        view.swipeRefreshLayout.isRefreshing = true
    }

    fun hideLoader() {
        view.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The request is cancelled before Realm is closed, so its callback can't query a closed
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        view.backgroundImageView.festival = null
        designManager.removeUpdateListener(this)
        festivalInfoItemRequest?.cancelRequest()
        realm.close()
    }
}
