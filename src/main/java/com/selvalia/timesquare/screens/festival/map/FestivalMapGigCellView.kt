/*
 * Builds a fixed-height list row in code: a square artist image, a title-and-date column taking
 * the leftover width, and a favorite star at the right. The constructor creates the children once,
 * and onBind refills them from a FestivalGig each time the row is reused. Binding loads the image
 * through Picasso and checks a short-lived Realm to decide whether the star shows.
 */
package com.selvalia.timesquare.screens.festival.map

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.defaultRealm
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.FestivalGig

import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FestivalMapGigCellView(context: Context) : _LinearLayout(context) {

    /**
     * 70dp in pixels, used as the row height and as both sides of the icon, so the image fills the
     * row vertically.
     */
    val ITEM_HEIGHT = this@FestivalMapGigCellView.dip(70)

    val iconImageView: ImageView

    /**
     * These are lateinit rather than val because they are assigned inside the verticalLayout
     * lambda, where Kotlin does not allow a val of the outer class to be initialized.
     */
    lateinit var titleTextView: TextView
    lateinit var subtitleTextView: TextView
    val favoriteImageView: ImageView

    init {
        this.background = context.drawable(R.drawable.artist_list_selector)
        this.rightPadding = this@FestivalMapGigCellView.dip(16)
        this.gravity = Gravity.CENTER_VERTICAL

        lparamsMargin(width = matchParent, height = ITEM_HEIGHT)

        iconImageView = imageView {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.placeholder_image)

            layoutParams = LinearLayout.LayoutParams(ITEM_HEIGHT, ITEM_HEIGHT)
        }

        // Width 0 with weight 1, set by the lparams call below, gives this column all the width
        // between the icon and the star, so long text ellipsizes rather than pushing the star out.
        verticalLayout {
            dip(20).let { padding -> leftPadding = padding; rightPadding = padding }

            titleTextView = textView {
                id = R.id.text
                textColor = Color.WHITE
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                this.typeface = context.font(R.font.outfit_semibold)
                this.textSize = 18f
                layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent).apply {
                    bottomMargin = dip(5)
                }
            }

            subtitleTextView = textView {
                id = R.id.txt_subtitle
                textColor = Color.WHITE
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 14f
                layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent).apply {
                    bottomMargin = dip(5)
                }
            }
        }.lparams(width = 0, weight = 1f)

        favoriteImageView = imageView {
            id = R.id.image
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.drawable.ic_favorite_star_small)

            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
        }
    }

    fun onBind(item: FestivalGig) {
        // A blank icon URL is turned into null before Picasso.load, so the request has no path
        // rather than an empty one.
        val festivalArtist = item.festivalArtist
        (festivalArtist.iconUrl.ifBlank { null })
            .let(Picasso.get()::load)
            .fallback(R.drawable.placeholder_image)
            .fitCenterCrop()
            .into(iconImageView)

        titleTextView.text = item.title
        subtitleTextView.text = item.displayDate

        // The Realm is opened and closed within each bind, so no instance outlives the call, and
        // the result is a plain Boolean read before close.
        val realm = defaultRealm()
        val isFavorite = Favorite.isFavorite(realm, 2, item.id)
        realm.close()
        // INVISIBLE rather than GONE keeps the star's space, so the text column has the same width
        // whether or not the gig is a favorite.
        favoriteImageView.visibility = if (isFavorite) View.VISIBLE else View.INVISIBLE
    }
}
