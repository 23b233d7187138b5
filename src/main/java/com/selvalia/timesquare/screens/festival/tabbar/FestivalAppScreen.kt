/*
 * Hosts a festival's tab-bar shell: it loads the festival and its design over the network, then
 * swaps one cached child screen at a time into a container as tabs are picked. Control runs from
 * viewCreated, which sets up the toolbar and hides the tab bar, to onStart calling
 * requestFestival. That request's success creates the design manager and calls requestDesign,
 * whose success re-reads the Festival from Realm and picks a first tab. Lifecycle calls go only to
 * currentSelectedScreen, while allTabbarScreens keeps every tab screen built so far. The companion
 * object checks and routes push-message targets.
 */
package com.selvalia.timesquare.screens.festival.tabbar

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.InsetsScreenContainer
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.getSeparateAppFestivalId
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.extensions.obtainFestivalSettings
import com.selvalia.timesquare.extensions.setToolTipsAreShown
import com.selvalia.timesquare.models.BottomBarItem
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.models.realm.festival.FestivalMedia
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistDetailScreen
import com.selvalia.timesquare.screens.festival.artists.FestivalArtistsScreen
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesBottomBarItem
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.screens.festival.home.FestivalHomeScreen
import com.selvalia.timesquare.screens.festival.home.FestivalPushRequest
import com.selvalia.timesquare.screens.festival.home.news.FestivalNewsDetailScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoDetailScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoScreen
import com.selvalia.timesquare.screens.festival.info.FestivalInfoSponsorGridScreen
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.screens.festival.timetable.FestivalTimetableScreen
import com.selvalia.timesquare.utils.Analytics
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import io.realm.RealmObjectChangeListener
import io.realm.kotlin.where
import nl.galdelor.viewnavigation.Direction
import nl.galdelor.viewnavigation.Navigator
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.removeFromSuperView
import nl.selvalia.selvalia_extensions.sharedPreferences
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding

