/*
 * Builds a horizontal header row for a recommendations section in code with Anko. A bold title
 * takes all spare width on the left, and a "see all" label with an arrow icon sits on the right.
 * The defaults are white text, with the see-all label and arrow at reduced opacity. After
 * construction, updateDesign can restyle both labels and retint the arrow.
 */
package com.selvalia.timesquare.screens.recommendations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsLinearLayout
import nl.selvalia.selvalia_extensions.font
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.withAlpha
import org.jetbrains.anko.wrapContent

class RecommendationsSectionHeaderView(
    context: Context
): _LinearLayout(context) {

    val titleTextView: TextView
    val seeAllContainer: LinearLayout
    /**
     * These are lateinit because they are assigned inside the nested container's builder block,
     * not directly in init, so the compiler cannot see them set there.
     */
    lateinit var seeAllTextView: TextView
    lateinit var seeAllArrowImageView: ImageView

    init {

        horizontalPadding = dip(16)
        topPadding = dip(14)
        bottomPadding = dip(16)

        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

        titleTextView = textView {
            textSize = 18f
            typeface = context.font(R.font.outfit_bold)
            textResource = R.string.recommendations_header_title
            textColorResource = R.color.white
        }.lparamsLinearLayout(0, wrapContent, 1f)

        seeAllContainer = linearLayout {
            gravity = Gravity.CENTER_VERTICAL

            seeAllTextView = textView {
                textSize = 12f
                text = context.getText(R.string.dashboardscreen_see_all)
                // An alpha of 178 out of 255 gives about 70% opacity, and the arrow tint below
                // uses the same value so the two match.
                textColor = Color.WHITE.withAlpha(178)
            }.lparamsLinearLayout(wrapContent, wrapContent)

            seeAllArrowImageView = imageView {
                imageTintList = ColorStateList.valueOf(Color.WHITE.withAlpha(178))
                setImageResource(R.drawable.ic_see_all_arrow)
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(5)
            }
        }.lparamsLinearLayout(wrapContent, wrapContent)

    }

    fun updateDesign(
            recommendedAppsTitleColor: Int,
            recommendedAppsTitleFont: Typeface,
            recommendedAppsSeeAllTitleColor: Int,
            recommendedAppsSeeAllTitleFont: Typeface
    ) {

        titleTextView.textColor = recommendedAppsTitleColor
        titleTextView.typeface = recommendedAppsTitleFont

        seeAllTextView.textColor = recommendedAppsSeeAllTitleColor
        seeAllTextView.typeface = recommendedAppsSeeAllTitleFont

        // The arrow is tinted with the see-all text colour so the label and arrow always change
        // together.
        seeAllArrowImageView.imageTintList = ColorStateList.valueOf(
                recommendedAppsSeeAllTitleColor
        )

    }

}
