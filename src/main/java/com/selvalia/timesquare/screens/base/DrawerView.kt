/*
 * Builds a navigation drawer whose scrolling list shows a static header image followed by one row
 * per NavDrawerItem, with a fixed footer row pinned below the list. Position 0 of the adapter is
 * always the header, so navDrawerItems index i appears at adapter position i + 1; checkedItem,
 * setCheckedItem, the row click handler and onBind all depend on that offset. A row click maps
 * back to its DrawerItem and is passed to the listener given to setOnItemSelectedListener, while a
 * footer click calls yourAppClickedListener. onMeasure limits the drawer width to 80% of the
 * screen width.
 */
package com.selvalia.timesquare.screens.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.bindView
import com.selvalia.timesquare.extensions.lparams
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import com.selvalia.timesquare.extensions.lparamsMargin

import kotlin.math.min

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.getSelectableItemBackgroundDrawable

import org.jetbrains.anko.UI
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

@SuppressLint("ViewConstructor")
class DrawerView(context: Context) : _LinearLayout(context) {

    enum class DrawerItem {
        DASHBOARD,
        OUR_STORY,
        CONTACT,
        RATE,
    }

    /**
     * Computed once when the view is created, from the full display width; for example, a 1080 px
     * wide display gives 864.
     */
    private val maxWidth = (0.8*context.resources.displayMetrics.widthPixels).toInt()

    private val adapter = NavDrawerAdapter()
    private val navDrawerItems = mutableListOf<NavDrawerItem>()
    /**
     * Starts as a no-op, so row clicks before setOnItemSelectedListener is called do nothing.
     */
    private var itemSelectedListener: (drawerItem: DrawerItem) -> Unit = {}
    private val recyclerView: RecyclerView

    /**
     * Called on any click on the footer row; the default does nothing.
     */
    var yourAppClickedListener: () -> Unit = {}

    init {
        orientation = VERTICAL
        backgroundResource = R.color.background

        // A height of 0 with weight 1 lets the list take all vertical space left over by the 53dp
        // footer added after it.
        recyclerView = recyclerView {
            backgroundResource = R.color.background
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                    .size(dip(1))
                    .color(context.color(R.color.default_divider))
                    .visibilityProvider { position, _, _ -> position == 0 }
                    .margin(dip(32), 0)
                    .build())
        }.lparams(width = matchParent, height = 0, weight = 1f)
        recyclerView.adapter = adapter

        // The footer is added after the list, so in this vertical layout it sits below the list
        // and does not scroll with it.
        linearLayout {
            backgroundColorResource = R.color.side_menu_footer
            gravity = Gravity.CENTER_VERTICAL
            id = R.id.container

            imageView {
                imageResource = R.drawable.ic_side_menu_trial
            }.lparamsMargin(dip(32), dip(32)) {
                margin = dip(16)
            }

            textView {
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                textColor = context.color(R.color.text)
                ellipsize = TextUtils.TruncateAt.END
                textSize = 16f
                typeface = context.font(R.font.manrope_semibold)
                setText(R.string.app_info_title)
            }.lparamsLinearLayout(width = matchParent, height = wrapContent, weight = dipf(1f))

            imageView {
                imageTintList = ColorStateList.valueOf(context.color(R.color.text))
                imageResource = R.drawable.ic_see_all_arrow
            }.lparamsMargin(dip(20), dip(20)) {
                horizontalMargin = dip(10)
            }

            setOnClickListener { yourAppClickedListener() }
        }.lparams(width = matchParent, height = dip(53))

