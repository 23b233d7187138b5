/*
 * Lets layouts add a RecommendationsSectionHeaderView like a built-in Anko view. It uses the
 * parent's context, runs the caller's init block, then adds the view to the parent.
 */
@file:JvmName("RecommendationsSectionHeaderViewKt")

package com.selvalia.timesquare.screens.recommendations

import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

fun ViewGroup.recommendationsSectionHeaderView(
        init: RecommendationsSectionHeaderView.() -> Unit = {}
): RecommendationsSectionHeaderView {
    val manager: ViewManager = this
    val view = RecommendationsSectionHeaderView(
            AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(manager), 0)
    )
    // Init runs before the view is attached, so any setup in it happens before the parent holds
    // the view.
    view.init()
    AnkoInternals.addView(manager, view)
    return view
}
