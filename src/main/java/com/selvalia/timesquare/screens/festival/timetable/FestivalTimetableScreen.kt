/*
 * Shows one festival's gigs for a single chosen day, either as a stage-by-time grid or as a list,
 * reading days, stages, gigs and favorites from Realm. viewCreated builds the toolbar menu, picks
 * the starting day, chooses the mode and registers Realm change listeners. Those listeners feed
 * updateDays, updateFavorites and timetableChanged, and from there updateVisibleTimetable, which
 * queries the chosen day's gigs and hands them to the grid view or to the list controller. While
 * the view is detached, changes only set pending flags that onStart replays. currentFestivalDayId,
 * viewType and the Realm results are shared by all these steps, and onDestroy removes the
 * listeners and closes the Realm.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.view.MenuItem
import android.view.View
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.isSameDay
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalMapItem
import com.selvalia.timesquare.models.realm.festival.FestivalSettings
import com.selvalia.timesquare.models.realm.festival.FestivalStage
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.filter.FestivalFilterBottomSheetDialog
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import com.selvalia.timesquare.utils.TimetableUtils
import io.realm.ObjectChangeSet
import io.realm.Realm
import io.realm.RealmObjectChangeListener
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import nl.galdelor.viewnavigation.Direction
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.sdkOreoOrNewer
import nl.selvalia.selvalia_extensions.string
import org.jetbrains.anko.textColor
import java.util.GregorianCalendar
import java.util.HashSet
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

/**
 * Screen for one festival; it implements IDesignable so that the festival's design manager can
 * push style changes through updateDesign.
 */
