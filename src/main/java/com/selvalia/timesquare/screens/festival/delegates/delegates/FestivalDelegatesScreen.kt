/*
 * Shows a festival's delegates in a list that can be searched, filtered by category and pulled to
 * refresh, styled by the festival's design manager. viewCreated wires up the toolbar, filter menu
 * item, adapter, search field and refresh gesture, and registers the screen as a design listener.
 * The first onStart fetches delegates through requestDelegates. That request's callback fills the
 * adapter, or on failure either logs out or offers a retry. The isLoading setter links request
 * progress to the refresh spinner, and onDestroy cancels the pending request and unregisters the
 * listener.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.selvalia.timesquare.R
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.networking.RequestManager
import com.selvalia.timesquare.networking.requests.BaseRequest
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.delegates.delegates.detail.FestivalDelegatesDetailScreen
import com.selvalia.timesquare.screens.festival.delegates.delegates.filter.FestivalDelegatesFilterBottomSheetDialog
import com.selvalia.timesquare.screens.festival.delegates.helper.DelegatesHelper
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.string
import nl.selvalia.selvalia_extensions.sdkOreoOrNewer
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.textColor

open class FestivalDelegatesScreen(val festival: Festival) : BaseScreen<FestivalDelegatesScreenView>(), FestivalDesignManager.IDesignable {

    // Manager instances
    private val designManager by lazy { DesignManager.shared.getFestivalDesignManager(festival.id) }

    // Data
    protected open val listAdapter: FestivalDelegatesAdapter by lazy { FestivalDelegatesAdapter(festival) }
    /**
     * The setter acts only on a real change, so setting true twice shows the loader once. Every
     * request start and end goes through here.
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
     * Holds the latest request. requestDelegates checks its state to avoid running two loads at
     * once, and onDestroy cancels it.
     */
    private var delegatesRequest: FestivalDelegatesRequest? = null

    // Listeners One time setup
    override fun createView(): FestivalDelegatesScreenView {
        return FestivalDelegatesScreenView(context)
    }

    override fun viewCreated() {
        super.viewCreated()

        // Add Design Manager LineUp Update Listener
        designManager.addUpdateListener(this)

        // Setup the different views
        if (!navigator.atRoot()) {
            // A back button is added only when this screen is not the navigator's root.
            setupToolbar(true, "")
            view.toolbar?.navigationIcon = context.drawable(R.drawable.ic_back)
            view.toolbar?.setNavigationOnClickListener { navigator.goBack() }
        }

        // Filter menu item
        filterMenuItem = view.festivalAppToolbar.menu.add(context.string(R.string.delegates_filter_title)).apply {
            this.icon = context.drawableTinted(R.drawable.ic_filter_outline, Color.WHITE)
            this.setOnMenuItemClickListener {
                openFilterDialog()
                true
            }
            this.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // List view items
        listAdapter.emptyView = view.emptyListTextView
        listAdapter.onItemClickListener = { onItemClick(it) }
        view.recyclerView.adapter = listAdapter

        // View interactions
        view.swipeRefreshLayout.setOnRefreshListener {
            // Pulls during a running load are ignored, because requestDelegates would bail out
            // anyway while the current request is not DONE.
            if (!isLoading) {
                requestDelegates()
            }
        }

        // Set title
        ((view.toolbar as? FestivalAppToolbar)?.statusBarTitleTextView)?.text = context.string(R.string.delegates_title)

        view.searchbarEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Each edit stores the query and rebuilds the visible items from the delegates
                // already loaded; no new request is made.
                listAdapter.query = p0.toString()
                listAdapter.updateItems(context)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })
        view.searchbarEditText.hint = context.string(R.string.delegates_list_search_hint)


        view.currentFilterTextView.setOnClickListener {
            openFilterDialog()
        }

        // Refresh layout
        updateDesign()
        updateFilterViews()
    }

    /**
     * Open so subclasses can change what a tap does; by default it pushes the detail screen for
     * the tapped delegate.
     */
    protected open fun onItemClick(delegateUser: FestivalDelegateUser) {
        navigator.navigateTo(FestivalDelegatesDetailScreen(festival, delegateUser))
    }

    // Design updates
    override fun updateDesign() {
        // Runs once from viewCreated and again whenever the design manager notifies this listener,
        // so every styled view must be set here.
        view.festivalAppToolbar.statusBarTitleTextView.textColor = designManager.mainPageTitleColor()
        view.festivalAppToolbar.statusBarTitleTextView.typeface = designManager.mainPageTitleFont()

        view.searchbarEditText.backgroundColor = designManager.lineupSearchBackgroundColor
        view.searchbarEditText.textColor = designManager.lineupSearchTextColor
        view.searchbarEditText.typeface = designManager.lineupSearchTextFont
        view.searchbarEditText.hintTextColor = designManager.lineupSearchPlaceholderColor

        view.currentFilterTextView.updateDesign(designManager)

        listAdapter.updateDesign(
            designManager.listItemTitleColor(),
            designManager.listItemTitleFont(),
            designManager.listItemSubtitleColor(),
            designManager.listItemSubtitleFont(),
            designManager.listItemFavoriteColor(),
            designManager.listSectionHeaderTitleColor(),
            designManager.listSectionHeaderTitleFont()
        )
    }

    // Data updates
    private var firstOnStart = true
    override fun onStart() {
        super.onStart()

        // Refresh data
        if (firstOnStart) {
            requestDelegates()
            firstOnStart = false
        } else {
            listAdapter.updateItems(context)
        }
    }

    private fun requestDelegates() {
        // Make sure there is not a request going on already
        if (delegatesRequest != null && delegatesRequest?.state != BaseRequest.State.DONE) {
            return
        }

        isLoading = true

        delegatesRequest = FestivalDelegatesRequest(RequestManager.getInstance(), festival).apply {
            callback = object : FestivalDelegatesRequest.Callback {
                override fun onSuccess(delegates: List<FestivalDelegateUser>) {
                    // Unset the loading
                    isLoading = false

                    // Replacing the delegates and then calling updateItems reapplies the current
                    // search query and category filter to the new data.
                    listAdapter.delegates = delegates
                    listAdapter.updateItems(context)
                }

                // isLoading is reset only after the 401 branch or the dialog has run, so the
                // spinner hides after the dialog is already shown.
                override fun onFailure(statusCode: Int?) {
                    // A 401 logs the user out. Other failures prompt only when the list is empty
                    // or the user pulled to refresh, and only while the view is attached and the
                    // activity is not finishing, so no dialog opens on a dead window.
                    if (statusCode != null && statusCode == 401) {
                        // 401 unauthenticated: log out
                        DelegatesHelper.logout(context, festival, navigator)
                    } else if ((listAdapter.isEmpty || view.swipeRefreshLayout.isRefreshing) && view.isAttachedToWindow && (context as? Activity)?.isFinishing != true) {
                        // Opt-in to retry
                        AlertDialog.Builder(context).apply {
                            this.setCancelable(false)
                            this.setTitle(R.string.request_error_title)
                            this.setMessage(R.string.request_error)
                            this.setNegativeButton(this.context.getString(R.string.cancel)) { _, _ -> }
                            this.setPositiveButton(this.context.getString(R.string.retry)) { _, _ ->
                                view.swipeRefreshLayout.isRefreshing = true
                                requestDelegates()

                            }
                            this.show()
                        }
                    }

                    // Unset the loading
                    isLoading = false
                }
            }
        }
        // Enqueued only after the callback is attached, so a quick response still reaches it.
        delegatesRequest?.enqueue()
    }

    /**
     * With items on screen no spinner is forced here; a user-started pull already shows the
     * layout's own indicator.
     */
    private fun showLoader() {
        if (listAdapter.isEmpty) {
            view.swipeRefreshLayout.isRefreshing = true
        }
    }

    private fun hideLoader() {
        view.swipeRefreshLayout.isRefreshing = false
    }


    // Filtering stuff
    private lateinit var filterMenuItem: MenuItem
    /**
     * The dialog opens with the adapter's current category filter. Its apply lambda stores the
     * chosen filter, rebuilds the list and refreshes the filter icon and label.
     */
    private fun openFilterDialog() {
        FestivalDelegatesFilterBottomSheetDialog(
                view.context,
                festival,
                listAdapter.categoryFilter,
                {
                    // On apply
                    listAdapter.categoryFilter = it
                    listAdapter.updateItems(context)

                    // Update the filter icons
                    updateFilterViews()
                },
                context.string(R.string.delegates_filter_title),
                context.string(R.string.festival_filter_apply),
                true
        ).show()
    }

    private fun updateFilterViews() {
        // An active filter gives the filled icon in the "on" colour; otherwise the outline icon in
        // the "off" colour.
        val color = if (listAdapter.isFiltering()) {
            designManager.lineupFilterIconOnColor
        } else {
            designManager.lineupFilterIconOffColor
        }
        filterMenuItem.setIcon(if (listAdapter.isFiltering()) R.drawable.ic_filter_filled else R.drawable.ic_filter_outline)
        // Tint lists on menu items are only supported from Oreo on
        if (sdkOreoOrNewer()) {
            filterMenuItem.iconTintList = ColorStateList.valueOf(color)
        } else {
            filterMenuItem.icon?.setTint(color)
        }

        // The label under the search bar always mirrors the adapter's current category filter.
        view.currentFilterTextView.updateTitle(listAdapter.categoryFilter)
    }


    // Clean up
    override fun onDestroy() {
        // The request is cancelled so its callback cannot touch a destroyed view. The design
        // listener is removed to balance the add in viewCreated.
        super.onDestroy()

        // Cancel request
        delegatesRequest?.cancelRequest()

        // Remove design manager LineUp Update Listener
        designManager.removeUpdateListener(this)
    }
}
