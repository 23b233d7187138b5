/*
 * Anko DSL builder that adds a ClipRoundedRectFrameLayout to this ViewManager with theme 0 and
 * applies init.
 */
@file:JvmName("ClipRoundedRectFrameLayoutKt")

package com.selvalia.timesquare.customviews

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.clipRoundedRectFrameLayout(init: ClipRoundedRectFrameLayout.() -> Unit = {}) =
    ankoView({ ClipRoundedRectFrameLayout(it) }, 0, init)
