/*
 * Adds a DSL builder that creates a TopGradientView and adds it to this ViewGroup.
 */
@file:JvmName("TopGradientViewKt")

package com.selvalia.timesquare.customviews

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

fun ViewGroup.topGradientView(init: TopGradientView.() -> Unit = {}): TopGradientView {
    return ankoView({ TopGradientView(it) }, 0, init)
}
