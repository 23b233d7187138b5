/*
 * Shows the festival's artist members in a searchable, filterable list. It loads every member of
 * the festival from Realm, narrows them by the search text and by the screen's day and category
 * filter, sorts them by title, and passes the result to the list adapter. viewCreated must run
 * first, because it builds filteredArtistMembers before any refresh and wires up search, filter
 * tap, item clicks and a Realm change listener. Data changes that arrive while the view is
 * detached are held until onStart, and onDestroy removes the listener.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalArtistMember
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import nl.selvalia.selvalia_extensions.getString
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.textColor

class FestivalArtistMembersController(
    private val screen: FestivalArtistsScreen,
    private val realm: Realm,
    private val festival: Festival,
    private val designManager: FestivalDesignManager,
    private val listView: FestivalArtistsTabListView
) {
    /**
     * These getters read from the screen on every access, so they follow its current view,
     * controllers and day selection instead of values captured at construction.
     */
    private val screenView: FestivalArtistsScreenView
        get() {
            return screen.view
        }

    private val context: Context
        get() {
            return screenView.context
        }

    private val artists: RealmResults<FestivalArtist>
        get() {
            return screen.festivalArtistsController.artists
        }

    private val gigs: RealmResults<FestivalGig>
        get() {
            return screen.festivalArtistsController.gigs
        }

    private val days: RealmResults<FestivalDay>
        get() {
            return screen.days
        }

    private val listAdapter: FestivalArtistMembersAdapter by lazy {
        FestivalArtistMembersAdapter()
    }

    private val currentFestivalDayId: Long
        get() {
            return screen.currentFestivalDayId
        }

    /**
     * Holds the current search bar text, set by the TextWatcher before the list is filtered again.
     */
    private var query = ""

    /**
     * Set when Realm data changes while the screen view is detached; onStart reads it and then
     * clears it.
     */
    private var shouldUpdateViews = false

    /**
     * Runs its query when the controller is constructed, so the Realm must already be open; the
     * live results feed the change listener registered in viewCreated.
     */
    private val artistMembers: RealmResults<FestivalArtistMember> = realm.let {
        it.where(FestivalArtistMember::class.java).equalTo(
            FestivalArtistMember::festivalId.name, festival.id
        ).findAll()
    }

    /**
     * Only assigned by updateFilteredArtistMembers; calling updateItems before the first
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var filteredArtistMembers: RealmResults<FestivalArtistMember>

    fun viewCreated() {
        // navbar and tabbar
        updateArtistMembersTitle()
        // Must come before the updateItems call at the end of this method, which reads
        // filteredArtistMembers.
        updateFilteredArtistMembers()
        updateArtistMembersEmptyText()

        // On any Realm change the filtered set is rebuilt first, so the refresh or deferred
        // refresh uses current data.
        artistMembers.addChangeListener { _, _ ->
            updateFilteredArtistMembers()
            dataChanged()
        }

        listView.searchbarEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // query is set before filtering, so the rebuilt list matches the text just typed.
                query = p0.toString()
                updateArtistMembersEmptyText()
                updateFilteredArtistMembers()
                updateItems()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })

        listView.currentFilterTextView.setOnClickListener {
            screen.openFilterDialog()
        }


        // The adapter receives its empty view before it is attached to the RecyclerView.
        listAdapter.emptyView = listView.emptyListTextView

        // Opens the detail screen for the tapped member, passing its id and the festival id.
        listAdapter.onItemClickListener = { artistMember ->
            screen.navigator.navigateTo(
                FestivalArtistMemberDetailScreen(
                    artistMember.id,
                    festival.id
                )
            )
        }

        listView.recyclerView.apply {
            adapter = listAdapter
        }

        updateAppliedFilterView()
        updateItems()
        updateDesign()
    }

    fun onStart() {
        if (shouldUpdateViews) {
            updateItems()
        }
        // Cleared on every start, so one deferred refresh is spent at most once.
        shouldUpdateViews = false
    }

    /**
     * Copies the design manager's lineup colors and fonts onto the search bar, filter label and
     * adapter.
     */
    fun updateDesign() {
        listView.searchbarEditText.backgroundColor = designManager.lineupSearchBackgroundColor

        listView.searchbarEditText.textColor = designManager.lineupSearchTextColor

        listView.searchbarEditText.typeface = designManager.lineupSearchTextFont

        listView.searchbarEditText.hintTextColor = designManager.lineupSearchPlaceholderColor

        listView.currentFilterTextView.updateDesign(
            designManager.lineupAllDaysTitleColor,
            designManager.lineupAllDaysTitleFont
        )

        listAdapter.updateDesign(
            designManager.lineupArtistTitleColor,
            designManager.lineupArtistTitleFont,
            designManager.lineupSectionTitleColor,
            designManager.lineupSectionTitleFont
        )
    }

    /**
     * Uses one title in three forms: as the tab title, lowercased in the search hint and
     * uppercased as the adapter's section title. For example, "Artists" becomes "artists" and
     * "ARTISTS".
     */
    fun updateArtistMembersTitle() {
        val artistsTitle = festival.getArtistMembersTitleOrDefault(context)
        screenView.topTabBar.rightTabView.setTitle(artistsTitle)

        // search
        listView.searchbarEditText.hint =
            context.getString(R.string.search_artists_hint, artistsTitle.lowercase())

        updateArtistMembersEmptyText()

        listAdapter.artistMembersSectionTitle = artistsTitle.uppercase()
    }

    /**
     * Blank search text shows the "no artists" message with the festival's title; any other text
     * shows the no-results message.
     */
    private fun updateArtistMembersEmptyText() {
        // empty
        if (listView.searchbarEditText.getString().isEmpty()) {
            listView.emptyListTextView.text =
                context.getString(
                    R.string.no_artists,
                    festival.getArtistMembersTitleOrDefault(context)
                )
        } else {
            listView.emptyListTextView.setText(R.string.festival_artists_search_no_results)
        }
    }

    /**
     * Refreshes now only if the screen view is on a window; otherwise it marks the list for
     * refresh in onStart.
     */
    private fun dataChanged() {
        if (screenView.isAttachedToWindow) {
            updateItems()
        } else {
            shouldUpdateViews = true
        }
    }

    /**
     * Rebuilds the data before redrawing the filter label and the list.
     */
    fun filterChanged() {
        updateFilteredArtistMembers()
        updateAppliedFilterView()
        updateItems()
    }

    fun updateAppliedFilterView() {
        listView.currentFilterTextView.updateTitleAndVisibility(
            days,
            screen.categories,
            currentFestivalDayId,
            screen.chosenCategories
        )
    }

    fun updateFilteredArtistMembers() {
        // Case-insensitive substring match on title, so a query "dj" keeps a member titled "DJ
        // Nova".
        val artistsQuery = artistMembers.where().contains(
            FestivalArtistMember::title.name, query, Case.INSENSITIVE
        )

        // -10 means no specific day is selected
        if (currentFestivalDayId != -10L || screen.chosenCategories.isNotEmpty()) {
            // Collects the ids of artists that pass the screen's filter; a member stays in the
            // list if any of its artistsIds is among them.
            val ids = screen.festivalArtistsController.artistsBasedOnFilter().findAll()
                .map { it.id }
                .toTypedArray()

            // oneOf narrows artistsQuery in place
            artistsQuery.oneOf(FestivalArtistMember::artistsIds.name, ids).findAll()
        }

        // Sorted ascending by title, and the result is what updateItems passes to the adapter.
        filteredArtistMembers = artistsQuery
            .sort(FestivalArtistMember::title.name, Sort.ASCENDING)
            .findAll()
    }

    private fun updateItems() {
        listAdapter.updateItems(context, filteredArtistMembers)
    }

    /**
     * Removes the listener added in viewCreated so Realm changes no longer reach this controller.
     */
    fun onDestroy() {
        artistMembers.removeAllChangeListeners()
    }
}
