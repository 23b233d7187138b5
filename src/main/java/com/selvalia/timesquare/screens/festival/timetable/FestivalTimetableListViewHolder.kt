/*
 * Builds one festival timetable row in code with Anko: a fixed-height row holding a square artist
 * icon with partner logos laid over it, a title and subtitle column, and a favorite star on the
 * right, plus a nested holder for section header rows. onBind fills the icon, title and star;
 * onBindForTime and onBindForStage call it and then set the subtitle to the stage title or to a
 * start–end time range. onBindDesign applies colors and fonts on its own and can be called in any
 * order with the data binds. onBind also stores the gig, which viewAttached reads to fill the
 * partner logos, so a row shows logos only if it was bound before it was attached. viewDetached
 * stops partner loading.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.content.Context
import android.content.res.ColorStateList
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
import com.selvalia.timesquare.models.realm.Favorite
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.screens.festival.general.FestivalPartnersLayout
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import nl.selvalia.selvalia_extensions.drawable
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FestivalTimetableListViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalTimetableListViewHolderView(context)) {
    private val view = itemView as FestivalTimetableListViewHolderView

    /**
     * Null until the first onBind; while it is null, viewAttached only clears the partner logos.
     */
    private var festivalGig: FestivalGig? = null

    class FestivalTimetableListViewHolderView(context: Context) : _LinearLayout(context) {
        /**
         * Used for the row height and for both sides of the icon, so the icon is a square exactly
         * as tall as the row.
         */
        private val ITEM_HEIGHT = dip(70)
        lateinit var iconImageView: ImageView
        lateinit var partnersLayout: FestivalPartnersLayout
        lateinit var titleTextView: TextView
        lateinit var subtitleTextView: TextView
        lateinit var favoriteImageView: ImageView

        init {
            // Square artist icon with the partner logos overlaid at the bottom
            frameLayout {
                iconImageView = imageView {
                    this.scaleType = ImageView.ScaleType.CENTER_CROP
                    this.imageResource = R.drawable.placeholder_image
                }.lparams {
                    width = matchParent
                    height = matchParent
                }
                // Added to the FrameLayout after the icon, so this strip draws on top of it,
                // pinned to the bottom edge by the gravity below.
                partnersLayout = ankoView({ FestivalPartnersLayout(it, false, 1) }, 0) {
                    this.padding = dip(5)
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.BOTTOM
                }
            }.lparams {
                width = ITEM_HEIGHT
                height = ITEM_HEIGHT
            }
            relativeLayout {
                favoriteImageView = imageView {
                    // The id is needed because the text column is placed leftOf this view inside
                    // the RelativeLayout, and that rule refers to views by id.
                    id = R.id.image
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageResource = R.drawable.ic_favorite_star_small
                }.lparams {
                    width = wrapContent
                    height = matchParent
                    alignParentRight()
                }
                verticalLayout {
                    id = R.id.text
                    gravity = Gravity.CENTER_VERTICAL
                    titleTextView = textView {
                        textSize = 18f
                        // Sample text that onBind replaces with the artist title.
                        text = "Description"
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        leftPadding = dip(16)
                    }
                    subtitleTextView = textView {
                        textSize = 10f
                        // Only onBindForTime and onBindForStage replace this; a recycled row bound
                        // with plain onBind keeps whatever subtitle it showed before.
                        text = "Date"
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        leftPadding = dip(16)
                    }
                }.lparams {
                    width = wrapContent
                    height = matchParent
                    // Anchoring the column between the parent's left edge and the star keeps long
                    // titles inside that space, so they wrap to two lines and end in an ellipsis
                    // rather than running under the star.
                    leftOf(favoriteImageView)
                    alignParentLeft()
                }
            }.lparams {
                width = matchParent
                height = matchParent
            }
            background = context.drawable(R.drawable.artist_list_selector)
            rightPadding = dip(16)
            // Sets the row's own height to ITEM_HEIGHT, so every row in the list is 70dp tall.
            layoutParams = LinearLayout.LayoutParams(matchParent, ITEM_HEIGHT)
        }
    }

    class FestivalGigTableSectionViewHolder(context: Context) : RecyclerView.ViewHolder(FestivalGigTableSectionViewHolderView(context)) {
        private val view: FestivalGigTableSectionViewHolderView = itemView as FestivalGigTableSectionViewHolderView

        class FestivalGigTableSectionViewHolderView(context: Context) : _LinearLayout(context) {
            var titleTextView: TextView?

            init {
                titleTextView = textView {
                    maxLines = 2
                    horizontalPadding = dip(15)
                    bottomPadding = dip(8)
                    topPadding = dip(28)
                    setAllCaps(true)
                    textSize = 12f
                }
            }
        }

        /**
         * Section headers get their text, color and font in one call; the fixed paddings and
         * all-caps styling come from the init block.
         */
        fun onBind(title: String, textColor: Int, font: Typeface) {
            view.titleTextView?.text = title
            view.titleTextView?.setTextColor(textColor)
            view.titleTextView?.typeface = font
        }
    }

    fun onBind(gig: FestivalGig) {
        val festivalArtist = gig.festivalArtist
        Picasso.get()
                .load(festivalArtist.iconUrl.takeUnless { it.isBlank() })
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.iconImageView)
        view.titleTextView.text = festivalArtist.title

        // Opens a Realm just for the favorite lookup and closes it straight after; each
        // getDefaultInstance needs a matching close.
        val realm = Realm.getDefaultInstance()
        view.favoriteImageView.visibility = if (Favorite.isFavorite(realm, gig)) View.VISIBLE else View.GONE
        realm.close()

        // Stored for viewAttached, which later loads this gig's artist partners.
        festivalGig = gig
    }

    fun onBindForTime(gig: FestivalGig) {
        onBind(gig)
        view.subtitleTextView.text = gig.stageTitle
    }

    fun onBindForStage(gig: FestivalGig, timeZone: TimeZone) {
        onBind(gig)
        // Formats times as 24-hour hours and minutes in the given time zone. The timestamps are
        // multiplied by 1000 to turn seconds into milliseconds, so in UTC a start of 3600 and an
        // end of 9000 give "01:00 - 02:30".
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        sdf.timeZone = timeZone
        val startDate = sdf.format(Date(gig.startTimestamp * 1000))
        val endDate = sdf.format(Date(gig.endTimestamp * 1000))
        view.subtitleTextView.text = "$startDate - $endDate"
    }

    fun onBindDesign(titleColor: Int, titleFont: Typeface, subtitleColor: Int, subtitleFont: Typeface, favoriteIconColor: Int) {
        view.titleTextView.setTextColor(titleColor)
        view.titleTextView.typeface = titleFont
        view.subtitleTextView.setTextColor(subtitleColor)
        view.subtitleTextView.typeface = subtitleFont
        // Tints the star drawable with one color for every view state.
        view.favoriteImageView.imageTintList = ColorStateList.valueOf(favoriteIconColor)
    }

    fun viewAttached() {
        // Clearing first stops a recycled row from still showing the partner logos of the gig it
        // displayed before.
        view.partnersLayout.resetAll()
        festivalGig?.festivalArtist?.let { festivalArtist ->
            view.partnersLayout.addAllPartners(festivalArtist.partners)
        }
    }

    fun viewDetached() {
        // Called when the row leaves the screen, so partner logo loading stops for rows that are
        // no longer shown.
        view.partnersLayout.stopLoading()
    }
}
