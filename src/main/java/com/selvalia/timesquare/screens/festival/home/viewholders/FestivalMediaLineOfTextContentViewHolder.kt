/*
 * Shows one line of large, centered text as a list item. The nested ViewHolderView builds a
 * FrameLayout in code with a single TextView. Its yellow color, bold font and blank text are only
 * defaults: onBind replaces the color, typeface and text on every bind, because recycled views
 * keep the previous item's state.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.festival.FestivalMediaLineOfTextContent
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class FestivalMediaLineOfTextContentViewHolder(context: Context) : RecyclerView.ViewHolder(
    ViewHolderView(context)) {

    /**
     * Constructed only by the outer holder, which is why the cast of itemView below holds.
     */
    class ViewHolderView(context: Context): _FrameLayout(context){

        lateinit var textTextView: TextView

        init {
            // Adds 20 dp margins on all four sides.
            lparamsMargin(matchParent) { horizontalMargin = dip(20); verticalMargin = dip(20) }

            textTextView = textView {
                textColorResource = R.color.festivalYellow
                textSize = 28f
                gravity = Gravity.CENTER
                typeface = context.font(R.font.outfit_bold)
                // A single space keeps the view from starting out empty before the first bind.
                text = " "
            }.lparamsMargin(matchParent, wrapContent)
        }
    }

    private val view = itemView as ViewHolderView

    /**
     * Sets the style first and the text last. All three values are rewritten on every call.
     */
    fun onBind(
        content: FestivalMediaLineOfTextContent,
        textColor: Int,
        textFont: Typeface) {

        view.textTextView.textColor = textColor
        view.textTextView.typeface = textFont
        view.textTextView.text = content.text
    }

}
