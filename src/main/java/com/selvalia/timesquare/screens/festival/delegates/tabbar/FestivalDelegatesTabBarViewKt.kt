@file:JvmName("FestivalDelegatesTabBarViewKt")

package com.selvalia.timesquare.screens.festival.delegates.tabbar

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder that adds the delegates tab bar and applies init.
 */
inline fun ViewGroup.festivalDelegatesTabBarView(init: FestivalDelegatesTabBarView.() -> Unit = {}): FestivalDelegatesTabBarView =
    ankoView({ FestivalDelegatesTabBarView(it) }, 0, init)

/**
 * Anko builder that adds one tab for bottomBarItem and applies init.
 */
inline fun ViewGroup.festivalDelegatesTabBarItemView(
    bottomBarItem: FestivalDelegatesBottomBarItem,
    init: FestivalDelegatesTabBarItemView.() -> Unit = {}
): FestivalDelegatesTabBarItemView =
    ankoView({ FestivalDelegatesTabBarItemView(it, bottomBarItem) }, 0, init)
