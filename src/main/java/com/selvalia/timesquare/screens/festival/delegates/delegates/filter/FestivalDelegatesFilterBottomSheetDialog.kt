/*
 * Builds a full-screen bottom sheet that lets the user pick festival delegate categories to filter
 * by, with the festival's own colours and fonts. The layout is built in code at construction time.
 * The categories are then fetched over the network, and a spinner is shown until the request
 * succeeds or fails. Taps on list rows change a mutable selection list that the adapter shares.
 * The apply button dismisses the sheet and hands that same list to the caller's callback.
 */
package com.selvalia.timesquare.screens.festival.delegates.delegates.filter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ButtonView
import com.selvalia.timesquare.customviews.ClipRoundedRectFrameLayout
import com.selvalia.timesquare.customviews.CustomBottomSheetDialog
import com.selvalia.timesquare.customviews.ProgressWheel
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.extensions.progressWheel
import com.selvalia.timesquare.models.festival.FestivalDelegateCategory
import com.selvalia.timesquare.models.realm.festival.Festival
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView
import com.selvalia.timesquare.utils.FestivalDesignManager

import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.getActivity
import nl.selvalia.selvalia_extensions.string

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.lines
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * The initial selection is copied into a mutable list, so toggling rows does not change the
 * caller's list. showAllCategoriesButton is only forwarded to the adapter.
 */
