/*
 * Shows festival days from Realm results as a vertical list of title and subtitle rows, and
 * highlights the row whose position equals the index given to the constructor. Each row view is
 * built in code with Anko and filled by the view holder's onBind, while onBindViewHolder sets the
 * background. A tap reports the row's adapter position to onItemClickListener, which must already
 * be set when the holders are created.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.models.realm.festival.FestivalDay

import io.realm.RealmResults

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class FestivalTimetableDayAdapter(
    adapterData: RealmResults<FestivalDay>,
    private var currentFestivalDayIndex: Int
) : BaseRealmAdapter<FestivalDay, FestivalTimetableDayAdapter.FestivalDayViewHolder>(adapterData) {

    /**
     * Checked only in onCreateViewHolder, so holders created while this is null get no click
     * handler even if a listener is set later.
     */
    var onItemClickListener: ((adapterPosition: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalDayViewHolder {
        val viewHolder = FestivalDayViewHolder(parent.context)

        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at creation, so it
                // follows the row as it moves in the list.
                onItemClickListener?.invoke(viewHolder.adapterPosition)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: FestivalDayViewHolder, position: Int) {
        val festivalDay = adapterData[position]
        // A null or no-longer-valid Realm object is not bound at all.
        festivalDay?.apply {
            if (this.isValid) {
                holder.onBind(this)

                // Both branches set a background, so a recycled row never carries over the
                // highlight from another position; with index 1, only the second row uses the
                // selected colour.
                if (position == currentFestivalDayIndex) {
                    holder.itemView.backgroundColorResource = R.color.selected_black_transparent
                } else {
                    holder.itemView.backgroundColorResource = R.color.transparent
                }
            }
        }
    }

    override fun getItemCount() = adapterData.size

    class FestivalDayViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalDayView(context)) {

        private val view = itemView as FestivalDayView

        fun onBind(festivalDay: FestivalDay) {
            view.titleTextView.text = festivalDay.title
            view.subtitleTextView.text = festivalDay.subtitle
        }

        class FestivalDayView(context: Context) : _LinearLayout(context) {

            lateinit var titleTextView: TextView
            lateinit var subtitleTextView: TextView

            init {
                orientation = LinearLayout.VERTICAL

                padding = context.dip(16)

                backgroundColorResource = R.color.background

                // Sets this layout's own params, so each row fills the list's width and wraps its
                // two text views in height.
                lparams(matchParent, wrapContent)

                titleTextView = textView {
                    text = "Festival info"
                    textSize = 18f
                    textColorResource = R.color.text
                    setTypeface(typeface, Typeface.BOLD)
                }.lparams(matchParent, wrapContent)

                subtitleTextView = textView {
                    text = "Algemene informatie"
                    textSize = 13f
                    textColorResource = R.color.subtitle
                }.lparams(matchParent, wrapContent)
            }

        }

    }
}
