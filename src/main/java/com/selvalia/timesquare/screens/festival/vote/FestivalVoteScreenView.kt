/*
 * Builds the festival vote screen in code with Anko. A full-screen background image sits under a
 * tinted overlay, then a column holds the toolbar, a scrolling area (header, upper-cased code
 * field and an empty container for vote choices) and a vote button below it. A progress wheel is
 * layered on top and starts hidden. All five lateinit fields are assigned inside the init block's
 * layout builder, so they are ready once construction ends. VoteChoiceItemView is one row for the
 * choices container, and setArtist sets its image and title.
 */
package com.selvalia.timesquare.screens.festival.vote

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.extensions.fallback
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.fitCenterCrop
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.extensions.setClearable
import com.selvalia.timesquare.models.realm.festival.FestivalArtist
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView
import org.jetbrains.anko.UI
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.font

class FestivalVoteScreenView(context: Context) : BaseScreenView(context) {

    lateinit var backgroundImageView: FestivalBackgroundImageView
    lateinit var voteButtonTextView: TextView
    lateinit var progressWheel: ProgressWheel
    lateinit var voteChoicesLinearLayout: LinearLayout
    lateinit var codeEditText: EditText

    init {
        val ankoContext = context.UI {
            frameLayout {
                // The background image is the frame's first child, so every later child is drawn
                // over it; the overlay view on the next line tints it at the same full size.
                backgroundImageView = festivalBackgroundImageView {}.lparams(matchParent, matchParent)
                view {backgroundColorResource = R.color.festival_background_overlay}.lparams(matchParent, matchParent)
                verticalLayout {
                    // Toolbar is created with the layout's own context
                    ankoView({ FestivalAppToolbar(this.context) }, theme = 0) {}
                    scrollView {
                        // Stretches the scroll view's child to at least the visible height when
                        // the content is shorter than the screen.
                        isFillViewport = true
                        verticalLayout {
                            // Header
                            textView {
                                gravity = Gravity.CENTER_HORIZONTAL
                                textColor = Color.WHITE
                                textSize = 17f

                                verticalPadding = dip(30)
                                horizontalPadding = dip(40)
                                text = context.getString(R.string.votenow_text)
                            }.lparams(width = matchParent, height = wrapContent)

                            codeEditText = editText {
                                // The AllCaps filter upper-cases typed and pasted text. The input
                                // type flag on a later line only asks the keyboard to offer
                                // capitals.
                                filters = arrayOf(InputFilter.AllCaps())
                                compoundDrawablePadding = dip(6)
                                backgroundColorResource = R.color.searchbackground
                                // Together with maxLines = 1, this shows a Done key on the
                                // keyboard instead of inserting new lines.
                                imeOptions = EditorInfo.IME_ACTION_DONE
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                                maxLines = 1
                                textColorResource = R.color.text
                                hint = context.getString(R.string.votenow_unique_code)
                                hintTextColor = context.color(R.color.searchtext)
                                gravity = Gravity.CENTER
                                setClearable()
                            }.lparamsMargin(matchParent) {
                                horizontalMargin = dip(16)
                                bottomMargin = dip(16)
                            }

                            // List of vote choices
                            voteChoicesLinearLayout = verticalLayout {
                                // Reads the theme's listDivider drawable. The divider flags below
                                // then draw it above the first row, between rows and below the
                                // last row.
                                val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
                                attributes.getDrawable(0)
                                dividerDrawable = attributes.getDrawable(0)
                                showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or
                                        LinearLayout.SHOW_DIVIDER_MIDDLE or
                                        LinearLayout.SHOW_DIVIDER_END
                            }.lparams(matchParent, wrapContent)
                        }.lparams(matchParent, dip(0))

                    }.lparams(matchParent, dip(0)) {
                        weight = 1f
                    }

                    //Vote button
                    voteButtonTextView = textView {
                        backgroundColorResource = R.color.votenow_yellow
                        text = context.getString(R.string.vote)
                        gravity = Gravity.CENTER
                        isAllCaps = true
                        textColorResource = R.color.vote_now_textcolor
                        textSize = 20f
                        verticalPadding = dip(12)
                        // The font resource is loaded first, and setTypeface then asks for bold on
                        // that same typeface. If the font has no bold face, Android fakes the
                        // bold.
                        typeface = context.font(R.font.outfit_bold)
                        setTypeface(typeface, Typeface.BOLD)
                    }.lparamsMargin(matchParent, wrapContent) {
                        // margin sets all four sides to 35dp and topMargin then overrides only the
                        // top to 20dp. Reversing these two lines would put 35dp back on top.
                        margin = dip(35)
                        topMargin = dip(20)
                    }
                }

                // As the frame's last child the wheel draws above all other content. It stays GONE
                // until another part of the code changes its visibility.
                progressWheel = progressWheel { visibility = View.GONE }

            }.lparamsMargin(matchParent, matchParent)
        }

        // Hands the built root view to the base class, then makes the status bar translucent and
        // transparent so the background image shows beneath it.
        setupView(ankoContext.view)
        statusbarTranslucent = true
        statusbarColor = Color.TRANSPARENT

    }

    /**
     * Because the status bar is translucent, the toolbar would sit under it. Its top margin is set
     * to the window's top inset, for example 24 px for a 24 px status bar, or 0 when no insets
     * arrive. requestLayout applies the new margin.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
    }

    /**
     * One 70dp-high row in voteChoicesLinearLayout: a square image with a number over it, followed
     * by a title.
     */
    class VoteChoiceItemView(context: Context) : _LinearLayout(context) {

        lateinit var artistImageView: ImageView
        lateinit var numberTextView: TextView
        lateinit var titleTextView: TextView

        init {
            // The row height matches the 70dp square tile built just below, so the image fills the
            // full height of the row.
            layoutParams = LinearLayout.LayoutParams(matchParent, dip(70))
            rightPadding = dip(17)
            frameLayout {
                artistImageView = imageView {
                    backgroundColor = Color.BLACK
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(matchParent, matchParent)
                // Darkens the artist image so the white number drawn over it stays readable.
                view {backgroundColorResource = R.color.black_transparent_light }.lparams(matchParent, matchParent)
                numberTextView = textView {
                    // The number starts as "1", and nothing in this class changes it, so callers
                    // set numberTextView for each row.
                    text = "1"
                    gravity = Gravity.CENTER
                    textSize = 37f
                    textColor = Color.WHITE
                }.lparams(matchParent, matchParent)
            }.lparams(dip(70), dip(70))

            titleTextView = textView {
                typeface = context.font(R.font.outfit_semibold)
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 2
                leftPadding = dip(16)
                textSize = 18f
                textColor = Color.WHITE
                // The title shows the select prompt until setArtist replaces it with the artist's
                // title.
                text = context.getString(R.string.votenow_select)
            }.lparams(wrapContent, matchParent)
        }

        fun setArtist(artist: FestivalArtist) {
            val imageUrl = artist.imageUrl
            // A URL that is empty or only whitespace is passed to Picasso as null rather than as a
            // path. The fallback extension is given placeholder_image, and fitCenterCrop is
            // applied before the image goes into artistImageView.
            Picasso.get()
                .load(if (imageUrl.isBlank()) null else imageUrl)
                .fitCenterCrop()
                .fallback(R.drawable.placeholder_image)
                .into(artistImageView)

            titleTextView.text = artist.title
        }
    }

}
