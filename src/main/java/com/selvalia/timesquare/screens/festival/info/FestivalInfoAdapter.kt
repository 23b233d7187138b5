/*
 * Shows a festival's info entries from live Realm results as list rows, with stable ids taken from
 * each entry's id. Row taps pass the tapped entry to onItemClickListener. Each row's divider is
 * inset on both sides except the last. The listener must be set before rows are created, because
 * the click handler is attached only when it is non-null at creation. updateDesign must run before
 * the first bind, since binding reads the lateinit titleFont.
 */
package com.selvalia.timesquare.screens.festival.info

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.adapters.BaseRealmAdapter
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.models.realm.festival.FestivalInfo

import io.realm.RealmResults

import nl.selvalia.selvalia_extensions.dip

/**
 * Adapter used in the List of Festival Information
 */
class FestivalInfoAdapter(
  context: Context,
  adapterData: RealmResults<FestivalInfo>
):
  BaseRealmAdapter<FestivalInfo, FestivalInfoViewHolder>(
    adapterData
  ), HorizontalDividerItemDecoration.MarginProvider {

  var onItemClickListener: ((FestivalInfo) -> Unit)? = null

  private var titleColor: Int = 0
  private lateinit var titleFont: Typeface

  init {
    // Stable ids come from getItemId, which returns the entry's Realm id rather than its position.
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FestivalInfoViewHolder {
    val ctx = parent.context
    val viewHolder = FestivalInfoViewHolder(ctx)

    if (this.onItemClickListener != null) {
      viewHolder.itemView.setOnClickListener {
        // The position is read when the tap happens, not when the row is created. getOrNull drops
        // a tap on a row with no position (-1) or on a stale index.
        adapterData.getOrNull(viewHolder.adapterPosition)?.also { d ->
          onItemClickListener?.invoke(d)
        }
      }
    }

    return viewHolder
  }

  override fun onBindViewHolder(holder: FestivalInfoViewHolder, position: Int) =
    holder.onBind(
      adapterData[position],
      titleColor,
      titleFont
    )

  override fun getItemCount(): Int =
    adapterData.size

  override fun getItemId(position: Int): Long =
    adapterData[position].id

  /**
   * The last row gets no inset, so its divider runs the full width. With 5 items, position 4 gets
   * 0 and positions 0 to 3 get dip(16).
   */
  override fun dividerLeftMargin(position: Int, parent: RecyclerView): Int =
    if (position == itemCount - 1) {
      0
    } else {
      dip(16)
    }

  override fun dividerRightMargin(position: Int, parent: RecyclerView): Int =
    if (position == itemCount - 1) {
      0
    } else {
      dip(16)
    }

  fun updateDesign(titleColor: Int, titleFont: Typeface) {
    this.titleColor = titleColor
    this.titleFont = titleFont

    // Color and font apply to every row, so all rows are rebound.
    notifyDataSetChanged()
  }
}
