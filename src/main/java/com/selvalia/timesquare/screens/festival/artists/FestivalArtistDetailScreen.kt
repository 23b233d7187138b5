/*
 * Shows one festival artist's detail page. It reads the artist, its gigs, categories, map items
 * and festival settings from a Realm opened for this screen, renders them into
 * FestivalArtistDetailScreenView, and keeps them current through Realm change listeners.
 * viewCreated first fills the views from stored data when the artist is already present, then
 * always starts a FestivalArtistItemRequest. When that request reports a modified result, the
 * artist is read again and setupViews redraws every section. Each listener redraws only the
 * section tied to the fields that changed. onDestroy detaches the listeners before closing the
 * Realm, and the request callbacks return early once it is closed.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalMapItem
import com.selvalia.timesquare.models.realm.festival.FestivalSettings
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.screens.festival.tabbar.FestivalAppScreen
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.ObjectChangeSet
import io.realm.RealmChangeListener
import io.realm.RealmObjectChangeListener
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linkTextColor
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

/**
 * festivalId scopes every query below, and useBackup is only forwarded to the request. When
 * loadFestival is false, festival stays null: the member list is hidden, the HTML text gets no
 * navigator, analytics are skipped and the link button to the festival app is shown.
 */
class FestivalArtistDetailScreen(private var festivalArtistId: Long, val festivalId: Long, val useBackup: Boolean = true, val loadFestival: Boolean = true):
        BaseScreen<FestivalArtistDetailScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * Lazy, so the manager is first looked up in viewCreated or updateDesign rather than at
     * construction.
     */
    private val designManager: FestivalDesignManager by lazy { DesignManager.shared.getFestivalDesignManager(festivalId) }

    /**
     * One Realm per screen instance, closed in onDestroy. Property initializers run in declaration
     * order, so this must stay above every query field below that uses it.
     */
    private val realm = defaultRealm()

    private var festivalArtist: FestivalArtist? = null
    private var festivalArtistRequest: FestivalArtistItemRequest? = null
    /**
     * The setter acts only on a real change. The spinner appears only when loading starts and no
     * artist is stored yet. Every other change hides it, so a refresh over cached data runs
     * without a spinner.
     */
    private var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (value && festivalArtist == null) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

    /**
     * A live query that falls back to festivalId when the festival was not loaded. Its start-time
     * sort is only a base, because getSortedGigs reorders the gigs by day first.
     */
    private fun getGigs(): RealmResults<FestivalGig> = realm.where(FestivalGig::class.java)
            .equalTo("festivalId", festival?.id ?: festivalId)
            .equalTo("artistId", festivalArtistId)
            .sort("startTimestamp", Sort.ASCENDING)
            .findAll()

    /**
     * Gigs are ordered by the start of their day, then by start time, then by title. Example: a
     * gig on a day starting at 2000 at time 9000 comes after a gig on a day starting at 1000 at
     * time 9500, because the day is compared first.
     */
    private fun getSortedGigs(): List<FestivalGig> {
        val dayStartTimestampCache = mutableMapOf<Long, Long>()

        // Memoised for the length of one sort, since the comparator asks for it up to four times
        // per comparison. A day id with no FestivalDay row maps to 0, so those gigs sort before
        // every dated day.
        fun getDayStartTimestamp(dayId: Long) = dayStartTimestampCache[dayId] ?: let {
            val dayStartTimestamp = realm.where(FestivalDay::class.java)
                    .equalTo("id", dayId)
                    .findFirst()
                    ?. startTimestamp ?: 0L
            dayStartTimestampCache[dayId] = dayStartTimestamp
            dayStartTimestamp
        }

        return getGigs().toMutableList().sortedWith( Comparator { a: FestivalGig, b: FestivalGig ->
            when {
                getDayStartTimestamp(a.dayId) != getDayStartTimestamp(b.dayId) -> if (getDayStartTimestamp(a.dayId) <= getDayStartTimestamp(b.dayId)) -1 else 1
                // Start times are compared only when both are positive and they differ. A gig with
                // startTimestamp 0 against one with 1800 falls through to the title comparison.
                a.startTimestamp > 0 && b.startTimestamp > 0 && a.startTimestamp != b.startTimestamp -> if (a.startTimestamp <= b.startTimestamp) -1 else 1
                else -> a.title.compareTo(b.title)
            }
        } )
    }

    /**
     * Returns the ids of the gigs that Favorite reports as favourites, in the order of the list
     * passed in.
     */
    private fun getFavoriteGigIds(gigs: List<FestivalGig>): List<Long> = gigs
            .filter { gig -> Favorite.isFavorite(realm, gig) }
            .map { gig -> gig.id }
            .toList()

    /**
     * Read once at construction and never refreshed. When it is null, every festival?.let below is
     * skipped.
     */
    private val festival: Festival? = if (loadFestival) {
        realm.where(Festival::class.java)
                .equalTo("id", festivalId)
                .findFirst()
    } else {
        null
    }
    private val festivalGigAdapter by lazy { FestivalGigDetailAdapter() }
    private val festivalArtistMembersAdapter by lazy { FestivalArtistMembersAdapter() }
    /**
     * Live results handed to the gig adapter and observed, so stage data in the gig list follows
     * map changes.
     */
    private var festivalMapItems = realm.where(FestivalMapItem::class.java)
        .equalTo("festivalId", festivalId)
        .findAll()
    /**
     * Kept as a field so the listener stays on the same results object. getSortedGigs still runs a
     * fresh query each time.
     */
    private var festivalGigItems: RealmResults<FestivalGig> = getGigs()
    private val festivalSettings = FestivalSettings.obtain(realm, festivalId)
    /**
     * Matches categories whose artistsIds list contains this artist. The results are observed, so
     * the categories label stays current.
     */
    private var festivalArtistCategories = realm.where(FestivalArtistCategory::class.java)
        .equalTo("festivalId", festivalId)
        .equalTo("artistsIds", festivalArtistId)
        .sort("sortOrder", Sort.ASCENDING)
        .findAll()

    /**
     * The first onStart follows viewCreated, which already handles the visit log.
     */
    private var firstOnStart = true

    /**
     * Only a change to artistMembersTitle reaches the views, through festivalChanged.
     */
    private val festivalChangeListener: RealmObjectChangeListener<Festival> = RealmObjectChangeListener { _, changeSet ->
        festivalChanged(changeSet)
    }

    /**
     * A change to any map item rebuilds the whole gig list, the same as a gig change.
     */
    private val festivalMapItemsListener: RealmChangeListener<RealmResults<FestivalMapItem>> = RealmChangeListener { _ ->
        updateGigs()
    }

    private val festivalGigsListeners: RealmChangeListener<RealmResults<FestivalGig>> = RealmChangeListener { _ ->
        updateGigs()
    }

    private val festivalArtistChangeListener: RealmObjectChangeListener<FestivalArtist> = RealmObjectChangeListener { _, changeSet ->
        updateFestivalViews(changeSet)
    }


    /**
     * Partners are rebuilt only when disabledPartnersIds changes. Other settings fields are
     * ignored here.
     */
    private val festivalSettingsChangeListener: RealmObjectChangeListener<FestivalSettings> = RealmObjectChangeListener { _, changeSet ->
        if (changeSet?.isFieldChanged("disabledPartnersIds") == true) {
            festivalArtist?.let {
                updatePartners(it)
            }
        }
    }

    private val festivalArtistCategoriesListener: RealmChangeListener<RealmResults<FestivalArtistCategory>> = RealmChangeListener { _ ->
        updateCategories()
    }

    override fun createView() = FestivalArtistDetailScreenView(context)

    /**
     * Adapters are connected before any data is set. The artist-related listeners are attached
     * only when the artist is already stored. The request and the categories listener always run,
     * and updateDesign comes last so the styling covers the filled views.
     */
    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)
        setupToolbar(true, "")
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
        connectAdapterToViews()
        view.backgroundImageView.festival = festival
        festival?.addChangeListener(festivalChangeListener)
        // Reading locally first lets the page show cached data before the network answers.
        festivalArtist = realm.where(FestivalArtist::class.java).equalTo("festivalId", festivalId)
                .equalTo("id", festivalArtistId)
                .findFirst()
        if (festivalArtist != null) {
            festivalArtist!!.addChangeListener(festivalArtistChangeListener)

            festivalMapItems.addChangeListener(festivalMapItemsListener)

            festivalGigItems.addChangeListener(festivalGigsListeners)

            festivalSettings.addChangeListener(festivalSettingsChangeListener)

            logArtistVisited()

            setupViews(festivalArtist!!)
        }
        // Sent even when the artist is stored locally, so cached data gets refreshed. In that case
        // isLoading becomes true but the spinner stays hidden.
        requestFestivalArtist(festivalArtistId)

        festivalArtistCategories.addChangeListener(festivalArtistCategoriesListener)

        updateDesign()
    }

    /**
     * Runs at the end of viewCreated. This screen is also registered with designManager as an
     * update listener. The text view is rendered again because its font family is passed into
     * setHtmlText and cannot be restyled by colour alone.
     */
    override fun updateDesign() {
        view.titleTextView.textColor = designManager.lineupDetailPageTitleColor
        view.titleTextView.setTypeface(designManager.lineupDetailPageTitleFont)
        view.playImageView.imageTintList = ColorStateList.valueOf(designManager.homePlayVideoIconColor)

        festivalGigAdapter.updateDesign(
                dateTimeColor = designManager.lineupDetailPageDateTimeColor,
                dateTimeFont = designManager.lineupDetailPageDateTimeFont,
                locationColor = designManager.lineupDetailPageLocationColor,
                locationFont = designManager.lineupDetailPageLocationFont,
                ticketBackgroundColor = designManager.lineupDetailPageTicketBackgroundColor,
                ticketForegroundColor = designManager.lineupDetailPageTicketIconAndTextColor,
                ticketFont = designManager.lineupDetailPageTicketFont,
                favoriteBackgroundColor = designManager.lineupDetailPageFavoriteIconBackgroundColor,
                favoriteForegroundColor = designManager.lineupDetailPageFavoriteIconAndTextColor,
                favoriteFont = designManager.lineupDetailPageFavoriteFont,
                showAllPerformancesColor = designManager.lineupDetailPageShowAllPerformancesColor,
                showAllPerformancesFont = designManager.lineupDetailPageShowAllPerformancesFont
        )

        view.gigView.updateDesign(
                dateTimeColor = designManager.lineupDetailPageDateTimeColor,
                dateTimeFont = designManager.lineupDetailPageDateTimeFont,
                locationColor = designManager.lineupDetailPageLocationColor,
                locationFont = designManager.lineupDetailPageLocationFont,
                ticketBackgroundColor = designManager.lineupDetailPageTicketBackgroundColor,
                ticketForegroundColor = designManager.lineupDetailPageTicketIconAndTextColor,
                ticketFont = designManager.lineupDetailPageTicketFont,
                favoriteBackgroundColor = designManager.lineupDetailPageFavoriteIconBackgroundColor,
                favoriteForegroundColor = designManager.lineupDetailPageFavoriteIconAndTextColor,
                favoriteFont = designManager.lineupDetailPageFavoriteFont
        )

        view.textTextView.textColor = designManager.lineupDetailPageBodyColor
        view.textTextView.linkTextColor = designManager.lineupDetailPageBodyHyperlinkColor
        festivalArtist?.let { updateTextView(it) }

        view.categoriesTextView.textColor = designManager.listItemTitleColor()
        view.categoriesTextView.setTypeface(designManager.listItemTitleFont())

        festivalArtistMembersAdapter.updateDesign(
                titleColor = designManager.lineupDetailPageArtistMemberListItemTitleColor,
                titleFont = designManager.lineupDetailPageArtistMemberListItemTitleFont,
                sectionTitleColor = designManager.lineupDetailPageArtistMemberListSectionColor,
                sectionTitleFont = designManager.lineupDetailPageArtistMemberListSectionFont
        )
    }

    /**
     * A null change set leaves the views untouched.
     */
    private fun festivalChanged(changeSet: ObjectChangeSet?) {
        if (changeSet?.isFieldChanged("artistMembersTitle") == true) {
            updateArtistMembersTitle()
        }
    }

    /**
     * Each watched field maps to exactly one view updater, and unlisted fields are ignored. A null
     * change set skips all of them.
     */
    private fun updateFestivalViews(changeSet: ObjectChangeSet?) {
        festivalArtist?.let {
            if (changeSet != null) {
                if (changeSet.isFieldChanged("imageUrl")) {
                    updateHeaderImageView(it)
                }

                if (changeSet.isFieldChanged("videoUrl")) {
                    updateVideoView(it)
                }

                if (changeSet.isFieldChanged("text")) {
                    updateTextView(it)
                }

                if (changeSet.isFieldChanged("title")) {
                    updateTitleView(it)
                }

                if (changeSet.isFieldChanged("linksJson")) {
                    updateLinksView(it)
                }

                if (changeSet.isFieldChanged("partnersIds")) {
                    updatePartners(it)
                }

                if (changeSet.isFieldChanged("membersIds")) {
                    updateArtistMembers(it)
                }
            }
        }
    }

    /**
     * resetAll runs before addAllPartners, so repeated calls replace the partners rather than
     * appending them.
     */
    private fun updatePartners(festivalArtist: FestivalArtist) {
        view.partnersLayout.apply {
            resetAll()

            addAllPartners(festivalArtist.partners)
        }
    }

    /**
     * The title is uppercased before it is handed to the adapter. Without a festival this does
     * nothing.
     */
    private fun updateArtistMembersTitle() {
        festival?.let {
            festivalArtistMembersAdapter.artistMembersSectionTitle = it.getArtistMembersTitleOrDefault(context).uppercase()
        }
    }

    /**
     * The list is hidden when no festival is loaded. Otherwise members are matched by membersIds
     * with oneOf and sorted by title, and an empty result hides the list.
     */
    private fun updateArtistMembers(festivalArtist: FestivalArtist) {
        val festival = festival
        if (festival == null) {
            view.artistMembersRecyclerView.visibility = View.GONE
            return
        }

        val festivalArtistMembers = realm.where(FestivalArtistMember::class.java)
                .oneOf("id", festivalArtist.membersIds.toTypedArray())
                .sort("title", Sort.ASCENDING)
                .findAll()

        festivalArtistMembersAdapter.updateItems(context, festivalArtistMembers)

        view.artistMembersRecyclerView.visibility = if (festivalArtistMembers.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilt from scratch on every call. Links with no icon or of the TimeSquare type are
     * skipped. Each remaining link becomes a white-tinted icon 30dp high with 8dp side margins,
     * and any exception from launching its URL is only printed.
     */
    private fun updateLinksView(festivalArtist: FestivalArtist) {
        view.linksLinearLayout.apply {
            removeAllViews()

            festivalArtist.linksArray.forEach { link ->
                val imageDrawable = link.getImageForType(context)
                if (imageDrawable != null && !link.isTypeTimeSquare())
                {
                    imageView {
                        setColorFilter(Color.WHITE)
                        setOnClickListener {
                            try {
                                context.startActivityIfFound(webIntent(link.value))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        setImageDrawable(imageDrawable)
                    }.lparamsMargin(wrapContent, dip(30)) {
                        horizontalMargin = dip(8)
                    }
                }
            }

        }
        // childCount counts only the icons added above, so the row is hidden when every link was
        // skipped.
        view.linksScrollView.visibility = if (view.linksLinearLayout.childCount <= 0) View.GONE else View.VISIBLE
    }

    private fun connectAdapterToViews() {
        view.gigRecyclerView.adapter = festivalGigAdapter

        // Opens the map only if a festivalStage map item exists for the gig's stage id. Nothing
        // happens without a festival.
        festivalGigAdapter.onStageClickListener = {
            festival?.let { festival ->

                val mapItems = realm.where(FestivalMapItem::class.java).equalTo("festivalId", festival.id)
                        .equalTo("type", "festivalStage")
                        .equalTo("objectId", it.stageId)
                        .count()

                if (mapItems > 0) {
                    navigator.navigateTo(FestivalMapScreen(festival, it.stageId))
                }
            }
        }

        // The favourite is toggled before logging, so analytics records the new state.
        festivalGigAdapter.onFavoriteClickListener = {
            it.changeFavoriteSetting(context, realm)
            festival?.let { festival ->
                Analytics.logFestivalGigFavoritePressed(context, it, festival, Favorite.isFavorite(realm, it))
            }
        }

        // The ticket URL opens even without a festival. Only the analytics call needs the
        // festival.
        festivalGigAdapter.onTicketClickListener = {
            festival?.let { festival ->
                Analytics.logFestivalGigTicketLinkPressed(context, it, festival)
            }

            context.startActivityIfFound(webIntent(it.ticketUrl))
        }

        // Opens the member's own detail screen, scoped to this festival.
        festivalArtistMembersAdapter.onItemClickListener = {
            val item = it
            navigator.navigateTo(FestivalArtistMemberDetailScreen(festivalArtistMemberId = item.id, festivalId = festivalId))
        }
        view.artistMembersRecyclerView.adapter = festivalArtistMembersAdapter
    }



    private fun updateTitleView(festivalArtist: FestivalArtist) {
        view.titleTextView.text = festivalArtist.title
    }

    private fun updateTextView(festivalArtist: FestivalArtist) {
        // The navigator is passed only when a festival is loaded, together with the body font
        // family from the design.
        view.textTextView.setHtmlText(festivalArtist.text, if (festival == null) null else navigator,designManager.lineupDetailPageBodyFontFamily)
    }

    /**
     * A visit is logged only when both the festival and the artist are present.
     */
    private fun logArtistVisited() {
        if (festival != null && festivalArtist != null) {
            Analytics.logFestivalArtistVisited(context, festivalArtist!!, festival)
        }
    }

    /**
     * The favourite ids are computed over the same sorted list the adapter receives. With no gigs,
     * gigView is shown instead, and its button favourites the artist itself.
     */
    private fun updateGigs() {
        val sortedGigs = getSortedGigs()
        val favoriteGigIds = getFavoriteGigIds(sortedGigs)

        festivalGigAdapter.updateData(sortedGigs, favoriteGigIds, festivalMapItems)

        if (sortedGigs.size == 0) {
            val festivalArtist = festivalArtist
            if (festivalArtist != null) {
                view.gigView.favoriteTSImageButton.isChecked = Favorite.isFavorite(realm, festivalArtist)
            }
            view.gigView.visibility = View.VISIBLE
            // Setting the listener replaces the one from the previous call. It uses the artist
            // captured when this code ran.
            view.gigView.favoriteTSImageButton.setOnClickListener {
                festivalArtist?.let {
                    Favorite.changeFavoriteStatus(realm, 3, it.id)
                    // After the toggle, the button state is read back from Favorite rather than
                    // flipped locally.
                    view.gigView.favoriteTSImageButton.isChecked = Favorite.isFavorite(realm, it)
                    festival?.let { festival ->
                        Analytics.logFestivalArtistTBAFavoritePressed(context, it, festival, Favorite.isFavorite(realm, it))
                    }
                }
            }

        } else {
            view.gigView.visibility = View.GONE
        }
    }

    private fun updateHeaderImageView(festivalArtist: FestivalArtist) {
        // A blank URL is passed as null, so no load is attempted for an empty path and the image
        // view falls back to the placeholder configured below.
        Picasso.get().load(festivalArtist.imageUrl.ifBlank { null })
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.headerImageView)
    }

    private fun updateVideoView(festivalArtist: FestivalArtist) {
        // The play button shows only for a non-blank URL. The click handler opens the URL of the
        // artist object passed in here.
        if (festivalArtist.videoUrl.isNotBlank()) {
            view.playImageView.visibility = View.VISIBLE
            view.playImageView.setOnClickListener {
                context.startActivityIfFound(webIntent(festivalArtist.videoUrl))
            }

        } else {
            view.playImageView.visibility = View.GONE
        }
    }

    private fun updateCategories() {
        view.categoriesContainer.visibility = if (festivalArtistCategories.isEmpty()) View.GONE else View.VISIBLE
        // Category titles are joined with ", " and placed into the format string. The container
        // above is hidden when the list is empty.
        view.categoriesTextView.text = context.getString(R.string.artist_detail_categories, festivalArtistCategories.joinToString(transform = { it.title}))
    }

    /**
     * Redraws every section. It runs from viewCreated when the artist is stored, and after each
     * modified fetch.
     */
    private fun setupViews(festivalArtist: FestivalArtist) {
        updateGigs()
        updateHeaderImageView(festivalArtist)
        updateTextView(festivalArtist)
        updateTitleView(festivalArtist)
        updateVideoView(festivalArtist)
        updateLinksView(festivalArtist)
        updatePartners(festivalArtist)
        updateArtistMembersTitle()
        updateArtistMembers(festivalArtist)
        updateCategories()

        // Only when the screen is opened without its festival loaded does it offer a button that
        // opens that festival's app screen.
        if (!loadFestival) {
            view.linkButtonTextView.visibility = View.VISIBLE
            view.linkButtonTextView.setOnClickListener {
                navigator.navigateTo(
                        FestivalAppScreen(festivalId)
                )
            }
        }

    }

    private fun requestFestivalArtist(artistId: Long) {
        // Skip while a previous request is still running
        if (festivalArtistRequest != null && festivalArtistRequest!!.state != BaseRequest.State.DONE) {
            return
        }
        // Set before the request is built, so the spinner shows only when there is no artist to
        // display.
        isLoading = true
        festivalArtistRequest = FestivalArtistItemRequest(RequestManager.getInstance(), festivalId, artistId, useBackup)
        festivalArtistRequest!!.setCallback(object : FestivalArtistItemRequest.Callback {
            override fun onSuccess(isModified: Boolean) {
                // The screen was destroyed while the request was in flight.
                if (realm.isClosed) return

                isLoading = false

                // When isModified is false, only loading stops and the views stay as they are.
                if (isModified) {
                    // Computed before the new query. True means no local copy existed in
                    // viewCreated, so the listeners that viewCreated attaches only for an existing
                    // artist are attached here instead.
                    val createView = festivalArtist == null

                    // Listeners are detached from the old object so none run twice once the field
                    // points to the new one.
                    festivalArtist?.removeAllChangeListeners()

                    festivalArtist = realm.where(FestivalArtist::class.java).equalTo("festivalId", festivalId)
                            .equalTo("id", artistId)
                            .findFirst()

                    if (festivalArtist != null) {
                        if (createView) {
                            logArtistVisited()
                            festivalMapItems.addChangeListener(festivalMapItemsListener)
                            festivalSettings.addChangeListener(festivalSettingsChangeListener)
                        }
                        festivalArtist!!.addChangeListener(festivalArtistChangeListener)

                        setupViews(festivalArtist!!)
                    } else {
                        // An artist missing after a reported change is handled like a failed
                        // request.
                        onFailure()
                    }
                }
            }

            override fun onFailure() {
                // The screen was destroyed while the request was in flight.
                if (realm.isClosed) return

                // Captured so the retry button asks for the same artist.
                val thisArtistId = artistId

                // The dialog appears only when there is nothing to show. With a cached artist, a
                // failure is silent and the cached data stays on screen.
                if (festivalArtist == null) {
                    // The dialog needs a window, so nothing is shown while the view is detached.
                    if (view.isAttachedToWindow) {
                        val activity = context

                        if (activity is Activity && activity.isFinishing) {
                            // No dialog while the activity is finishing
                        } else {
                            AlertDialog.Builder(activity).apply {
                                // Not cancelable, so the user must choose between going back and
                                // retrying.
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)
                                setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
                                    navigator.goBack()
                                }
                                setPositiveButton(context.getString(R.string.retry)) { _, _ ->
                                    requestFestivalArtist(thisArtistId)
                                }
                                show()
                            }
                        }
                    }
                }
                // Runs after the dialog branch, so the spinner is hidden whichever path was taken.
                isLoading = false
            }
        })
        festivalArtistRequest!!.enqueue()
    }

    /**
     * progressWheel is started and made visible together. hideLoader below stops and hides it the
     * same way.
     */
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

        // The first start is skipped because viewCreated or the first successful load already logs
        // the visit. Later starts, such as returning to this screen, log it again.
        if (!firstOnStart) {
            logArtistVisited()
        }
        firstOnStart = false
    }

    /**
     * Listeners are removed before realm.close, and the request callbacks check isClosed for any
     * answer arriving afterwards. removeAllChangeListeners also drops any listeners on these
     * objects beyond the ones added here.
     */
    override fun onDestroy() {
        super.onDestroy()

        view.backgroundImageView.festival = null
        festival?.removeChangeListener(festivalChangeListener)
        festivalArtist?.removeAllChangeListeners()
        festivalMapItems.removeAllChangeListeners()
        festivalGigItems.removeAllChangeListeners()
        festivalSettings.removeAllChangeListeners()
        festivalArtistCategories.removeAllChangeListeners()
        realm.close()

        // Stops design updates from reaching this destroyed screen.
        designManager.removeUpdateListener(this)
    }
}
