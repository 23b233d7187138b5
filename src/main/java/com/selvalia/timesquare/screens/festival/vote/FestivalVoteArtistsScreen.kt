/*
 * Shows a searchable list of a festival's votable artists and returns the one the user taps. A
 * Realm instance opened with the screen backs every query. gigs is loaded once for the festival,
 * and each change to the search text reruns the artist and favourite lookups in
 * updateFestivalVoteArtistsViews before both result sets go to FestivalArtistVoteAdapter. Tapping
 * a row passes its id to callback and navigates back. onDestroy closes the Realm, after which none
 * of its results can be read.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar

import io.realm.Case
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf

import nl.selvalia.selvalia_extensions.drawable

class FestivalVoteArtistsScreen(val festival: Festival,
                                val number: Int,
                                val filterArtistsIds: List<Long>,
                                val callback: (artistId: Long) -> Unit)
    : BaseScreen<FestivalVoteArtistsScreenView>() {

    private val realm = defaultRealm()
    private var query = ""
    /**
     * Live results for this festival's gigs, queried once at construction and reused by every
     * update to map favourites back to artists.
     */
    private val gigs = realm.where(FestivalGig::class.java)
            .equalTo("festivalId", festival.id)
            .findAll()
    /**
     * Built on first access, which happens in connectAdapterToViews during viewCreated.
     */
    private val festivalArtistAdapter: FestivalArtistVoteAdapter by lazy { FestivalArtistVoteAdapter(context) }

    /**
     * The title match is a case-insensitive substring test, so the query "da" keeps both "Daft"
     * and "Adam". not() sits inside its own group so it negates only the id test. Results come
     * back sorted by title A to Z.
     */
    private fun getAllArtistsContainingTitle(s: String): RealmResults<FestivalArtist> {
        // Votable artists matching the title, excluding the already filtered ids
        return realm.where(FestivalArtist::class.java)
                .equalTo("festivalId", festival.id)
                .equalTo("canBeVotedOn", true)
                .contains("title", s, Case.INSENSITIVE)
                .beginGroup()
                .not()
                .oneOf("id", filterArtistsIds.toTypedArray())
                .endGroup()
                .sort("title", Sort.ASCENDING)
                .findAll()
    }

    override fun createView(): FestivalVoteArtistsScreenView {
        return FestivalVoteArtistsScreenView(context)
    }

    override fun viewCreated() {
        super.viewCreated()

        connectAdapterToViews()

        setupToolbar(true, "")

        view.toolbar?.setNavigationIcon(view.context.drawable(R.drawable.ic_back))

        view.toolbar?.setNavigationOnClickListener {
            navigator.goBack()
        }

        (view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView?.text = view.context.getString(R.string.votenow_title)

        view.searchbarEditText.hint = view.context.getString(R.string.search_artists_hint, festival.getLineUpTitleOrDefault(view.context))
        view.searchbarEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit reruns all queries synchronously with the new text; the other two
                // TextWatcher callbacks are required by the interface but do nothing.
                query = editable.toString()
                updateFestivalVoteArtistsViews()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        view.backgroundImageView.festival = festival

        connectAdapterToViews()
        updateFestivalVoteArtistsViews()
    }

    private fun connectAdapterToViews() {
        festivalArtistAdapter.emptyView = view.emptyListTextView
        // The chosen artist reaches the caller only through callback, after which this screen
        // closes.
        festivalArtistAdapter.onItemClickListener = {
            callback.invoke(it.id)
            navigator.goBack()
        }

        view.festivalArtistsRecyclerView.adapter = festivalArtistAdapter
    }

    private fun updateFestivalVoteArtistsViews() {
        // Favorites of type 2 that point at one of this festival's gigs
        val favorites = realm.where(Favorite::class.java)
                .equalTo("objectType", 2)
                .oneOf("objectId", gigs.map { it.id }.toTypedArray())
                .findAll()
        val allArtists = getAllArtistsContainingTitle(query)
        val favoriteArtistsIds = emptyList<Long>()

        // Converts favourited gigs into artist ids, keeping one gig per artistId, so an artist
        // with two favourited gigs is listed once.
        val artistIds = gigs
                .where()
                .oneOf("id", favorites.map { it.objectId }.toTypedArray())
                .distinct("artistId")
                .findAll()
                .map { it.artistId }

        // Narrowing allArtists instead of querying afresh keeps favourites inside the current
        // search and the filterArtistsIds exclusion, so they always form a subset of allArtists.
        val favoriteArtists = allArtists
                .where()
                .oneOf("id", artistIds.toTypedArray())
                .findAll()

        festivalArtistAdapter.updateItems(allArtists, favoriteArtists)

        // number is used only here, formatted into the select-number caption.
        view.selectNumberTextView.text = view.context.getString(R.string.votenow_selectnumber, number)

        // The empty text appears only when nothing matches and the search box is blank; a search
        // with no hits, such as "zzz", leaves it hidden.
        view.emptyListTextView.visibility = if (festivalArtistAdapter.isEmpty && query.isBlank()) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared before realm.close(); after the close, gigs and the adapter's results can no
        // longer be read.
        view.backgroundImageView.festival = null
        realm.close()
    }
}
