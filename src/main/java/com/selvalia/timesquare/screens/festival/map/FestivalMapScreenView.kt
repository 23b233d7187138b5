/*
 * Builds a full-screen festival map screen in code. It has a container that receives a map view
 * only when first shown, a top gradient and toolbar, two map buttons along the bottom, and a
 * coordinator layout holding a bottom sheet whose handle row shows an icon, a title and a chevron.
 * The sheet body lists one cell per gig, or shows an empty-state text instead. Callers set the
 * colour and font fields before calling updateGigItems, or call updateListItemsDesign afterwards
 * to restyle cells that already exist. The sheet starts hidden, and updateStatusBarView moves the
 * toolbar down and stretches the gradient by the status bar inset.
 */
package com.selvalia.timesquare.screens.festival.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.mapboxsdk.maps.MapView
import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.AlignedCropImageView
import com.selvalia.timesquare.customviews.BorderDrawable
import com.selvalia.timesquare.extensions.festivalBackgroundImageView
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.screens.base.BaseScreenView
import com.selvalia.timesquare.screens.festival.general.FestivalAppToolbar
import com.selvalia.timesquare.screens.festival.general.FestivalBackgroundImageView

import nl.selvalia.selvalia_extensions.attrDimen
import nl.selvalia.selvalia_extensions.color
import nl.selvalia.selvalia_extensions.drawable
import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.font
import nl.selvalia.selvalia_extensions.requestLayoutIfNeeded

