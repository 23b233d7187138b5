/*
 * Shows a list of festival artist categories headed by an extra "all categories" row, and marks
 * each row as selected or not from chosenCategories. The constructor copies the Realm results once
 * into items, pairing each category with a view type, and view type lookup, binding and clicks all
 * index into that list. Two divider decorations are added when the adapter is attached to a
 * RecyclerView and removed when it is detached. updateDesign has to run before the first bind,
 * because binding reads the lateinit titleFont and would throw if it were unset.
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
import com.selvalia.timesquare.models.realm.festival.FestivalArtistCategory

import io.realm.RealmResults

import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.imageDrawable
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView
import org.jetbrains.anko._LinearLayout

class FestivalArtistsCategoriesAdapter(adapterData: RealmResults<FestivalArtistCategory>,
                                       var chosenCategories: List<Long>) : BaseRealmAdapter<FestivalArtistCategory, FestivalArtistsCategoriesAdapter.FestivalArtistCategoryViewHolder>(adapterData) {

    // region Properties
    private var allDaysItemDecoration: HorizontalDividerItemDecoration? = null
    private var listItemDecoration: HorizontalDividerItemDecoration? = null

    private lateinit var titleFont: Typeface
    private var titleColor = 0
    private var checkmarkColor = 0

    var onItemClickListener: ((item: FestivalArtistCategory) -> Unit)? = null

    /**
     * Each entry pairs a view type with its category. Index 0 is the placeholder row and the rest
     * follow adapterData's order. Only init fills this list.
     */
    private var items: ArrayList<Pair<Int, FestivalArtistCategory>> = arrayListOf()
    // endregion

    init {
        // The placeholder carries allCategoriesId so onBindViewHolder can recognise it when
        // deciding selection.
        items.add(VIEWTYPE_ALL_CATEGORIES to FestivalArtistCategory().apply { id = allCategoriesId })
        adapterData.forEach { items.add(VIEWTYPE_ITEM to it) }
    }

    override val isEmpty: Boolean get() {
        return items.size == 0
    }

    // region Adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalArtistCategoryViewHolder {
        val viewHolder = when (viewType) {
            VIEWTYPE_ITEM -> FestivalArtistCategoryViewHolder(parent.context)
            else -> AllCategoriesViewHolder(parent.context)
        }

        // The listener is only read here, so it must be set before view holders are created.
        // Setting it later leaves existing holders without a click handler.
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener {
                // During layout changes bindingAdapterPosition can be NO_POSITION (-1). getOrNull
                // then returns null and the click is ignored.
                val category = items.getOrNull(viewHolder.bindingAdapterPosition)?.second
                category?.let { onItemClickListener?.invoke(category) }
            }
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].first
    }

    override fun onBindViewHolder(holder: FestivalArtistCategoryViewHolder, position: Int) {
        // An empty chosenCategories selects only the placeholder row. For example, [] selects
        // "all", while [5] selects the row whose id is 5 and leaves "all" unselected.
        val selected = ((items[position].second.id == allCategoriesId && chosenCategories.isEmpty()) || chosenCategories.contains(items[position].second.id))

        holder.onBind(items[position].second)
        holder.setSelected(selected)
        // Every bind reapplies the colours and font stored by the adapter's updateDesign, so
        // recycled holders pick up the current design.
        holder.updateDesign(titleColor, titleFont, checkmarkColor)
    }

    override fun getItemCount(): Int {
        return items.size
    }
    // endregion

    // region Handling DividerDecoration
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Initialize the allDaysItemDecoration.
        allDaysItemDecoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .visibilityProvider { _, viewType, _ -> viewType != VIEWTYPE_ALL_CATEGORIES }
                .size(dip(30))
                .color(Color.TRANSPARENT)
                .build()

        // Initialize the listItemDecoration.
        listItemDecoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .visibilityProvider { _, viewType, _ -> viewType == VIEWTYPE_ALL_CATEGORIES }
                .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                    // The divider under the last row gets a left margin of 0, and every other
                    // divider is inset by 16dp.
                    val leftMargin = dip(16)
                    override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int {

                        if (position == itemCount - 1)
                            return 0

                        return leftMargin
                    }

                    override fun dividerRightMargin(position: Int, parent: RecyclerView): Int {
                        return 0
                    }
                })
                .size(dip(1))
                .color(Color.argb(25, 255, 255, 255))
                .positionInsideItem(false)
                .build()

        // Add the item decorations to the recyclerView.
        recyclerView.addItemDecoration(allDaysItemDecoration!!)
        recyclerView.addItemDecoration(listItemDecoration!!)
    }

    fun updateDesign(titleColor: Int, titleFont: Typeface, checkmarkColor: Int) {
        this.titleColor = titleColor
        this.titleFont = titleFont
        this.checkmarkColor = checkmarkColor
        // Rebinds every row so the new colours and font reach views that are already on screen.
        notifyDataSetChanged() // Needs to be made better for performance.
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // The fields stay null if the adapter is detached without having been attached, so the
        // checks avoid the !! failing.
        if (allDaysItemDecoration != null)
            recyclerView.removeItemDecoration(allDaysItemDecoration!!)

        if (listItemDecoration != null)
            recyclerView.removeItemDecoration(listItemDecoration!!)
    }
    // endregion

    // region ViewHolders
    open class FestivalArtistCategoryViewHolder(context: Context) :
            RecyclerView.ViewHolder(FestivalArtistCategoryView(context)) {

        protected val view = itemView as FestivalArtistCategoryView

        open fun onBind(festivalDay: FestivalArtistCategory) {
            // Render festival data.
            view.titleTextView.text = festivalDay.title
        }

        fun setSelected(selected: Boolean) {
            // A selected row's alpha is 0.5 * 255 = 127.5, which toInt truncates to 127. An
            // unselected row's is 0.125 * 255 = 31.875, which becomes 31.
            view.setBackgroundColor(Color.argb((((if (selected) 0.5f else 0.125f) * 255).toInt()), 255, 255, 255))
            // INVISIBLE rather than GONE keeps the checkmark's space reserved, so the title width
            // does not change when selection toggles.
            view.checkmarkView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }

        fun updateDesign(titleColor: Int, titleFont: Typeface, checkmarkColor: Int) {
            view.titleTextView.setTextColor(titleColor)
            view.titleTextView.typeface = titleFont
            // This tint replaces the festivalYellow tint applied when the view is built.
            view.checkmarkView.imageTintList = ColorStateList.valueOf(checkmarkColor)
        }

        /**
         * Builds the row in code: a weighted title followed by a checkmark, laid out horizontally
         * and centred vertically.
         */
        class FestivalArtistCategoryView(context: Context) : _LinearLayout(context) {
            lateinit var titleTextView: TextView
            lateinit var checkmarkView: ImageView

            init {
                orientation = LinearLayout.HORIZONTAL
                horizontalPadding = dip(16)
                verticalPadding = dip(20)
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                textView {
                    textSize = 20f
                    textColorResource = R.color.white
                    typeface = context.font(R.font.outfit_bold)
                }.lparams(0, wrapContent) {
                    weight = 1f
                }.apply { titleTextView = this }


                val drawable = context.drawableTinted(R.drawable.ic_checkmark, context.color(R.color.festivalYellow))

                imageView {
                    visibility = View.INVISIBLE
                    imageDrawable = drawable
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    leftMargin = dip(10)
                }.apply { checkmarkView = this }
            }
        }
    }

    /**
     * Used for the placeholder row. Its title comes from a string resource set once in init.
     */
    class AllCategoriesViewHolder(context: Context) : FestivalArtistCategoryViewHolder(context) {
        init {
            view.titleTextView.setText(R.string.festival_filter_category_all)
        }

        /**
         * Overridden so the placeholder's empty title never replaces the resource text.
         */
        override fun onBind(festivalDay: FestivalArtistCategory) {
            // Do nothing for now
        }
    }

    companion object {
        /**
         * These values are returned by getItemViewType and choose the holder type in
         * onCreateViewHolder and the decorations' behaviour.
         */
        const val VIEWTYPE_ITEM = 1
        const val VIEWTYPE_ALL_CATEGORIES = 2
        /**
         * The placeholder's id, which onBindViewHolder compares against when deciding whether the
         * "all" row is selected.
         */
        const val allCategoriesId = -10L
    }
    // endregion
}
