/*
 * Builds a vertical dashboard tile in code with Anko: a 100-dip rounded image above a bold
 * two-line title and a smaller two-line subtitle, all centred. The holder casts its itemView back
 * to ViewHolderView so that onBind can reach the three views, load the image through Picasso and
 * set both texts.
 */
package com.selvalia.timesquare.screens.dashboard

import android.content.Context
import android.text.TextUtils.TruncateAt
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.RoundedRectImageView
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.dip
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko._LinearLayout

class DashboardItemViewHolder(context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {

    companion object {
        /**
         * This is recomputed on each read. It widens the tile past its image and is split into
         * side margins on the title.
         */
        val extraSpacing: Int get() {
            return dip(6)
        }
    }


    private val view = itemView as ViewHolderView

    fun onBind(imageUrl: String?, title: String, subtitle: String) {
        // A null or blank URL is passed on as null, because Picasso throws on an empty or
        // whitespace path but accepts null.
        Picasso.get()
                .load(if (imageUrl.isNullOrBlank()) null else imageUrl)
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(view.imageView)

        view.titleTextView.text = title
        view.dateTextView.text = subtitle
    }

    class ViewHolderView(context: Context) : _LinearLayout(context) {
        var imageView: RoundedRectImageView
        var titleTextView: TextView
        var dateTextView: TextView

        init {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL

            // Writing extraSpacing as E, the tile is 100 dip + E wide. The title below gets an E/2
            // margin on each side, which leaves it 100 dip wide, the same as the image.
            lparamsMargin(width = context.dip(100) + extraSpacing)

            imageView = ankoView({ RoundedRectImageView(it) }, theme = 0) {
                layoutParams = LayoutParams(context.dip(100), context.dip(100))
            }
            titleTextView = textView {
                textColorResource = R.color.text
                ellipsize = TruncateAt.END
                gravity = Gravity.CENTER
                maxLines = 2
                textSize = 12f
                typeface = context.font(R.font.outfit_bold)

            }.lparamsMargin(width = matchParent) {
                topMargin = context.dip(8)
                horizontalMargin = extraSpacing / 2
            }
            // Unlike the title, the subtitle has no side margins, so it can span the full tile
            // width.
            dateTextView = textView {
                textSize = 10f
                textColorResource = R.color.subtitle
                ellipsize = TruncateAt.END
                gravity = Gravity.CENTER
                maxLines = 2
                typeface = context.font(R.font.manrope_semibold)
            }.lparamsMargin(width = matchParent) {
                topMargin = context.dip(2)
            }
        }

    }
}
