/*
 * Shows a festival's info items as a list read from the local Realm database, and opens the
 * matching screen when an item is tapped. On start and on pull-to-refresh, it enqueues a
 * FestivalInfoRequest for the festival. The adapter holds live query results, so this screen only
 * drives the loading spinner and the error dialog. A change listener on the festival object
 * updates the toolbar title and rebuilds the adapter query when its map-item check flips.
 * Listeners, the pending request and the Realm instance are set up in viewCreated and released in
 * onDestroy.
 */
package com.selvalia.timesquare.screens.festival.info

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.encryptedSharedPreferences
import com.selvalia.timesquare.extensions.getDelegatesAccessToken
import com.selvalia.timesquare.extensions.isMainTimeSquareApp
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.models.realm.festival.FestivalInfo
import com.selvalia.timesquare.models.realm.festival.FestivalMapItem
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen
import com.selvalia.timesquare.screens.festival.delegates.login.activation.FestivalDelegatesAccountActivationScreen
import com.selvalia.timesquare.screens.festival.delegates.tabbar.FestivalDelegatesTabBarScreen
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.map.FestivalMapScreen
import com.selvalia.timesquare.screens.festival.recommendations.FestivalRecommendationsListScreen
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import com.selvalia.timesquare.utils.GlobalContext
import io.realm.RealmObjectChangeListener
import io.realm.RealmResults
import io.realm.Sort
import nl.galdelor.viewnavigation.Direction
import nl.galdelor.viewnavigation.Navigator
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.drawable
import org.jetbrains.anko.textColor

class FestivalInfoScreen(var festival: Festival) : BaseScreen<FestivalInfoScreenView>(), FestivalDesignManager.IDesignable {
    companion object {
        /**
         * Picks the target screen from infoType, and a type that matches no branch leaves
         * navigation unchanged. Text, text-image, fullscreen and location items open the detail
         * screen only for a positive id, so an id of 0 does nothing. Map and sponsor-grid items
         * navigate whatever the id is.
         */
        fun navigateToDetail(infoId: Long, infoType: String, navigator: Navigator, festival: Festival) {
            when {
                FestivalInfo.typeIsText(infoType) || FestivalInfo.typeIsTextImage(infoType) || FestivalInfo.typeIsFullscreen(infoType) || FestivalInfo.typeIsLocation(infoType)
                        -> if(infoId > 0) navigator.navigateTo(FestivalInfoDetailScreen(infoId, festival, false))

                FestivalInfo.typeIsMap(infoType)
                -> navigator.navigateTo(FestivalMapScreen(festival))

                FestivalInfo.typeIsSponsorGrid(infoType)
                -> navigator.navigateTo(FestivalInfoSponsorGridScreen(infoId, festival, false))

                // Delegates go to the tab bar when an access token for this festival is stored in
                // encrypted preferences, and otherwise to account activation.
                FestivalInfo.typeIsDelegates(infoType) -> {
                    val accessToken = GlobalContext.context.encryptedSharedPreferences().getDelegatesAccessToken(festival)

                    if(accessToken != null){
                        navigator.navigateTo(FestivalDelegatesTabBarScreen(festival))
                    } else {
                        navigator.navigateTo(FestivalDelegatesAccountActivationScreen(festival))
                    }
                }
            }
        }
    }
    override fun createView(): FestivalInfoScreenView {
        return FestivalInfoScreenView(context)
    }

    /**
     * Realm instance owned by this screen. It backs infoQuery and the change listener, and it is
     * closed in onDestroy.
     */
    private val realm = defaultRealm()

