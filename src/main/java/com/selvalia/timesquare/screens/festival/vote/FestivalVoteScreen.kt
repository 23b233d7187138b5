/*
 * Lets the user fill three numbered vote slots with festival artists, optionally enter a vote
 * code, and submit the votes. Tapping a slot row opens the artist picker with the current
 * selections. The picker's callback looks the chosen id up in Realm and stores it in
 * selectedArtistsIds. The vote button checks the code and the slots before sendVotes builds and
 * enqueues a FestivalVoteNowRequest. Success marks the festival settings as voted and replaces
 * this screen with the results; failure shows a dialog. The Realm instance and any pending request
 * live until onDestroy.
 */
package com.selvalia.timesquare.screens.festival.vote

import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.WindowInsets
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.cancelIfTransaction
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import io.realm.Realm
import nl.selvalia.selvalia_extensions.drawable

class FestivalVoteScreen(var festival: Festival) : BaseScreen<FestivalVoteScreenView>() {
    /**
     * Opened when the screen is constructed and shared by the picker callback and the success
     * handler; it is closed in onDestroy.
     */
    val realm = defaultRealm()

    /**
     * The setter only reacts to an actual change, so setting true twice does not restart the
     * progress wheel.
     */
    private var isLoading = false
        set(value) {
            if (field != value) {
                field = value

                if (value) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

    private val AMOUNT_OF_CHOICE = 3

    /**
     * A value of 0 marks an empty slot. Index i belongs to the row labelled i + 1.
     */
    val selectedArtistsIds = LongArray(AMOUNT_OF_CHOICE) { 0 }
    /**
     * Holds the latest submission so sendVotes can refuse to start another while it is unfinished,
     * and so onDestroy can cancel it.
     */
    private var votecodeRequest: FestivalVoteNowRequest? = null

    override fun createView() = FestivalVoteScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        view.backgroundImageView.festival = festival

        connectAdapterToViews()

        setupToolbar(true, "")
        view.toolbar?.navigationIcon = view.context.drawable(R.drawable.ic_clear_white)
        view.toolbar?.setNavigationOnClickListener { navigator.goBack() }

        // Remove any menu items from the toolbar.
        view.toolbar?.menu?.clear()
        (view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView?.let {
            it.text = view.context.getString(R.string.votenow_title)
        }

        // The lambda captures i. For example, the row labelled "2" opens the picker with position
        // 2 and writes its result into selectedArtistsIds[1].
        for (i in 0 until AMOUNT_OF_CHOICE) {
            view.voteChoicesLinearLayout.addView(FestivalVoteScreenView.VoteChoiceItemView(view.context).apply {
                numberTextView.text = (i + 1).toString()

                setOnClickListener {
                    // The picker receives a list copy of the current ids. The callback only fills
                    // the slot if the id matches a FestivalArtist in Realm; otherwise the slot
                    // keeps its previous value.
                    navigator.navigateTo(FestivalVoteArtistsScreen(festival, i + 1, selectedArtistsIds.toList()) { id ->
                        val artist = realm.where(FestivalArtist::class.java).equalTo("id", id).findFirst()
                        if (artist != null) {
                            selectedArtistsIds[i] = id
                            setArtist(artist)
                        }
                    })
                }
            })
        }

        // The checks run in order: a missing code when codes are enabled, then any empty slot
        // among indices 0 to 2, and only then a submit. Only the code-enabled path reads the code
        // field.
        view.voteButtonTextView.setOnClickListener {
            if (festival.enableVoteCode && view.codeEditText.text.toString().isBlank()) {
                // The dialog is shown only while the view is attached and the activity is not
                // finishing.
                if (view.isAttachedToWindow) {
                    with(activity) {
                        if (this?.isFinishing != true) {
                            AlertDialog.Builder(this).apply {
                                setCancelable(true)
                                setTitle(R.string.votenow_dialog_code_title)
                                setMessage(R.string.votenow_dialog_code_text)
                                setPositiveButton(context.getString(R.string.ok), { _, _ -> })
                                show()
                            }
                        }
                    }
                }

                // Make sure a vote code is entered if the enableVoteCode field
                // from the Festival comes as "true".

            } else if (selectedArtistsIds[0] == 0L || selectedArtistsIds[1] == 0L || selectedArtistsIds[2] == 0L) {
                // Make sure there are 3 artists selected.

                if (view.isAttachedToWindow) {
                    with(activity) {
                        if (this?.isFinishing != true) {
                            AlertDialog.Builder(this).apply {
                                setCancelable(true)
                                setTitle(R.string.votenow_dialog_unselected_title)
                                setMessage(R.string.votenow_dialog_unselected_text)
                                setPositiveButton(context.getString(R.string.ok), { _, _ -> })
                                show()
                            }
                        }
                    }
                }
            } else if (festival.enableVoteCode) {
                sendVotes(true)
            } else {
                sendVotes()
            }
        }

        connectAdapterToViews()
    }

    private fun sendVotes(sendCode: Boolean = false) {
        val currentRequest = votecodeRequest
        // A request that exists but is not DONE blocks a new submission, so repeated taps do not
        // send the same votes twice.
        if (currentRequest != null && currentRequest.state != BaseRequest.State.DONE) {
            return
        }

        isLoading = true

        // The code text is sent only when sendCode is true; otherwise null is passed.
        votecodeRequest = FestivalVoteNowRequest(RequestManager.instance, festival, if (sendCode) view.codeEditText.text.toString() else null,
                selectedArtistsIds[0], selectedArtistsIds[1], selectedArtistsIds[2])
        votecodeRequest?.callback = object : FestivalVoteNowRequest.Callback {
            override fun onSuccess() {
                isLoading = false

                // Remember that the user has voted.
                try {
                    // If the write throws, any open transaction is cancelled and the error is
                    // printed. Navigation to the results screen still happens.
                    realm.beginTransaction()
                    realm.obtainFestivalSettings(festival.id).hasVoted = true
                    realm.commitTransaction()
                } catch (e: Exception) {
                    e.printStackTrace()

                    realm.cancelIfTransaction()
                }

                // Go to the next screen.
                navigator.replaceCurrentScreen(FestivalVoteResultsScreen(festival))
            }

            override fun onFailure(titleId: Int, textId: Int) {
                isLoading = false

                // Show error, but check some flags first.
                if (view.isAttachedToWindow) {
                    with(activity) {
                        if (this?.isFinishing != true) {
                            AlertDialog.Builder(this).apply {
                                setCancelable(true)
                                setTitle(titleId)
                                setMessage(textId)
                                setPositiveButton(context.getString(R.string.ok), { _, _ -> })
                                show()
                            }
                        }
                    }
                }
            }
        }
        votecodeRequest?.enqueue()
    }

    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        // Keeps the left, top and right system insets and reports the bottom inset as 0.
        return super.onWindowInsetsChanged(windowInsets).replaceSystemWindowInsets(windowInsets.systemWindowInsetLeft,
                windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetRight, 0)
    }

    override fun onStart() {
        super.onStart()

        // Re-applies the code field visibility every time the screen starts.
        updateFestivalVoteViews()
    }

    private fun connectAdapterToViews() {
        updateFestivalVoteViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Teardown order: the background drops its festival, the pending request is cancelled, and
        // only then is Realm closed, which the success handler writes to.
        view.backgroundImageView.festival = null

        votecodeRequest?.cancelRequest()

        realm.close()
    }

    private fun updateFestivalVoteViews() {
        // Optionally show the code view.
        view.codeEditText.visibility = if (festival.enableVoteCode) View.VISIBLE else View.GONE
    }

    /**
     * Called by the isLoading setter when loading turns on; hideLoader is its counterpart when
     * loading turns off.
     */
    fun showLoader() {
        view.progressWheel.spin()
        view.progressWheel.visibility = View.VISIBLE
    }

    fun hideLoader() {
        view.progressWheel.stopSpinning()
        view.progressWheel.visibility = View.GONE
    }
}
