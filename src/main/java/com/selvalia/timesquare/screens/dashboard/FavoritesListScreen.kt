/*
 * Lists festival favorites from Realm and refreshes them from the server on each start and on
 * swipe-to-refresh. The screen opens one Realm when it is constructed and closes it in onDestroy.
 * That Realm backs the adapter's query, so rows written by FavoriteRequest show up through the
 * adapter's change callback. favoriteRequest keeps at most one request running, and isLoading
 * drives the spinner. A failure shows a retry dialog only when the list is empty or the user is
 * refreshing.
 */
package com.selvalia.timesquare.screens.dashboard

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen

class FavoritesListScreen : BaseScreen<FavoritesListScreenView>() {

    private var isLoading = false
    private val realm = defaultRealm()
    private var favoriteRequest: FavoriteRequest? = null

    private fun setLoading(value: Boolean) {
        // The guard keeps a repeated call with the same value from showing or hiding the loader
        // again.
        if (isLoading != value) {
            isLoading = value
            if (value) showLoader() else hideLoader()
        }
    }

    /**
     * Only objectType 1 (festival) rows sorted by title are listed. The lazy query is first built
     * in connectAdaptersToViews.
     */
    private val adapter by lazy {
        FavoritesListAdapter(
            realm.where(Favorite::class.java).equalTo("objectType", 1).sort("title").findAll() // Festival
        )
    }

    override fun createView() = FavoritesListScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        setupToolbar(true, R.string.dashboardscreen_favorites)

        connectAdaptersToViews()
    }


    override fun onStart() {
        super.onStart()
        requestFavorites()
    }

    private fun connectAdaptersToViews() {
        adapter.emptyView = view.emptyTextView

        // Only festival favorites navigate, and taps on other types do nothing.
        adapter.onItemClickListener = { selectedFavorite ->
            when(selectedFavorite.objectType) {
                1 -> navigator.navigateTo(FestivalAppScreen(selectedFavorite.objectId))
                else -> {}
            }
        }

        view.recyclerView.adapter = adapter
        view.swipeRefreshLayout.setOnRefreshListener { requestFavorites() }
    }

    private fun requestFavorites() {
        // Skip while a previous request is still running
        if (favoriteRequest == null || favoriteRequest!!.state == BaseRequest.State.DONE) {
            setLoading(true)

            // The ids sent are the festivals currently stored locally; venues and artists are sent
            // empty, yet the response still replaces stored rows of those types.
            favoriteRequest = FavoriteRequest(
                requestManager = RequestManager.getInstance(),
                festivalIds = adapter.adapterData.map { it.objectId },
                venueIds = emptyList(),
                artistIds = emptyList(),
                callbackSuccess = {
                    setLoading(false)
                },
                callbackFailure = {
                    if (adapter.isEmpty || view.swipeRefreshLayout.isRefreshing) {
                        // The dialog is skipped for a finishing activity, while a context that is
                        // not an Activity still shows it.
                        val activity = context as? Activity
                        if (activity == null || !activity.isFinishing) {
                            AlertDialog.Builder(context).apply {
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)

                                setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }

                                setPositiveButton(context.getString(R.string.retry)) { _, _ ->
                                    view.swipeRefreshLayout.isRefreshing = true
                                    // Setting isRefreshing before the request means a second
                                    // failure passes the isRefreshing check and shows the dialog
                                    // again.
                                    requestFavorites()
                                }

                                show()
                            }
                        }
                    }
                    setLoading(false)
                }).apply { enqueue() }
        }
    }


    fun showLoader() {
        // When cached rows exist, loading runs without a spinner unless the user pulled to
        // refresh.
        if (adapter.isEmpty) {
            view.swipeRefreshLayout.isRefreshing = true
        }
    }

    fun hideLoader() {
        view.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any running request, then closes the Realm that backs the adapter's results.
        favoriteRequest?.cancelRequest()
        realm.close()
    }

}
