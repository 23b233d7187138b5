/*
 * Shows festival settings and partners as one scrolling list of switch rows, with a partners
 * header row between the two groups. updateAllItems stores both source lists and flattens them
 * into the items list of (view type, payload) pairs, which the item count, view type and bind
 * methods all read by position. Binding fills the rows, applies the styling fields and sets up
 * clicks that flip the row's switch before calling the matching callback. The adapter also tells
 * the divider decoration which margins to use and where to hide dividers.
 */
package com.selvalia.timesquare.screens.festival.home.settings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.TSSwitch
import com.selvalia.timesquare.customviews.flexibledivider.FlexibleDividerDecoration
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.models.festival.FestivalSettingItem
import com.selvalia.timesquare.models.realm.festival.FestivalPartner
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.getSelectableItemBackgroundDrawable
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.wrapContent

/**
 * Besides adapting the list, it is the margin and visibility provider for the horizontal divider
 * decoration, so divider layout depends on the same positions as the rows.
 */
class FestivalSettingItemAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HorizontalDividerItemDecoration.MarginProvider,
    FlexibleDividerDecoration.VisibilityProvider {

    /**
     * Called after a settings row's switch has already been flipped, so the view passed in shows
     * the new checked state.
     */
    var settingsClickCallback: ((FestivalSettingItem, FestivalSettingItemViewHolderView) -> Unit)? = null
    var partnersClickCallback: ((FestivalPartner, FestivalSettingItemViewHolderView) -> Unit)? = null

    /**
     * The source lists are kept so that generateItems can rebuild the flat list and
     * getDividerMargin can find where the settings section ends.
     */
    private var settingsItems: List<FestivalSettingItem> = listOf()
    private var partners: List<FestivalPartner> = listOf()
    /**
     * Position-indexed list read by getItemCount, getItemViewType and onBindViewHolder; the header
     * entry carries a null payload.
     */
    private val items: ArrayList<Pair<Int, Any?>> = ArrayList()
    /**
     * These style values are applied to item rows on every bind, so a change shows only on rows
     * bound afterwards.
     */
    var listItemTitleColor: Int = Color.WHITE
    var listItemTitleFont: Typeface = Typeface.DEFAULT_BOLD
    var listItemSubtitleColor: Int = Color.WHITE
    var listItemSubtitleFont: Typeface = Typeface.DEFAULT
    var switchCheckedBackgroundColor: Int = Color.WHITE

    fun updateAllItems(
        settingsItems: List<FestivalSettingItem>,
        partners: List<FestivalPartner>,
    ) {
        this.settingsItems = settingsItems
        this.partners = partners
        // Rebuilding here keeps items in step with the two lists just stored.
        generateItems()
    }

    // Settings first, then (only when there are partners) a section header followed by the partners.
    fun generateItems() {
        // Clearing first stops repeated calls from stacking duplicate rows.
        items.clear()
        settingsItems.forEach {
            items.add(VIEWTYPE_SETTINGS_ITEM to it)
        }

        // Example: 3 settings and 2 partners give 6 entries, with settings at 0 to 2, the header
        // at 3 and partners at 4 and 5. With no partners there is no header.
        if (partners.isNotEmpty()) {
            items.add(VIEWTYPE_PARTNERS_SECTION to null)
        }

        partners.forEach {
            items.add(VIEWTYPE_PARTNERS_ITEM to it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the header type gets its own holder; settings and partner types share the
        // switch-row holder.
        return if (viewType == VIEWTYPE_PARTNERS_SECTION) {
            FestivalSettingPartnersSectionViewHolder(parent.context)
        } else {
            FestivalSettingItemViewHolder(parent.context)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FestivalSettingPartnersSectionViewHolder -> {
                holder.onBind()
            }

            is FestivalSettingItemViewHolder -> {
                // The payload's runtime type, not the view type, decides which onBind overload
                // runs and which callback is used.
                val it = items[position].second
                holder.view.apply {
                    titleTextView.textColor = listItemTitleColor
                    titleTextView.typeface = listItemTitleFont
                    textTextView.textColor = listItemSubtitleColor
                    textTextView.typeface = listItemSubtitleFont
                    // The track uses the configured colour when checked and white at alpha 76 of
                    // 255 when unchecked. The thumb stays white, as set in the row view.
                    switch.trackTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_checked),
                            intArrayOf(-android.R.attr.state_checked)
                        ),
                        intArrayOf(
                            switchCheckedBackgroundColor,
                            Color.WHITE.withAlpha(76)
                        )
                    )
                }
                when (it) {
                    is FestivalSettingItem -> {
                        holder.onBind(it)
                        // The listener is replaced on every bind, so a recycled row always acts on
                        // the item it currently shows.
                        holder.view.setOnClickListener { _ ->
                            holder.view.switch.isChecked = !holder.view.switch.isChecked
                            settingsClickCallback?.invoke(it, holder.view)
                        }
                    }

                    is FestivalPartner -> {
                        holder.onBind(it)
                        holder.view.setOnClickListener { _ ->
                            holder.view.switch.isChecked = !holder.view.switch.isChecked
                            partnersClickCallback?.invoke(it, holder.view)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The first element of the pair is one of the companion's VIEWTYPE constants.
        return items[position].first
    }

    /**
     * The left and right margins are equal, so dividers are either fully inset by 20dp on both
     * sides or full width.
     */
    override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int {
        return getDividerMargin(position)
    }

    override fun dividerRightMargin(position: Int, parent: RecyclerView): Int {
        return getDividerMargin(position)
    }

    // The last item of each section gets a full-width divider.
    private fun getDividerMargin(position: Int): Int {
        // Example with 3 settings, a header and 2 partners (6 items): position 5 is the last item
        // and position 2 is the last setting, so both get 0. Every other position gets 20dp. With
        // no settings, settingsItems.size - 1 is -1 and never matches.
        return when {
            position == itemCount - 1 -> 0
            position == settingsItems.size - 1 -> 0
            else -> dip(20)
        }
    }

    override fun shouldHideDivider(
        position: Int,
        viewType: Int,
        parent: RecyclerView
    ): Boolean {
        // The header row draws no divider of its own.
        return viewType == VIEWTYPE_PARTNERS_SECTION
    }

    class FestivalSettingItemViewHolder(context: Context) :
        RecyclerView.ViewHolder(FestivalSettingItemViewHolderView(context)) {
        /**
         * The cast holds because the constructor always passes this view type as itemView.
         */
        val view = itemView as FestivalSettingItemViewHolderView

        fun onBind(settingItem: FestivalSettingItem) {
            view.apply {
                titleTextView.text = settingItem.title
                textTextView.text = settingItem.description
                // A blank description hides the subtitle so the title alone is centred against the
                // switch.
                textTextView.visibility =
                    if (settingItem.description.isBlank()) View.GONE else View.VISIBLE
                switch.isChecked = settingItem.checked
            }
        }

        fun onBind(partner: FestivalPartner) {
            view.apply {
                titleTextView.text = partner.title
                // Because rows are recycled, the subtitle must be hidden here. Otherwise a partner
                // row could keep a description left from an earlier settings bind.
                textTextView.visibility = View.GONE
                switch.isChecked = partner.isEnabled
            }
        }
    }

    class FestivalSettingItemViewHolderView(context: Context) :
        _LinearLayout(context) {
        lateinit var titleTextView: TextView
        lateinit var textTextView: TextView
        lateinit var switch: TSSwitch

        /**
         * Builds a horizontal row: a weighted text column on the left and the switch on the right,
         * each row with 20dp side padding and a ripple background.
         */
        init {
            horizontalPadding = context.dip(20)
            gravity = Gravity.CENTER_VERTICAL
            background = context.getSelectableItemBackgroundDrawable()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            verticalLayout {
                textView {
                    titleTextView = this
                    textSize = 17f
                    textColor = Color.WHITE
                    // The typefaces here are defaults; onBindViewHolder replaces them with
                    // listItemTitleFont and listItemSubtitleFont.
                    typeface = context.font(R.font.outfit_bold)
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }

                textView {
                    textTextView = this
                    textColor = Color.WHITE
                    textSize = 16f
                    topPadding = context.dip(6)
                    typeface = context.font(R.font.manrope_regular)
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }
            }.lparams(width = context.dip(0), height = wrapContent) {
                weight = 1f
                verticalMargin = context.dip(20)
            }

            switch = TSSwitch(context).apply {
                // The switch ignores taps so that they reach the row, whose click listener flips
                // it and then runs the callback.
                isClickable = false
                thumbTintList = ColorStateList.valueOf(Color.WHITE)
            }.also { addView(it) }.lparams {
                width = wrapContent
                height = wrapContent
                leftMargin = context.dip(8)
                verticalMargin = context.dip(10)
            }
        }
    }

    class FestivalSettingPartnersSectionViewHolder(context: Context) :
        RecyclerView.ViewHolder(FestivalSettingPartnersSectionViewHolderView(context)) {
        val view = itemView as FestivalSettingPartnersSectionViewHolderView

        fun onBind() {
            view.apply {
                // The header texts are fixed string resources, so binding does not depend on
                // position.
                titleTextView.textResource = R.string.menu_festival_setting_partner_section_title
                textTextView.textResource =
                    R.string.menu_festival_setting_partner_section_subtitle
            }
        }
    }

    class FestivalSettingPartnersSectionViewHolderView(context: Context) :
        _LinearLayout(context) {
        val titleTextView: TextView
        val textTextView: TextView

        init {
            // Stacks the title above the subtitle. The 40dp top padding separates the partners
            // group from the settings above it.
            orientation = VERTICAL
            horizontalPadding = context.dip(20)
            topPadding = context.dip(40)
            bottomPadding = context.dip(10)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            titleTextView = textView {
                textSize = 20f
                textColor = Color.WHITE
                typeface = context.font(R.font.outfit_bold)
            }.lparams {
                width = matchParent
                height = wrapContent
            }

            textTextView = textView {
                textColor = Color.WHITE
                textSize = 12f
                topPadding = context.dip(2)
                typeface = context.font(R.font.manrope_regular)
            }.lparams {
                width = matchParent
                height = wrapContent
            }
        }
    }

    companion object {
        /**
         * These values are stored as the first element of each items pair and are returned from
         * getItemViewType.
         */
        const val VIEWTYPE_SETTINGS_ITEM = 1
        const val VIEWTYPE_PARTNERS_SECTION = 2
        const val VIEWTYPE_PARTNERS_ITEM = 3
    }
}
