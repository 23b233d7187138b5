/*
 * Shows one festival news item. The screen first reads any stored copy of the item from Realm and
 * draws it, then fetches the item over the network and redraws with the result.
 * FestivalNewsItemRequest reports back through its Callback, and a new request only starts once no
 * earlier one is still running. FestivalDesignManager calls updateDesign when the festival's
 * design changes, which restyles the text views and redraws the content with the current body
 * fonts. The spinner and the error dialog appear only while no copy of the item is held, and a
 * visit is logged to Analytics when the item is first drawn and on each later onStart.
 */
package com.selvalia.timesquare.screens.festival.home.news

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.festival.FestivalMediaNewsContent
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.Realm
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor

/**
 * useBackup is passed to every request: when true a stored copy may be kept and is updated, and
 * when false only the server's answer counts.
 */
class FestivalNewsDetailScreen(private var festivalMediaId: String, var festival: Festival, val useBackup: Boolean = true) : BaseScreen<FestivalNewsDetailScreenView>(), FestivalDesignManager.IDesignable {
    /**
     * Opened with the screen and closed in onDestroy; a festivalMedia read through it is only
     * valid until then.
     */
    private val realm = Realm.getDefaultInstance()
    private var festivalMedia: FestivalMedia? = null
    private var festivalMediaRequest: FestivalNewsItemRequest? = null
    /**
     * Body font map handed to setHtmlText on each render; it is null until updateDesign first
     * runs.
     */
    private var textFonts: HashMap<Int, Typeface>? = null

    private var isLoading = false

    private val designManager: FestivalDesignManager by lazy {
        DesignManager.shared.getFestivalDesignManager(festival.id)
    }
    /**
     * Lets onStart skip logging the first time, because the first visit is logged by the first
     * render.
     */
    private var firstOnStart = true

    /**
     * Set by the first render, so later redraws from design updates or a fresh download do not log
     * again.
     */
    private var loggedVisited = false

    /**
     * Acts only when the state changes. The spinner is shown only when loading starts with nothing
     * to display, so a stored copy stays visible without a spinner; any other change hides it.
     */
    private fun setLoading(value: Boolean) {
        if (isLoading != value) {
            isLoading = value
            if (value && festivalMedia == null) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    override fun createView() = FestivalNewsDetailScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        setupToolbar(true, "")

        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)

        view.backgroundImageView.festival = festival

        // Stored copy, if any, so content can be drawn before the network answers; it stays null
        // when the item was never saved.
        festivalMedia = realm.where(FestivalMedia::class.java)
                .equalTo("festivalId", festival.id)
                .equalTo("id", festivalMediaId)
                .findFirst()

        // Starts the fetch before the first render; setLoading(true) only shows the spinner if the
        // lookup above found nothing.
        requestFestivalMedia(festivalMediaId)

        // Applies the design and draws the stored copy, which also logs the first visit.
        updateDesign()
    }

    override fun updateDesign() {
        view.titleTextView.textColor = designManager.newsDetailPageTitleColor
        view.titleTextView.typeface = designManager.newsDetailPageTitleFont

        view.displayDateTextView.textColor = designManager.newsDetailPageDateColor
        view.displayDateTextView.typeface = designManager.newsDetailPageDateFont

        view.textTextView.textColor = designManager.newsDetailPageBodyColor
        view.textTextView.linkTextColor = designManager.newsDetailPageBodyHyperlinkColor

        textFonts = designManager.newsDetailPageBodyFontFamily

        // Redraws the content so new fonts and link colours reach the HTML body.
        updateFestivalMediaViewsIfPossible()
    }

    private fun updateFestivalMediaViewsIfPossible() {
        festivalMedia?.let { festivalMedia ->
            if (!loggedVisited) {
                logMediaVisited()
                loggedVisited = true
            }
            updateFestivalMediaViews(festivalMedia)
        }
    }

    private fun logMediaVisited() {
        festivalMedia?.let { festivalMedia ->
            Analytics.logFestivalMediaItemVisited(context, festivalMedia, festival)
        }
    }

