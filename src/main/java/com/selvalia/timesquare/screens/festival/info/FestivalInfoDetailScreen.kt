/*
 * Shows one festival info item, read from the default Realm by festival id and item id, and lays
 * out its views by item type: text, text with image or video, a zoomable fullscreen photo, or a
 * location with a static map and a route link. viewCreated reads the cached item and applies the
 * festival design, and that design pass also renders the item. onStart then enqueues a network
 * request; on success with changed data, it re-reads Realm and renders again. A loader shows only
 * while a request runs and nothing is cached, and a failure with nothing cached opens a retry
 * dialog.
 */
package com.selvalia.timesquare.screens.festival.info

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.setHtmlText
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
import nl.galdelor.viewnavigation.Direction
import nl.selvalia.selvalia_extensions.whenMeasured
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.logd
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor

/**
 * festivalInfoId and festival select the item, useBackup is handed to each request, and
 * isTabBarScreen chooses the home-style toolbar button.
 */
class FestivalInfoDetailScreen(
        var festivalInfoId: Long,
        var festival: Festival,
        val useBackup: Boolean = true,
        private val isTabBarScreen: Boolean = false
) : BaseScreen<FestivalInfoDetailScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * setLoading acts only when the value changes, and it shows the loader only when no item is
     * cached, so refreshing an item already on screen runs without a spinner.
     */
    private var isLoading: Boolean = false
    private fun setLoading(value: Boolean) {
        if (isLoading != value) {
            isLoading = value
            if (isLoading && festivalInfo == null) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    /**
     * Opened when the screen is built and closed in onDestroy; festivalInfo is a live object from
     * this instance, so it must not be read after the close.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    private var festivalInfo: FestivalInfo? = null
    private var festivalInfoItemRequest: FestivalInfoItemRequest? = null
    /**
     * Set by updateDesign before that method renders, so setHtmlText receives the design fonts on
     * every render that updateDesign triggers.
     */
    private var textFonts: HashMap<Int, Typeface>? = null

    /**
     * Ensures the first render of a loaded item logs the visit only once, even though updateDesign
     * and request success can both render it.
     */
    private var loggedVisited: Boolean = false
    /**
     * Lazy, so festival.id is read at first use in viewCreated.
     */
    private val designManager: FestivalDesignManager by lazy {
        DesignManager.shared.getFestivalDesignManager(festival.id)
    }
    /**
     * The first onStart skips logging because the first render already logs; later starts, such as
     * returning to this screen, log the visit again.
     */
    private var firstOnStart: Boolean = true

    override fun createView(): FestivalInfoDetailScreenView = FestivalInfoDetailScreenView(context)

    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        setupToolbar(true, "")

        // As a tab bar screen in the main app, the home button replaces an empty stack with the
        // dashboard and otherwise goes back. Any other screen gets a back arrow only when there is
        // a screen to return to.
        if (isMainTimeSquareApp && isTabBarScreen) {
            view.toolbar?.apply {
                navigationIcon = this@FestivalInfoDetailScreen.context.drawable(R.drawable.ic_home_btn)
                setNavigationOnClickListener {
                    if (navigator.atRoot()) {
                        navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
                    } else {
                        navigator.goBack()
                    }
                }
            }
        } else if (!navigator.atRoot()) {
            view.toolbar?.apply {
                navigationIcon = this@FestivalInfoDetailScreen.context.drawable(R.drawable.ic_back)
                setNavigationOnClickListener { navigator.goBack() }
            }
        }

        view.backgroundImageView.festival = festival

        // Read before updateDesign so that cached data renders at once; it stays null when the
        // item has not been stored yet.
        festivalInfo = realm.where(FestivalInfo::class.java)
                .equalTo("festivalId", festival.id)
                .equalTo("id", festivalInfoId)
                .findFirst()

        updateDesign()
    }

    override fun onStart() {
        super.onStart()

        if (!firstOnStart) {
            logInfoVisited()
        }

        firstOnStart = false

        // Runs on every start, and requestFestivalInfo skips the call while an earlier request has
        // not reached DONE.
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

    /**
     * playImageView starts hidden and is shown again only for a text-with-image item that has a
     * video URL.
     */
    private fun updateFestivalInfoViews(festivalInfo: FestivalInfo) = with(view) {
        playImageView.visibility = View.GONE

        // takeIf turns a blank imageUrl into null, so no URL is requested and the
        // placeholder_image fallback is configured instead.
        Picasso.get()
                .load(festivalInfo.imageUrl.takeIf { it.isNotBlank() })
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(headerImageView)

        if (festivalInfo.typeIsText() || festivalInfo.typeIsTextImage()) {
            locationInformationLinearLayout.visibility = View.GONE

            titleTextView.text = festivalInfo.title

            textTextView.setHtmlText(festivalInfo.text, navigator, textFonts)
            textTextView.visibility = View.VISIBLE

            fullscreenPhotoView.visibility = View.GONE

            if (festivalInfo.typeIsText()) {
                // A text-only item has no header image, so the title sits below the toolbar. For
                // example, a toolbar with top margin 0 and height 56dp puts the title 72dp from
                // the top, and without a toolbar the top margin is left as it is.
                titleTextView.lparamsMargin(matchParent, matchParent) {
                    horizontalMargin = context.dip(16)
                  
                  view.toolbar?.lparamsMargin?.let {
                    topMargin = it.topMargin + context.dip(16) + it.height
                  }
                }
                imageAndVideoFrameLayout.visibility = View.GONE
            } else if (festivalInfo.typeIsTextImage()) {
                // Here the header image sits above the title, so a fixed 24dp top margin is
                // enough.
                titleTextView.lparamsMargin(matchParent, matchParent) {
                    horizontalMargin = context.dip(16)
                    topMargin = context.dip(24)
                }

                imageAndVideoFrameLayout.visibility = View.VISIBLE

                // The play button opens the video URL through a web intent, and it is hidden when
                // the URL is blank.
                if (festivalInfo.videoUrl.isNotBlank()) {
                    playImageView.visibility = View.VISIBLE
                    playImageView.setOnClickListener { this@FestivalInfoDetailScreen.context.startActivityIfFound(webIntent(festivalInfo.videoUrl)) }
                } else {
                    playImageView.visibility = View.GONE
                }

            }
        } else if (festivalInfo.typeIsFullscreen()) {
            locationInformationLinearLayout.visibility = View.GONE
            textTextView.visibility = View.GONE
            titleTextView.visibility = View.GONE
            headerImageView.visibility = View.GONE

            fullscreenPhotoView.visibility = View.VISIBLE

            // For fullscreen items the zoom levels depend on the loaded bitmap, so they are set in
            // the success callback.
            Picasso.get()
                    .load(festivalInfo.imageUrl.takeIf { it.isNotBlank() })
                    .fallback(R.drawable.placeholder_image)
                    .into(fullscreenPhotoView, object : Callback {
                        override fun onSuccess() {
                            // whenMeasured waits for nonzero view sizes, and the intrinsic sizes
                            // fall back to 1 so that no division by zero occurs.
                            fullscreenPhotoView.whenMeasured {
                                val height = fullscreenPhotoView.drawable?.intrinsicHeight ?: 1
                                val width = fullscreenPhotoView.drawable?.intrinsicWidth ?: 1

                                val widthScale = fullscreenPhotoView.width / width.toFloat()
                                val heightScale = fullscreenPhotoView.height / height.toFloat()

                                // Example: a 1080x1920 view and a 540x540 image give scales of 2
                                // and 3.556. The minimum scale is 1/2 = 0.5 and the fill scale is
                                // 3.556 × 0.5 = 1.778, relative to the fit-inside base scale. The
                                // image opens at 1.778 so that it covers the screen, and zoom is
                                // capped at 3.556.
                                val minScaleToFillScreen = 1 / minOf(widthScale, heightScale)
                                val maxScaleToFillScreen = maxOf(widthScale, heightScale) * minScaleToFillScreen

                                fullscreenPhotoView.maximumScale = maxScaleToFillScreen * 2f
                                fullscreenPhotoView.mediumScale = maxScaleToFillScreen
                                fullscreenPhotoView.setScale(maxScaleToFillScreen, 0f, 0f, false)
                            }

                            fullscreenPhotoView.requestLayout()
                        }

                        override fun onError(e: Exception?) {

                        }
                    })
        } else if (festivalInfo.typeIsLocation()) {
            // A location item shows the map image with a marker at the item's lat and lng, at size
            // 640x400 and zoom 15.
            fullscreenPhotoView.visibility = View.GONE

            locationInformationLinearLayout.visibility = View.VISIBLE

            textTextView.setHtmlText(festivalInfo.text, navigator, textFonts)
            textTextView.visibility = View.VISIBLE

            "https://maps.googleapis.com/maps/api/staticmap?size=640x400&zoom=15&markers=${festivalInfo.lat},${festivalInfo.lng}&key=YOUR_GOOGLE_MAPS_API_KEY".let {
                // The API key is kept out of the log
                logd(it.substringBefore("&key="))

                // placeholder_image is used both while the map loads and when the load fails.
                Picasso.get()
                        .load(it)
                        .placeholder(R.drawable.placeholder_image)
                        .error(R.drawable.placeholder_image)
                        .into(headerImageView)
            }


            // Built from the same coordinates and opened by the route button in a web intent.
            val routeIntentUri = "http://www.google.com/maps/place/${festivalInfo.lat},${festivalInfo.lng}"

            titleTextView.text = festivalInfo.title

            locationFestivalTitleTextView.text = festival.title
            locationTitleTextView.text = festivalInfo.locationTitle
            routeTSImageButton.setOnClickListener {
                context.startActivityIfFound(webIntent(routeIntentUri))
            }
        }
    }

    /**
     * Called once from viewCreated and again by the design manager whenever the design changes. It
     * ends by re-rendering, so the new colours and fonts reach the HTML text as well.
     */
    override fun updateDesign() {

        view.titleTextView.textColor = designManager.infoDetailPageTitleColor
        view.titleTextView.typeface = designManager.infoDetailPageTitleFont

        view.textTextView.textColor = designManager.infoDetailPageBodyColor

        textFonts = designManager.infoDetailPageBodyFontFamily
        view.textTextView.linkTextColor = designManager.infoDetailPageBodyHyperlinkColor

        view.locationFestivalTitleTextView.textColor = designManager.infoDetailPageLocationTitleColor
        view.locationFestivalTitleTextView.typeface = designManager.infoDetailPageLocationTitleFont

        view.locationTitleTextView.textColor = designManager.infoDetailPageLocationSubtitleColor
        view.locationTitleTextView.typeface = designManager.infoDetailPageLocationSubtitleFont

        view.routeTSImageButton.updateDesign(designManager.infoDetailPageLocationButtonBackgroundColor,
                designManager.infoDetailPageLocationButtonIconAndTextColor,
                designManager.infoDetailPageButtonLocationFont)

        updateFestivalInfoViewsIfPossible()
    }

    private fun logInfoVisited() {
        // Logs nothing while no item is loaded.
        festivalInfo?.let { Analytics.logFestivalInfoItemVisited(context, it, festival) }
    }

    private fun requestFestivalInfo(festivalInfoId: Long) {
        // Only start a new request when none is running
        if (festivalInfoItemRequest == null || festivalInfoItemRequest?.state == BaseRequest.State.DONE) {
            // The loader appears only if nothing is cached, and the request is kept in the field
            // so that onDestroy can cancel it.
            setLoading(true)
            festivalInfoItemRequest = FestivalInfoItemRequest(RequestManager.instance,
                    festival, festivalInfoId, useBackup)
            festivalInfoItemRequest?.setCallback(object : FestivalInfoItemRequest.Callback {
                override fun onSuccess(isModified: Boolean) {
                    setLoading(false)

                    // When isModified is false, the cached item is current and the views stay as
                    // they are. Otherwise the old object's listeners are removed before the object
                    // is replaced by a fresh query.
                    if (isModified) {
                        festivalInfo?.removeAllChangeListeners()
                        festivalInfo = realm.where(FestivalInfo::class.java)
                                .equalTo("festivalId", festival.id)
                                .equalTo("id", festivalInfoId)
                                .findFirst()

                        if (festivalInfo != null) {
                            updateFestivalInfoViewsIfPossible()
                        } else {
                            // The stored data no longer holds this item, which is handled as a
                            // failed load.
                            onFailure()
                        }
                    }
                }

                override fun onFailure() {
                    // The dialog appears only when there is nothing to show and the view is
                    // attached, and not while the activity is finishing. It cannot be cancelled,
                    // so the user has to pick going back or retrying.
                    if (festivalInfo == null && view.isAttachedToWindow) {
                        val activity = context as? Activity
                        if (activity == null || !activity.isFinishing) {
                            val dialogBuilder = AlertDialog.Builder(context).apply {
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)

                                setNegativeButton(context.getString(R.string.cancel)) { _, _ -> navigator.goBack() }
                                setPositiveButton(context.getString(R.string.retry)) { _, _ -> requestFestivalInfo(festivalInfoId) }
                            }
                            dialogBuilder.show()
                        }
                    }
                    // Runs on every failure, so the loader hides even when no dialog is shown.
                    setLoading(false)

                }
            })
            festivalInfoItemRequest?.enqueue()
        }
    }

    fun showLoader() {
        // Only setLoading calls these, which keeps isLoading in step with the spinner.
        view.progressWheel.spin()
        view.progressWheel.visibility = View.VISIBLE
    }

    fun hideLoader() {
        view.progressWheel.stopSpinning()
        view.progressWheel.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the background's festival and stops design callbacks before the request is
        // cancelled. The Realm is closed last, after the pending request can no longer query it.
        view.backgroundImageView.festival = null

        designManager.removeUpdateListener(this)
        festivalInfoItemRequest?.cancelRequest()
        realm.close()
    }

}
