/*
 * Builds a rounded-corner social row in code: a translucent white horizontal strip with a
 * white-tinted 30 dp icon on the left and a title of up to two lines beside it. Callers bind
 * content afterwards through the public imageView and titleTextView fields, both assigned during
 * construction.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ClipRoundedRectFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.dipf
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class FestivalMediaSocialContentViewHolderView(context: Context): ClipRoundedRectFrameLayout(context) {
    lateinit var imageView: ImageView
    lateinit var titleTextView: TextView

    init {
        cornerRadius = dipf(5f)

        // Sets this card's own params to match-parent width and wrap-content height.
        this.lparamsMargin(matchParent, wrapContent)
        (this as _FrameLayout).apply {
            linearLayout {
                backgroundColorResource = R.color.white_transparent
                horizontalPadding = dip(16)
                gravity = Gravity.CENTER_VERTICAL

                // Tint and fixed size suit single-color icons; the 16 dp margins above and below
                // give the row at least 30 + 16 + 16 = 62 dp of height.
                imageView = imageView {
                    setColorFilter(Color.WHITE)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }.lparams(dip(30), dip(30)) {
                    verticalMargin = dip(16)
                }

                titleTextView = textView {
                    textColor = Color.WHITE
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    textSize = 16f
                }.lparams(matchParent, wrapContent) {
                    // The 18 dp left margin separates the title from the icon.
                    leftMargin = dip(18)
                }
            }.lparams(matchParent, wrapContent)
        }
    }
}
