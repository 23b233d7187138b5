package com.selvalia.timesquare.customviews

import android.annotation.SuppressLint
import android.content.Context
import com.selvalia.timesquare.models.BottomBarItem

/**
 * Tab of the festival bottom bar; keeps the item it shows so a click can report it.
 */
@SuppressLint("ViewConstructor")
class TSTabBarItemView(
    context: Context,
    var bottomBarItem: BottomBarItem
) : TSTabBarItemBaseView(context)
