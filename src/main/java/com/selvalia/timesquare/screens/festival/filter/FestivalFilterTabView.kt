/*
 * Holds one filter page: a RecyclerView that fills this frame, laid out top to bottom by a
 * vertical LinearLayoutManager and exposed so callers can attach an adapter. The frame's own
 * sizing goes through lparamsMargin with matchParent.
 */
package com.selvalia.timesquare.screens.festival.filter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.extensions.lparamsMargin

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class FestivalFilterTabView(context: Context) : _FrameLayout(context) {
    val recyclerView: RecyclerView

    init {
        lparamsMargin(matchParent)

        recyclerView = recyclerView {
            setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        }.lparams(matchParent, matchParent)
    }
}
