/*
 * Adds a DSL builder that creates a WrapButtonView and adds it to this ViewGroup.
 */
@file:JvmName("WrapButtonViewKt")

package com.selvalia.timesquare.customviews

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

fun ViewGroup.wrapButtonView(init: WrapButtonView.() -> Unit = {}): WrapButtonView {
    return ankoView({ WrapButtonView(it) }, 0, init)
}
