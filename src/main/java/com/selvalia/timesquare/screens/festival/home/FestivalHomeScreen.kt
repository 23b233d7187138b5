/*
 * Shows a festival's home page: a header with title, date, location, images and ticket and follow
 * buttons, above a list of media items read live from Realm and filtered by app flavor and by
 * whether a linked festival exists. Realm change listeners on the festival, the media results and
 * their audio player subset push edits into the header views, the adapter data and the shared
 * AudioPlayer. The design manager restyles the header, the menu and the adapter through
 * updateDesign. Every start refreshes the follow state and asks the server for fresh media through
 * one FestivalHomeRequest at a time, with a swipe-refresh spinner and a retry dialog on failure.
 * onDestroy removes the listeners and the design listener before closing the screen's own Realm
 * instance.
 */
package com.selvalia.timesquare.screens.festival.home

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.TextViewCompat
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.InsetsScreenContainer
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.models.festival.FestivalMediaBannerContent
import com.selvalia.timesquare.models.festival.FestivalMediaInstagramContent
import com.selvalia.timesquare.models.festival.FestivalMediaNewsContent
import com.selvalia.timesquare.models.festival.FestivalMediaPushContent
import com.selvalia.timesquare.models.festival.FestivalMediaRecommendationsContent
import com.selvalia.timesquare.models.festival.FestivalMediaSocialsContent
import com.selvalia.timesquare.models.festival.FestivalMediaSwitchContent
import com.selvalia.timesquare.models.festival.FestivalMediaAudioPlayerContent
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.home.news.FestivalNewsDetailScreen
import com.selvalia.timesquare.screens.festival.home.pushnotifications.FestivalPushNotificationsScreen
import com.selvalia.timesquare.screens.festival.home.settings.FestivalSettingsBottomSheetDialog
import com.selvalia.timesquare.screens.festival.home.viewholders.FestivalMediaAudioPlayerContentViewHolder
import com.selvalia.timesquare.screens.festival.info.FestivalInfoScreen
import com.selvalia.timesquare.screens.festival.media.FestivalPlaylistScreen
import com.selvalia.timesquare.screens.festival.recommendations.FestivalRecommendationsListScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.AudioPlayer
import com.selvalia.timesquare.utils.AudioPlayerPlaylist
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.Realm
import io.realm.RealmObjectChangeListener
import io.realm.RealmResults
import io.realm.Sort
import nl.galdelor.viewnavigation.Direction
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.sdkOreoOrNewer
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource

/**
 * Owns one Realm instance for its whole life, opened at construction and closed in onDestroy, so
 * the queries and live results built on it live only as long as this screen.
 */
