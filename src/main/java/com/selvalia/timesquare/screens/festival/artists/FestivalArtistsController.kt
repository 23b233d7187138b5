/*
 * Keeps the festival's artist lineup list in step with Realm data, the search text and the day and
 * category filters. Live results for artists, gigs and two kinds of favorites, plus the festival
 * settings, get change listeners that call dataChanged. dataChanged refreshes the adapter at once
 * if the screen is attached, or else sets a flag that onStart consumes. viewCreated must run
 * first, since it assigns filteredArtists and wires up the adapter, and onDestroy removes the
 * listeners. The shown list is artistsBasedOnFilter narrowed by a title search and sorted by
 * title.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalSettings
import com.selvalia.timesquare.utils.FestivalDesignManager

import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf

import java.util.Locale

import nl.selvalia.selvalia_extensions.getString

class FestivalArtistsController(
	private val screen: FestivalArtistsScreen,
	private val realm: Realm,
	private val festival: Festival,
	private val designManager: FestivalDesignManager
) {
	/**
	 * screenView, context and artistsListView are getters, so each use reads the screen's current
	 * view and pager holder rather than a cached reference.
	 */
	private val screenView: FestivalArtistsScreenView
		get() = screen.view

	private val context: Context
		get() = screenView.context

	private val artistsListView: FestivalArtistsTabListView
		get() = screen.pagerAdapter.artistsListViewHolder.view

	private val listAdapter: FestivalArtistAdapter by lazy { FestivalArtistAdapter() }

	private val days: RealmResults<FestivalDay>
		get() = screen.days
	private val currentFestivalDayId: Long
		get() = screen.currentFestivalDayId

	/**
	 * Holds the latest search bar text; it is rewritten on every edit and fed into
	 * updateFilteredArtists.
	 */
	private var query: String = ""
	/**
	 * Set when data changes while the screen is detached, so onStart can run a single deferred
	 * refresh.
	 */
	private var shouldUpdateViews = false

	/**
	 * Artists and gigs are scoped to this festival's id and stay live, so the listeners below fire
	 * when their rows change.
	 */
	val artists: RealmResults<FestivalArtist> = realm.where(FestivalArtist::class.java).equalTo("festivalId", festival.id).findAll()
	val gigs: RealmResults<FestivalGig> = realm.where(FestivalGig::class.java).equalTo("festivalId", festival.id).findAll()
	/**
	 * Favorites are not scoped by festival here, so a change to any row of these types triggers a
	 * refresh.
	 */
	private val favoriteArtists: RealmResults<Favorite> = realm.where(Favorite::class.java).equalTo("objectType", 3).findAll()
	private val favoriteGigs: RealmResults<Favorite> = realm.where(Favorite::class.java).equalTo("objectType", 2).findAll()
	private val festivalSettings: FestivalSettings = FestivalSettings.obtain(realm, festival.id)

	/**
	 * Assigned by updateFilteredArtists during viewCreated, and updateItems reads it, so
	 * updateItems must not run before viewCreated.
	 */
	private lateinit var filteredArtists: RealmResults<FestivalArtist>

	fun viewCreated() {
		updateLineupTitle()

		updateFilteredArtists()
		// An artist change re-runs the filter query, because the day filter is built from the
		// artist ids current at query time.
		artists.addChangeListener { _, _ ->
			updateFilteredArtists()
			dataChanged()
		}
		gigs.addChangeListener { _, _ ->
			dataChanged()
		}
		favoriteArtists.addChangeListener { _, _ ->
			dataChanged()
		}
		favoriteGigs.addChangeListener { _, _ ->
			dataChanged()
		}
		// Among settings changes, only a change to disabledPartnersIds triggers a refresh.
		festivalSettings.addChangeListener { _, set ->
			if (set != null && set.isFieldChanged(FestivalSettings::disabledPartnersIds.name)) {
				dataChanged()
			}
		}

		artistsListView.searchbarEditText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(p0: Editable?) {
				// Stores the text before anything is recomputed, so the filter and the list both
				// see the new query.
				query = p0.toString()
				updateArtistsEmptyText()
				updateFilteredArtists()
				updateItems()
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		})
		artistsListView.currentFilterTextView.setOnClickListener {
			screen.openFilterDialog()
		}
		listAdapter.emptyView = artistsListView.emptyListTextView
		listAdapter.onItemClickListener = {
			screen.navigator.navigateTo(FestivalArtistDetailScreen(it.id, festival.id))
		}
		artistsListView.recyclerView.adapter = listAdapter
		updateItems()
	}

	fun onStart() {
		// A refresh is run only if data changed while the view was detached; the flag is then
		// cleared.
		if (shouldUpdateViews) updateItems()
		shouldUpdateViews = false
	}

	fun updateDesign() {
		artistsListView.searchbarEditText.setBackgroundColor(designManager.lineupSearchBackgroundColor)
		artistsListView.searchbarEditText.setTextColor(designManager.lineupSearchTextColor)
		artistsListView.searchbarEditText.typeface = designManager.lineupSearchTextFont
		artistsListView.searchbarEditText.setHintTextColor(designManager.lineupSearchPlaceholderColor)

		artistsListView.currentFilterTextView.updateDesign(designManager.lineupAllDaysTitleColor, designManager.lineupAllDaysTitleFont)

		listAdapter.updateDesign(
				designManager.lineupArtistTitleColor,
				designManager.lineupArtistTitleFont,
				designManager.lineupArtistFavoriteIconColor,
				designManager.lineupSectionTitleColor,
				designManager.lineupSectionTitleFont
		)
	}

	fun updateLineupTitle() {
		val title = festival.getLineUpTitleOrDefault(context)
		screenView.topTabBar.leftTabView.setTitle(title)

		// The title is lowercased for the hint and uppercased for the section header, both with
		// Locale.ROOT, so the device locale does not change the casing.
		artistsListView.searchbarEditText.hint =
				context.getString(R.string.search_artists_hint, title.lowercase(Locale.ROOT))
		updateArtistsEmptyText()
		listAdapter.lineupSectionTitle = title.uppercase(Locale.ROOT)
	}

	private fun updateArtistsEmptyText() {
		// Reads the edit text directly rather than query, so the message matches what is on
		// screen.
		if (artistsListView.searchbarEditText.getString().isEmpty()) {
			artistsListView.emptyListTextView.text = context.getString(R.string.no_artists, festival.getLineUpTitleOrDefault(context))
		} else {
			artistsListView.emptyListTextView.setText(R.string.festival_artists_search_no_results)
		}
	}

	private fun dataChanged() {
		if (screenView.isAttachedToWindow) updateItems()
		else shouldUpdateViews = true
	}

	fun filterChanged() {
		updateFilteredArtists()
		updateAppliedFilterView()
		updateItems()
	}

	fun updateAppliedFilterView() {
		artistsListView.currentFilterTextView.updateTitleAndVisibility(days, screen.categories, currentFestivalDayId, screen.chosenCategories)
	}

	fun updateFilteredArtists() {
		// Matches titles that contain the query in any case, then sorts them A to Z. For example,
		// the query "ban" keeps "Urban Band".
		filteredArtists = artistsBasedOnFilter()
			.contains("title", query, Case.INSENSITIVE)
			.sort("title", Sort.ASCENDING)
			.findAll()
	}

	fun artistsBasedOnFilter(): RealmQuery<FestivalArtist> {
		val artistsQuery = artists.where()

		// -10 means no specific day is selected
		if (currentFestivalDayId != -10L) {
			// Finds gigs on the chosen day that belong to this festival's artists, keeping one gig
			// per artist. For example, gigs by artists 1, 1 and 4 on day 5 yield the ids [1, 4].
			val festivalDayArtists = gigs.where()
				.equalTo("dayId", currentFestivalDayId)
				.oneOf("artistId", artists.map { it.id }.toTypedArray())
				.distinct("artistId")
				.findAll()

			artistsQuery.oneOf("id", festivalDayArtists.map { it.artistId }.toTypedArray())
		}

		// Category narrowing applies only when some categories are chosen; an empty set leaves the
		// query unfiltered by category.
		if (screen.chosenCategories.isNotEmpty()) {
			artistsQuery.oneOf("categoriesIds", screen.chosenCategories.toTypedArray())
		}

		return artistsQuery
	}

	private fun updateItems() {
		// An artist counts as a favorite if one of its gigs is a favorite or the artist itself is.
		// The last argument is true only when the search is blank.
		val favorites = filteredArtists.filter { it.hasFavoriteGig() || Favorite.isFavorite(realm, it) }
		listAdapter.updateItems(context, filteredArtists, favorites, query.isBlank())
	}

	/**
	 * Removes only the listeners registered in viewCreated; the adapter and the search watcher are
	 * left as they are.
	 */
	fun onDestroy() {
		artists.removeAllChangeListeners()
		gigs.removeAllChangeListeners()
		favoriteGigs.removeAllChangeListeners()
		favoriteArtists.removeAllChangeListeners()
		festivalSettings.removeAllChangeListeners()
	}
}
