/*
 * Shows one festival artist member: any copy already stored in Realm is shown at once, and a
 * network request is then always made to refresh it. Realm change listeners on the festival, the
 * member and the favorites update only the affected views. The screen owns one Realm instance, the
 * member object read from it and at most one pending request, and these are shared by all methods.
 * onDestroy removes the listeners and closes the Realm, so request callbacks check realm.isClosed
 * before touching anything.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.setHtmlText
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.ObjectChangeSet
import io.realm.RealmObjectChangeListener
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import java.util.Locale
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent

class FestivalArtistMemberDetailScreen(
        private var festivalArtistMemberId: Long,
        val festivalId: Long
) : BaseScreen<FestivalArtistMemberDetailScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * Null until a Realm query finds the member; re-queried and replaced after each response that
     * reports a modification.
     */
    private var festivalArtistMember: FestivalArtistMember? = null
    /**
     * Kept so that requestFestivalArtistMember can refuse to start a second request while this one
     * has not reached DONE.
     */
    private var festivalArtistMemberRequest: FestivalArtistMemberRequest? = null

    /**
     * The setter acts only when the value changes, and shows the loader only when nothing is
     * cached. With a cached member, setting true still calls hideLoader, so stored content stays
     * visible during the background refresh.
     */
    private var isLoading = false
        private set(value) {
            if (field != value) {
                field = value

                if (value && festivalArtistMember == null) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

    /**
     * Set when favorites change while the view is detached, and consumed in onStart.
     */
    private var shouldUpdateArtists = false

    /**
     * Lazy, so the manager for festivalId is first fetched in viewCreated when the update listener
     * is registered.
     */
    private val designManager: FestivalDesignManager by lazy { DesignManager.shared.getFestivalDesignManager(festivalId) }
    /**
     * Opened when the screen is constructed and closed in onDestroy; every query and live object
     * below belongs to it.
     */
    private val realm = defaultRealm()
    /**
     * Null when the festival is not stored locally; several methods then skip their work or hide
     * the list.
     */
    private val festival = realm.where<Festival>().equalTo("id", festivalId).findFirst()
    /**
     * Live results; their change listener refreshes the artist list, because those favorites
     * affect which artists count as favorite.
     */
    private val favoriteArtistsAndGigs = realm.where<Favorite>().oneOf("objectType", arrayOf(3, 2)).findAll()

    private val festivalArtistsAdapter by lazy { FestivalArtistAdapter() }

    /**
     * Lets onStart skip logging on the first start, since viewCreated or the first successful
     * response logs that visit.
     */
    private var firstOnStart = true

    override fun createView(): FestivalArtistMemberDetailScreenView {
        return FestivalArtistMemberDetailScreenView(context)
    }

    /**
     * The adapter is attached before any updateArtists call, and the cached member is read before
     * the request is built so the request can be told whether a copy exists.
     */
    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        setupToolbar(enableBackButton = true, title = "")
        view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)

        connectAdapterToViews()

        view.backgroundImageView.festival = festival
        festival?.addChangeListener(festivalChangeListener)
        favoriteArtistsAndGigs.addChangeListener { results, changeSet ->
            favoritesChanged()
        }

        tryToGetFestivalArtistMember()
        festivalArtistMember?.let {
            logArtistMemberVisited()
            afterGotFestivalArtistMember(it)
        }

        // Always made, even with a cached member, so that stored data gets refreshed.
        requestFestivalArtistMember(festivalArtistMemberId)

        updateDesign()
    }

    /**
     * Overwrites the field, with null when no row matches both festivalId and the member id.
     */
    private fun tryToGetFestivalArtistMember() {
        festivalArtistMember = realm.where<FestivalArtistMember>()
                .equalTo("festivalId", festivalId)
                .equalTo("id", festivalArtistMemberId)
                .findFirst()
    }

    /**
     * Adds a listener without removing earlier ones, so callers must clear the previous object's
     * listeners first, as onSuccess does.
     */
    private fun afterGotFestivalArtistMember(festivalArtistMember: FestivalArtistMember) {
        festivalArtistMember.addChangeListener(festivalArtistMemberChangeListener)

        setupViews(festivalArtistMember)
    }

    /**
     * Runs from viewCreated and from the design manager's updates; the text is re-rendered because
     * setHtmlText takes the body font family.
     */
    override fun updateDesign() {
        view.titleTextView.setTextColor(designManager.artistMemberPageTitleColor)
        view.titleTextView.typeface = designManager.artistMemberPageTitleFont
        view.playImageView.imageTintList = ColorStateList.valueOf(designManager.homePlayVideoIconColor)

        view.textTextView.setTextColor(designManager.artistMemberPageBodyColor)
        view.textTextView.setLinkTextColor(designManager.artistMemberPageBodyHyperlinkColor)
        festivalArtistMember?.let { updateTextView(it) }

        festivalArtistsAdapter.updateDesign(designManager.artistMemberArtistListItemTitleColor,
                designManager.artistMemberArtistListItemTitleFont,
                designManager.lineupArtistFavoriteIconColor,
                designManager.artistMemberArtistListSectionColor,
                designManager.artistMemberArtistListSectionFont)
    }

    /**
     * Only a change to lineUpTitle matters here; a null change set does nothing.
     */
    private fun festivalChanged(changeSet: ObjectChangeSet?) {
        if (changeSet != null && changeSet.isFieldChanged("lineUpTitle")) {
            updateLineupTitle()
        }
    }

    /**
     * Each changed field refreshes only its own view, and several may refresh in one call.
     */
    private fun festivalArtistMemberChanged(changeSet: ObjectChangeSet?) {
        festivalArtistMember?.let { festivalArtistMember ->
            changeSet?.let {
                if (changeSet.isFieldChanged("imageUrl")) {
                    updateHeaderImageView(festivalArtistMember)
                }
                if (changeSet.isFieldChanged("videoUrl")) {
                    updateVideoView(festivalArtistMember)
                }
                if (changeSet.isFieldChanged("text")) {
                    updateTextView(festivalArtistMember)
                }
                if (changeSet.isFieldChanged("title")) {
                    updateTitleView(festivalArtistMember)
                }
                if (changeSet.isFieldChanged("artistsIds")) {
                    updateArtists(festivalArtistMember)
                }
            }
        }
    }

    /**
     * A detached view is not updated; the refresh is deferred to the next onStart.
     */
    private fun favoritesChanged() {
        if (view.isAttachedToWindow) {
            festivalArtistMember?.let { updateArtists(it) }
        } else {
            shouldUpdateArtists = true
        }
    }

    private fun updateLineupTitle() {
        festival?.let { festival ->
            val title = festival.getLineUpTitleOrDefault(context).uppercase(Locale.ROOT)
            festivalArtistsAdapter.lineupSectionTitle = title
        }
    }

    /**
     * With no festival, the list is hidden, whatever the member's artistsIds contain.
     */
    private fun updateArtists(festivalArtistMember: FestivalArtistMember) {
        festival?.let {
            // Only artists whose id is in artistsIds are loaded, sorted by title here. The
            // adapter does not sort, so this order is kept.
            val festivalArtistMembersData = realm.where<FestivalArtist>()
                    .oneOf("id", festivalArtistMember.artistsIds.toTypedArray())
                    .sort("title", Sort.ASCENDING)
                    .findAll()

            val favoriteArtists = ArrayList<FestivalArtist>()
            festivalArtistMembersData.forEach { festivalArtist ->
                if (festivalArtist.hasFavoriteGig() || Favorite.isFavorite(realm, festivalArtist)) {
                    favoriteArtists.add(festivalArtist)
                }
            }

            festivalArtistsAdapter.updateItems(context,
                    festivalArtistMembersData,
                    favoriteArtists,
                    showFavoriteSection = false)

            // An empty artistsIds yields zero results, so the list is hidden rather than shown
            // empty.
            view.artistsRecyclerView.visibility = if (festivalArtistMembersData.size > 0) View.VISIBLE else View.GONE
        } ?: run {
            view.artistsRecyclerView.visibility = View.GONE
        }
    }

    private fun connectAdapterToViews() {
        festivalArtistsAdapter.onItemClickListener = { festivalArtist ->
            navigator.navigateTo(FestivalArtistDetailScreen(festivalArtist.id, festivalId))
        }

        view.artistsRecyclerView.adapter = festivalArtistsAdapter
    }

    private fun updateTitleView(festivalArtistMember: FestivalArtistMember) {
        view.titleTextView.text = festivalArtistMember.title
    }

    private fun updateTextView(festivalArtistMember: FestivalArtistMember) {
        // Link handling gets the navigator only when the festival exists, otherwise null.
        view.textTextView.setHtmlText(festivalArtistMember.text, if (festival == null) null else navigator, designManager.artistMemberPageBodyFontFamily)
    }

    /**
     * Logs only when both the festival and the member are present.
     */
    private fun logArtistMemberVisited() {
        if (festival != null && festivalArtistMember != null) {
            Analytics.logFestivalArtistMemberVisited(context, festivalArtistMember!!, festival)
        }
    }

    private fun updateHeaderImageView(festivalArtistMember: FestivalArtistMember) {
        Picasso.get()
                .load(festivalArtistMember.imageUrl.takeUnless { it.isBlank() })
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.headerImageView)
    }

    private fun updateVideoView(festivalArtistMember: FestivalArtistMember) {
        // A blank video URL hides the play button; otherwise the click opens the URL through a web
        // intent, if an activity can handle it.
        if (festivalArtistMember.videoUrl.isNotBlank()) {
            view.playImageView.visibility = View.VISIBLE

            view.playImageView.setOnClickListener { _ ->
                context.startActivityIfFound(webIntent(festivalArtistMember.videoUrl))
            }
        } else {
            view.playImageView.visibility = View.GONE
        }
    }

    private fun setupViews(festivalArtistMember: FestivalArtistMember) {
        updateHeaderImageView(festivalArtistMember)
        updateTextView(festivalArtistMember)
        updateTitleView(festivalArtistMember)
        updateVideoView(festivalArtistMember)

        // The section title is set on the adapter before its items are filled.
        updateLineupTitle()
        updateArtists(festivalArtistMember)
    }

    private fun requestFestivalArtistMember(artistMemberId: Long) {
        // Only start a new request when there is none or the previous one has finished
        if (festivalArtistMemberRequest == null || festivalArtistMemberRequest?.state == BaseRequest.State.DONE) {
            isLoading = true

            // The last argument tells the request whether a local copy already exists.
            festivalArtistMemberRequest = FestivalArtistMemberRequest(RequestManager.instance, festivalId, artistMemberId, festivalArtistMember != null)

            festivalArtistMemberRequest!!.setCallback(object : FestivalArtistMemberRequest.Callback {
                override fun onSuccess(isModified: Boolean) {
                    // The screen was destroyed while the request was in flight.
                    if (realm.isClosed) return

                    isLoading = false

                    // When nothing was modified there is nothing to re-read; the loader has
                    // already been cleared above.
                    if (isModified) {
                        // Captured before the re-query, so the visit is logged only when the
                        // member appears for the first time; a cached member was already logged in
                        // viewCreated.
                        val isNew = festivalArtistMember == null

                        // Listeners leave the old object before the field is replaced, so the
                        // re-read object does not get a second listener.
                        festivalArtistMember?.removeAllChangeListeners()
                        tryToGetFestivalArtistMember()

                        festivalArtistMember?.let {
                            if (isNew) {
                                logArtistMemberVisited()
                            }
                            afterGotFestivalArtistMember(it)
                        } ?: onFailure()
                    }
                }

                override fun onFailure() {
                    // The screen was destroyed while the request was in flight.
                    if (realm.isClosed) return

                    // The error dialog appears only when there is nothing to show and the view is
                    // attached. A cached member silences the error, and a finishing activity gets
                    // no dialog.
                    if (festivalArtistMember == null && view.isAttachedToWindow) {
                        val activity = context as? Activity

                        if (activity == null || !activity.isFinishing) {
                            AlertDialog.Builder(context).apply {
                                setCancelable(false)
                                setTitle(R.string.request_error_title)
                                setMessage(R.string.request_error)
                                setNegativeButton(context.getString(R.string.cancel)) { _: DialogInterface, _: Int ->
                                    navigator.goBack()
                                }
                                setPositiveButton(context.getString(R.string.retry)) { _: DialogInterface, _: Int ->
                                    requestFestivalArtistMember(artistMemberId)
                                }

                                show()
                            }
                        }
                    }

                    // Reset after the dialog decision, on every failure path that passes the
                    // closed-Realm check.
                    isLoading = false
                }
            })

            festivalArtistMemberRequest!!.enqueue()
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

        // Logs on every later return to the screen, such as after coming back from an artist
        // detail.
        if (!firstOnStart) {
            logArtistMemberVisited()
        }

        firstOnStart = false

        // Applies an artist refresh that favoritesChanged deferred while the view was detached.
        if (shouldUpdateArtists) {
            festivalArtistMember?.let { updateArtists(it) }
        }

        shouldUpdateArtists = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Listeners are removed and the background view's festival reference is cleared before
        // realm.close, because the objects they belong to become unusable once the Realm is
        // closed.
        view.backgroundImageView.festival = null

        festival?.removeChangeListener(festivalChangeListener)
        festivalArtistMember?.removeAllChangeListeners()
        favoriteArtistsAndGigs.removeAllChangeListeners()
        realm.close()
        designManager.removeUpdateListener(this)
    }


    /**
     * Kept in a field so onDestroy can remove this exact instance from the festival.
     */
    private val festivalChangeListener = RealmObjectChangeListener<Festival> { festival, changeSet ->
        this.festivalChanged(changeSet)
    }

    private val festivalArtistMemberChangeListener = RealmObjectChangeListener<FestivalArtistMember> { festivalArtistMember, changeSet ->
        this.festivalArtistMemberChanged(changeSet)
    }
}