class FestivalHomeScreen(val festival: Festival) : BaseScreen<FestivalHomeScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * The latest request, kept so requestFestivalMedia can skip while it runs and onDestroy can
     * cancel it.
     */
    private var festivalHomeRequest: FestivalHomeRequest? = null
    /**
     * Mirrors whether a load is under way; only setLoading changes it, and the swipe refresh
     * listener reads it to ignore pulls during a load.
     */
    private var isLoading: Boolean = false

    /**
     * Assigned in setupViews when the toolbar has a menu; updateShareTextView and updateDesign
     * read it afterwards.
     */
    private lateinit var shareMenuItem: MenuItem

    private val designManager: FestivalDesignManager by lazy {
        DesignManager.shared.getFestivalDesignManager(festival.id)
    }
    private val realm: Realm = defaultRealm()
    private val settings by lazy { realm.obtainFestivalSettings(festival.id) }
    // Recommendations are left out unless this is the main app
    private val mediaItems by lazy {
        // A live result sorted by sortOrder that Realm refreshes as the database changes, which
        // fires the listener set in viewCreated; the notEqualTo inside also changes this same
        // query object, so its return value needs no reassigning.
        realm.where(FestivalMedia::class.java)
                .equalTo("festivalId", festival.id)
                .also {
                    if (!isMainTimeSquareApp) it.notEqualTo("type", "recommendations")
                }
                .sort("sortOrder", Sort.ASCENDING)
                .findAll()
    }
    private val audioPlayers by lazy {
        // Narrows the live media results to audio player items; being a query on mediaItems, it
        // also leaves out recommendations outside the main app.
        mediaItems.where()
                .equalTo("type", "audioplayer")
                .findAll()
    }
    /**
     * Lazy, so it is first built after construction, when playlistClickedCallback, declared
     * further down, already holds its value; it starts from a snapshot list, not from the live
     * results.
     */
    private val adapter by lazy {
        FestivalHomeAdapter(context, designManager, mediaItemsFiltered.toList(), playlistClickedCallback)
    }
    /**
     * One drawable shared by the notifications menu item and updateDesign, so colour changes reach
     * the icon already in the toolbar.
     */
    private val notificationIconDrawable: NotificationIconDrawable by lazy {
        NotificationIconDrawable(context)
    }

    /**
     * Runs a new query on each read, matching the click handler, which ignores switch taps without
     * a linked festival; for example banner, switch and news items with no linked festival give
     * just banner and news.
     */
    private val mediaItemsFiltered: RealmResults<FestivalMedia>
        get() {
            var items = mediaItems
            if (!festival.hasLinkedFestival()) {
                items = items.where().notEqualTo("type", "switch").findAll()
            }
            return items
        }

    /**
     * Lets onStart tell its first call, which follows no onStop, from later ones.
     */
    private var firstOnStart = true

    override fun createView(): FestivalHomeScreenView = FestivalHomeScreenView(context)

    override fun recreateView() {
        // The adapter and its single header holder outlive the view, so the old list lets go of
        // them before a new list takes the adapter
        if (isViewCreated) view.recyclerView.adapter = null
        super.recreateView()
    }

    override fun viewCreated() {
        super.viewCreated()



        // The main app always shows a home button; a standalone festival app shows a back button
        // only when there is a screen to go back to, and sets up no toolbar at root.
        if (isMainTimeSquareApp) {
            setupToolbar(true, "")
            view.toolbar?.apply {
                navigationIcon = this@FestivalHomeScreen.context.drawable(R.drawable.ic_home_btn)
                setNavigationOnClickListener {
                    // At the root the home button opens the dashboard as a new root with a
                    // backward transition instead of trying to go back from an empty stack.
                    if (navigator.atRoot()) {
                        navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
                    } else {
                        navigator.goBack()
                    }
                }
            }

        } else if (!navigator.atRoot()) {
            setupToolbar(true, "")
            view.toolbar?.apply {
                navigationIcon = this@FestivalHomeScreen.context.drawable(R.drawable.ic_back)
                setNavigationOnClickListener { navigator.goBack() }
            }
        }

        // setupViews assigns shareMenuItem and fills the header first, so callbacks from the
        // listeners added below find both ready.
        setupViews()
        connectAdapterToViews()

        festival.addChangeListener(festivalChangeListener)
        designManager.addUpdateListener(this)

        // No reference to this listener is kept; onDestroy clears it with
        // removeAllChangeListeners.
        mediaItems.addChangeListener { _, _ -> updateItems() }
        audioPlayers.addChangeListener(audioPlayersChangeListener)

        // Hands the header the container's current insets, or null when the container is not an
        // InsetsScreenContainer.
        adapter.headerViewHolder.view.updateWindowInsets(navigator.container.let { if (it is InsetsScreenContainer) it.windowInsets else null } )
    }

    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        // The header gets the insets the base class returns, not the raw argument, and those same
        // insets are returned.
        val windowInsets = super.onWindowInsetsChanged(windowInsets)
        adapter.headerViewHolder.view.updateWindowInsets(windowInsets)
        return windowInsets
    }

    override fun onStart() {
        super.onStart()
        // onStop detached the audio player holders that were on screen, so later starts attach
        // them again, while the first start has nothing to undo.
        if (!firstOnStart) {
            for (i in 0 until view.recyclerView.childCount) {
                val viewHolder = view.recyclerView.getChildViewHolder(view.recyclerView.getChildAt(i))
                if (viewHolder is FestivalMediaAudioPlayerContentViewHolder) {
                    viewHolder.viewAttached()
                }
            }
        }
        firstOnStart = false
        // Follow state and media are refreshed on every start, not just the first.
        updateFollowing()
        requestFestivalMedia(festival)
    }

    override fun onStop() {
        // Only holders currently laid out as children of the list are visited.
        for (i in 0 until view.recyclerView.childCount) {
            val viewHolder = view.recyclerView.getChildViewHolder(view.recyclerView.getChildAt(i))
            if (viewHolder is FestivalMediaAudioPlayerContentViewHolder) {
                viewHolder.viewDetached()
            }
        }
        super.onStop()
    }

    private fun updateItems() {
        // A fresh snapshot of the filtered query replaces the data and the whole list redraws,
        // since no per-item difference is worked out.
        adapter.adapterData = mediaItemsFiltered.toList()
        adapter.notifyDataSetChanged()
    }

    /**
     * Given to the adapter when it is built; opens the playlist screen for the tapped audio player
     * playlist.
     */
    private val playlistClickedCallback: (AudioPlayerPlaylist) -> Unit = { playlist ->
        navigator.navigateTo(FestivalPlaylistScreen(festival, playlist))
    }

    override fun updateDesign() {
        // MenuItem icon tint lists exist from Oreo on; older versions tint the icon drawable
        // itself, when there is one.
        if (sdkOreoOrNewer()) {
            shareMenuItem.iconTintList = ColorStateList.valueOf(designManager.homeShareIconColor)
        } else {
            shareMenuItem.icon?.setTint(designManager.homeShareIconColor)
        }
        notificationIconDrawable.updateDesign(designManager.pushNotificationBellColor, designManager.pushNotificationBellAlertColor)
        adapter.headerViewHolder.view.titleTextView.textColor = designManager.homePageTitleColor
        adapter.headerViewHolder.view.titleTextView.typeface = designManager.homePageTitleFont
        adapter.headerViewHolder.view.dateTextView.textColor = designManager.homeDateIconAndTextColor
        adapter.headerViewHolder.view.dateTextView.typeface = designManager.homeDateFont
        TextViewCompat.setCompoundDrawableTintList(adapter.headerViewHolder.view.dateTextView, ColorStateList.valueOf(designManager.homeDateIconAndTextColor))
        adapter.headerViewHolder.view.locationTextView.textColor = designManager.homeLocationIconAndTextColor
        adapter.headerViewHolder.view.locationTextView.typeface = designManager.homeLocationFont
        TextViewCompat.setCompoundDrawableTintList(adapter.headerViewHolder.view.locationTextView, ColorStateList.valueOf(designManager.homeLocationIconAndTextColor))
        adapter.headerViewHolder.view.ticketsButton.setColor(designManager.homeTicketBackgroundColor)
        adapter.headerViewHolder.view.ticketsButtonIcon.imageTintList = ColorStateList.valueOf(designManager.homeTicketIconAndTextColor)
        adapter.headerViewHolder.view.ticketsButtonTitle.textColor = designManager.homeTicketIconAndTextColor
        adapter.headerViewHolder.view.ticketsButtonTitle.typeface = designManager.homeTicketFont
        adapter.headerViewHolder.view.followButton.setColor(designManager.homeSettingsBackgroundColor)
        adapter.headerViewHolder.view.followButtonIcon.imageTintList = ColorStateList.valueOf(designManager.homeSettingsIconAndTextColor)
        adapter.headerViewHolder.view.followButtonTitle.textColor = designManager.homeSettingsIconAndTextColor
        adapter.headerViewHolder.view.followButtonTitle.typeface = designManager.homeSettingsFont
        // The header is styled here and the list items are left to the adapter.
        adapter.updateDesign()
    }

    /**
     * Only fields that changed are shown again, and a null change set does nothing; both linked
     * festival fields lead to updateLinkedFestival, which also reruns the switch item filter.
     */
    private val festivalChangeListener = RealmObjectChangeListener<Festival> { _, changeSet ->
        changeSet?.apply {
            if (isFieldChanged("title")) {
                updateTitleView()
            }
            if (isFieldChanged("displayDate")) {
                updateDateView()
            }
            if (isFieldChanged("locationTitle")) {
                updateLocationView()
            }
            if (isFieldChanged("ticketUrl")) {
                updateTicketsView()
            }
            if (isFieldChanged("shareText")) {
                updateShareTextView()
            }
            if (isFieldChanged("linkedFestivalId") || isFieldChanged("linkedFestivalButtonText")) {
                updateLinkedFestival()
            }
            if (isFieldChanged("homeHeaderImageUrl")) {
                updateHeaderImageView()
            }
            if (isFieldChanged("homeHeaderIconImageUrl")) {
                updateHeaderIconImageView()
            }
        }
    }

    /**
     * For each audio player item whose playlist id equals the one AudioPlayer holds, the new track
     * list is passed on, so a database edit reaches the loaded playlist.
     */
    private val audioPlayersChangeListener = { newAudioPlayersMediaObjects: RealmResults<FestivalMedia> ->
        for (media in newAudioPlayersMediaObjects) {
            (media.content as? FestivalMediaAudioPlayerContent)?.also { content ->
                if (AudioPlayer.playlistId == content.audioPlayerPlaylistId) {
                    AudioPlayer.updateExistingPlaylistIfNeeded(content.audioPlayerTracks)
                }
            }
        }
    }

    private fun updateHeaderImageView() {
        // A blank URL becomes null so Picasso is given no path rather than an empty one.
        Picasso.get().load(festival.homeHeaderImageUrl.let { if (it.isBlank()) null else it })
                .fitCenterCrop()
                .into(adapter.headerViewHolder.view.headerImageView)
    }

    private fun updateHeaderIconImageView() {
        Picasso.get().load(festival.homeHeaderIconImageUrl.let { if (it.isBlank()) null else it })
                .resize(0, dip(140))
                .onlyScaleDown().into(adapter.headerViewHolder.view.headerIconImageView)
    }

    private fun updateShareTextView() {
        // Shown only in the main app and only when there is share text.
        shareMenuItem.isVisible = isMainTimeSquareApp && !festival.shareText.isBlank()
    }

    internal fun updateFollowing() {
        // Following means push, the home screen setting or the favorite is on; only when all three
        // are off does the button read follow.
        val isFollowing = settings.pushEnable || settings.homescreenEnabled ||
                Favorite.isFavorite(realm, festival)

        adapter.headerViewHolder.view.followButtonIcon.imageResource =
                if (isFollowing) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_unfilled
        adapter.headerViewHolder.view.followButtonTitle.textResource =
                if (isFollowing) R.string.following else R.string.follow
    }

    private fun updateTitleView() {
        adapter.headerViewHolder.view.titleTextView.text = festival.title
    }

    private fun updateDateView() {
        adapter.headerViewHolder.view.dateTextView.text = festival.displayDate
    }

    private fun updateLocationView() {
        adapter.headerViewHolder.view.locationTextView.text = festival.locationTitle
    }

    private fun updateTicketsView() {
        // The click listener is set again on each call and reads ticketUrl when tapped, so it
        // always opens the current link.
        val isEmpty = festival.ticketUrl.isBlank()
        if (isEmpty) {
            adapter.headerViewHolder.view.ticketsButton.visibility = View.GONE
        } else if (!isEmpty) {
            adapter.headerViewHolder.view.ticketsButton.visibility = View.VISIBLE
            adapter.headerViewHolder.view.ticketsButton.setOnClickListener {
                context.startActivityIfFound(webIntent(festival.ticketUrl))
                Analytics.logFestivalTicketLinkPressed(context, festival)
            }
        }
    }

    private fun updateLinkedFestival() {
        // Sets the switch title and rebuilds the list, because the linked festival also decides
        // whether switch items are filtered out.
        adapter.switchButtonTitle = festival.linkedFestivalButtonText
        updateItems()
    }

    private fun setupViews() {
        // With no toolbar, or no menu on it, neither menu item is created.
        view.toolbar?.also { toolbar ->
            toolbar.menu?.also { menu ->
                menu.clear()

                shareMenuItem = menu.add(context.getString(R.string.share_intent_title)).apply {
                    // Hidden until updateShareTextView checks the share text.
                    isVisible = false
                    // The literal is opaque white in ARGB; it is a Long in Kotlin, hence toInt.
                    icon = context.drawableTinted(R.drawable.ic_share_white, tintColor = 0xFFFFFFFF.toInt())
                    setOnMenuItemClickListener {
                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        // The text is read at tap time, so later changes to shareText are what
                        // gets sent.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, festival.shareText)
                        sendIntent.type = "text/plain"
                        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_intent_title)))
                        true
                    }
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }

                menu.add(context.getString(R.string.notifications_title)).apply {
                    icon = notificationIconDrawable
                    setOnMenuItemClickListener {
                        navigator.navigateTo(FestivalPushNotificationsScreen(festival))
                        true
                    }
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
            val borderDrawable = BorderDrawable()
            borderDrawable.setBorderAlpha(0x4C)
            toolbar.background = borderDrawable
        }

        adapter.headerViewHolder.view.followButton.setOnClickListener {
            FestivalSettingsBottomSheetDialog(view.context, festival).apply {
                // Settings may have changed in the dialog, so the follow button is refreshed when
                // it closes.
                onDismiss = { updateFollowing() }
            }.show()
        }

        view.swipeRefreshLayout.setOnRefreshListener {
            if (!isLoading) {
                requestFestivalMedia(festival)
            }
        }

        // Fills every header part once from the current festival; later field changes arrive
        // through festivalChangeListener.
        updateTicketsView()
        updateLocationView()
        updateDateView()
        updateTitleView()
        updateHeaderImageView()
        updateHeaderIconImageView()
        updateShareTextView()
        updateLinkedFestival()

        updateFollowing()

        // Runs last so the styling covers the header and the menu items made above.
        updateDesign()
    }

    private fun connectAdapterToViews() {
        adapter.onItemClickListener = { mediaItem ->
            when (val content = mediaItem.content) {
                is FestivalMediaInstagramContent -> {
                    context.startActivityIfFound(webIntent(content.linkUrl))
                }
                is FestivalMediaSocialsContent -> { }
                is FestivalMediaRecommendationsContent -> { }
                is FestivalMediaNewsContent -> {
                    navigator.navigateTo(FestivalNewsDetailScreen(mediaItem.id, festival))
                }
                is FestivalMediaSwitchContent -> {
                    // Without a linked festival the tap is ignored.
                    if (festival.hasLinkedFestival()) {
                        navigator.navigateTo(FestivalAppScreen(festival.linkedFestivalId))
                    }
                }
                is FestivalMediaBannerContent -> {
                    when (val linkType = content.linkType) {
                        is FestivalMediaBannerContent.LinkType.External -> {
                            context.startActivityIfFound(webIntent(linkType.url))
                        }
                        is FestivalMediaBannerContent.LinkType.Info -> {
                            FestivalInfoScreen.navigateToDetail(linkType.infoId, linkType.infoType, navigator, festival)
                        }
                    }
                }
                is FestivalMediaPushContent -> {
                    // Only push messages that point somewhere navigate; the secondary type, id and
                    // screen type choose the target.
                    if (content.pushNotification.canNavigate) {
                        FestivalAppScreen.navigatePushMessage(content.pushNotification.pushMessage.secondaryType,
                                content.pushNotification.pushMessage.secondaryId,
                                content.pushNotification.pushMessage.secondaryScreenType,
                                navigator,
                                festival)
                    }
                }
            }
        }

        adapter.onSocialItemClickListener = { socialContent ->
            context.startActivityIfFound(webIntent(socialContent.url))
        }

        adapter.onRecommendationSeeAllClickListener = { mediaItem ->
            (mediaItem.content as? FestivalMediaRecommendationsContent)?.also { content ->
                navigator.navigateTo(FestivalRecommendationsListScreen(festival, content.title, content.appRecommendations))
            }
        }

        adapter.onRecommendationItemClickListener = { _, recommendation ->
            if (recommendation.isTypeFestival) {
                navigator.navigateTo(FestivalAppScreen(recommendation.id))
            }
        }

        // Adds a 20dp gap between items; colour 0 is fully transparent in ARGB, so only the
        // spacing shows.
        view.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context).size(dip(20)).color(0).build())
        view.recyclerView.adapter = adapter
    }

    private fun requestFestivalMedia(festival: Festival) {
        // Skip while a previous request has not finished yet
        if (festivalHomeRequest != null && festivalHomeRequest?.state != BaseRequest.State.DONE) {
            return
        }

        // Marked as loading before the request is enqueued, so a pull arriving meanwhile is
        // ignored.
        setLoading(true)

        // A new request replaces the finished one, and its callbacks act on this screen's current
        // view.
        festivalHomeRequest = FestivalHomeRequest(RequestManager.instance, festival)
        festivalHomeRequest?.setCallback(object : FestivalHomeRequest.Callback {
            override fun onSuccess(isModified: Boolean) {
                setLoading(false)
            }

            override fun onFailure() {
                // The dialog appears only when the list has nothing to show or the user pulled to
                // refresh, and only while the view is attached; a failed silent refresh leaves the
                // shown items as they are.
                if ((adapter.isEmpty || view.swipeRefreshLayout.isRefreshing) && view.isAttachedToWindow) {
                    // A context that is not an Activity counts as not finishing.
                    if (!(context as? Activity)?.isFinishing.let { if (it != null) it else false }) {
                        AlertDialog.Builder(context).apply {
                            // Not cancelable, so the user must choose cancel or retry.
                            setCancelable(false)

                            setTitle(R.string.request_error_title)
                            setMessage(R.string.request_error)
                            setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
                            setPositiveButton(context.getString(R.string.retry)) { _, _ ->
                                view.swipeRefreshLayout.isRefreshing = true
                                requestFestivalMedia(this@FestivalHomeScreen.festival)
                            }
                            show()
                        }
                    }
                }
                // Runs right after the dialog is shown, not after the user answers it.
                setLoading(false)
            }
        })
        festivalHomeRequest?.enqueue()
    }

    private fun setLoading(value: Boolean) {
        // Calls with the value already held do nothing, so the spinner changes only on a real
        // switch.
        if (isLoading != value) {
            isLoading = value

            if (isLoading) {
                showLoader()
            } else {
                hideLoader()
            }
        }
    }

    private fun showLoader() {
        // With items already shown, a load runs without a spinner unless the user pulled.
        if (adapter.isEmpty) {
            view.swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideLoader() {
        // Clears the spinner in every case, including one started by a pull.
        view.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // The live results come from this screen's Realm, so their listeners are removed before it
        // is closed.
        festival.removeChangeListener(festivalChangeListener)
        mediaItems.removeAllChangeListeners()
        audioPlayers.removeAllChangeListeners()
        realm.close()

        festivalHomeRequest?.cancelRequest()
        designManager.removeUpdateListener(this)
    }

}
