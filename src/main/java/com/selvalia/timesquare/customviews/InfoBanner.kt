/*
 * Builds an info banner: a horizontal LinearLayout that holds a padded vertical column of two
 * single-line white text lines. The top line has a clock icon and the bottom line has a location
 * icon, and both start with the text "TBA". Both lines are kept in topTextView and bottomTextView,
 * so their text can be set directly. updateDesign restyles the two lines separately and tints each
 * line's icon to match its text color.
 */
package com.selvalia.timesquare.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.selvalia.timesquare.R
import com.selvalia.timesquare.extensions.lparamsMargin
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.setDrawableLeft
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class InfoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var text: String = ""
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both lateinit fields are assigned inside init while the layout is built, so they are ready
     * once construction finishes; updateDesign depends on that.
     */
    lateinit var topTextView: TextView
    lateinit var bottomTextView: TextView

    init {
        gravity = Gravity.CENTER_VERTICAL
        backgroundColorResource = R.color.info_banner_background

        // The inner column carries the padding: 16dp on the left and right, 4dp on the top and
        // bottom.
        verticalLayout {
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(16)
            verticalPadding = dip(4)

            topTextView = textView {
                gravity = Gravity.CENTER_VERTICAL
                setDrawableLeft(context.drawable(R.drawable.ic_clock_small))
                compoundDrawablePadding = dip(10)
                textColor = Color.WHITE
                // this. makes the assignment go to the TextView's text rather than to the
                // constructor's text parameter, which is also in scope inside init.
                this.text = "TBA"
                typeface = context.font(R.font.outfit_semibold)
                textSize = 14f
                // maxLines 1, singleLine and END ellipsize together cut a long value with a
                // trailing ellipsis instead of wrapping it onto a second line.
                maxLines = 1
                singleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }.lparamsMargin(matchParent, wrapContent) {
                // Only the top line gets a bottom margin, which gives a 5dp gap between the two
                // lines.
                bottomMargin = dip(5)
            }

            bottomTextView = textView {
                gravity = Gravity.CENTER_VERTICAL
                setDrawableLeft(context.drawable(R.drawable.ic_location_small))
                compoundDrawablePadding = dip(10)
                textColor = Color.WHITE
                typeface = context.font(R.font.outfit_semibold)
                this.text = "TBA"
                textSize = 14f
                maxLines = 1
                singleLine = true
                ellipsize = TextUtils.TruncateAt.END
            }.lparamsMargin(matchParent, wrapContent)
        }.lparamsMargin(matchParent, wrapContent)
    }

    /**
     * Each line takes its own color and font. ColorStateList.valueOf gives the icon the same tint
     * in every view state. For example, passing red as dateTimeColor turns both the clock icon and
     * the date text red, while the location line keeps locationColor.
     */
    fun updateDesign(dateTimeColor: Int, dateTimeFont: Typeface, locationColor: Int, locationFont: Typeface) {
        topTextView.textColor = dateTimeColor
        topTextView.typeface = dateTimeFont
        TextViewCompat.setCompoundDrawableTintList(topTextView, ColorStateList.valueOf(dateTimeColor))

        bottomTextView.textColor = locationColor
        bottomTextView.typeface = locationFont
        TextViewCompat.setCompoundDrawableTintList(bottomTextView, ColorStateList.valueOf(locationColor))
    }

}
