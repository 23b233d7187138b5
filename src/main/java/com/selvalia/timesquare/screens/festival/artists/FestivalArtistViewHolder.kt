/*
 * Builds and binds one row in a RecyclerView list of festival artists. The row is laid out in code
 * with Anko: a square icon frame with a partner strip along its bottom, then a title next to a
 * favorite star. onBind loads the icon, sets the title and colors, shows the star only for
 * favorite ids, and stores the artist. viewAttached fills the partner strip from that stored
 * artist and viewDetached stops its loading, so onBind has to run before attach for partners to
 * appear.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.screens.festival.general.FestivalPartnersLayout
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

class FestivalArtistViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalArtistViewHolderView(context)) {
    class FestivalArtistViewHolderView(context: Context): _LinearLayout(context) {
        lateinit var iconImageView: ImageView
        lateinit var titleTextView: TextView
        lateinit var favoriteImageView: ImageView
        lateinit var partnersLayout: FestivalPartnersLayout

        /**
         * Used as the icon frame's width and height and as the row height, so the icon is a square
         * filling the row; at density 2 this is 140 px.
         */
        val ITEM_HEIGHT = context.dip(70)

        init {
            frameLayout {
                iconImageView = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    imageResource = R.drawable.placeholder_image
                }.lparams(width = matchParent, height = matchParent)

                // theme = 0 makes Anko build the view with the plain context, without a theme
                // wrapper.
                partnersLayout = ankoView({ FestivalPartnersLayout(it, false, 1) }, theme = 0) {
                    setPadding(dip(5), dip(5), dip(5), dip(5))
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.BOTTOM
                }
            }.lparams(width = ITEM_HEIGHT, height = ITEM_HEIGHT)

            relativeLayout {
                favoriteImageView = imageView {
                    id = R.id.image
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageResource = R.drawable.ic_favorite_star_small
                }.lparams(width = wrapContent, height = matchParent) {
                    alignParentRight()
                }

                titleTextView = textView {
                    id = R.id.text
                    textColor = Color.WHITE
                    maxLines = 2
                    gravity = Gravity.CENTER_VERTICAL
                    ellipsize = TextUtils.TruncateAt.END
                    typeface = context.font(R.font.outfit_semibold)
                    textSize = 18f
                    // Placeholder text, replaced by the artist title in onBind.
                    text = "Description"
                }.lparams(width = wrapContent, height = matchParent) {
                    alignParentLeft()
                    leftOf(favoriteImageView)
                }

                // Padding is set after the lparams block so it applies to the text view itself
                // rather than to its layout rules.
                titleTextView.leftPadding = context.dip(16)
            }.lparams(width = matchParent, height = matchParent)

            background = context.drawable(R.drawable.artist_list_selector)
            rightPadding = context.dip(16)
            // Fixes the row height to ITEM_HEIGHT, matching the icon frame.
            layoutParams = LinearLayout.LayoutParams(matchParent, ITEM_HEIGHT)
        }
    }

    /**
     * The cast always holds because the constructor passes a FestivalArtistViewHolderView as
     * itemView.
     */
    private val view = (itemView as FestivalArtistViewHolderView)
    private var festivalArtist: FestivalArtist? = null

    fun onBind(item: FestivalArtist, faveArtistsIds: List<Long>, titleColor: Int, titleFont: Typeface, favoriteColor: Int) {
        // A blank URL becomes null, because Picasso rejects an empty path string.
        Picasso.get()
            .load(item.iconUrl.takeIf { it.isNotBlank() })
            .fitCenterCrop()
            .fallback(R.drawable.placeholder_image)
            .into(view.iconImageView)

        view.titleTextView.text = item.title

        // Checks the id against the favorites list each time a row is bound; the star uses GONE
        // rather than INVISIBLE, so it takes no space when hidden.
        if (item.id in faveArtistsIds) {
            view.favoriteImageView.visibility = View.VISIBLE
        } else {
            view.favoriteImageView.visibility = View.GONE
        }

        // Kept so viewAttached can read this artist's partners.
        this.festivalArtist = item

        view.titleTextView.typeface = titleFont
        view.titleTextView.textColor = titleColor
        // Colors and font are set on every bind because recycled holders keep whatever the
        // previous bind applied.
        view.favoriteImageView.imageTintList = ColorStateList.valueOf(favoriteColor)
    }

    fun viewAttached() {
        // Clears the strip first so partners from a previously bound artist do not stay after the
        // holder is recycled.
        view.partnersLayout.resetAll()
        festivalArtist?.let {
            view.partnersLayout.addAllPartners(it.partners)
        }
    }

    fun viewDetached() {
        // Loading stops when the row leaves the window; viewAttached reloads it on return.
        view.partnersLayout.stopLoading()
    }
}
