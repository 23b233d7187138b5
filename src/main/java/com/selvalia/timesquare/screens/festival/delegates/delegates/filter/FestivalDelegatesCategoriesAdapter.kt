/*
 * Shows festival delegate categories as a selectable list, optionally headed by an "all
 * categories" row, and reports taps back to the caller. Callers push data through updateItems and
 * styling through updateDesign. Both replace the adapter's state and call notifyDataSetChanged.
 * updateDesign must run before the first bind, because onBindViewHolder reads the lateinit title
 * font. Each list entry pairs a view type with a category, which decides both the holder class in
 * onCreateViewHolder and the selection check in onBindViewHolder. Attaching to a RecyclerView adds
 * two divider decorations, and detaching removes them again.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.adapters.EmptyAdapter
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory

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
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class FestivalDelegatesCategoriesAdapter(
	private val chosenCategories: List<FestivalDelegateCategory>,
	private val showAllCategoriesButton: Boolean
) : EmptyAdapter<com.selvalia.timesquare.screens.festival.delegates.delegates.filter.FestivalDelegatesCategoriesAdapter.FestivalDelegatesCategoryViewHolder>() {

	companion object {
		/**
		 * Sentinel id for the placeholder "all categories" entry; onBindViewHolder uses it to
		 * treat that row as selected when no category is chosen.
		 */
		const val ALL_ID = -10L
		const val VIEW_TYPE_ITEM = 1
		const val VIEW_TYPE_ALL_CATEGORIES = 2
	}

	private lateinit var titleFont: Typeface
	/**
	 * Created in onAttachedToRecyclerView and removed in onDetachedFromRecyclerView; null until
	 * the adapter is first attached.
	 */
	private var allDaysItemDecoration: HorizontalDividerItemDecoration? = null
	private var listItemDecoration: HorizontalDividerItemDecoration? = null
	private var titleColor: Int = 0
	private var checkmarkColor: Int = 0

	var onItemClickListener: ((FestivalDelegateCategory) -> Unit)? = null

	/**
	 * Each entry is (view type, category), and its index equals the adapter position used by
	 * getItemViewType, onBindViewHolder and the click handler.
	 */
	private val items = arrayListOf<Pair<Int, FestivalDelegateCategory>>()

	override val isEmpty: Boolean
		get() = items.size == 0

	fun updateItems(categories: List<FestivalDelegateCategory>) {
		items.clear()

		if (showAllCategoriesButton) {
			// Placeholder category with ALL_ID and an empty title; AllCategoriesViewHolder ignores
			// the title and shows a string resource instead.
			items.add(VIEW_TYPE_ALL_CATEGORIES to FestivalDelegateCategory(ALL_ID, "", 0))
		}

		categories.forEach { category -> items.add(VIEW_TYPE_ITEM to category) }

		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalDelegatesCategoryViewHolder {
		val viewHolder = if (viewType == VIEW_TYPE_ITEM) {
			FestivalDelegatesCategoryViewHolder(parent.context)
		} else {
			AllCategoriesViewHolder(parent.context)
		}

		// The click handler is only wired to holders created while onItemClickListener is
		// non-null, so the listener has to be set before the list first lays out its rows.
		if (onItemClickListener != null) {
			viewHolder.itemView.setOnClickListener {
				// The position is read at click time; getOrNull turns NO_POSITION (-1) or a stale
				// index into null, so such clicks are dropped.
				val category = items.getOrNull(viewHolder.bindingAdapterPosition)?.second
				if (category != null) {
					onItemClickListener?.invoke(category)
				}
			}
		}

		return viewHolder
	}

	override fun getItemViewType(position: Int): Int {
		return items[position].first
	}

	override fun onBindViewHolder(holder: FestivalDelegatesCategoryViewHolder, position: Int) {
		val category = items[position].second
		// The "all categories" item counts as selected when nothing is chosen
		val selected = when {
			category.id == ALL_ID && chosenCategories.isEmpty() -> true
			else -> chosenCategories.contains(category)
		}

		holder.onBind(category)

		holder.setSelected(selected)
		// Applied on every bind because holders are recycled; it throws
		// UninitializedPropertyAccessException if the adapter's updateDesign has not been called
		// yet.
		holder.updateDesign(titleColor, titleFont, checkmarkColor)
	}

	override fun getItemCount(): Int = items.size

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)

		// Alpha 25 of 255, roughly 10% white, for the thin separators.
		val offWhite = Color.argb(25, 255, 255, 255)

		// The two visibility providers test opposite conditions on the view type, so each row
		// falls under exactly one decoration: this 30dp transparent gap or the 1dp off-white line
		// below.
		allDaysItemDecoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
			.visibilityProvider { pos, type, parent ->
				type != VIEW_TYPE_ALL_CATEGORIES
			}
			.size(dip(30))
			.color(Color.TRANSPARENT)
			.build()

		listItemDecoration = HorizontalDividerItemDecoration.Builder(recyclerView.context)
			.visibilityProvider { pos, type, parent ->
				type == VIEW_TYPE_ALL_CATEGORIES
			}
			.marginProvider(object: HorizontalDividerItemDecoration.MarginProvider {

				val leftMargin = dip(16)

				override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int {
					// The last row's divider gets no left inset. For example, with 5 items,
					// position 4 gets 0 and positions 0 to 3 get 16dp.
					if (position == itemCount - 1) {
						return 0
					}

					return leftMargin
				}

				override fun dividerRightMargin(position: Int, parent: RecyclerView): Int {
					return 0
				}
			})
			.size(dip(1))
			.color(offWhite)
			.positionInsideItem(false)
			.build()

		// New decorations are added on every attach, which is why onDetachedFromRecyclerView
		// removes them; without that, reattaching would stack duplicates.
		recyclerView.addItemDecoration(allDaysItemDecoration!!)
		recyclerView.addItemDecoration(listItemDecoration!!)
	}

	fun updateDesign(titleColor: Int, titleFont: Typeface, checkmarkColor: Int) {
		this.titleColor = titleColor
		this.titleFont = titleFont
		this.checkmarkColor = checkmarkColor

		notifyDataSetChanged()
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)

		allDaysItemDecoration?.let { itemDecoration ->
			recyclerView.removeItemDecoration(itemDecoration)
		}
		listItemDecoration?.let { itemDecoration ->
			recyclerView.removeItemDecoration(itemDecoration)
		}
	}

	open class FestivalDelegatesCategoryViewHolder(context: Context) : RecyclerView.ViewHolder(
		FestivalArtistCategoryView(
			context
		)
	) {

		protected val view: FestivalArtistCategoryView

		init {
			this.view = itemView as FestivalArtistCategoryView
		}

		open fun onBind(category: FestivalDelegateCategory) {
			view.titleTextView.text = category.title
		}

		fun setSelected(selected: Boolean) {
			// Selected rows get alpha 0.5 × 255 = 127 and other rows 0.125 × 255 = 31 (toInt
			// truncates 31.875), both over white.
			view.backgroundColor =
				Color.argb(((if (selected) 0.5f else 0.125f) * 255).toInt(), 255, 255, 255)
			// INVISIBLE rather than GONE keeps the checkmark's space, so the weighted title keeps
			// the same width in both states.
			view.checkmarkView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
		}

		fun updateDesign(titleColor: Int, titleFont: Typeface, checkmarkColor: Int) {
			view.titleTextView.textColor = titleColor
			view.titleTextView.typeface = titleFont
			view.checkmarkView.imageTintList = ColorStateList.valueOf(checkmarkColor)
		}

		class FestivalArtistCategoryView(context: Context) : _LinearLayout(context) {

			var titleTextView: TextView
			var checkmarkView: ImageView

			init {
				orientation = LinearLayout.HORIZONTAL

				horizontalPadding = context.dip(16)
				verticalPadding = context.dip(20)

				gravity = Gravity.CENTER_VERTICAL

				layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

				// Width 0 with weight 1 lets the title fill whatever the checkmark, its margin and
				// the padding leave.
				titleTextView = textView {
					textSize = 17f
					textColorResource = R.color.white
					typeface = context.font(R.font.outfit_bold)
				}.lparams(width = 0, height = wrapContent, weight = 1f)

				val drawableCheckmark: Drawable?

				drawableCheckmark =
					context.drawableTinted(R.drawable.ic_checkmark, context.color(R.color.festivalYellow))

				checkmarkView = imageView {
					visibility = View.INVISIBLE
					setImageDrawable(drawableCheckmark)
				}.lparams(width = wrapContent, height = wrapContent) {
					leftMargin = context.dip(10)
				}
			}
		}
	}

	/**
	 * Used for the ALL_ID row; it inherits selection and styling, and only the title text differs.
	 */
	class AllCategoriesViewHolder(context: Context) : FestivalDelegatesCategoryViewHolder(context) {

		override fun onBind(category: FestivalDelegateCategory) {
			view.titleTextView.textResource = R.string.delegates_filter_all_categories
		}
	}
}