import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.forEachChild
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FestivalMapScreenView(context: Context) : BaseScreenView(context) {
    /**
     * These colours start at 0, which as an ARGB value is fully transparent, so cells styled
     * before the fields are assigned get transparent text and icon tint.
     */
    var performanceTitleColor: Int = 0
    var performanceSubtitleColor: Int = 0
    var performanceFavoriteIconColor: Int = 0
    /**
     * Called with the bound gig when a cell built by updateGigItems is clicked; while this is
     * null, clicks do nothing.
     */
    var onGigItemClickListener: ((FestivalGig) -> Unit)? = null

    /**
     * Used both as the handle row height and as the sheet's peek height, so the collapsed sheet
     * shows exactly the handle; at 3x density this is 198px.
     */
    val bottomSheetHandleSize = context.dip(66)
    var performanceTitleFont: Typeface = Typeface.DEFAULT
    var performanceSubtitleFont: Typeface = Typeface.DEFAULT
    lateinit var recentreImageView: ImageView
    lateinit var crosshairImageView: ImageView
    lateinit var gradientView: View
    lateinit var buttonLayout: FrameLayout
    lateinit var mapViewContainer: FrameLayout
    lateinit var mapInfoDetailContainer: FrameLayout
    lateinit var mapInfoTitleTextView: TextView
    lateinit var chevronImageView: ImageView
    lateinit var mapInfoGigsContainer: LinearLayout
    lateinit var mapInfoIconImageView: ImageView
    lateinit var mapInfoCoordinatorLayout: CoordinatorLayout
    lateinit var mapInfoEmptyView: View
    lateinit var mapInfoBottomSheetHandle: View
    lateinit var festivalAppToolbar: FestivalAppToolbar
    lateinit var mapInfoBottomSheet: ViewGroup
    lateinit var mapItemDetailViewBackgroundImage: FestivalBackgroundImageView

    /**
     * Created together with the screen but added to mapViewContainer only on the first showMapView
     * call.
     */
    val mapView: MapView = MapView(context)
    /**
     * Assigned at the end of init, because BottomSheetBehavior.from reads the behavior from the
     * sheet's layout params, which exist only after the layout is built.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * The gradient must cover the status bar, the action bar and 32dp more; for example a 72px
     * inset, a 168px action bar and 3x density give 72 + 168 + 96 = 336px.
     */
    override fun updateStatusBarView(windowInsets: WindowInsets?) {
        super.updateStatusBarView(windowInsets)
        // Null insets count as zero, so the toolbar then stays at the very top.
        toolbar?.lparamsMargin?.topMargin = windowInsets?.systemWindowInsetTop ?: 0
        toolbar?.requestLayout()
        gradientView.lparamsMargin.height = (windowInsets?.systemWindowInsetTop ?: 0) + context.attrDimen(R.attr.actionBarSize) + context.dip(32)
        gradientView.requestLayout()
    }

    init {
        setupView(AnkoContextImpl(context, context, false).apply {
            frameLayout {

                mapViewContainer = frameLayout {
                }.lparams(width = matchParent, height = matchParent)
                gradientView = view {
                    // Half-transparent white at the top fades to fully transparent at the bottom
                    // edge of the gradient view.
                    background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.argb(127, 255, 255, 255), Color.argb(0, 0, 0, 0)))
                }.lparams(width = matchParent, height = wrapContent)


                festivalAppToolbar = ankoView({ FestivalAppToolbar(it) }, theme = 0) {
                    background = BorderDrawable().apply { borderAlpha = 76 }
                }.lparams(width = matchParent, height = context.attrDimen(R.attr.actionBarSize))

                // Holds the two map buttons 12dp above the bottom edge; addMapInsets shifts this
                // whole frame vertically.
                buttonLayout = frameLayout {
                    layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                        gravity = Gravity.BOTTOM
                        bottomMargin = dip(12)
                    }

                    crosshairImageView = imageView {
                        setBackgroundResource(R.drawable.map_button_background)
                        padding = context.dip(8)
                        setImageResource(R.drawable.ic_crosshair)
                    }.lparams(width = context.dip(40), height = context.dip(40)) {
                        gravity = Gravity.LEFT
                        leftMargin = context.dip(12)
                    }

                    recentreImageView = imageView {
                        setBackgroundResource(R.drawable.map_button_background)
                        padding = context.dip(8)
                        setImageResource(R.drawable.ic_recentre)
                    }.lparams(width = context.dip(40), height = context.dip(40)) {
                        gravity = Gravity.RIGHT
                        rightMargin = context.dip(12)
                    }
                }

                // Bottom sheet info
                mapInfoCoordinatorLayout = coordinatorLayout {
                    id=View.generateViewId()

                    // Background color view
                    mapInfoBottomSheet = frameLayout {
                        id=View.generateViewId()
                        setBackgroundColor(Color.WHITE)

                        mapItemDetailViewBackgroundImage = festivalBackgroundImageView(AlignedCropImageView.Allignment.BOTTOM) {
                            id=View.generateViewId()
                            // Overlay colour drawn on top of the background image, between it and
                            // the handle and gig views.
                            foreground = context.drawable(R.color.festival_background_overlay)
                        }.lparams(matchParent, matchParent)

                        // Stack
                        verticalLayout {
                            id=View.generateViewId()

                            // Handle container
                            linearLayout {
                                id=View.generateViewId()
                                // The whole handle row, whose height is bottomSheetHandleSize, is
                                // kept as mapInfoBottomSheetHandle.
                                mapInfoBottomSheetHandle = this

                                horizontalPadding = context.dip(20)
                                gravity = Gravity.CENTER_VERTICAL

                                mapInfoIconImageView = imageView {
                                    setImageDrawable(context.drawableTinted(R.drawable.ic_festivaltent, Color.WHITE))
                                }.lparams(context.dip(30), context.dip(30))

                                mapInfoTitleTextView = textView {
                                    setTextColor(Color.WHITE)
                                    gravity = Gravity.CENTER_VERTICAL
                                    typeface = context.font(R.font.outfit_bold)
                                    textSize = 18f
                                    maxLines = 1
                                    ellipsize = TextUtils.TruncateAt.END
                                }.lparams(width = 0, height = wrapContent, weight = 1f) {
                                    leftMargin = context.dip(15)
                                    rightMargin = context.dip(20)
                                }

                                chevronImageView = imageView {
                                    setImageResource(R.drawable.ic_chevron_up)
                                }.lparams(width = wrapContent, height = wrapContent)

                            }.lparams(width = matchParent, height = bottomSheetHandleSize)

                            // Detail container for performances
                            mapInfoDetailContainer = frameLayout {

                                mapInfoGigsContainer = verticalLayout {
                                    id=View.generateViewId()
                                    // Dividers are drawn above the first cell, between cells and
                                    // after the last cell.
                                    showDividers = LinearLayout.SHOW_DIVIDER_END or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_BEGINNING

                                    // Set divider between items
                                    dividerDrawable = GradientDrawable().apply {
                                        setColor(context.color(R.color.white_transparent))
                                        // In a vertical layout only the 1dp height counts as
                                        // divider thickness; the width passed is matchParent,
                                        // which is -1.
                                        setSize(matchParent, context.dip(1))
                                    }
                                    // Stays hidden, with the empty text visible, until
                                    // updateGigItems receives a non-empty list.
                                    visibility = View.GONE

                                }.lparams(width = matchParent, height = wrapContent)

                                // Empty list text
                                mapInfoEmptyView = textView {
                                    id=View.generateViewId()
                                    typeface = context.font(R.font.manrope_regularitalic)
                                    setTextColor(Color.WHITE)
                                    horizontalPadding = context.dip(20)
                                    topPadding = context.dip(10)
                                    bottomPadding = context.dip(20)
                                    setText(R.string.festival_map_stage_empty)
                                }.lparams(width = matchParent, height = wrapContent)

                            }.lparams(width = matchParent, height = wrapContent)

                        }.lparams(width = matchParent, height = wrapContent)
                    }.lparams(width = matchParent, height = wrapContent) {
                        // Setting a BottomSheetBehavior in these CoordinatorLayout params makes
                        // this frame the bottom sheet.
                        behavior = BottomSheetBehavior<View>(context, null)
                    }
                }.lparamsMargin(matchParent, matchParent)

            }.lparamsMargin(matchParent, matchParent)
        }.view)

        statusbarTranslucent = true
        // Colour 0 is fully transparent, so the map shows behind the status bar.
        statusbarColor = 0

        // Behavior to always peek at the bottom sheet title info
        bottomSheetBehavior = BottomSheetBehavior.from<View>(mapInfoBottomSheet)
        mapInfoBottomSheet.let {
            bottomSheetBehavior.apply {
                // Collapsed, the sheet shows only the handle row; because it is hideable it can
                // start in STATE_HIDDEN, so nothing of it shows until the state is changed.
                peekHeight = bottomSheetHandleSize
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * The first call attaches the map view to its container; later calls only undo hideMapView.
     */
    fun showMapView() {
        if (mapView.parent == null) {
            mapViewContainer.addView(mapView, matchParent, matchParent)
        }
        else {
            mapView.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the map attached and laid out, so showMapView can reveal it again without
     * adding it a second time.
     */
    fun hideMapView() {
        mapView.visibility = View.INVISIBLE
    }

    /**
     * Translation is negative, so a value of 200f lifts the buttons 200px; only the drawing moves,
     * the layout position stays the same.
     */
    fun addMapInsets(bottomInsets: Float) {
        buttonLayout.translationY = -bottomInsets
    }

    /**
     * Sets an absolute angle rather than adding to the current one; for example 180 turns the
     * chevron upside down.
     */
    fun rotateChevron(degrees: Float) {
        chevronImageView.rotation = degrees
    }

    /**
     * Removes every old cell and builds new ones on each call, so a cell's styling and click
     * listener always match the current fields.
     */
    fun updateGigItems(items: List<FestivalGig>) {
        mapInfoGigsContainer.removeAllViews()
        // For an empty list only the empty text is shown and no cells are created.
        if (items.isEmpty()) {
            mapInfoEmptyView.visibility = View.VISIBLE
            mapInfoGigsContainer.visibility = View.GONE
        }
        else {
            mapInfoEmptyView.visibility = View.GONE
            mapInfoGigsContainer.visibility = View.VISIBLE

            items.forEach { gig ->
                FestivalMapGigCellView(context).apply {
                    onBind(gig)
                    // Each new cell takes the colours and fonts the fields hold at this moment;
                    // later changes need updateListItemsDesign.
                    updateGigCellViewDesign(this)
                    mapInfoGigsContainer.addView(this)
                    // The listener reads onGigItemClickListener when clicked, so a listener
                    // assigned after the cells were built still receives the clicks.
                    setOnClickListener {
                        onGigItemClickListener?.invoke(gig)
                    }
                }
            }
        }
    }

    /**
     * Shared by new cells and by restyling, so both paths apply the same five properties.
     */
    private fun updateGigCellViewDesign(cell: FestivalMapGigCellView) {
        cell.titleTextView.setTextColor(performanceTitleColor)
        cell.titleTextView.typeface = performanceTitleFont
        cell.subtitleTextView.setTextColor(performanceSubtitleColor)
        cell.subtitleTextView.typeface = performanceSubtitleFont
        cell.favoriteImageView.imageTintList = ColorStateList.valueOf(performanceFavoriteIconColor)
    }

    /**
     * Reapplies the current colour and font fields to the existing cells without rebuilding them;
     * children of other types are skipped.
     */
    fun updateListItemsDesign() {
        mapInfoGigsContainer.forEachChild {
            if (it is FestivalMapGigCellView) {
                updateGigCellViewDesign(it)
            }
        }
    }

    /**
     * Height 0 collapses the body so that even the expanded sheet shows only the handle row;
     * WRAP_CONTENT gives the body its room back.
     */
    fun enableMapInfoDetail(enable: Boolean) {
        if (enable) {
            mapInfoDetailContainer.lparamsMargin.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mapInfoDetailContainer.requestLayoutIfNeeded()
            chevronImageView.visibility = View.VISIBLE
        }
        else {
            mapInfoDetailContainer.lparamsMargin.height = 0
            mapInfoDetailContainer.requestLayoutIfNeeded()
            // INVISIBLE rather than GONE keeps the chevron's space, so the title width does not
            // change between the two states.
            chevronImageView.visibility = View.INVISIBLE
        }
    }
}