class FestivalTimetableScreen(val festival: Festival) : BaseScreen<FestivalTimetableScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * Values held in viewType: timetable selects the grid view, list selects the list controller.
     */
    object ViewTypes {
        const val timetable = 1
        const val list = 2
    }

    /**
     * Opened when the screen is constructed; every query and listener below lives on this
     * instance, which is closed in onDestroy.
     */
    private val realm: Realm = defaultRealm()

    val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }

    /**
     * Sorted by sortOrder. goToCurrentDay walks this order backward and treats index i + 1 as the
     * following day.
     */
    val days = realm.where<FestivalDay>().equalTo("festivalId", festival.id).sort("sortOrder").findAll()
    private val stages = realm.where<FestivalStage>().equalTo("festivalId", festival.id).findAll()
    private val gigs = realm.where<FestivalGig>().equalTo("festivalId", festival.id).findAll()
    private val artists = realm.where<FestivalArtist>().equalTo("festivalId", festival.id).findAll()
    /**
     * Favorites with objectType 2; updateFavorites passes their objectId values to the grid as
     * favorite gig ids.
     */
    private val favoriteGigs = realm.where<Favorite>().equalTo("objectType", 2).findAll()

    private val festivalSettings = FestivalSettings.obtain(realm, festival.id)

    /**
     * Holds all of the festival's gigs; only its size is read, to decide whether the mode switch
     * item is shown.
     */
    private var filteredGigs: RealmResults<FestivalGig> = gigs
    /**
     * True until the first onStart, which passes it to updateCurrentTime so the first start is
     * handled differently from later ones.
     */
    private var firstOnStart = true
    /**
     * Pending flags set while the view is detached and cleared in onStart; a pending timetable
     * refresh takes precedence over a favorites redraw.
     */
    private var shouldUpdateTimetable = false
    private var shouldUpdateFavorites = false

    private var viewType = ViewTypes.timetable
    private lateinit var listOrTableMenuItem: MenuItem
    private lateinit var filterMenuItem: MenuItem
    /**
     * Created on first use, which is listController.viewCreated() inside viewCreated, before
     * updateDesign touches it.
     */
    private val listController by lazy { FestivalTimetableListController(this) }

    /**
     * -10L means no day has been chosen yet; goToCurrentDay falls back to the first day when the
     * id is still -10L.
     */
    var currentFestivalDayId: Long = -10L

    /**
     * Set by updateTimezone, which viewCreated calls before goToCurrentDay because that method
     * reads this zone.
     */
    private lateinit var festivalTimezone: TimeZone

    override fun createView() = FestivalTimetableScreenView(context)

    /**
     * The order of steps matters: the two menu items are lateinit and are read by updateDays,
     * updateDesign and updateVisibleTimetable, so they must be created first.
     */
    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        // Main app: the home icon goes back, or opens the dashboard as a new root when there is
        // nothing to go back to. Otherwise a back button is shown only when this screen is not the
        // root.
        if (isMainTimeSquareApp) {
            setupToolbar(true, "")
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_home_btn)
            view.toolbar?.setNavigationOnClickListener {
                if (navigator.atRoot()) {
                    navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
                } else {
                    navigator.goBack()
                }
            }
        } else {
            if (!navigator.atRoot()) {
                setupToolbar(true, "")
                view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
                view.toolbar?.setNavigationOnClickListener { navigator.goBack() }
            }
        }

        // Menu
        view.toolbar?.menu?.let { menu ->
            menu.clear()

            // Change timetable or list
            listOrTableMenuItem = menu.add("Mode").setVisible(false).apply {
                // Starts hidden; updateVisibleTimetable shows it only when both views are enabled
                // and there are gigs. Later steps read both items unconditionally, so the toolbar
                // must supply a menu here.
                icon = context.drawableTinted(R.drawable.ic_timetable_list_switch, Color.WHITE)
                setOnMenuItemClickListener {
                    switchTimetableOrList()
                    return@setOnMenuItemClickListener true
                }
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            // Filter days
            filterMenuItem = menu.add("Filter").setVisible(false).apply {
                // Starts hidden; updateDays sets its visibility from canFilter.
                icon = context.drawableTinted(R.drawable.ic_calendar, Color.WHITE)
                setOnMenuItemClickListener {
                    openFilterDialog()
                    return@setOnMenuItemClickListener true
                }
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }

        // The timezone must be set before goToCurrentDay, and updateDays(false) only sets filter
        // visibility, because nothing is rendered yet.
        updateTitle()
        updateTimezone(false)
        listController.viewCreated()
        updateDays(false)
        goToCurrentDay()
        updateDesign()

        // Gig clicked -> open artist detail
        view.timetableView.onGigClickListener = { gig ->
            val artist =
                realm.where<FestivalArtist>().equalTo("festivalId", festival.id).equalTo("id", gig.artistId)
                    .findFirst()
            artist?.let { navigator.navigateTo(FestivalArtistDetailScreen(it.id, festival.id)) }
        }

        // Stage clicked -> open festival map screen
        view.timetableView.onStageClickListener = { stage ->
            val realm = defaultRealm()
            val mapItems = realm.where<FestivalMapItem>()
                .equalTo("festivalId", stage.festivalId)
                .equalTo("type", "festivalStage")
                .equalTo("objectId", stage.id).count()
            if (mapItems > 0) {
                // Opens the map only when the stage has at least one map item; the separate Realm
                // opened for this count is closed right after.
                navigator.navigateTo(FestivalMapScreen(festival, stage.id))
            }
            realm.close()
        }

        // The stored listener instance is needed so that onDestroy can remove exactly this
        // listener.
        festival.addChangeListener(festivalChangeListener)

        // A change in the days re-runs updateDays with views, which re-picks the day if the chosen
        // one was removed.
        days.addChangeListener { _, _ ->
            updateDays()
        }

        stages.addChangeListener { _, _ ->
            timetableChanged()
        }

        // Gig changes can change which favorites apply, so the ids are refreshed before the
        // coalesced timetable refresh.
        gigs.addChangeListener { _, _ ->
            updateFavorites()
            timetableChanged()
        }

        // Favorite changes only redraw the current gigs; the day's gigs are not queried again.
        favoriteGigs.addChangeListener { _, _ ->
            updateFavorites(true)
        }

        // Only changes to disabledPartnersIds trigger a refresh; changes to other settings fields
        // are ignored.
        festivalSettings.addChangeListener { _, changeSet ->
            if (changeSet?.isFieldChanged("disabledPartnersIds") == true) {
                timetableChanged()
            }
        }

        // Force list if list is enabled and timetable not
        if (!festival.enableTimetable && festival.enableListView) {
            // Timetable disabled but list enabled: the list is forced regardless of defaultView.
            switchViewToList()
        } else if (festival.enableListView && festival.enableTimetable) {
            // Or default to list view if both enabled
            if (festival.defaultView == "list") {
                // Both views enabled: defaultView "list" starts in list mode, and any other value
                // keeps the grid.
                switchViewToList()
            }
        }

        // A first full render, done after the mode has been decided so the right view receives the
        // data.
        updateFavorites()
        updateVisibleTimetable()
    }

    private fun updateTitle() {
        (view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView?.text = context.string(R.string.festival_table_title)
    }

    /**
     * Applies the design manager's colors and fonts to the toolbar title, menu icons, grid and
     * list; it runs from viewCreated and again whenever the design manager notifies this screen.
     */
    override fun updateDesign() {
        // Festival App Toolbar
        view.festivalAppToolbar.statusBarTitleTextView.textColor = designManager.tablePageTitleColor
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.tablePageTitleFont

        // Icons
        if (sdkOreoOrNewer()) {
            // Oreo and newer tint through iconTintList; older versions tint the icon drawable
            // directly.
            listOrTableMenuItem.iconTintList = ColorStateList.valueOf(designManager.tablePageListOrBlockViewIconColor)
        } else {
            listOrTableMenuItem.icon?.setTint(designManager.tablePageListOrBlockViewIconColor)
        }
        updateFilterDesign()

        // Timetable
        view.timetableView.updateCurrentDayDesign(
                dayColor = designManager.tableBlockViewCurrentDayDayTitleColor,
                dayFont = designManager.tableBlockViewCurrentDayDayTitleFont,
                dateColor = designManager.tableBlockViewCurrentDayDateTitleColor,
                dateFont = designManager.tableBlockViewCurrentDayDateTitleFont
        )
        view.timetableView.updateStagesDesign(
                stageTitleColor = designManager.tableBlockViewStageTitleColor,
                stageTitleFont = designManager.tableBlockViewStageTitleFont,
                stageSubtitleColor = designManager.tableBlockViewStageSubtitleColor,
                stageSubtitleFont = designManager.tableBlockViewStageSubtitleFont
        )
        view.timetableView.updateHoursDesign(
                hoursColor = designManager.tableBlockViewHoursColor,
                hoursFont = designManager.tableBlockViewHoursFont,
                currentTimeLineColor = designManager.tableBlockViewHoursCurrentTimeLineColor,
                summerAndWinterIconColor = designManager.tableBlockViewSummerAndWinterIconColor
        )
        view.timetableView.updateGigsDesign(
                performanceTitleColor = designManager.tableBlockViewPerformanceTitleColor,
                performanceTitleFont = designManager.tableBlockViewPerformanceTitleFont,
                performanceBackgroundColor = designManager.tableBlockViewPerformanceBackgroundColor,
                performanceBackgroundBorderColor = designManager.tableBlockViewPerformanceBackgroundBorderColor,
                performanceFavoriteTitleColor = designManager.tableBlockViewPerformanceFavoriteTitleColor,
                performanceFavoriteTitleFont = designManager.tableBlockViewPerformanceFavoriteTitleFont,
                performanceFavoriteBackgroundColor = designManager.tableBlockViewPerformanceFavoriteBackgroundColor,
                performanceFavoriteBackgroundBorderColor = designManager.tableBlockViewPerformanceFavoriteBackgroundBorderColor
        )

        // List
        listController.updateDesign()
    }

    /**
     * Replays changes that arrived while detached, then moves the grid's current-time position.
     */
    override fun onStart() {
        super.onStart()

        // Favorite ids were already stored when their listener fired, so the full refresh also
        // shows current favorites and the separate redraw is skipped.
        if (shouldUpdateTimetable) {
            updateVisibleTimetable()
        } else if (shouldUpdateFavorites) {
            updateFavorites(true)
        }

        this.shouldUpdateTimetable = false
        this.shouldUpdateFavorites = false

        // The current-time update applies only to the grid; the list is left unchanged.
        if (viewType == ViewTypes.timetable) {
            view.timetableView.updateCurrentTime(firstOnStart)
        }

        firstOnStart = false
    }

    /**
     * Re-reads the festival's zone; with updateViews it pushes the zone only to the view of the
     * active mode.
     */
    private fun updateTimezone(updateViews: Boolean = false) {
        festivalTimezone = TimetableUtils.getTimeZone(festival.timeZone)
        if (updateViews) {
            if (viewType == ViewTypes.timetable) {
                view.timetableView.updateTimeZone(festivalTimezone)
            } else {
                listController.updateTimezone(festivalTimezone)
            }
        }
    }

    /**
     * Picks the day to show from the current time. Example with three days: it is three hours
     * after day 1 ends. Day 2 does not match, and day 1 does because it ended more than two hours
     * ago. Since day 1 is not the last day, the result is day 1 if now falls on the same calendar
     * day as day 1's start in the festival zone, and day 2 otherwise. If no day matches, only a
     * still unset -10L id becomes the first day.
     */
    private fun goToCurrentDay() {
        if (days.isNotEmpty()) {
            val currentTime = TimetableUtils.getCurrentTimeSeconds()

            // Find the last day that ended more than two hours ago and pick it or the day after it
            for (i in days.size - 1 downTo 0) {
                val day = days[i]
                // Timestamps are in seconds (they are multiplied by 1000 for the calendars), so
                // 3600 * 2 is a two-hour grace after the day's end.
                if (currentTime >= day.endTimestamp + 3600 * 2) {
                    currentFestivalDayId = if (i == days.size - 1) {
                        day.id
                    } else {
                        val calendar1 = GregorianCalendar()
                        calendar1.timeZone = festivalTimezone
                        val calendar2 = GregorianCalendar()
                        calendar2.timeZone = festivalTimezone

                        calendar1.timeInMillis = day.startTimestamp * 1000L
                        calendar2.timeInMillis = currentTime * 1000L

                        // Stays on the matched day while it is still the same local date, which
                        // covers days that run past midnight; otherwise it moves to the next day.
                        val day1 = max(0, min(days.size - 1, if (calendar2.isSameDay(calendar1)) i else i + 1))
                        days[day1]?.id ?: -10L
                    }
                    break
                }
            }

            if (currentFestivalDayId == -10L) {
                currentFestivalDayId = days.first().id
            }
        }
    }

    /**
     * Always stores the current favorite ids. With updateView it redraws the active view when
     * attached, or defers the redraw to onStart.
     */
    private fun updateFavorites(updateView: Boolean = false) {
        view.timetableView.favoriteGigIds = favoriteGigs.map { it.objectId }
        if (updateView) {
            if (view.isAttachedToWindow) {
                if (viewType == ViewTypes.timetable) {
                    view.timetableView.updateGigs()
                } else {
                    listController.notifyDataSetChanged()
                }
            } else {
                shouldUpdateFavorites = true
            }
        }
    }

    /**
     * Created on the constructing thread's looper; used to defer and coalesce timetable refreshes.
     */
    private val timetableChangeHandler = Handler()
    private val timetableChangeRunnable = Runnable {
        updateVisibleTimetable()
    }

    /**
     * Removing pending posts before posting means several listener calls in one looper turn, for
     * example from stages and gigs together, cause only one refresh.
     */
    private fun timetableChanged() {
        if (view.isAttachedToWindow) {
            timetableChangeHandler.removeCallbacksAndMessages(null)
            timetableChangeHandler.post(timetableChangeRunnable)
        } else {
            shouldUpdateTimetable = true
        }
    }

    /**
     * Kept as a field so that onDestroy can remove this same listener instance.
     */
    private val festivalChangeListener = RealmObjectChangeListener<Festival> { _, changeSet ->
        festivalChanged(changeSet)
    }

    private fun festivalChanged(changeSet: ObjectChangeSet?) {
        // A null change set is ignored; the zone and the enable flags are handled separately.
        if (changeSet != null) {
            if (changeSet.isFieldChanged("timeZone")) {
                updateTimezone(true)
            }

            // The enable flags decide the allowed modes, so the refresh may switch the view and
            // show or hide the switch item.
            if (changeSet.isFieldChanged("enableTimetable") || changeSet.isFieldChanged("enableListView")) {
                updateVisibleTimetable()
            }
        }
    }

    /**
     * Always refreshes the filter item's visibility. With updateViews it also re-checks the chosen
     * day and schedules a coalesced refresh.
     */
    private fun updateDays(updateViews: Boolean = true) {
        // Lists
        filterMenuItem.isVisible = canFilter()

        if (updateViews) {
            // Views
            updateFilterDesign()

            // Check if current festival day still available
            if (days.find { it.id == currentFestivalDayId } == null) {
                goToCurrentDay()
            }

            timetableChanged()

            listController.updateAppliedFilterView()
        }
    }

    /**
     * Flips the mode, then re-renders so the newly visible view receives the current day's data.
     */
    private fun switchTimetableOrList() {
        if (viewType == ViewTypes.timetable) {
            switchViewToList()
        } else {
            switchViewToTimetable()
        }
        updateVisibleTimetable()
    }

    /**
     * The icon shows the mode that can be switched to, tinted with the design color.
     */
    private fun switchViewToTimetable() {
        viewType = ViewTypes.timetable
        listOrTableMenuItem.icon = context.drawableTinted(R.drawable.ic_timetable_list_switch, designManager.tablePageListOrBlockViewIconColor)
        view.timetableView.visibility = View.VISIBLE
        view.listView.visibility = View.GONE
    }

    private fun switchViewToList() {
        viewType = ViewTypes.list
        listOrTableMenuItem.icon = context.drawableTinted(R.drawable.ic_timetable_switch, designManager.tablePageListOrBlockViewIconColor)
        view.timetableView.visibility = View.GONE
        view.listView.visibility = View.VISIBLE
    }

    /**
     * Works out which gigs are visible and renders them in the active mode, or shows the empty
     * view.
     */
    private fun updateVisibleTimetable() {
        // Switch button
        listOrTableMenuItem.isVisible =
            (festival.enableListView && festival.enableTimetable) && filteredGigs.size > 0

        // Corrects a mode the festival no longer allows, for example after enableTimetable or
        // enableListView changed.
        if (viewType == ViewTypes.timetable && festival.enableListView && !festival.enableTimetable) {
            switchViewToList()
        } else if (viewType == ViewTypes.list && !festival.enableListView) {
            switchViewToTimetable()
        }

        // Without days there is nothing to index, so the empty view is shown and the method
        // returns before days[0].
        if (days.size == 0) {
            showTimetableUnavailable(true)
            return
        }

        // An id that is no longer present, or still -10L, falls back to the first day.
        val currentDay = days.find { it.id == currentFestivalDayId } ?: days[0]

        // Gigs without positive start and end timestamps are left out.
        val visibleGigs =
            gigs.where()
                .equalTo("dayId", currentDay.id)
                .greaterThan("startTimestamp", 0)
                .greaterThan("endTimestamp", 0)
                .sort("stageId", Sort.ASCENDING)
                .findAll()

        // The set removes duplicates so that each stage that has a gig that day is queried once,
        // in sortOrder.
        val stageIds = HashSet<Long>()
        visibleGigs.mapTo(stageIds) { it.stageId }

        val visibleStages =
            stages.where().oneOf("id", stageIds.toTypedArray()).sort("sortOrder", Sort.ASCENDING).findAll()

        if (viewType == ViewTypes.timetable) {
            // Widen the day by half an hour on both sides, rounded to half-hour steps
            val step = 60 * 30
            val startTime = currentDay.startTimestamp - step
            val finalStartTime = startTime - startTime % step

            val endTimePrep = currentDay.endTimestamp + step
            val endTimePrep2 = endTimePrep % step
            val finalEndTime = if (endTimePrep2 == 0L) {
                endTimePrep
            } else {
                endTimePrep + (step - endTimePrep2)
            }

            view.timetableView.updateCurrentDay(
                currentDay.titleShort,
                currentDay.subtitleShort
            )
            view.timetableView.updateData(finalStartTime, finalEndTime, festivalTimezone, visibleStages, visibleGigs)
        } else {
            // The list mode receives the same gigs and stages, plus the zone and filter label,
            // before it is redrawn.
            listController.updateAppliedFilterView()
            listController.updateTimezone(festivalTimezone)
            listController.updateData(visibleGigs, visibleStages)
            listController.notifyDataSetChanged()
        }

        // A day with no gigs shows the empty view even when the festival has other days.
        showTimetableUnavailable(visibleGigs.isEmpty())
    }

    /**
     * When hiding, it restores only the active mode's view; the other view keeps the GONE state
     * set by the switch methods.
     */
    private fun showTimetableUnavailable(show: Boolean) {
        if (show) {
            view.timetableView.visibility = View.GONE
            view.listView.visibility = View.GONE
            view.emptyView.visibility = View.VISIBLE
            listOrTableMenuItem.isVisible = false
        } else {
            if (viewType == ViewTypes.timetable) {
                view.timetableView.visibility = View.VISIBLE
            } else {
                view.listView.visibility = View.VISIBLE
            }
            view.emptyView.visibility = View.GONE
        }
    }

    /**
     * Lets the user pick a day. A null day in the callback keeps the current one, and in grid mode
     * the scroll and time marker are reset before the refresh.
     */
    fun openFilterDialog() {
        val filterDialog = FestivalFilterBottomSheetDialog(
            view.context, festival, currentFestivalDayId,
            listOf(),
            false, false
        ) { festivalDayId, _ ->
            currentFestivalDayId = festivalDayId ?: currentFestivalDayId
            updateFilterDesign()
            if (viewType == ViewTypes.timetable) {
                view.timetableView.resetScroll()
                view.timetableView.updateCurrentTime(true)
            }
            updateVisibleTimetable()
            listController.updateAppliedFilterView()
        }

        filterDialog.backgroundImageView.festival = festival
        filterDialog.show()
    }

    /**
     * Uses the same version split as the mode icon: iconTintList on Oreo and newer, drawable tint
     * before that.
     */
    private fun updateFilterDesign() {
        val filterIconColor = designManager.tablePageChooseDayIconColor
        if (sdkOreoOrNewer()) {
            filterMenuItem.iconTintList = ColorStateList.valueOf(filterIconColor)
        } else {
            filterMenuItem.icon?.setTint(filterIconColor)
        }
    }

    /**
     * The dialog decides from the days alone, because an empty second list is passed.
     */
    fun canFilter(): Boolean = FestivalFilterBottomSheetDialog.canFilter(days, listOf())

    /**
     * Listeners are removed and the pending refresh is cancelled before the Realm closes, so no
     * callback runs against a closed Realm.
     */
    override fun onDestroy() {
        super.onDestroy()

        days.removeAllChangeListeners()
        stages.removeAllChangeListeners()
        artists.removeAllChangeListeners()
        gigs.removeAllChangeListeners()
        favoriteGigs.removeAllChangeListeners()
        festival.removeChangeListener(festivalChangeListener)
        festivalSettings.removeAllChangeListeners()
        timetableChangeHandler.removeCallbacks(timetableChangeRunnable)
        realm.close()

        // Stops design updates from reaching this destroyed screen.
        designManager.removeUpdateListener(this)
    }
}