    /**
     * Each call replaces festivalMediaRequest and its callback; the dialog's retry button calls
     * this again with the same id.
     */
    private fun requestFestivalMedia(festivalMediaId: String) {
        // Only start a new request when none is running
        if (festivalMediaRequest == null || festivalMediaRequest?.state == BaseRequest.State.DONE) {
            setLoading(true)
            festivalMediaRequest = FestivalNewsItemRequest(RequestManager.instance, festival, festivalMediaId, useBackup)
            festivalMediaRequest?.callback = object : FestivalNewsItemRequest.Callback {
                override fun onSuccess(newFestivalMedia: FestivalMedia?) {
                    setLoading(false)

                    // A null result means keep the stored copy; with no stored copy there is
                    // nothing to show, so it is handled as a failure and the dialog offers a
                    // retry.
                    if (festivalMedia == null && newFestivalMedia == null) {
                        onFailure()
                    } else {
                        // Runs whether or not a new object arrives, so the kept object also loses
                        // its change listeners.
                        festivalMedia?.removeAllChangeListeners()

                        newFestivalMedia?.let { newFestivalMedia ->
                            festivalMedia = newFestivalMedia
                            updateFestivalMediaViewsIfPossible()
                        }
                    }
                }

                override fun onFailure() {
                    // The dialog appears only when nothing can be shown and the view is still on
                    // screen; otherwise the stored copy stays and the failure is silent.
                    if (festivalMedia == null && view.isAttachedToWindow) {
                        val activity = context as? Activity
                        // A finishing Activity gets no dialog; a context that is not an Activity
                        // still gets one.
                        if (activity == null || !activity.isFinishing) {
                            AlertDialog.Builder(context).apply {
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)
                                setNegativeButton(context.getString(R.string.cancel)) { _, _ -> navigator.goBack() }
                                setPositiveButton(context.getString(R.string.retry)) { _, _ -> requestFestivalMedia(festivalMediaId) }
                                show()
                            }
                        }
                    }
                    // Clears loading after the dialog is built, so a retry can turn the spinner
                    // back on.
                    setLoading(false)
                }
            }
            festivalMediaRequest?.enqueue()
        }
    }

    /**
     * Only news content is drawn; any other content type leaves the views as they are.
     */
    private fun updateFestivalMediaViews(festivalMedia: FestivalMedia) {
        val newsContent = festivalMedia.content

        if (newsContent is FestivalMediaNewsContent) {
            view.titleTextView.text = newsContent.title
            view.displayDateTextView.text = newsContent.displayDate
            view.textTextView.setHtmlText(newsContent.text, navigator, textFonts)

            // With an image, the header frame is shown and the title gets a 24dp top margin.
            if (!newsContent.imageUrl.isNullOrBlank()) {
                Picasso.get().load(newsContent.imageUrl).fitCenterCrop().fallback(R.drawable.placeholder_image).into(view.headerImageView)

                view.titleTextView.lparamsMargin(matchParent, matchParent) {
                    horizontalMargin = view.context.dip(16)
                    topMargin = view.context.dip(24)
                }

                view.imageAndVideoFrameLayout.visibility = View.VISIBLE

                if (!newsContent.videoUrl.isNullOrBlank()) {
                    view.playImageView.visibility = View.VISIBLE
                    view.playImageView.setOnClickListener {
                        context.startActivityIfFound(webIntent(newsContent.videoUrl))
                    }
                } else {
                    view.playImageView.visibility = View.GONE
                }
            } else {
                view.titleTextView.lparamsMargin(matchParent, matchParent) {
                    horizontalMargin = view.context.dip(16)
                    // Without an image the title is pushed below the toolbar: 16dp plus the
                    // toolbar's top margin and height. At density 2 with a 48px margin and 112px
                    // height this is 32 + 48 + 112 = 192px. If the toolbar or its margin params
                    // are missing, the top margin is left unchanged.
                    view.toolbar?.let { toolbar ->
                        toolbar.lparamsMargin?.let { toolbarLayoutParams ->
                            topMargin = view.context.dip(16) + toolbarLayoutParams.topMargin + toolbarLayoutParams.height
                        }
                    }
                }

                view.imageAndVideoFrameLayout.visibility = View.GONE
                view.playImageView.visibility = View.GONE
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

    override fun onStart() {
        super.onStart()
        // Every start after the first logs a new visit, such as on returning from another screen.
        if (!firstOnStart) {
            logMediaVisited()
        }
        firstOnStart = false
    }

    override fun onDestroy() {
        // Closing the Realm invalidates a stored festivalMedia, and removing the listener stops
        // the design manager from calling back into this screen.
        realm.close()

        designManager.removeUpdateListener(this)

        super.onDestroy()
    }
}
