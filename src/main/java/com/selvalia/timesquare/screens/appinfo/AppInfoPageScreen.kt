/*
 * Lists the dashboard's app info pages, leaving out any whose menu is "main", and opens a detail
 * screen when a row is tapped. The Realm opens when the screen is constructed and closes in
 * onDestroy. The adapter is lazy, so the query runs the first time viewCreated uses it, while the
 * Realm is open.
 */
package com.selvalia.timesquare.screens.appinfo

import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.obtainDashboard
import com.selvalia.timesquare.screens.base.BaseScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen

import io.realm.Realm

import nl.galdelor.viewnavigation.Direction

class AppInfoPageScreen() : BaseScreen<AppInfoPageScreenView>() {

    private val realm: Realm = defaultRealm()

    private val appInfoPageAdapter by lazy {
        // A page whose menu is null is kept too, because Kotlin's != compares null as unequal to
        // "main".
        val appInfoPages = realm.obtainDashboard().appInfo_2.filter { it.menu != "main" }
        AppInfoPageAdapter(appInfoPages)
    }

    override fun createView() = AppInfoPageScreenView(context)

    override fun viewCreated() {
        super.viewCreated()
        setupToolbar(true, context.getString(R.string.app_info_title))
        view.toolbar?.setNavigationOnClickListener {
            // Toolbar navigation replaces the stack with a fresh dashboard as the new root instead
            // of popping back.
            navigator.navigateToNewRoot(DashboardScreen(), Direction.BACKWARD)
        }

        appInfoPageAdapter.emptyView = view.emptyListTextView
        appInfoPageAdapter.onItemClickListener = { }
        // Trial pages get their own detail screen, and every other page uses the generic one.
        appInfoPageAdapter.onItemClickListener = {
            if (it.isTypeTrial()) {
                navigator.navigateTo(AppTrialInfoPageDetailScreen(it))
            } else {
                navigator.navigateTo(AppInfoPageDetailScreen(it))
            }
        }

        view.recyclerView.adapter = appInfoPageAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        realm.close()
    }

}
