/*
 * Anko DSL builder: it adds a ListSectionHeaderView to this ViewGroup and runs init on it.
 */
@file:JvmName("ListSectionHeaderViewKt")

package com.selvalia.timesquare.customviews

import android.view.ViewGroup
import org.jetbrains.anko.custom.ankoView

fun ViewGroup.listSectionHeaderView(init: (ListSectionHeaderView).() -> Unit = {}): ListSectionHeaderView {
    return ankoView(::ListSectionHeaderView, 0, init)
}
