/*
 * Flattens festival gigs into one list of section headers and gig rows, grouped by start time or
 * by stage depending on the list mode. items holds pairs of a header String or a FestivalGig plus
 * its view type, and getItemViewType and onBindViewHolder read them back. updateData,
 * setSelectedListMode and updateTimezone rebuild items through prepareDataset, but updateData does
 * not notify the RecyclerView. Colours and fonts from updateDesign are applied on every bind of a
 * gig row or header.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalStage
import com.selvalia.timesquare.screens.festival.timetable.FestivalTimetableListViewHolder.FestivalGigTableSectionViewHolder
import com.selvalia.timesquare.utils.TimetableUtils

import io.realm.RealmResults
import io.realm.Sort

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FestivalTimetableListAdapter : EmptyAdapter<RecyclerView.ViewHolder>() {

    /**
     * View types stored as the second element of each pair; any type other than SECTION creates a
     * gig row holder.
     */
    object Type {
        const val ITEM = 1
        const val SECTION = 2
    }

    /**
     * TIME groups gigs under start-time headers; any other value falls through to grouping by
     * stage.
     */
    object ListMode {
        const val TIME = 1
        const val STAGE = 2
    }

    /** (Object, item type) */
    private val items = ArrayList<Pair<Any, Int>>()

    /**
     * Reflects the built rows, not the raw gigs, so in stage mode gigs whose stageId matches no
     * stage leave it empty.
     */
    override val isEmpty: Boolean get() = items.isEmpty()

    private var gigs: RealmResults<FestivalGig>? = null
    private var stages: RealmResults<FestivalStage>? = null

    /**
     * Formats the time headers in TIME mode and is handed to each row in STAGE mode.
     */
    private var timeZone = TimetableUtils.getDefaultTimeZone()
    private var selectedListMode = ListMode.TIME

    var onItemClickListener : ((festivalGig: FestivalGig) -> Unit)? = null

    // Design
    private var sectionHeaderColor: Int = 0
    /**
     * These keep their defaults, with colours at 0, until updateDesign is called.
     */
    private var sectionHeaderFont: Typeface = Typeface.DEFAULT
    private var listItemTitleColor: Int = 0
    private var listItemTitleFont: Typeface = Typeface.DEFAULT
    private var listItemSubtitleColor: Int = 0
    private var listItemSubtitleFont: Typeface = Typeface.DEFAULT
    private var listItemFavoriteIconColor: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.SECTION -> FestivalGigTableSectionViewHolder(parent.context)
            else -> {
                val viewHolder = FestivalTimetableListViewHolder(parent.context)
                // The listener is looked up at click time, and NO_POSITION (-1) is skipped so
                // items is never indexed with it.
                viewHolder.itemView.setOnClickListener {
                    onItemClickListener?.let { clickHandler ->
                        val position = viewHolder.adapterPosition
                        if (position == RecyclerView.NO_POSITION) return@let
                        // Only ITEM rows get this holder type, so the stored object here is a
                        // FestivalGig.
                        val data = items[position].first
                        clickHandler(data as FestivalGig)
                    }
                }
                viewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FestivalGigTableSectionViewHolder -> {
                val sectionTitle = items[position].first as String
                holder.onBind(sectionTitle, sectionHeaderColor, sectionHeaderFont)
            }
            is FestivalTimetableListViewHolder -> {
                val festivalGig = items[position].first as FestivalGig

                // The mode read here must match the one items was built with, which holds because
                // every mode change rebuilds before notifying.
                if (this.selectedListMode == ListMode.TIME) {
                    holder.onBindForTime(festivalGig)
                } else {
                    holder.onBindForStage(festivalGig, timeZone)
                }

                holder.onBindDesign(
                    listItemTitleColor,
                    listItemTitleFont,
                    listItemSubtitleColor,
                    listItemSubtitleFont,
                    listItemFavoriteIconColor
                )
            }
        }
    }

    /**
     * Only gig rows are told about attach and detach; section headers ignore both.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is FestivalTimetableListViewHolder) {
            holder.viewAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is FestivalTimetableListViewHolder) {
            holder.viewDetached()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = items[position].second

    fun setSelectedListMode(listMode: Int) {
        selectedListMode = listMode
        prepareDataset()
        notifyDataSetChanged()
    }

    fun updateData(gigs: RealmResults<FestivalGig>, stages: RealmResults<FestivalStage>) {
        this.gigs = gigs
        this.stages = stages
        // Rebuilds without notifying, so the caller must trigger a refresh.
        prepareDataset()
    }

    fun updateTimezone(timeZone: TimeZone, shouldUpdateItems: Boolean = true) {
        // With shouldUpdateItems false the zone is only stored and takes effect at the next
        // rebuild.
        this.timeZone = timeZone

        if (shouldUpdateItems) {
            prepareDataset()
            notifyDataSetChanged()
        }
    }

    private fun prepareDataset() {
        // Cleared first so a rebuild replaces the rows instead of appending duplicates.
        items.clear()

        if (selectedListMode == ListMode.TIME) {
            prepareDataSetForTime()
        } else {
            prepareDataSetForStages()
        }
    }

    private fun prepareDataSetForTime() {
        if (gigs == null) {
            return
        }

        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        dateFormat.timeZone = this.timeZone

        // Starting at 0 makes the first gig open a header unless it starts at timestamp 0.
        var previousGigTimestamp: Long = 0L
        // Sorting by start time, then title, keeps equal start times adjacent, so a header is
        // added only when the time changes; in UTC, gigs at 72000, 72000 and 75600 seconds give
        // "20:00", gig, gig, "21:00", gig.
        val result = gigs!!.sort(arrayOf("startTimestamp", "title"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
        for (gig in result) {
            if (gig.startTimestamp != previousGigTimestamp) {
                val timeObject: Pair<Any, Int> =
                    dateFormat.format(Date(gig.startTimestamp * 1000)) to Type.SECTION
                items.add(timeObject)
                previousGigTimestamp = gig.startTimestamp
            }

            val itemObject: Pair<Any, Int> = gig to Type.ITEM
            items.add(itemObject)
        }
    }

    private fun prepareDataSetForStages() {
        if (gigs == null || stages == null) { return }

        // Stages appear in the order of the stages results, each one querying only its own gigs by
        // stageId.
        for (stage in stages!!) {
            val gigResults = gigs!!
                    .where()
                    .equalTo("stageId", stage.id)
                    .sort(arrayOf("startTimestamp", "title"), arrayOf(Sort.ASCENDING, Sort.ASCENDING))
                    .findAll()

            // A stage without gigs gets no header.
            if (gigResults.isEmpty()) { continue }

            var sectionTitle = stage.title
            // Title "Main" with subtitle "Tent" gives "Main - Tent"; an empty subtitle leaves just
            // "Main".
            if (stage.subtitle.isNotEmpty()) {
                sectionTitle = "${sectionTitle} - ${stage.subtitle}"
            }

            val sectionObject: Pair<Any, Int> =
                sectionTitle to Type.SECTION
            items.add(sectionObject)

            for (gig in gigResults) {
                val itemObject: Pair<Any, Int> = gig to Type.ITEM
                items.add(itemObject)
            }
        }
    }

    fun updateDesign(
        sectionHeaderColor: Int,
        sectionHeaderFont: Typeface,
        listItemTitleColor: Int,
        listItemTitleFont: Typeface,
        listItemSubtitleColor: Int,
        listItemSubtitleFont: Typeface,
        listItemFavoriteIconColor: Int
    ) {
        this.sectionHeaderColor = sectionHeaderColor
        this.sectionHeaderFont = sectionHeaderFont
        this.listItemTitleColor = listItemTitleColor
        this.listItemTitleFont = listItemTitleFont
        this.listItemSubtitleColor = listItemSubtitleColor
        this.listItemSubtitleFont = listItemSubtitleFont
        this.listItemFavoriteIconColor = listItemFavoriteIconColor

        // Stored values only reach the views on rebind, so the whole list is refreshed.
        notifyDataSetChanged()
    }

}
