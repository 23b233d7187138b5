/*
 * An Anko DSL builder that adds a DashboardTipsIndicatorView to this ViewGroup, uses theme 0 (no
 * override) and applies init.
 */
@file:JvmName("DashboardTipsAdapterKt")

package com.selvalia.timesquare.screens.dashboard

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

inline fun ViewGroup.dashboardTipsIndicatorView(init: DashboardTipsIndicatorView.() -> Unit = {}): DashboardTipsIndicatorView {
    return ankoView({ DashboardTipsIndicatorView(it) }, 0, init)
}