    private val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }

    /**
     * Built on first access with the results infoQuery gives at that moment. Later filter changes
     * reach the adapter only through updateData.
     */
    private val festivalInfoAdapter by lazy { FestivalInfoAdapter(context, infoQuery) }

    /**
     * Last value seen by festivalChangeListener. Because it starts at false, the first change
     * event for a festival with no map items already triggers an adapter rebuild.
     */
    private var festivalHadMapItems = false

    /**
     * Runs a fresh query on every access. The map entry is hidden when the festival has zero map
     * items, and recommendations are hidden outside the main app. For example, a non-main app
     * whose festival has no map items shows neither entry.
     */
    private val infoQuery get() : RealmResults<FestivalInfo>{
        var query = realm
                .where(FestivalInfo::class.java)
                .equalTo("festivalId", festival.id)

        if(realm.where(FestivalMapItem::class.java).equalTo("festivalId", festival.id).count() == 0L){ // if the festival has no map items remove the FestivalInfo item for the map
            query = query.notEqualTo("screenType", "map")
        }
        if(!isMainTimeSquareApp){
            query = query.notEqualTo("screenType", "recommendations")
        }

        return query.sort("sortOrder", Sort.ASCENDING)
                .findAll()
    }

    private var festivalInfoRequest: FestivalInfoRequest? = null

    /**
     * The setter reacts only when the value actually changes, so assigning the same value again
     * neither shows nor hides the loader a second time.
     */
    private var isLoading = false
        set(value) {
            if(field != value){
                field = value

                if(value){
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

    override fun viewCreated() {
        super.viewCreated()

        designManager.addUpdateListener(this)

        // In the main app the navigation icon leads home: at the root it replaces the stack with
        // the dashboard, sliding backward, and otherwise it goes back. Other apps get a back
        // button only when the screen is not the root.
        if(isMainTimeSquareApp) {
            setupToolbar(true, "")
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_home_btn)
            view.toolbar?.setNavigationOnClickListener {
                if (navigator.atRoot()) {
                    navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
                } else {
                    navigator.goBack()
                }
            }
        } else if(!navigator.atRoot()){
            setupToolbar(true, "")
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
            view.toolbar?.setNavigationOnClickListener { navigator.goBack() }
        }

        (view.toolbar)?.background = BorderDrawable().apply {
            borderAlpha = 76
            showBorderBottom(true)
        }
        updateTitle()

        festival.addChangeListener(festivalChangeListener)

        festivalInfoAdapter.emptyView = view.emptyListTextView
        festivalInfoAdapter.onItemClickListener = {info ->
            if (info.typeIsRecommendations()) {
                navigator.navigateTo(FestivalRecommendationsListScreen(festival, info.title, info.appRecommendations))
            } else {
                navigateToDetail(info.id, info.screenType, navigator, festival)
            }
        }
        view.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .size(dip(1))
                .showLastDivider()
                .marginProvider(festivalInfoAdapter)
                .build())
        view.recyclerView.adapter = festivalInfoAdapter

        // A pull while a request is running is ignored. The indicator is then cleared when that
        // request finishes and sets isLoading to false.
        view.swipeRefreshLayout.setOnRefreshListener {
            if(!isLoading) {
                requestFestivalInfo(festival)
            }
        }
        updateDesign()
    }

    override fun updateDesign() {
        view.festivalAppToolbar.statusBarTitleTextView.textColor = designManager.infoPageTitleColor
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.infoPageTitleFont
        festivalInfoAdapter.updateDesign(designManager.infoPageListItemTitleColor, designManager.infoPageListItemTitleFont)
    }

    /**
     * Every start asks for fresh info, and requestFestivalInfo itself skips the call while an
     * earlier request has not reached DONE.
     */
    override fun onStart() {
        super.onStart()
        requestFestivalInfo(festival)
    }

    /**
     * A null changeSet skips the title update but still runs the map-item check below.
     */
    private val festivalChangeListener = RealmObjectChangeListener<Festival> { _, changeSet ->
        if(changeSet != null && changeSet.isFieldChanged("title")) updateTitle()

        // This value is true when the festival has no map items. When it differs from the stored
        // flag, the flag is updated and the adapter gets a newly filtered query, so the map entry
        // can appear or disappear.
        val festivalHasMapItems = realm.where(FestivalMapItem::class.java).equalTo("festivalId", festival.id).findAll().size == 0
        if(festivalHasMapItems != festivalHadMapItems){
            festivalHadMapItems = festivalHasMapItems
            festivalInfoAdapter.updateData(infoQuery)
        }
    }

    private fun updateTitle() {
        (view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView?.text = festival.title
    }

    private fun requestFestivalInfo(fes: Festival) {

        // a request that is still running is not started again
        if(festivalInfoRequest != null && festivalInfoRequest?.state != BaseRequest.State.DONE) return

        isLoading = true

        festivalInfoRequest = FestivalInfoRequest(RequestManager.instance, fes)

        festivalInfoRequest?.setCallback(object : FestivalInfoRequest.Callback {
            override fun onSuccess(isModified: Boolean) {
                isLoading = false
            }

            override fun onFailure() {
                // The error dialog appears only when the list is empty or the user pulled to
                // refresh, the view is attached and the activity is not finishing. A background
                // refresh of a filled list therefore fails without a dialog.
                if((festivalInfoAdapter.isEmpty || view.swipeRefreshLayout.isRefreshing) && view.isAttachedToWindow && (context as? Activity)?.isFinishing != true){
                    val builder = AlertDialog.Builder(context)

                    builder.setCancelable(false)
                    builder.setTitle(R.string.request_error_title)
                    builder.setMessage(R.string.request_error)

                    builder.setNegativeButton(builder.context.getString(R.string.cancel)) {_,_ -> }

                    // Retry turns on the refresh indicator itself, because showLoader does so only
                    // for an empty list.
                    builder.setPositiveButton(builder.context.getString(R.string.retry)){_,_ ->
                        view.swipeRefreshLayout.isRefreshing = true
                        requestFestivalInfo(festival)
                    }

                    builder.show()
                }
                // Cleared after the dialog is built, so hideLoader stops the indicator even while
                // the dialog waits for a choice.
                isLoading = false
            }
        })

        festivalInfoRequest?.enqueue()
    }

    /**
     * Unhooks the festival listener and cancels any running request before closing the Realm that
     * the listener and the adapter's results come from.
     */
    override fun onDestroy() {
        super.onDestroy()
        festival.removeChangeListener(festivalChangeListener)
        festivalInfoRequest?.cancelRequest()
        realm.close()
        designManager.removeUpdateListener(this)
    }

    private fun showLoader(){
        // A list that already has items is refreshed without the spinner. A pull-to-refresh shows
        // its own indicator.
        if(festivalInfoAdapter.isEmpty) {
            view.swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideLoader(){
        view.swipeRefreshLayout.isRefreshing = false
    }
}
