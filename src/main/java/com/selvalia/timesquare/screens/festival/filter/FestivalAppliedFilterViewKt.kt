/*
 * Anko DSL entry that builds a FestivalAppliedFilterView inside this ViewGroup, runs init on it
 * and returns it.
 */
@file:JvmName("FestivalAppliedFilterViewKt")

package com.selvalia.timesquare.screens.festival.filter

import android.view.ViewGroup

import org.jetbrains.anko.custom.ankoView

inline fun ViewGroup.festivalAppliedFilterView(init: FestivalAppliedFilterView.() -> Unit = {}): FestivalAppliedFilterView {
    return ankoView({
        FestivalAppliedFilterView(it)
    }, 0, init)
}