class FestivalDelegatesFilterBottomSheetDialog(
    context: Context,
    private val festival: Festival,
    initialCategorySelection: List<FestivalDelegateCategory>,
    onApplyFilter: (categorySelection: List<FestivalDelegateCategory>) -> Unit,
    private val title: String,
    private val applyButtonText: String,
    showAllCategoriesButton: Boolean
) : CustomBottomSheetDialog(context) {
    lateinit var backgroundImageView : FestivalBackgroundImageView
    /**
     * This holds the request in flight, if there is one, so that a new load or dismiss() can
     * cancel it.
     */
    private var categoriesRequest: FestivalDelegatesCategoriesRequest? = null
    private val designManager = FestivalDesignManager(context, festival.id)
    /**
     * The adapter reads this same list instance to draw checkmarks, and the apply callback
     * receives it. Clearing or changing it in place is what keeps the two in sync.
     */
    private val categorySelection = initialCategorySelection.toMutableList()
    private val categoriesAdapter = FestivalDelegatesCategoriesAdapter(categorySelection, showAllCategoriesButton)
    private lateinit var titleField : TextView
    private lateinit var recyclerView : RecyclerView
    private lateinit var progressWheel : ProgressWheel
    private lateinit var applyButton : ButtonView

    init {
        isFullScreen = true

        setContentView(context.UI {
            frameLayout {
                topPadding = dip(30)
                // The padded outer frame acts as a backdrop: a tap in the 30dp strip above the
                // sheet closes the dialog.
                setOnClickListener { dismiss() }

                ankoView({ ClipRoundedRectFrameLayout(it) }, 0) {
                    // Consuming clicks here stops taps inside the sheet from reaching the outer
                    // frame's dismiss listener.
                    isClickable = true
                    // Only the top two corners are rounded, because the sheet is anchored to the
                    // bottom edge.
                    setCornerRadius(dipf(20f), dipf(20f), 0f, 0f)

                    backgroundImageView = festivalBackgroundImageView()

                    view {
                        backgroundColorResource = R.color.festival_background_overlay
                    }.lparams(width = matchParent, height = matchParent)

                    verticalLayout {
                        frameLayout {
                            horizontalPadding = dip(20)
                            topPadding = dip(20)
                            bottomPadding = dip(10)

                            titleField = textView {
                                text = title
                                textColor = designManager.mainPageTitleColor()
                                gravity = Gravity.CENTER
                                singleLine = true
                                maxLines = 1
                                lines = 1
                                textSize = 20f
                                typeface = designManager.mainPageTitleFont()
                            }.lparams(width = matchParent) {
                                gravity = Gravity.CENTER
                            }

                            imageView {
                                setOnClickListener { dismiss() }
                                setImageDrawable(context.drawableTinted(R.drawable.ic_close_white, designManager.filterPageCloseIconColor()))
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            }
                        }.lparams(width = matchParent, height = wrapContent)

                        // With zero height and weight 1, this container takes whatever height the
                        // title row and apply button leave over. The spinner overlays the list
                        // inside it.
                        frameLayout {
                            recyclerView = recyclerView {
                                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            }.lparams(width = matchParent, height = matchParent)

                            progressWheel = progressWheel {
                                barColor = Color.WHITE
                            }
                        }.lparams(width = matchParent, height = 0, weight = 1f)

                        applyButton = ankoView({ ButtonView(it) }, 0) {
                            text = applyButtonText
                        }.lparams(width = matchParent) {
                            margin = dip(20)
                        }
                    }.lparamsMargin(matchParent, matchParent)
                }.lparamsMargin(matchParent, matchParent)
            }.lparamsMargin(matchParent, matchParent)
        }.view)

        // Assigning the festival here is paired with setting it back to null in dismiss().
        backgroundImageView.festival = festival
        categoriesAdapter.updateDesign(
            designManager.listItemTitleColor(),
            designManager.listItemTitleFont(),
            designManager.filterPageCheckmarkColor()
        )

        // Each tap toggles the tapped category. For example, with selection [A], tapping A leaves
        // [] and tapping B gives [A, B]. A full refresh is needed because the clear case can
        // change every row's checkmark.
        categoriesAdapter.onItemClickListener = {
            // The entry with id -10 clears the whole selection
            if (it.id == -10L) {
                categorySelection.clear()
            } else if (categorySelection.contains(it)) {
                categorySelection.remove(it)
            } else {
                categorySelection.add(it)
            }
            categoriesAdapter.notifyDataSetChanged()
        }

        recyclerView.adapter = categoriesAdapter
        applyButton.color = designManager.filterPageApplyButtonBackgroundColor()
        applyButton.textColor = designManager.filterPageApplyButtonTextColor()
        applyButton.typeface = designManager.filterPageApplyButtonFont()
        // The sheet is dismissed first, which also cancels any pending category request, and then
        // the caller gets the live selection list.
        applyButton.setOnClickListener {
            dismiss()
            onApplyFilter(categorySelection)
        }

        // This runs only after the adapter is attached and the views exist, because
        // loadCategories() uses progressWheel and the success path fills categoriesAdapter.
        loadCategories()
    }

    /**
     * Cancelling the request keeps a late response from touching a closed sheet. Clearing the
     * festival mirrors the assignment made in init.
     */
    override fun dismiss() {
        super.dismiss()
        categoriesRequest?.cancelRequest()

        backgroundImageView.festival = null
    }

    /**
     * A previous request is cancelled first, so at most one request tracked by this dialog is in
     * flight. On success the adapter gets the fetched items. On failure a non-cancelable alert
     * offers a retry, and the retry calls this method again.
     */
    fun loadCategories() {
        categoriesRequest?.cancelRequest()

        progressWheel.spinAndShow()

        val request = FestivalDelegatesCategoriesRequest(festival = festival, onSuccess = {
            categoriesAdapter.updateItems(it)
            progressWheel.stopSpinningAndHide()
        }, onFailure = {
            progressWheel.stopSpinningAndHide()

            val resources = context
            val title = resources.string(R.string.request_error_title)
            val message = resources.string(R.string.request_error)
            val retry = resources.string(R.string.retry)
            val cancel = resources.string(R.string.cancel)
            val activity = context.getActivity()
            if (activity == null || !activity.isFinishing) {
                AlertDialog.Builder(resources)
                    .setCancelable(false)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(cancel) { _, _ -> }
                    .setPositiveButton(retry) { _, _ -> loadCategories() }
                    .setCancelable(false)
                    .show()
            }
        })
        // The request is stored after it is enqueued, so the next loadCategories() or dismiss()
        // can cancel this one.
        request.enqueue()
        categoriesRequest = request
    }
}
