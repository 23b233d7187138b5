/*
 * Shows festival days from Realm results as a selectable RecyclerView list, with an optional "all
 * days" row first, and marks the row whose id equals currentFestivalDayId with a brighter
 * background and a checkmark. The results are copied into items once, in init, and every position,
 * view type and click resolves against that list. updateDesign stores colours and fonts, and
 * onBindViewHolder passes them to each holder after binding text and selection. The fonts are
 * lateinit, so updateDesign must run before the first bind. Divider decorations are added on
 * attach and removed on detach.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.models.realm.festival.FestivalDay
import io.realm.RealmResults
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class FestivalDayAdapter(
    adapterData: RealmResults<FestivalDay>,
    var showAllDaysOption: Boolean = true,
    var currentFestivalDayId: Long
) : BaseRealmAdapter<FestivalDay, FestivalDayAdapter.FestivalDayViewHolder>(adapterData) {

    // Pairs of view type and day; the "all days" row uses a placeholder day with allDaysId
    private var items = arrayListOf<Pair<Int, FestivalDay>>()
    /**
     * Unset until updateDesign; binding before then throws UninitializedPropertyAccessException.
     */
    private lateinit var titleFont: Typeface
    private lateinit var subtitleFont: Typeface
    /**
     * Stay 0 until updateDesign, and are passed to every holder on each bind.
     */
    private var titleColor: Int = 0
    private var subtitleColor: Int = 0
    private var checkmarkColor: Int = 0
    private var listItemDecoration: HorizontalDividerItemDecoration? = null
    private var allDaysItemDecoration: HorizontalDividerItemDecoration? = null

    var onItemClickListener: ((FestivalDay) -> Unit)? = null

    init {
        // The placeholder takes position 0 and shifts each real day down by one, so item positions
        // are not result indexes.
        if (showAllDaysOption) items.add(Pair(VIEWTYPE_ALL_DAYS, FestivalDay().apply { this.id = allDaysId }))
        adapterData.forEach {
            items.add(Pair(VIEWTYPE_ITEM, it))
        }
    }

    /**
     * Counts the placeholder, so with showAllDaysOption true this is false even when the results
     * hold no days.
     */
    override val isEmpty: Boolean get() {
        return items.size == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalDayViewHolder {
        // Any view type other than VIEWTYPE_ITEM gets the fixed "all days" holder.
        val holder = if (viewType == VIEWTYPE_ITEM) FestivalDayViewHolder(parent.context)
            else AllDaysViewHolder(parent.context)

        // The listener is checked when a holder is created, so setting it later leaves holders
        // that already exist without a click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // During layout changes bindingAdapterPosition can be RecyclerView.NO_POSITION
                // (-1); getOrNull then yields null and the click is dropped. Tapping the "all
                // days" row passes the placeholder day with id allDaysId.
                items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClickListener?.invoke(it.second) }
            }
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    override fun onBindViewHolder(holder: FestivalDayViewHolder, position: Int) {
        // Matching is by id only, so passing allDaysId as currentFestivalDayId selects the "all
        // days" row.
        var selected = items[position].second.id == currentFestivalDayId
        holder.onBind(items[position].second)
        holder.setSelected(selected)
        holder.updateDesign(titleColor, titleFont, subtitleColor, subtitleFont, checkmarkColor)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The two visibility predicates are opposite tests on adapter position 2, so position 2 is
        // handled the reverse way from every other position in each decoration. The index is fixed
        // and does not depend on showAllDaysOption.
        allDaysItemDecoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
            .visibilityProvider { _, position, _ -> position != 2 }
            .size(dip(30))
            .color(Color.TRANSPARENT)
            .build()
        listItemDecoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
            .visibilityProvider { _, position, _ -> position == 2 }
            .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                // Equal to the row's 16dp horizontal padding, so the line starts level with the
                // text.
                val leftMargin: Int = dip(16)
                override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int {
                    // The divider of the last row gets no left inset and runs the full width.
                    return if (position == itemCount - 1) 0 else leftMargin
                }
                override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int {
                    return 0
                }
            })
            .size(dip(1))
            .color(Color.argb(255 / 10, 255, 255, 255))
            .positionInsideItem(false)
            .build()
        recyclerView.addItemDecoration(allDaysItemDecoration!!)
        recyclerView.addItemDecoration(listItemDecoration!!)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing both decorations keeps a later attach from stacking duplicate dividers on the
        // same RecyclerView.
        allDaysItemDecoration?.let { recyclerView.removeItemDecoration(it) }
        listItemDecoration?.let { recyclerView.removeItemDecoration(it) }
    }

    fun updateDesign(titleColor: Int, titleFont: Typeface,
                     subtitleColor: Int, subtitleFont: Typeface,
                     checkmarkColor: Int) {
        this.titleColor = titleColor
        this.titleFont = titleFont
        this.subtitleColor = subtitleColor
        this.subtitleFont = subtitleFont
        this.checkmarkColor = checkmarkColor
        // Rebinds every row, because holders only pick up the style inside onBindViewHolder.
        notifyDataSetChanged()
    }

    /**
     * The label is set once at construction and onBind does nothing, so the placeholder day's
     * empty title and subtitle never replace it.
     */
    class AllDaysViewHolder(context: Context): FestivalDayViewHolder(context) {
        init {
            view.titleTextView.textResource = R.string.festival_filter_date_all
            view.subtitleTextView.visibility = View.GONE
        }

        override fun onBind(festivalDay: FestivalDay) {}
    }

    open class FestivalDayViewHolder(context: Context): RecyclerView.ViewHolder(FestivalDayView(context)) {

        /**
         * The constructor always passes a FestivalDayView, so this cast cannot fail.
         */
        protected val view = itemView as FestivalDayView

        open fun onBind(festivalDay: FestivalDay) {
            view.titleTextView.text = festivalDay.title
            view.subtitleTextView.text = festivalDay.subtitle
        }

        fun setSelected(selected: Boolean) {
            // toInt truncates, so the alpha is 127 when selected (0.5 × 255 = 127.5) and 31
            // otherwise (0.125 × 255 = 31.875).
            view.backgroundColor = Color.argb(((if (selected) 0.5f else 0.125f) * 255f).toInt(), 255, 255, 255)
            // INVISIBLE still reserves the checkmark's width, so the text column keeps the same
            // width whether a row is selected or not.
            view.checkmarkView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }

        fun updateDesign(
            titleColor: Int, titleFont: Typeface,
            subtitleColor: Int, subtitleFont: Typeface,
            checkmarkColor: Int) {
            view.titleTextView.textColor = titleColor
            view.titleTextView.typeface = titleFont
            view.subtitleTextView.textColor = subtitleColor
            view.subtitleTextView.typeface = subtitleFont
            // After this runs, the ImageView tint follows checkmarkColor rather than the
            // festivalYellow used at construction.
            view.checkmarkView.imageTintList = ColorStateList.valueOf(checkmarkColor)
        }

        class FestivalDayView(context: Context) : _LinearLayout(context) {
            lateinit var titleTextView: TextView
            lateinit var subtitleTextView: TextView
            lateinit var checkmarkView: ImageView

            /**
             * The white text and fonts set here are defaults that updateDesign overrides on each
             * bind.
             */
            init {
                orientation = LinearLayout.HORIZONTAL
                horizontalPadding = context.dip(16)
                verticalPadding = context.dip(20)
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                verticalLayout {
                    titleTextView = textView {
                        textSize = 20f
                        textColorResource = R.color.white
                        typeface = context.font(R.font.outfit_bold)
                    }.lparams(matchParent, wrapContent)
                    subtitleTextView = textView {
                        textSize = 16f
                        textColorResource = R.color.white
                        typeface = context.font(R.font.outfit_semibold)
                    }.lparams(matchParent, wrapContent) {
                        topMargin = context.dip(10)
                    }
                }.lparams(0, wrapContent, 1.0f)
                val checkmarkDrawable = context.drawableTinted(
                    R.drawable.ic_checkmark, context.color(R.color.festivalYellow)
                )
                checkmarkView = imageView {
                    visibility = View.INVISIBLE
                    setImageDrawable(checkmarkDrawable)
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = context.dip(10)
                }
            }

        }

    }

    companion object {
        /**
         * Stored as the first element of each items pair and returned by getItemViewType.
         */
        const val VIEWTYPE_ALL_DAYS = 2
        const val VIEWTYPE_ITEM = 1
        /**
         * The id given to the placeholder day, compared with currentFestivalDayId like any real
         * day's id.
         */
        const val allDaysId = -10L
    }

}