        // Runs after the adapter is attached but before any layout pass, so the first getItemCount
        // already sees the four items without a notify call.
        insertDefaultPages()
    }

    /**
     * Appends the four items in fixed order, and their order sets their adapter positions; it
     * neither clears the list nor notifies the adapter, so each extra call adds another four
     * entries.
     */
    fun insertDefaultPages() {
        navDrawerItems.add(NavDrawerItem(DrawerItem.DASHBOARD, context.getString(R.string.side_menu_dashboard), R.drawable.ic_drawer_dashboard))
        navDrawerItems.add(NavDrawerItem(DrawerItem.OUR_STORY, context.getString(R.string.side_menu_our_story), R.drawable.ic_drawer_our_story))
        navDrawerItems.add(NavDrawerItem(DrawerItem.CONTACT, context.getString(R.string.side_menu_contact), R.drawable.ic_drawer_contact))
        navDrawerItems.add(NavDrawerItem(DrawerItem.RATE, context.getString(R.string.side_menu_rate), R.drawable.ic_drawer_rate))
    }

    /**
     * With AT_MOST the width becomes exactly min(offered, maxWidth): an offer of 1080 with
     * maxWidth 864 gives 864, and an offer of 700 gives 700. UNSPECIFIED gets exactly maxWidth.
     * EXACTLY and any other mode pass through unchanged, so a parent that forces a width overrides
     * the cap.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        val measuredWidth = when (mode) {
            View.MeasureSpec.AT_MOST -> {
                val size = View.MeasureSpec.getSize(widthMeasureSpec)
                View.MeasureSpec.makeMeasureSpec(min(size, maxWidth), View.MeasureSpec.EXACTLY)
            }
            View.MeasureSpec.UNSPECIFIED -> {
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY)
            }
            View.MeasureSpec.EXACTLY -> {
                widthMeasureSpec
            }
            else -> {
                widthMeasureSpec
            }
        }
        super.onMeasure(measuredWidth, heightMeasureSpec)
    }

    /**
     * Holds an index into navDrawerItems, not an adapter position; 0 marks DASHBOARD as checked at
     * start, and it becomes -1 if setCheckedItem receives an item that is not in the list.
     */
    private var checkedItem = 0
    fun setCheckedItem(item: DrawerItem) {
        val prevCheckedItem = checkedItem
        checkedItem = getPosition(item)
        // The range checks skip the notify for -1, and the + 1 turns the list index into an
        // adapter position. Checking CONTACT after DASHBOARD refreshes position 1 (old, index 0)
        // and position 3 (new, index 2), so both rows rebind and update their selected state.
        if (prevCheckedItem in 0 until navDrawerItems.size) {
            adapter.notifyItemChanged(prevCheckedItem + 1)
        }
        if (checkedItem in 0 until navDrawerItems.size) {
            adapter.notifyItemChanged(checkedItem + 1)
        }
    }

    /**
     * indexOfFirst returns -1 when no entry matches.
     */
    private fun getPosition(drawerItem: DrawerItem) = navDrawerItems.indexOfFirst { it.drawerItem == drawerItem }

    fun setOnItemSelectedListener(listener: (drawerItem: DrawerItem) -> Unit) {
        itemSelectedListener = listener
    }

    private inner class NavDrawerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val normalViewType = 1
        private val headerViewType = 2

        /**
         * Only position 0 gets the header type; every other position is an item row.
         */
        override fun getItemViewType(position: Int) = if (position == 0) headerViewType else normalViewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == headerViewType)
                return HeaderViewHolder()
            val normalViewHolder = NormalViewHolder()
            // The listener is attached once per holder and reads adapterPosition when the click
            // happens, so a recycled holder reports its current row. The header at 0 and
            // NO_POSITION (-1) give indices -1 and -2, which getOrNull turns into null, so no
            // callback is made.
            normalViewHolder.itemView.setOnClickListener {
                navDrawerItems.getOrNull(normalViewHolder.adapterPosition - 1)?.let { itemSelectedListener(it.drawerItem) }
            }
            return normalViewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is NormalViewHolder) // explicitly check type since HeaderViewHolder is static view
                // Subtracting 1 skips the header; holder type alone decides binding, so the header
                // is never bound.
                holder.onBind(navDrawerItems[position - 1])
        }

        /**
         * One more than the item count, to include the header.
         */
        override fun getItemCount() = navDrawerItems.size + 1

    }

    // layout is built once per view holder
    private inner class HeaderViewHolder : RecyclerView.ViewHolder(this@DrawerView.context.UI {
        imageView {
            backgroundResource = R.color.side_menu_header
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            horizontalPadding = dip(60)
            // The top padding is the theme's action bar height plus 36dp.
            topPadding = context.attrDimen(R.attr.actionBarSize) + dip(36)
            bottomPadding = dip(60)
            imageResource = R.drawable.timesquare_header
            elevation = dipf(8f)
        }.lparams(width = matchParent) {
            bottomMargin = dip(12)
        }
    }.view)

    /**
     * A mutable holder for one row's data; changing a field shows only after that row is bound
     * again.
     */
    class NavDrawerItem(
            var drawerItem: DrawerItem,
            var title: String,
            var imageResource: Int)

    // layout is built once per view holder
    private inner class NormalViewHolder : RecyclerView.ViewHolder(this@DrawerView.context.UI {
        linearLayout {
            gravity = Gravity.CENTER_VERTICAL
            id = R.id.container
            background = getSelectableItemBackgroundDrawable(context)

            imageView {
                id = R.id.image
            }.lparamsMargin(dip(32), dip(32)) {
                leftMargin = dip(32)
                rightMargin = dip(20)
            }

            textView {
                id = R.id.txt
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                textColor = context.getColor(R.color.text)
                ellipsize = TextUtils.TruncateAt.END
                textSize = 16f
                typeface = context.font(R.font.manrope_regular)
            }.lparamsLinearLayout(width = matchParent, height = wrapContent, weight = dipf(1f))
        }.lparams(width = matchParent, height = dip(63))
    }.view) {

        // These lookups use the ids set on the views in the layout above, so the ids must stay in
        // sync.
        val container: ViewGroup by bindView(R.id.container)
        val textView: TextView by bindView(R.id.txt)
        val imageView: ImageView by bindView(R.id.image)

        fun onBind(navDrawerItem: NavDrawerItem) {
            // Only the row whose adapter position equals checkedItem + 1 is marked selected, so
            // every rebind clears the selected state on the other rows.
            container.isSelected = adapterPosition == checkedItem + 1
            textView.text = navDrawerItem.title
            imageView.imageResource = navDrawerItem.imageResource
        }
    }
}
