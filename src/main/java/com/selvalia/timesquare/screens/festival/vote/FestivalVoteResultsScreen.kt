/*
 * Shows a festival's vote results in a list with a loading wheel, an empty-list hint and an error
 * dialog. On view creation the screen wires the adapter and toolbar, sets the background festival,
 * starts the results request and subscribes to Realm changes on the festival. The request callback
 * stores the results, refreshes the adapter and hint, and clears the loading state. The stored
 * list is the shared state that the request callback and the festival change listener both render
 * from. Tapping a result looks the artist up in Realm and opens its detail screen. onDestroy
 * removes the listener, closes the Realm and cancels the request.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.festival.FestivalVoteResult
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import io.realm.RealmChangeListener
import nl.selvalia.selvalia_extensions.drawable

class FestivalVoteResultsScreen(val festival: Festival) : BaseScreen<FestivalVoteResultsScreenView>() {

    private val realm = defaultRealm()

    private val festivalVoteResultAdapter by lazy { FestivalVoteResultAdapter() }

    private var festivalVoteResults = arrayListOf<FestivalVoteResult>()

    private var isLoading: Boolean = false

    private var festivalVoteResultRequest: FestivalVoteResultRequest? = null

    /**
     * Re-renders only the results already stored in festivalVoteResults. It does not fetch new
     * ones.
     */
    private val festivalChangeListener = RealmChangeListener<Festival> { updateFestivalVoteResultsViews() }

    private fun setLoading(value: Boolean) {
        // Returning early on an unchanged value means showLoader and hideLoader never run twice in
        // a row for the same state.
        if (isLoading == value) {
            return
        }

        isLoading = value

        if (value) {
            showLoader()
        } else {
            hideLoader()
        }
    }

    override fun createView(): FestivalVoteResultsScreenView = FestivalVoteResultsScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        connectAdapterToViews()

        setupToolbar(true, "")

        view.toolbar?.setNavigationIcon(view.context.drawable(R.drawable.ic_clear_white))
        view.toolbar?.setNavigationOnClickListener { navigator.goBack() }

        (view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView?.text = view.context.getString(R.string.votenow_results_title)

        view.backgroundImageView.festival = festival
        connectAdapterToViews()
        requestFestivalVoteResults(festival)

        festival.addChangeListener(festivalChangeListener)

        requestFestivalVoteResults(festival)
    }

    private fun connectAdapterToViews() {
        // Matches the artist on both its id and the festival id. If no such artist is stored
        // locally, the tap is ignored.
        festivalVoteResultAdapter.onItemClickListener = onItemClickListener@{ festivalVoteResult ->
            val artist = realm.where(FestivalArtist::class.java).equalTo("id", festivalVoteResult.artistId).and().equalTo("festivalId", festival.id).findFirst() ?: return@onItemClickListener
            navigator.navigateTo(FestivalArtistDetailScreen(festivalArtistId = artist.id, festivalId = festival.id))
        }

        view.voteResultsRecyclerView.adapter = festivalVoteResultAdapter
    }

    fun requestFestivalVoteResults(fes: Festival) {
        // Skip while a previous request is still running
        if(festivalVoteResultRequest != null && festivalVoteResultRequest?.state != BaseRequest.State.DONE) return

        setLoading(true)

        // Replaces the reference, so onDestroy cancels only the latest request.
        festivalVoteResultRequest = FestivalVoteResultRequest(RequestManager.instance, fes)
        festivalVoteResultRequest?.callback = object : FestivalVoteResultRequest.Callback {
            override fun onSuccess(voteResults: ArrayList<FestivalVoteResult>) {
                // Replaces the whole list rather than merging. The views are refreshed before the
                // wheel is hidden.
                festivalVoteResults = voteResults
                updateFestivalVoteResultsViews()
                setLoading(false)
            }

            override fun onFailure() {
                setLoading(false)

                // Shows the dialog only when nothing is on screen. For example, after an earlier
                // success showed 5 results, a failed retry just hides the wheel and keeps those 5
                // visible.
                if(festivalVoteResultAdapter.itemCount == 0) {
                    val context = context

                    // Skips attaching a dialog to an Activity that is already finishing.
                    if((context as? Activity)?.isFinishing == true) return

                    AlertDialog.Builder(context).apply {
                        // Cannot be dismissed by tapping outside. Cancel does nothing, and Retry
                        // requests again for this screen's festival.
                        setCancelable(false)
                        setTitle(R.string.request_error_title)
                        setMessage(R.string.request_error)

                        setNegativeButton(R.string.cancel) { dialog, which -> }
                        setPositiveButton(R.string.retry) { dialog, which -> requestFestivalVoteResults(festival) }

                        show()
                    }
                }
            }
        }

        festivalVoteResultRequest?.enqueue()
    }

    override fun onDestroy() {
        // Unsubscribes from the festival before the Realm is closed and the view references are
        // cleared.
        festival.removeChangeListener(festivalChangeListener)
        super.onDestroy()
        realm.close()
        view.backgroundImageView.festival = null

        festivalVoteResultRequest?.cancelRequest()
    }

    private fun updateFestivalVoteResultsViews() {
        festivalVoteResultAdapter.updateItems(festivalVoteResults)

        // The hint appears only for an empty list, such as a successful response with zero
        // results.
        view.hintLinearLayout.visibility = if(festivalVoteResults.isEmpty()) View.VISIBLE else View.GONE
    }

    //
    // PROGRESS WHEEL
    //
    fun showLoader() {
        // Called only through setLoading, which keeps start and stop paired.
        view.progressWheel.spin()
        view.progressWheel.visibility = View.VISIBLE
    }

    fun hideLoader() {
        view.progressWheel.stopSpinning()
        view.progressWheel.visibility = View.GONE
    }
}
