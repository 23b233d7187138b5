/*
 * Runs a live search screen. Text typed into the search bar is trimmed and debounced, then sent as
 * a SearchItemRequest, and the results fill a SearchItemAdapter. Tapping a result opens a festival
 * screen or a festival artist detail screen. The handler, searchRunnable, query and searchRequest
 * together make sure only the latest query of three or more characters is fetched. onDestroy
 * cancels pending work, dismisses any error dialog and closes the realm.
 */
package com.selvalia.timesquare.screens.search

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.openKeyboard
import com.selvalia.timesquare.models.SearchItem
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen

class SearchScreen : BaseScreen<SearchScreenView>() {

    private val realm = defaultRealm()
    private val searchItemAdapter by lazy { SearchItemAdapter(ArrayList()) }
    private val handler = Handler(Looper.getMainLooper())
    private var errorDialog: AlertDialog? = null
    private var isLoading: Boolean = false
    private var searchRequest: SearchItemRequest? = null
    private var query = ""

    /**
     * The loader is started or stopped only when the state actually changes, so repeated calls
     * with the same value do nothing.
     */
    private fun setLoading(value: Boolean) {
        if (isLoading != value) {
            isLoading = value
            if (value) showLoader()
            else hideLoader()
        }
    }

    /**
     * The runnable reads query when it runs, not when it is posted, so it always searches the most
     * recently stored text.
     */
    private val searchRunnable = Runnable {
        requestSearchItems(this.query)
    }

    override fun createView() = SearchScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        setupToolbar(true, R.string.search_toolbar_title)
        connectAdapterToViews()
        context.openKeyboard()
    }

    private fun connectAdapterToViews() {
        searchItemAdapter.emptyView = view.emptyResultsTextView
        // Results with a negative objectId are ignored, and so are object types other than the two
        // handled below.
        searchItemAdapter.onItemClickListener = OnItemClickListener@{
            val objectId = it.objectId
            if (objectId < 0)
                return@OnItemClickListener
            // The type is compared in lowercase, so a value such as "FestivalArtist" still
            // matches.
            when (it.objectType.lowercase()) {
                "festival" -> navigator.navigateTo(FestivalAppScreen(objectId))
                "festivalartist" -> {
                    val linkedObjectId = it.searchItemDetail.linkedObjectId
                    // An artist result can only be opened when its detail carries a non-negative
                    // linked id.
                    if (linkedObjectId < 0)
                        return@OnItemClickListener
                    navigator.navigateTo(FestivalArtistDetailScreen(objectId, linkedObjectId, false, false))
                }
            }
        }
        view.searchResultRecyclerView.adapter = searchItemAdapter

        updateSearchViews()

        view.searchbarEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(query: Editable?) {
            }

            override fun beforeTextChanged(query: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke removes the pending search and cancels the request in flight before
            // doing anything else. This keeps late results from an older query from overwriting
            // newer ones.
            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
                val searchQuery = query.toString().trim()

                handler.removeCallbacks(searchRunnable)
                searchRequest?.cancelRequest()
                // Below three trimmed characters the results are cleared and no search is
                // scheduled. For example, " ab " trims to "ab", which has length 2.
                if (searchQuery.length < 3) {
                    view.emptyResultsTextView.text = " "
                    searchItemAdapter.adapterData = ArrayList()
                    searchItemAdapter.notifyDataSetChanged()
                    updateSearchViews()
                    setLoading(false)
                } else {
                    // The search starts only 500 ms after the last keystroke. Typing "rock"
                    // quickly posts and removes the runnable three times, so only "rock" is ever
                    // sent.
                    handler.postDelayed(searchRunnable, 500)
                    this@SearchScreen.query = searchQuery
                    setLoading(true)
                }
            }
        })
    }

    private fun requestSearchItems(searchString: String) {
        // While an earlier request has not reached DONE, no new request is started.
        if (searchRequest != null && searchRequest?.state != BaseRequest.State.DONE)
            return
        setLoading(true)
        searchRequest = SearchItemRequest(RequestManager.instance, searchString).also {
            it.callback = object : SearchItemRequest.Callback {
                override fun onSuccess(allSearchItems: ArrayList<SearchItem>) {
                    searchItemAdapter.adapterData = allSearchItems
                    searchItemAdapter.notifyDataSetChanged()
                    updateSearchViews()
                    setLoading(false)
                }

                override fun onFailure() {
                    setLoading(false)
                    updateSearchViews()
                    val dialog = errorDialog
                    // An error dialog that is already showing is not stacked with a second one.
                    if (dialog != null && dialog.isShowing) return
                    if (view.isAttachedToWindow) {
                        // No dialog is shown while the hosting activity is finishing
                        errorDialog = if ((context as? Activity)?.isFinishing != true) {
                            AlertDialog.Builder(context).apply {
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)
                                setPositiveButton(R.string.ok) { _, _ -> }
                            }.show()
                        } else {
                            null
                        }
                    }
                }
            }
            it.enqueue()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelSearch()
        errorDialog?.dismiss()
        realm.close()
    }

    private fun cancelSearch() {
        handler.removeCallbacks(searchRunnable)
        searchRequest?.cancelRequest()
    }

    /**
     * When there are no results, the minimum-characters hint is shown. If the trimmed input
     * already has three or more characters, the no-results message appears instead and the hint is
     * blanked.
     */
    private fun updateSearchViews() {
        when {
            searchItemAdapter.isEmpty -> {
                view.searchResultRecyclerView.visibility = View.GONE
                view.searchResultTextView.visibility = View.VISIBLE
                view.searchResultTextView.text = context.getString(R.string.search_minimal_characters)

                if (view.searchbarEditText.text.toString().trim().length >= 3) {
                    view.emptyResultsTextView.text = context.getString(R.string.search_no_results)
                    view.searchResultTextView.text = " "
                }
            }
            else -> {
                view.searchResultRecyclerView.visibility = View.VISIBLE
                // For example, with 4 items this shows "4 " followed by the results-found string.
                view.searchResultTextView.text = searchItemAdapter.itemCount.toString() + " " + context.getString(R.string.searchresults_found)
                view.searchResultTextView.visibility = View.VISIBLE
            }
        }
    }

    fun showLoader() {
        view.progressWheel.spin()
        view.progressWheel.visibility = View.VISIBLE
    }

    fun hideLoader() {
        view.progressWheel.stopSpinning()
        view.progressWheel.visibility = View.GONE
    }
}
