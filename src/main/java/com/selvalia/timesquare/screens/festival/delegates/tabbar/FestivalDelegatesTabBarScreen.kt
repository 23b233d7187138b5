/*
 * Hosts the delegates section of a festival behind a three-tab bar. Each tab's child screen is
 * created the first time the tab is chosen, cached by tab type and reused afterwards. Switching
 * tabs detaches, pauses and stops the old child, then attaches, starts and resumes the new one
 * inside containerView. The host forwards its own lifecycle calls to the current child, except its
 * first onStart/onResume pair. It takes colours and font from the festival's design manager and
 * unregisters from it in onDestroy.
 */
package com.selvalia.timesquare.screens.festival.delegates.tabbar

import android.graphics.Color
import android.view.View
import android.view.WindowInsets

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.InsetsScreenContainer
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.festival.delegates.chat.overview.FestivalDelegatesChatOverviewScreen
import com.selvalia.timesquare.screens.festival.delegates.delegates.FestivalDelegatesScreen
import com.selvalia.timesquare.screens.festival.delegates.profile.FestivalDelegatesProfileScreen
import com.selvalia.timesquare.utils.DesignManager
import com.selvalia.timesquare.utils.FestivalDesignManager

import nl.selvalia.selvalia_extensions.removeFromSuperView
import nl.selvalia.selvalia_extensions.string

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding

