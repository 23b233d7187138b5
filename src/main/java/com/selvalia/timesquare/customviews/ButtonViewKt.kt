/*
 * Anko DSL builder that adds a ButtonView to this ViewGroup with theme 0 and runs init on it.
 */
@file:JvmName("ButtonViewKt")

package com.selvalia.timesquare.customviews

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

inline fun ViewGroup.buttonView(init: ButtonView.() -> Unit = {}) =
    ankoView({ ButtonView(it) }, 0, init)