class FestivalAppScreen(
        var festivalId: Long = -1,
        var cameFromDeeplink: Boolean = false,
        var cameFromPushMessage: Boolean = false) :
        BaseScreen<FestivalAppScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * The setter acts only on a real change, so assigning true twice does not restart the loader;
     * showLoader still shows the wheel only while no tab screen and no festival exist.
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

    /**
     * Stays null until festivalId is positive, and while it is null updateDesign and
     * updateBottomBar do nothing.
     */
    private var designManager: FestivalDesignManager? = null

    /**
     * Kept so requestFestival can refuse to start a second request while this one has not reached
     * State.DONE.
     */
    private var festivalRequest: FestivalDashboardRequest? = null
    private var pushRequest: FestivalPushRequest? = null
    private var errorDialog: Dialog? = null
    /**
     * True while the deeplink info panel is shown; while set, showHomeOrReminder selects no tab.
     */
    private var showDeeplinkInfo = false

    internal val realm = defaultRealm()
    /**
     * Read from the local Realm at construction, so it is null until the festival has been stored
     * locally; most methods check for null before using it.
     */
    internal var festival: Festival? = realm.where<Festival>().equalTo("id", festivalId).findFirst()
    /**
     * Makes the first onStart skip logTabVisited, so only later starts log the current tab again.
     */
    private var firstOnStart: Boolean = true

    /**
     * Each tab type's screen is built once, reused on later selections and destroyed only in
     * onDestroy.
     */
    private val allTabbarScreens = hashMapOf<BottomBarItem.Type, BaseScreen<*>>()
    private var currentSelectedScreen: BaseScreen<*>? = null

    private val festivalChangeListener = RealmObjectChangeListener<Festival> { _, _ ->
    }

    override fun createView(): FestivalAppScreenView = FestivalAppScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        createDesignManagerIfPossible()

        // The main app shows a home icon that goes back or to the dashboard, while the separate
        // app shows a back icon only when this screen is not the navigator root.
        if (isMainTimeSquareApp) {
            // If the root screen is the dashboard screen
            setupToolbar(true, "")
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_home_btn)
            view.toolbar?.setNavigationOnClickListener {
                navigateBack()
            }
        } else if (!navigator.atRoot()) {
            // If the root of the navigator is something else
            setupToolbar(true, "")
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
            view.toolbar?.setNavigationOnClickListener {
                navigator.goBack()
            }
        }

        // Both stay hidden until setAsContent first attaches a child screen.
        view.tabBarView.visibility = View.GONE
        view.tabBarTopLineView.visibility = View.GONE
        // Tab clicks are ignored while no festival has been loaded.
        view.tabBarView.onItemClickListener = {
            festival?.let { _ ->
                setAsContent(it)
            }
        }

        festival?.let { festival ->
            view.backgroundImageView.festival = festival
        }

        // Runs after festival is read, so the listener is attached to the object loaded at
        // construction.
        setFestivalChangeListenerIfPossible()

        // Log festival launched and visited
        if (isMainTimeSquareApp && cameFromDeeplink) {
            Analytics.logFestivalDeeplinkVisited(context, festivalId)
        }
        logFestivalVisited()

        // Picks the first tab, or the deeplink panel, if the festival is already cached; otherwise
        // the later design load does it.
        showHomeOrReminder()
        updateDesign()
    }

    private fun removeFestivalChangeListener() {
        festival?.removeChangeListener(festivalChangeListener)
    }

    private fun setFestivalChangeListenerIfPossible() {
        // Removing before adding keeps the listener from being registered twice on the same
        // Festival, and callers run this after reassigning festival so the listener moves to the
        // new object.
        removeFestivalChangeListener()
        festival?.addChangeListener(festivalChangeListener)
    }

    private fun createDesignManagerIfPossible() {
        // Runs again in requestFestival's success path because in the separate app festivalId may
        // only become positive there; the null check keeps one manager and one update listener.
        if (designManager == null && festivalId > 0) {
            designManager = DesignManager
                    .shared
                    .getFestivalDesignManager(festivalId)
            // Registers this screen for design updates; the registration is removed in onDestroy.
            designManager!!.addUpdateListener(this)
        }
    }

    override fun updateDesign() {
        // Items are rebuilt before colours are applied, so the colours reach the new item views.
        designManager?.also { designManager ->
            updateBottomBar()
            view.tabBarView.updateDesign(designManager.bottomBarBackgroundColor,
                    designManager.bottomBarItemIconAndTextColor,
                    designManager.bottomBarItemSelectedIconAndTextColor,
                    Color.WHITE,
                    designManager.bottomBarFont)
            view.tabBarTopLineView.backgroundColor = designManager.bottomBarTopLineColor
        }
    }

    private fun updateBottomBar() {
        designManager?.also { designManager ->
            val bottomBarItems = designManager.getBottomBarItems()
            view.tabBarView.updateBottomBar(bottomBarItems)

            // If an item was selected and its type still exists after the refresh, it stays
            // checked; if it vanished, the first item is selected and shown; if nothing was
            // selected yet, nothing changes.
            view.tabBarView.selectedItem?.also { selectedItem ->
                val updatedSelectedItemBottomBarItem = bottomBarItems.find { it.type == selectedItem.type }
                if (updatedSelectedItemBottomBarItem != null) {
                    view.tabBarView.setItemChecked(updatedSelectedItemBottomBarItem)
                } else {
                    // Set first item as selected
                    bottomBarItems.firstOrNull()?.also { firstBottomBarItem ->
                        view.tabBarView.setItemChecked(firstBottomBarItem)
                        setAsContent(firstBottomBarItem)
                    }
                }
            }
        }
    }

    private fun setAsContent(bottomBarItem: BottomBarItem) {
        festival?.also { festival ->
            // Check if screen already obtained previously
            if (!allTabbarScreens.containsKey(bottomBarItem.type)) {

                allTabbarScreens[bottomBarItem.type] =
                    when (bottomBarItem.type) {
                        BottomBarItem.Type.Home -> FestivalHomeScreen(festival)
                        BottomBarItem.Type.LineUp -> FestivalArtistsScreen(festival)
                        BottomBarItem.Type.Map -> FestivalMapScreen(festival, isTabBarScreen = true)
                        BottomBarItem.Type.More -> FestivalInfoScreen(festival)
                        BottomBarItem.Type.Table -> FestivalTimetableScreen(festival)
                        is BottomBarItem.Type.Info -> {
                            when {
                                FestivalInfo.Companion.typeIsMap(bottomBarItem.type.infoType) ->
                                    FestivalMapScreen(festival = festival, isTabBarScreen = true)
                                FestivalInfo.Companion.typeIsSponsorGrid(bottomBarItem.type.infoType) ->
                                    FestivalInfoSponsorGridScreen(festivalInfoId = bottomBarItem.type.id, festival = festival, isTabBarScreen = true)
                                else -> FestivalInfoDetailScreen(festivalInfoId = bottomBarItem.type.id, festival = festival, isTabBarScreen = true)
                            }
                        }
                    }
            }

            // This is the same lookup as allTabbarScreens[bottomBarItem.type].
            val newScreenToBeSet = allTabbarScreens.entries.firstOrNull { it.key == bottomBarItem.type }?.value

            // Picking the tab that is already shown does nothing, and that includes no
            // push-message navigation.
            if (currentSelectedScreen != newScreenToBeSet) {
                // Clean up current screen content
                currentSelectedScreen?.also { screen ->
                    screen.view.removeFromSuperView()
                    screen.onPause()
                    screen.onStop()
                }

                newScreenToBeSet?.also { screenToBeSet ->
                    view.tabBarView.visibility = View.VISIBLE
                    view.tabBarTopLineView.visibility = View.VISIBLE
                    currentSelectedScreen = screenToBeSet

                    // The child screen supplies its own bars, so the host hides its toolbar and
                    // status bar view.
                    view.toolbar?.visibility = View.GONE
                    view.statusBarView.visibility = View.GONE

                    // The child gets the host's navigator and activity, a fresh view, and the
                    // current insets before onStart and onResume, and is added to the container
                    // last; the cast expects the navigator container to be an
                    // InsetsScreenContainer.
                    screenToBeSet.navigator = this.navigator
                    screenToBeSet.activity = this.activity
                    screenToBeSet.recreateView()
                    (screenToBeSet.view as BaseScreenView).updateStatusBarView((navigator.container as InsetsScreenContainer).windowInsets)
                    screenToBeSet.onStart()
                    screenToBeSet.onResume()
                    view.containerView.addView(screenToBeSet.view)
                    logTabVisited(bottomBarItem)
                }

                // Check selected tab
                view.tabBarView.setItemChecked(bottomBarItem)

                // If user is navigating to a detail from the push notification click
                if (cameFromPushMessage) {
                    // The flag is cleared before navigating, so later tab switches do not open the
                    // push target again; missing extras become empty strings, and
                    // navigatePushMessage then returns without doing anything.
                    cameFromPushMessage = false
                    val secondaryObjectType = activity.intent.extras?.getString("secondaryType", "") ?: ""
                    val secondaryObjectId = activity.intent.extras?.getString("secondaryId", "") ?: ""
                    val secondaryObjectScreenType = activity.intent.extras?.getString("secondaryScreenType", "") ?: ""
                    Companion.navigatePushMessage(secondaryObjectType,
                            secondaryObjectId,
                            secondaryObjectScreenType,
                            navigator,
                            festival)
                }
            }
        }
    }

    /**
     * Passes the raw insets to the visible child, then pads the container by the part of the
     * bottom inset that the tab bar height does not already cover.
     */
    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        val insets = super.onWindowInsetsChanged(windowInsets)

        (currentSelectedScreen?.view as? BaseScreenView?)?.also { castedChildScreenView ->
            castedChildScreenView.updateStatusBarView(windowInsets)
        }

        // Add insets padding to container view
        var containerPaddingBottom =
                if (insets.systemWindowInsetBottom > 0) {
                    // The tab bar's bottom minus top is its height; for example, an inset of 120
                    // with a 56 px bar gives 64 px of padding, while an inset of 48 gives -8,
                    // which is clamped to 0.
                    insets.systemWindowInsetBottom - (view.tabBarView.bottom - view.tabBarView.top)
                } else {
                    0
                }
        if (containerPaddingBottom < 0) containerPaddingBottom = 0
        view.containerView.bottomPadding = containerPaddingBottom

        // We consume the bottom inset, so the children screens do not consume it
        return insets.replaceSystemWindowInsets(windowInsets.systemWindowInsetLeft,
                windowInsets.systemWindowInsetTop,
                windowInsets.systemWindowInsetRight,
                0)
    }

    /**
     * Re-reads the festival from Realm first, because a cached copy lets the screen carry on
     * silently; only when none exists is an error dialog shown.
     */
    private fun requestFailure(retry: () -> Unit) {
        isLoading = false
        val isFirstLoad = (festival == null)

        removeFestivalChangeListener()
        festival = realm.where<Festival>().equalTo("id", festivalId).findFirst()
        setFestivalChangeListenerIfPossible()

        if (festival == null) {
            // Clears errorDialog before retrying, so the new request is not blocked by the dialog
            // check in requestFestival.
            val retryFunc = {
                errorDialog = null
                retry()
            }

            errorDialog =
                if (isMainTimeSquareApp) {
                    // In the main app the cancel action also leaves the screen through
                    // navigateBack.
                    RequestManager.getInstance().showGenericRequestCancelOrRetryError(context, {
                        errorDialog = null
                        navigateBack()
                    }, retryFunc)
                } else {
                    RequestManager.getInstance().showRequestRetryError(context, retryFunc)
                }
        } else if (festival != null && isFirstLoad) {
            // When the failed load was the first attempt but Realm already holds the festival,
            // only the background is set from it.
            view.backgroundImageView.festival = festival
        }
    }

    private fun navigateBack() {
        // At the root, the main app replaces the root with the dashboard, while the separate app
        // does nothing.
        if (navigator.atRoot()) {
            if (isMainTimeSquareApp) {
                navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
            }
        } else {
            navigator.goBack()
        }
    }

    /**
     * Requests the Festival Dashboard info,
     * and on success requests the design.
     */
    internal fun requestFestival(fId: Long) {
        // Returns early while a previous request exists in a state other than DONE, or while an
        // error dialog is showing.
        festivalRequest?.let { if (it.state != BaseRequest.State.DONE) return }
        if (errorDialog?.isShowing == true) return
        isLoading = true
        festivalRequest = FestivalDashboardRequest(RequestManager.getInstance(), fId).also {
            it.setCallback(object : FestivalDashboardRequest.Callback {
                override fun onSuccess(isModified: Boolean) {
                    // Check if we are in app mode and festivalId has not yet been set
                    if (!isMainTimeSquareApp && festivalId <= 0) {
                        festivalId = context.sharedPreferences().getSeparateAppFestivalId()
                        logFestivalVisited()
                    }
                    createDesignManagerIfPossible()
                    // requestDesign dereferences designManager with !!, so this chain needs
                    // festivalId to be positive by this point.
                    requestDesign()
                }

                override fun onFailure() {
                    requestFailure {
                        requestFestival(festivalId)
                    }
                }
            })
            it.enqueue()
        }
    }

    /**
     * Requests the Festival design
     */
    internal fun requestDesign() {
        // Each success path and each failure path ends by setting isLoading back to false.
        isLoading = true
        designManager!!.load(
            onSuccess = {
                isLoading = false
                val isFirstLoad = (festival == null)
                removeFestivalChangeListener()
                festival = realm.where<Festival>().equalTo("id", festivalId).findFirst()
                setFestivalChangeListenerIfPossible()
                // Update background image just the first time
                if (festival != null && isFirstLoad) {
                    view.backgroundImageView.festival = festival
                }
                // Check if we already have a tab bar item active
                if (currentSelectedScreen == null) {
                    // Only picks a tab if none is shown yet, so a refresh on a later onStart keeps
                    // the user's current tab.
                    showHomeOrReminder()
                }

                if (cameFromDeeplink) {
                    // Runs on every design success while cameFromDeeplink is still true; that flag
                    // is cleared only when the deeplink panel's button is tapped.
                    festival!!.setupDeeplinkSettings()
                    pushRequest = FestivalPushRequest(RequestManager.getInstance(),
                            festival!!, true,
                            {
                                // The request's first callback sets pushEnable in the festival's
                                // settings inside a Realm write transaction.
                                val deeplinkSettings = obtainFestivalSettings(realm, festival!!.id)
                                realm.beginTransaction()
                                deeplinkSettings.pushEnable = true
                                realm.commitTransaction()
                            },
                            {})
                    pushRequest?.enqueue()
                }
            },
            onFailure = {
                requestFailure {
                    requestDesign()
                }
            })
    }

    private fun showHomeOrReminder() {
        // There are three cases: a first deeplink shows the info panel, a normal start picks a tab
        // once the festival exists, and otherwise the current tab is resumed or the festival is
        // requested.
        if (cameFromDeeplink && !showDeeplinkInfo) {
            // Marks tooltips as not yet shown before the deeplink panel appears.
            context.sharedPreferences().setToolTipsAreShown(false)
            showDeeplinkInfo = true
            view.deeplinkInfoLinearLayout.visibility = View.VISIBLE
            view.deeplinkInfoLinearLayout.buttonTextView.setOnClickListener {
                showDeeplinkInfo = false
                cameFromDeeplink = false
                view.deeplinkInfoLinearLayout.visibility = View.GONE
                // After the panel is dismissed, Home is shown if the festival is loaded; otherwise
                // a new festival request is started.
                festival?.also { festival ->
                    updateDesign()
                    val homeTabBarItem = view.tabBarView.items.find { tabBarItem ->
                        tabBarItem.bottomBarItem.type == BottomBarItem.Type.Home
                    }
                    homeTabBarItem?.also { homeTabItem ->
                        setAsContent(homeTabItem.bottomBarItem)
                    }
                } ?: run {
                    requestFestival(festivalId)
                }
            }
        } else if (!showDeeplinkInfo) {
            view.deeplinkInfoLinearLayout.visibility = View.GONE
            if (currentSelectedScreen == null && festival != null) {
                val isLocalNotification = (context as AppCompatActivity).intent.getBooleanExtra("isLocalNotification", false)
                if (isLocalNotification) {
                    // Show home only if the updated design has no timetable tab
                    updateDesign()
                    // A reminder from a local notification opens the Table tab when one exists,
                    // and Home otherwise.
                    val isTimetableActive = view.tabBarView.items.any {
                        it.bottomBarItem.type == BottomBarItem.Type.Table
                    }
                    // When a timetable tab exists, the gig's reminder opens the timetable.
                    if (!isTimetableActive) {
                        val homeTabBarItem = view.tabBarView.items.find { tabBarItem ->
                            tabBarItem.bottomBarItem.type == BottomBarItem.Type.Home
                        }
                        homeTabBarItem?.also { homeTabItem ->
                            setAsContent(homeTabItem.bottomBarItem)
                        }
                    } else {
                        view.tabBarView.items.find { it.bottomBarItem.type == BottomBarItem.Type.Table }?.also { setAsContent(it.bottomBarItem) }
                    }

                } else {
                    updateDesign()
                    val homeTabBarItem = view.tabBarView.items.find { tabBarItem ->
                        tabBarItem.bottomBarItem.type == BottomBarItem.Type.Home
                    }
                    homeTabBarItem?.also { homeTabItem ->
                        setAsContent(homeTabItem.bottomBarItem)
                    }
                }
            } else {
                // When a tab is shown it is resumed; with no tab and no festival yet, the festival
                // is requested.
                currentSelectedScreen?.onResume() ?: run {
                    requestFestival(festivalId)
                }
            }
        }
    }

    /**
     * The default argument is read at call time, and only Home, LineUp, Table and More visits are
     * logged, only while the tab bar is visible and the festival exists.
     */
    private fun logTabVisited(selectedItem: BottomBarItem? = view.tabBarView.selectedItem) {
        if (view.tabBarView.visibility != View.VISIBLE) return
        if (festival == null) return

        when (selectedItem?.type) {
            BottomBarItem.Type.Home ->
                Analytics.logFestivalHomeScreenVisited(context, festival!!)
            BottomBarItem.Type.LineUp ->
                Analytics.logFestivalLineupScreenVisited(context, festival!!)
            BottomBarItem.Type.Table ->
                Analytics.logFestivalTimetableScreenVisited(context, festival!!)
            BottomBarItem.Type.More ->
                Analytics.logFestivalInfoScreenVisited(context, festival!!)
            else -> {}
        }
    }

    /**
     * A public hook that logs the festival visit again when the app returns to the foreground.
     */
    fun appDidBecomeActive() {
        logFestivalVisited()
    }

    private fun logFestivalVisited() {
        // Skips logging while the id is still the default -1 or any other non-positive value.
        if (festivalId > 0) {
            Analytics.logFestivalVisited(context, festivalId)
        }
    }

    override fun onStart() {
        super.onStart()
        // The festival is requested on every start as a refresh; the guard in requestFestival
        // prevents overlapping requests.
        currentSelectedScreen?.onStart()
        requestFestival(festivalId)
        if (!firstOnStart) {
            logTabVisited()
        }
        firstOnStart = false
    }

    override fun onResume() {
        super.onResume()
        showHomeOrReminder()
        currentSelectedScreen?.onResume()
    }

    override fun onPause() {
        // The child is paused before the host, and in onStop it is stopped after the host.
        currentSelectedScreen?.onPause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        currentSelectedScreen?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        pushRequest?.cancelRequest()
        // Every cached tab screen is destroyed, not just the visible one.
        allTabbarScreens.forEach { (_, screen) ->
            screen.onDestroy()
        }
        view.backgroundImageView.festival = null
        // The listener is removed before realm.close(), because the festival object belongs to
        // that Realm.
        removeFestivalChangeListener()
        realm.close()
        festivalRequest?.cancelRequest()
        designManager?.removeUpdateListener(this)
    }

    private fun showLoader() {
        if (currentSelectedScreen == null && festival == null) {
            view.progressWheel.spin()
            view.progressWheel.visibility = View.VISIBLE
        }
    }

    private fun hideLoader() {
        view.progressWheel.stopSpinning()
        view.progressWheel.visibility = View.GONE
    }

    companion object {
        /**
         * For example, ("Artist", "12", "") gives true, ("artist", "abc", "") parses to -1 and
         * gives false, and ("info", "5", "") gives false because the screen type is blank.
         */
        fun canNavigatePushMessage(secondaryObjectType: String, secondaryObjectId: String, secondaryObjectScreenType: String): Boolean {
            if (secondaryObjectId.isBlank()) return false
            if (secondaryObjectType.isBlank()) return false

            return when (secondaryObjectType.lowercase()) {
                "artist" -> (secondaryObjectId.toLongOrNull() ?: -1) > 0
                "media" ->
                    secondaryObjectScreenType.isNotBlank() && FestivalMedia.Companion.isTypeNews(secondaryObjectScreenType)
                "info" ->
                    secondaryObjectScreenType.isNotBlank() && (secondaryObjectId.toLongOrNull() ?: -1) > 0
                else ->
                    false
            }
        }

        /**
         * Both the type and the id must be non-blank, and the type is matched without regard to
         * case; unknown types do nothing.
         */
        fun navigatePushMessage(secondaryObjectType: String, secondaryObjectId: String, secondaryObjectScreenType: String, navigator: Navigator, festival: Festival) {
            if (secondaryObjectId.isBlank()) return
            if (secondaryObjectType.isBlank()) return

            // This is null when the id is not numeric or is at most 0, and then the artist and
            // info branches do nothing.
            val objectId = (secondaryObjectId.toLongOrNull() ?: -1).takeUnless { it <= 0 }

            when (secondaryObjectType.lowercase()) {
                "delegateschat" ->
                    navigator.navigateTo(
                            FestivalDelegatesTabBarScreen(
                                    festival,
                                    FestivalDelegatesBottomBarItem.Type.Chat))
                "artist" ->
                    objectId?.also { id ->
                        navigator.navigateTo(FestivalArtistDetailScreen(id, festival.id, false))
                    }
                "media" ->
                    if (secondaryObjectScreenType.isNotBlank() && FestivalMedia.Companion.isTypeNews(secondaryObjectScreenType)) {
                            // Media passes the raw string id rather than the parsed number.
                            navigator.navigateTo(FestivalNewsDetailScreen(secondaryObjectId, festival, false))
                    }
                "info" ->
                    if (secondaryObjectScreenType.isNotBlank()) {
                        objectId?.also { id ->
                            FestivalInfoScreen.navigateToDetail(id, secondaryObjectScreenType, navigator, festival)
                        }
                    }
            }
        }
    }
}
