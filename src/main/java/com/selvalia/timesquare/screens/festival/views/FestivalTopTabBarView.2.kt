package com.selvalia.timesquare.screens.festival.views

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

inline fun ViewGroup.festivalTopTabBarView(init: FestivalTopTabBarView.() -> Unit = {}): FestivalTopTabBarView {
    // Anko builder: creates the view, runs init on it and adds it to this group; the theme
    // argument 0 means no theme override.
    return ankoView({ FestivalTopTabBarView(it) }, 0, init)
}

inline fun ViewGroup.festivalTopTabView(init: FestivalTopTabView.() -> Unit = {}): FestivalTopTabView {
    return ankoView({ FestivalTopTabView(it) }, 0, init)
}
