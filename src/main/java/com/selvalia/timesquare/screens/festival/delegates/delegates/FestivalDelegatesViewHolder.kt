/*
 * Shows one festival delegate as a fixed-height list row, with a square image on the left, a title
 * with a favorite star, and an optional subtitle beneath it. ViewHolderView builds the row's view
 * tree in code when the holder is created and keeps references to its child views. onBind then
 * writes one delegate's data and the caller's colors and fonts into those views. Rows are
 * recycled, so each bind sets every value it controls again, including visibility, rather than
 * relying on what a previous bind left behind.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.orIfEmpty
import com.selvalia.timesquare.models.festival.FestivalDelegateUser
import com.selvalia.timesquare.models.realm.festival.Festival

import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * View holder for items in a recycler view of festival delegates.
 *
 * @param context used to create the view
 */
open class FestivalDelegatesViewHolder(context: Context,
                                val festival: Festival) :
    RecyclerView.ViewHolder(ViewHolderView(context)) {

    /** A reference to the view */
    protected val view = itemView as ViewHolderView
    /** The delegate user attached to the view */
    protected var delegateUser: FestivalDelegateUser? = null

    /** Binds a [FestivalDelegateUser] to the ViewHolder
     *  @param item The delegate user to be bound to the view holder
     */
    open fun onBind(item: FestivalDelegateUser,
                    faveDelegatesIds: List<Long>,
                    titleColor: Int,
                    titleFont: Typeface,
                    subtitleColor: Int,
                    subtitleFont: Typeface,
                    favoriteColor: Int) {

        // The delegate's own image URL is preferred, with the festival icon URL as the
        // alternative; a blank result becomes null because Picasso rejects empty paths with an
        // exception, while a null path is accepted and leaves the image to the fallback drawable.
        Picasso.get()
            .load(item.imageUrl.orIfEmpty(festival.iconUrl).ifBlank { null })
            .fitCenterCrop()
            .fallback(R.drawable.placeholder_image)
            .into(view.iconImageView)
        view.titleTextView.text = item.name
        view.subtitleTextView.text = item.subtitle
        // An empty subtitle is set to GONE rather than INVISIBLE, so its height and 5dp top margin
        // are removed and the title group is centred alone.
        view.subtitleTextView.visibility = if (item.subtitle.isEmpty()) View.GONE else View.VISIBLE
        // The bound user is kept in the protected field so that subclasses and later calls can
        // tell which delegate the recycled holder currently shows.
        delegateUser = item

        view.titleTextView.typeface = titleFont
        view.titleTextView.textColor = titleColor
        // A new typeface can change the measured width and line count of the title, so a layout
        // pass is requested.
        view.titleTextView.requestLayout()
        view.subtitleTextView.typeface = subtitleFont
        view.subtitleTextView.textColor = subtitleColor
        // The tint is applied as a single-colour list, so the star keeps the favorite colour in
        // every view state.
        view.favoriteImageView.imageTintList = ColorStateList.valueOf(favoriteColor)

        // A holder reused from a favorite row would keep its visible star unless this is reset, so
        // both outcomes are set on every bind; the check scans the id list linearly.
        view.favoriteImageView.visibility =
            if (faveDelegatesIds.contains(item.id)) View.VISIBLE else View.GONE
    }

    /**
     * View that represents an item in a list of festival delegates
     */
    class ViewHolderView(context: Context) : _FrameLayout(context) {
        /** The height of the view */
        val ITEM_HEIGHT = dip(70)
        /** Containerview reference */
        lateinit var containerView: LinearLayout
        /** ImageView to show the user icon */
        lateinit var iconImageView: ImageView
        /** TextView to show the user name */
        lateinit var titleTextView: TextView
        /** TextView to show the user description or type of user */
        lateinit var subtitleTextView: TextView
        /** ImageView to show the favorite icon */
        lateinit var favoriteImageView: ImageView

        /**
         * Creates all children once per holder; the lateinit fields are only safe to read after
         * this block has run.
         */
        init {
            background = context.drawable(R.drawable.artist_list_selector)
            // Fixing the height at ITEM_HEIGHT (70dp) gives every row the same height, whatever
            // its text.
            layoutParams = FrameLayout.LayoutParams(matchParent, ITEM_HEIGHT)
            containerView = linearLayout {
                rightPadding = dip(16)
                gravity = Gravity.CENTER_VERTICAL
                // The icon is sized ITEM_HEIGHT by ITEM_HEIGHT, which makes it a square that fills
                // the row's full height.
                iconImageView = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    imageResource = R.drawable.placeholder_image
                }.lparams(ITEM_HEIGHT, ITEM_HEIGHT)

                // Zero width with weight 1 (set below) lets the text column take all the width
                // left between the icon and the row's 16dp right padding.
                verticalLayout {
                    leftPadding = dip(20)
                    rightPadding = dip(20)

                    // The title and the star share one horizontal row, so the star is vertically
                    // centred against a title of up to two lines.
                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        titleTextView = textView {
                            id = R.id.text
                            textColor = Color.WHITE
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                            typeface = context.font(R.font.outfit_semibold)
                            textSize = 18f
                        }.lparams(width = 0, weight = 1f)
                        favoriteImageView = imageView {
                            id = R.id.image
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageResource = R.drawable.ic_favorite_star_small
                            leftPadding = dip(12)
                        }.lparams(wrapContent, wrapContent)
                    }.lparams(wrapContent, wrapContent)

                    subtitleTextView = textView {
                        id = R.id.txt_subtitle
                        textColor = Color.WHITE
                        maxLines = 1
                        ellipsize = TextUtils.TruncateAt.END
                        textSize = 14f
                    }.lparams(wrapContent, matchParent) {
                        topMargin = dip(5)
                    }

                }.lparams(width = 0, weight = 1f)

            }.lparams(matchParent, matchParent)
        }

    }
}
