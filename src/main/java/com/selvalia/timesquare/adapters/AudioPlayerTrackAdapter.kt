/*
 * Shows a list of audio player tracks in a RecyclerView and reports row taps through the
 * constructor callback. updateItems diffs the new list against the current one and may scroll back
 * to the top. updateDesign stores colors and fonts that every row receives on bind, then rebinds
 * all rows. The row equal to currentlyPlayingTrack is bound in its playing state.
 */
package com.selvalia.timesquare.adapters

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.viewholders.AudioPlayerTrackViewHolder
import com.selvalia.timesquare.extensions.shouldAnimateTop
import com.selvalia.timesquare.models.AudioPlayerTrack
import nl.selvalia.selvalia_extensions.font

class AudioPlayerTrackAdapter(val itemClickedCallback: (track: AudioPlayerTrack) -> Unit) : EmptyAdapter<AudioPlayerTrackViewHolder>() {
    // Private fields
    private var items = listOf<AudioPlayerTrack>()

    /**
     * -1 is used until updateDesign supplies real colors.
     */
    private var songColor = -1
    private var songFont: Typeface? = null

    private var artistColor = -1
    private var artistFont: Typeface? = Typeface.DEFAULT

    private var isPlayingColor = -1

    // Public fields
    var currentlyPlayingTrack: AudioPlayerTrack? = null

    // Public methods
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        if (songFont == null)
            // Loads a default song font only when updateDesign has not already set one.
            songFont = recyclerView.context.font(R.font.outfit_semibold)
    }

    fun updateItems(allTracks: List<AudioPlayerTrack>) {
        // This is evaluated before the list changes and acted on after the updates are dispatched.
        val animateTop = recyclerView.shouldAnimateTop()

        // The diff must see the old list, so items is replaced only after the diff is computed.
        val diffResult = DiffUtil.calculateDiff(AudioTrackDiffCallback(items, allTracks))
        items = allTracks
        diffResult.dispatchUpdatesTo(this)

        if (animateTop)
            recyclerView.scrollToPosition(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioPlayerTrackViewHolder {
        val holder = AudioPlayerTrackViewHolder(parent.context)
        holder.itemView.setOnClickListener {
            // The position is looked up at click time, so the click follows the item after moves;
            // taps on a row without a position are ignored.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION)
                return@setOnClickListener
            itemClickedCallback.invoke(items[position])
        }

        return holder
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AudioPlayerTrackViewHolder, position: Int) {
        val track = items[position]
        // Tracks are compared by equality, and rows pick up a new currentlyPlayingTrack only when
        // they are rebound.
        val showAsPlaying = track == currentlyPlayingTrack

        // Null fonts fall back to Typeface.DEFAULT.
        holder.onBind(track, showAsPlaying, artistColor, artistFont ?: Typeface.DEFAULT, songColor, songFont ?: Typeface.DEFAULT, isPlayingColor)
    }

    fun updateDesign(artistColor: Int, artistFont: Typeface, songColor: Int, songFont: Typeface, isPlayingColor: Int) {
        this.songColor = songColor
        this.songFont = songFont

        this.artistColor = artistColor
        this.artistFont = artistFont

        this.isPlayingColor = isPlayingColor

        // The style applies to every row, so all rows are rebound.
        notifyDataSetChanged()
    }

    class AudioTrackDiffCallback(private val oldList: List<AudioPlayerTrack>, private val newList: List<AudioPlayerTrack>) : DiffUtil.Callback() {
        // Public fields
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        // Public methods
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Only equal tracks count as the same item; a matching id alone is not enough.
            if (oldItem != newItem)
                return false

            return oldItem == newItem || oldItem.id == newItem.id
        }

        /**
         * Matched items are reported as unchanged, so the diff never rebinds them for content.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    }
}