class FestivalDelegatesTabBarScreen(
    var festival: Festival,
    private val initialTab: FestivalDelegatesBottomBarItem.Type = FestivalDelegatesBottomBarItem.Type.Delegates
) : BaseScreen<FestivalDelegatesTabBarScreenView>(), FestivalDesignManager.IDesignable {

    /**
     * Cleared only at the end of onResume, because it gates forwarding in both onStart and
     * onResume.
     */
    private var firstOnStart = true

    override fun createView(): FestivalDelegatesTabBarScreenView {
        return FestivalDelegatesTabBarScreenView(context)
    }

    /**
     * The child whose view is currently in containerView, and the target of forwarded lifecycle
     * calls.
     */
    private var currentSelectedScreen: BaseScreen<*>? = null

    private var designManager: FestivalDesignManager? = null

    /**
     * Opened when the screen is constructed and closed in onDestroy.
     */
    private val realm = defaultRealm()
    /**
     * Read once at construction, so reassigning festival later does not change which design
     * manager is used.
     */
    private val festivalId = festival.id

    override fun viewCreated() {
        super.viewCreated()

        designManager = DesignManager.shared.getFestivalDesignManager(festivalId)
        // Makes the manager call updateDesign on changes; the listener is removed again in
        // onDestroy.
        designManager!!.addUpdateListener(this)

        view.tabBarView.onItemClickListener = { bottomBarItem ->
            setAsContent(bottomBarItem)
        }

        view.backgroundImageView.festival = festival

        // Each item's type matches one branch of the when in setAsContent.
        view.tabBarView.updateBottomBar(listOf(FestivalDelegatesBottomBarItem(
                FestivalDelegatesBottomBarItem.Type.Delegates,
                R.drawable.ic_bottombar_list,
                context.string(R.string.delegates_tab_delegates)
        ), FestivalDelegatesBottomBarItem(
                FestivalDelegatesBottomBarItem.Type.Chat,
                R.drawable.ic_bottombar_chat,
                context.string(R.string.delegates_tab_chat)
        ), FestivalDelegatesBottomBarItem(
                FestivalDelegatesBottomBarItem.Type.Profile,
                R.drawable.ic_bottombar_person,
                context.string(R.string.delegates_tab_profile)
        )))

        // If no item has initialTab's type, no child is shown until a tab is clicked.
        view.tabBarView.items.firstOrNull { it.bottomBarItem.type == initialTab }?.let {
            setAsContent(it.bottomBarItem)
        }

        updateDesign()
    }

    override fun updateDesign() {
        // Returns early if called before viewCreated has assigned the manager.
        val designManager = designManager ?: return
        view.tabBarView.updateDesign(
                backgroundColor = designManager.bottomBarBackgroundColor,
                unselectedItemColor = designManager.bottomBarItemIconAndTextColor,
                selectedItemColor = designManager.bottomBarItemSelectedIconAndTextColor,
                selectedItemBackgroundColor = Color.WHITE,
                itemFont = designManager.bottomBarFont
        )
        view.tabBarTopLineView.backgroundColor = designManager.bottomBarTopLineColor
    }

    /**
     * One instance per tab type, reused on every switch back and destroyed only in onDestroy.
     */
    private val allTabBarScreens = hashMapOf<FestivalDelegatesBottomBarItem.Type, BaseScreen<*>>()

    private fun setAsContent(item: FestivalDelegatesBottomBarItem) {
        // If the screen is already in "allTabBarScreens" we'll get the same instance, otherwise we create a new one
        if (!allTabBarScreens.keys.any { it == item.type }) {
            // The when covers every enum value, so a new Type needs a branch here.
            val newScreen = when (item.type) {
                FestivalDelegatesBottomBarItem.Type.Delegates -> FestivalDelegatesScreen(festival)
                FestivalDelegatesBottomBarItem.Type.Chat -> FestivalDelegatesChatOverviewScreen(festival)
                FestivalDelegatesBottomBarItem.Type.Profile -> FestivalDelegatesProfileScreen(festival)
            }
            allTabBarScreens[item.type] = newScreen
        }
        val newScreen = allTabBarScreens.entries.firstOrNull { it.key == item.type }?.value

        // Clicking the tab that is already shown does nothing, not even re-checking the item.
        if (currentSelectedScreen != newScreen) {
            // The old child is only detached and stopped. It stays in the cache for reuse.
            currentSelectedScreen?.let {
                it.view.removeFromSuperView()
                it.onPause()
                it.onStop()
            }

            if (newScreen != null) {
                view.tabBarView.visibility = View.VISIBLE
                view.tabBarTopLineView.visibility = View.VISIBLE
                currentSelectedScreen = newScreen
                // The children handle the status bar themselves, so the host's toolbar and status
                // bar view are hidden.
                view.toolbar?.visibility = View.GONE
                view.statusBarView.visibility = View.GONE
                // Navigator and activity are set before recreateView, which builds a fresh view
                // every time the tab is shown.
                newScreen.navigator = navigator
                newScreen.activity = activity
                newScreen.recreateView()
                // Applies the current insets at once, because onWindowInsetsChanged only reaches
                // the child on later changes.
                newScreen.view.updateStatusBarView((navigator.container as InsetsScreenContainer).windowInsets)
                newScreen.onStart()
                newScreen.onResume()
                view.containerView.addView(newScreen.view)
            }
            view.tabBarView.setItemChecked(item)
        }
    }

    override fun onWindowInsetsChanged(windowInsets: WindowInsets): WindowInsets {
        val replacedSystemWindowInsets = super.onWindowInsetsChanged(windowInsets)
        currentSelectedScreen?.view?.updateStatusBarView(windowInsets)
        // Shrinks the bottom inset by the tab bar's height, so content clears only the remaining
        // system bar. For example, an inset of 120 with a 56-pixel tab bar gives padding 64, and
        // an inset of 40 gives -16, which is clamped to 0 below.
        val contentBottomPadding = if (replacedSystemWindowInsets.systemWindowInsetBottom > 0) {
            replacedSystemWindowInsets.systemWindowInsetBottom - (view.tabBarView.bottom - view.tabBarView.top)
        } else 0
        val newBottomPadding = if (contentBottomPadding < 0) 0 else contentBottomPadding
        view.containerView.bottomPadding = newBottomPadding
        // Returns the original left, top and right insets with bottom set to 0, because the bottom
        // inset is already handled here.
        return replacedSystemWindowInsets.replaceSystemWindowInsets(windowInsets.systemWindowInsetLeft, windowInsets.systemWindowInsetTop, windowInsets.systemWindowInsetRight, 0)
    }

    override fun onStart() {
        super.onStart()

        // Skipped on the first start, since setAsContent already starts each child it attaches.
        if (!firstOnStart) {
            currentSelectedScreen?.onStart()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!firstOnStart) {
            currentSelectedScreen?.onResume()
        }

        firstOnStart = false
    }

    override fun onPause() {
        // The child pauses before the host, and in onStop it stops after the host.
        currentSelectedScreen?.onPause()

        super.onPause()
    }

    override fun onStop() {
        super.onStop()

        currentSelectedScreen?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys every cached child, including tabs that are not currently shown.
        allTabBarScreens.values.forEach { it.onDestroy() }
        view.backgroundImageView.festival = null
        realm.close()
        designManager?.removeUpdateListener(this)
    }
}
