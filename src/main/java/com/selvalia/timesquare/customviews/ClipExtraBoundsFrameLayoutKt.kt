/*
 * Anko DSL builder that adds a ClipExtraBoundsFrameLayout to this ViewManager with theme 0 and
 * applies init.
 */
@file:JvmName("ClipExtraBoundsFrameLayoutKt")

package com.selvalia.timesquare.customviews

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.clipExtraBoundsFrameLayout(init: ClipExtraBoundsFrameLayout.() -> Unit = {}) =
    ankoView({ ClipExtraBoundsFrameLayout(it) }, 0, init)
