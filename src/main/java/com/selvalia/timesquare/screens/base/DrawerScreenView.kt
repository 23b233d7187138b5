/*
 * Wraps a screen's content view in a DrawerLayout with a side DrawerView and turns drawer taps
 * into navigation. setupView builds the layout with Anko, puts the given view in as main content
 * and the drawer at the start edge, then hands the whole layout to BaseScreenView. Navigation only
 * happens when the context is a MainActivity; otherwise those calls are skipped.
 */
package com.selvalia.timesquare.screens.base

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

import com.selvalia.timesquare.R
import com.selvalia.timesquare.activities.MainActivity
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.obtainDashboard
import com.selvalia.timesquare.screens.appinfo.AppInfoPageDetailScreen
import com.selvalia.timesquare.screens.appinfo.AppInfoPageScreen
import com.selvalia.timesquare.screens.dashboard.DashboardScreen

import nl.selvalia.selvalia_extensions.startActivityIfFound
import nl.selvalia.selvalia_extensions.webIntent

import org.jetbrains.anko.UI
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.drawerLayout
import org.jetbrains.anko.wrapContent

open class DrawerScreenView(context: Context): BaseScreenView(context) {

    /**
     * The three lateinit fields are assigned inside setupView, so reading any of them before it
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout

    lateinit var drawerView: DrawerView

    lateinit var mainContent: View

    override fun setupView(view: View) {
        val ui = with(context) {
            UI {
                drawerLayout = drawerLayout {
                    // The screen's own content becomes the main child of the drawer
                    mainContent = ankoView({ view }, theme = 0) {}

                    drawerView = ankoView({ DrawerView(it) }, theme = 0) {}.apply {
                        // Gravity.START is what makes DrawerLayout treat this child as the sliding
                        // drawer, while wrapContent lets it take its own width.
                        layoutParams = DrawerLayout.LayoutParams(wrapContent, matchParent, Gravity.START)
                    }

                    // The header tap pushes AppInfoPageScreen only if it isn't already showing,
                    // and closes the drawer either way.
                    drawerView.yourAppClickedListener = {
                        val currentScreen = (context as? MainActivity)?.navigator?.currentScreen()
                        if (currentScreen !is AppInfoPageScreen) {
                            (context as? MainActivity)?.navigator?.navigateTo(AppInfoPageScreen())
                        }
                        drawerLayout.closeDrawer(drawerView)
                    }

                    drawerView.setOnItemSelectedListener {
                        when (it) {
                            DrawerView.DrawerItem.DASHBOARD -> {
                                val currentScreen = (context as? MainActivity)?.navigator?.currentScreen()
                                // Dashboard goes through replaceCurrentScreen, unlike the info
                                // pages, which use navigateTo.
                                if (currentScreen !is DashboardScreen) {
                                    (context as? MainActivity)?.navigator?.replaceCurrentScreen(DashboardScreen())
                                }
                                drawerLayout.closeDrawer(drawerView)
                            }
                            // These pages are found by the localized menu label, so a page is
                            // reached only if its stored title equals that string, ignoring case.
                            DrawerView.DrawerItem.OUR_STORY -> openAppInfoPage(context.getString(R.string.side_menu_our_story))
                            DrawerView.DrawerItem.CONTACT -> openAppInfoPage(context.getString(R.string.side_menu_contact))
                            DrawerView.DrawerItem.RATE -> {
                                // The drawer is not closed after this call.
                                context.startActivityIfFound(webIntent("https://play.google.com/store/apps/details?id=com.selvalia.timesquare"))
                            }
                            else -> {
                            }
                        }
                    }
                }.lparamsMargin(matchParent, matchParent)
            }
        }
        // The built drawer layout goes to the base setup in place of the original view, which is
        // now nested inside it.
        super.setupView(ui.view)
    }

    private fun openAppInfoPage(title: String) {
        // Takes the first appInfo_2 entry with menu "main" and a title that matches ignoring case,
        // so "Contact" matches "CONTACT". If none matches, nothing navigates and the drawer stays
        // open.
        defaultRealm().obtainDashboard().appInfo_2.firstOrNull {
            it.menu == "main"
                    && it.title.lowercase() == title.lowercase()
        }?.let {
            (context as? MainActivity)?.navigator?.navigateTo(AppInfoPageDetailScreen(it))
            drawerLayout.closeDrawer(drawerView)
        }
    }
}
