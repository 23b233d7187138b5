/*
 * Anko-style builder that creates a FestivalDelegatesAppliedFilterView in any ViewGroup, runs the
 * init block on it and then adds it to the parent.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.filter

import android.view.ViewGroup
import android.view.ViewManager

import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewGroup.festivalDelegatesAppliedFilterView(init: FestivalDelegatesAppliedFilterView.() -> Unit = {}): FestivalDelegatesAppliedFilterView {
    val manager: ViewManager = this
    // Theme id 0 means the parent's context is used without a theme wrapper.
    val view = FestivalDelegatesAppliedFilterView(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(manager), 0))
    // The init block runs before addView, so its settings are applied before the view joins the
    // parent.
    view.init()
    AnkoInternals.addView(manager, view)
    return view
}
