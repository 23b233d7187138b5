/*
 * A vertical container for the social rows, with a zero-width divider that spaces them 10dp apart
 * and a 16dp inset on each side.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable

import com.selvalia.timesquare.extensions.lparamsMargin

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent

class FestivalMediaSocialsContentViewHolderView(context: Context) : _LinearLayout(context) {
    init {
        orientation = VERTICAL

        // Empty divider drawable acts as vertical spacing between the social items
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = GradientDrawable().apply { setSize(0, this@FestivalMediaSocialsContentViewHolderView.dip(10)) }

        // The item fills the parent's width, and the lparamsMargin block sets its 16dp side
        // margins.
        lparamsMargin(matchParent) {
            horizontalMargin = this@FestivalMediaSocialsContentViewHolderView.dip(16)
        }
    }
}
