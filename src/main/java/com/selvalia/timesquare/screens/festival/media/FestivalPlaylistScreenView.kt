/*
 * Builds the festival playlist layout in code with Anko: a full-size background image, a colour
 * overlay over it, then a column of toolbar, audio player, a thin divider and a scrolling track
 * list. All four lateinit fields are assigned inside init while the tree is built, so they are set
 * once the constructor returns. The tree goes to setupView before the status bar is made
 * translucent and transparent. updateStatusBarView then pushes the toolbar down by the top window
 * inset.
 */
package com.selvalia.timesquare.screens.festival.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AudioPlayerView
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

@SuppressLint("ViewConstructor")
class FestivalPlaylistScreenView(context: Context) : BaseScreenView(context) {

    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var festivalAppToolbar: FestivalAppToolbar
    lateinit var audioPlayerView: AudioPlayerView
    lateinit var trackRecyclerView: RecyclerView

    init {
        val ankoContext = AnkoContext.create(context)
        ankoContext.apply {
            // Children of frameLayout stack in declaration order, so the image sits at the back
            // and the overlay tints it beneath the column.
            frameLayout {
                backgroundImageView = festivalBackgroundImageView {

                }
                .lparams(width = matchParent, height = matchParent)

                // View to give the exact background lay over
                view {
                    backgroundColorResource = R.color.festival_background_overlay
                }
                .lparams(width = matchParent, height = matchParent)

                verticalLayout {
                    festivalAppToolbar = ankoView({ FestivalAppToolbar(this@verticalLayout.context) }, 0) {

                    }

                    audioPlayerView = ankoView({ AudioPlayerView(context) }, 0) {

                    }

                    // A 1dp white line at 30% opacity separates the player from the track list.
                    view {
                        backgroundColor = Color.WHITE
                        alpha = 0.3f
                    }
                    .lparams(width = matchParent, height = dip(1))

                    // The list fills the remaining height of the column below the divider.
                    trackRecyclerView = playlistArtistsRecyclerView()
                    .lparams(width = matchParent, height = matchParent)
                }
            }
            .lparamsMargin(matchParent, matchParent)
        }

        setupView(ankoContext.view)

        setStatusbarTranslucent(true)
        setStatusbarColor(Color.TRANSPARENT)
    }

    /**
     * Uses a vertical, non-reversed LinearLayoutManager and a 1dp divider between items; the
     * caller's init block runs last, so it can change either setting.
     */
    private fun ViewGroup.playlistArtistsRecyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView {
        return recyclerView {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)

            addItemDecoration(HorizontalDividerItemDecoration.Builder(this.context).run {
                this.size(dip(1))
                this.build()
            })

            init()
        }
    }

    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)

        toolbar?.lparamsMargin?.apply {
            // With a 63 px top inset the margin becomes 63; null insets reset it to 0.
            topMargin = windowInsets?.systemWindowInsetTop ?: 0
        }

        // Changing the margin alone does not move the view, so a new layout pass is requested.
        toolbar?.requestLayout()
    }
}
