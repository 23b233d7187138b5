/*
 * A tab bar item view that carries the bottom bar item it represents.
 */
package com.selvalia.timesquare.screens.festival.delegates.tabbar

import android.content.Context

import com.selvalia.timesquare.customviews.TSTabBarItemBaseView

class FestivalDelegatesTabBarItemView(
        context: Context,
        var bottomBarItem: FestivalDelegatesBottomBarItem
) : TSTabBarItemBaseView(context)
