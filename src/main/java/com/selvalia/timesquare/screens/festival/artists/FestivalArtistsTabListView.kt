/*
 * Lays out one tab's list pane from top to bottom: a search field, the applied-filter view, a thin
 * divider line, and a full-size area for results. In that area, a FrameLayout places the
 * RecyclerView and the empty-list TextView on the same bounds. The text is drawn over the list
 * because it is added later. The search field and filter view are exposed as vals. The list and
 * empty text are lateinit fields that are filled inside the nested layout block.
 */
package com.selvalia.timesquare.screens.festival.artists

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.flexibledivider.HorizontalDividerItemDecoration
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.setClearable
import com.selvalia.timesquare.screens.festival.filter.FestivalAppliedFilterView
import com.selvalia.timesquare.screens.festival.filter.festivalAppliedFilterView
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.setDrawableLeft
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalArtistsTabListView(context: Context) : _LinearLayout(context) {
    /**
     * These are lateinit instead of val because they are assigned inside the frameLayout lambda,
     * and Kotlin does not allow a val to be assigned inside a lambda.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var emptyListTextView: TextView

    val searchbarEditText: EditText
    val currentFilterTextView: FestivalAppliedFilterView

    init {
        // Vertical orientation makes the children below stack in the order they are added.
        orientation = LinearLayout.VERTICAL


        searchbarEditText = editText {
            setDrawableLeft(context.getDrawable(R.drawable.ic_search_grey))
            compoundDrawablePadding = dip(8)

            backgroundColorResource = R.color.searchbackground
            // DONE makes the keyboard show a finish action instead of inserting a new line.
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Plain text input in which the keyboard capitalises the first letter of each
            // sentence.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            textColorResource = R.color.text
            hintTextColor = context.getColor(R.color.searchtext)

            typeface = context.font(R.font.manrope_regular)
            padding = dip(8)
            setClearable()
        }.lparamsMargin(width = matchParent) {
            // A 16dp margin on every side of the search field.
            margin = dip(16)

        }

        currentFilterTextView = festivalAppliedFilterView {
            // Top padding is removed so the filter view sits right under the search field's 16dp
            // bottom margin.
            topPadding = 0
        }.lparams(width = matchParent, height = wrapContent) {
        }

        //this is just a line
        view {
            backgroundColor = Color.WHITE
            // White at 30% opacity, 1dp tall, so the line reads as a faint separator.
            alpha = 0.3f
        }.lparams(width = matchParent, height = dip(1)) {
        }

        frameLayout {
            recyclerView = recyclerView {
                // A vertical list in normal order, since false means the list is not reversed.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // Adds a 1dp divider between rows. Any other divider settings come from the
                // builder's defaults.
                addItemDecoration(
                    HorizontalDividerItemDecoration
                        .Builder(context)
                        .size(dip(1))
                        .build()
                )


            }.lparams(width = matchParent, height = matchParent) {
            }

            emptyListTextView = textView {
                // The message is centred within the whole list area that it shares with the
                // RecyclerView.
                gravity = Gravity.CENTER
                textColor = Color.WHITE
                typeface = context.font(R.font.manrope_regular)
            }.lparams(width = matchParent, height = matchParent) {
            }
        }.lparams(width = matchParent, height = matchParent) {
        }


    }


}
