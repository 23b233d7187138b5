/*
 * Draws a festival timetable as a scrollable grid: stage names along the top, half-hour time marks
 * down the left, and one box per gig placed by stage and start time. `updateData` stores the time
 * range, stages and gigs, sizes every container, then rebuilds the stage header, gig boxes, hour
 * column and current-time line in that order. Three scroll views share one scroll position.
 * Whichever one the user last touched drives the other two, and scroll events from the others are
 * ignored so their programmatic scrolls don't feed back. The `update…Design` setters store colours
 * and fonts and rebuild the affected views, because styling is applied only when views are
 * created.
 */
package com.selvalia.timesquare.screens.festival.timetable

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.view.setPadding

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.BiDirectionScrollView
import com.selvalia.timesquare.customviews.FixedDimensFrameLayout
import com.selvalia.timesquare.extensions.lparamsFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.realm.festival.FestivalGig
import com.selvalia.timesquare.models.realm.festival.FestivalStage
import com.selvalia.timesquare.screens.festival.general.FestivalPartnersLayout
import com.selvalia.timesquare.utils.TimetableUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.max

import nl.selvalia.selvalia_extensions.drawableTinted
import nl.selvalia.selvalia_extensions.dipf
import nl.selvalia.selvalia_extensions.removeFromSuperView
import nl.selvalia.selvalia_extensions.spToPx

import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalScrollView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * A `FrameLayout` whose children are laid out in four regions. The top-left corner, `hourWidth` by
 * `stageHeight`, holds the day label. The top strip holds the stages and the left strip holds the
 * hours. The remaining area holds the gig grid with two edge shadows drawn over it.
 */
@SuppressLint("ViewConstructor")
class FestivalTimetableView(context: Context) : _FrameLayout(context) {
    // Init data
    private var startTimestamp: Long = 0
    /**
     * Seconds since the epoch, as are all timestamps here: they are multiplied by 1000 before
     * becoming a `Date`. Together with `startTimestamp` this gives the vertical span of the grid.
     */
    private var endTimestamp: Long = 0
    /**
     * Used to format hour labels and to detect a daylight-saving switch inside the range; only
     * `updateTimeZone` assigns it.
     */
    private var timeZone: TimeZone = TimetableUtils.defaultTimeZone
    private var stages: List<FestivalStage> = listOf()
    /**
     * Each gig is matched to a stage through `stageId`; gigs whose stage is not in `stages` are
     * not drawn.
     */
    private var gigs: List<FestivalGig> = listOf()

    // Public data
    var favoriteGigIds: List<Long> = listOf()
    /**
     * Called with the tapped gig; it defaults to doing nothing. Changing `favoriteGigIds` has no
     * visible effect until `updateGigs` runs again.
     */
    var onGigClickListener: (FestivalGig) -> Unit = {}
    var onStageClickListener: (FestivalStage) -> Unit = {}

    // General views
    private lateinit var stageScrollView: HorizontalScrollView
    private lateinit var stagesContainerView: FixedDimensFrameLayout
    private lateinit var hourScrollView: ScrollView
    private lateinit var hoursContainerView: FixedDimensFrameLayout
    private lateinit var gigsScrollView: BiDirectionScrollView
    private lateinit var gigsScrollContentView: FixedDimensFrameLayout
    private lateinit var gigsContainerView: FrameLayout
    private lateinit var partnersContainerView: FrameLayout
    private lateinit var hourlinesContainerView: FrameLayout
    /**
     * Corner labels for the day, filled by `updateCurrentDay` and styled by
     * `updateCurrentDayDesign`.
     */
    lateinit var daySubtitleSmall: TextView
    lateinit var dayTitleSmall: TextView

    // Plain views
    private var currentTimeLine: View? = null

    // Colors and fonts
    internal var stageTitleColor: Int = 0
    /**
     * The colours and fonts below are read only while views are built, so they take effect on the
     * next rebuild.
     */
    internal var stageTitleFont: Typeface = Typeface.DEFAULT
    internal var stageSubtitleColor: Int = 0
    internal var stageSubtitleFont: Typeface = Typeface.DEFAULT
    private var hoursColor: Int = 0
    private var hoursFont: Typeface = Typeface.DEFAULT
    private var currentTimeLineColor: Int = 0
    private var summerAndWinterIconColor: Int = 0
    private var performanceTitleColor: Int = 0
    private var performanceTitleFont: Typeface = Typeface.DEFAULT
    private var performanceBackgroundColor: Int = 0
    private var performanceBackgroundBorderColor: Int = 0
    private var performanceFavoriteTitleColor: Int = 0
    private var performanceFavoriteTitleFont: Typeface = Typeface.DEFAULT
    private var performanceFavoriteBackgroundColor: Int = 0
    private var performanceFavoriteBackgroundBorderColor: Int = 0
    /**
     * The scroll view whose scroll changes are copied to the others; null until the first touch or
     * programmatic scroll.
     */
    private var currentDraggingScrollView: View? = null

    /**
     * Builds a single-line, centred, end-ellipsized label. `init` runs after these defaults, so
     * callers can override any of them.
     */
    private fun ViewGroup.stageTitleTextView(init: TextView.() -> Unit) = textView {
        textSize = 13f
        gravity = Gravity.CENTER
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        init()
    }.lparamsMargin()

    private fun ViewGroup.stageSubtitleTextView(init: TextView.() -> Unit) = textView {
        textSize = 9f
        gravity = Gravity.CENTER
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        init()
    }.lparamsMargin()

    /**
     * Adds the children in drawing order: grid, shadows, day corner, stage strip, hour strip.
     * `FrameLayout` draws later children on top.
     */
    private fun createView() {
        // Inside the scroll content, hour lines are added first and partner badges last, so the
        // badges draw over the gig boxes and the lines draw beneath both.
        gigsScrollView = ankoView({ BiDirectionScrollView(it) }, theme = 0) {
            gigsScrollContentView = ankoView({ FixedDimensFrameLayout(it) }, theme = 0) {
                // Hourlines
                hourlinesContainerView = frameLayout {}.lparams(
                    width = matchParent,
                    height = matchParent
                )

                // Gigs
                gigsContainerView = frameLayout().lparamsMargin(
                    width = matchParent,
                    height = matchParent
                )

                // Partners
                partnersContainerView = frameLayout().lparamsMargin(
                    width = matchParent,
                    height = matchParent
                )
            }.lparamsMargin()
        }.lparams(
            width = matchParent,
            height = matchParent
        ) {
            // These margins leave room for the stage strip above and the hour strip to the left;
            // the shadows and strips use the same constants so their edges line up.
            topMargin = TimetableUtils.stageHeight
            leftMargin = TimetableUtils.hourWidth
        }

        // Top shadow
        imageView {
            // A 5dp gradient from half-transparent black to transparent, laid along the top edge
            // of the grid.
            setImageDrawable(GradientDrawable().apply {
                colors = intArrayOf(Color.argb(127, 0, 0, 0), 0)
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            })
        }.lparams(
            width = matchParent,
            height = dip(5)
        ) {
            topMargin = TimetableUtils.stageHeight
            leftMargin = TimetableUtils.hourWidth
        }

        // Left shadow
        imageView {
            setImageDrawable(GradientDrawable().apply {
                colors = intArrayOf(Color.argb(127, 0, 0, 0), 0)
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            })
        }.lparams(
            width = dip(5),
            height = matchParent
        ) {
            topMargin = TimetableUtils.stageHeight
            leftMargin = TimetableUtils.hourWidth
        }

        // Day
        verticalLayout {
            // Fills the top-left corner where the stage and hour strips meet.
            gravity = Gravity.CENTER
            backgroundColorResource = R.color.festival_timetable_stages_background
            dayTitleSmall = textView {
                maxLines = 1
                textSize = 14f
            }.lparams(
                width = wrapContent,
                height = wrapContent
            )
            daySubtitleSmall = textView {
                maxLines = 1
                textSize = 10f
            }.lparams(
                width = wrapContent,
                height = wrapContent
            )
        }.lparams(
            width = TimetableUtils.hourWidth,
            height = TimetableUtils.stageHeight
        )

        // Stages
        stageScrollView = horizontalScrollView {
            // The stage strip scrolls only horizontally and is kept in step with the grid's x
            // scroll by `scrollViewScrolled`.
            isHorizontalScrollBarEnabled = false
            backgroundColorResource = R.color.festival_timetable_stages_background
            stagesContainerView = ankoView({ FixedDimensFrameLayout(it) }, theme = 0) {
                // The height is fixed here, and `updateSizes` sets the width to stage count times
                // `stageWidth`.
                fixedHeight = TimetableUtils.stageHeight
            }.lparamsMargin(
                width = 0,
                height = 0
            )
        }.lparams(
            width = matchParent,
            height = TimetableUtils.stageHeight
        ) {
            leftMargin = TimetableUtils.hourWidth
        }

        // Hours
        hourScrollView = scrollView {
            // The hour strip scrolls only vertically and is kept in step with the grid's y scroll.
            isVerticalScrollBarEnabled = false
            backgroundColorResource = R.color.festival_bars_background
            hoursContainerView = ankoView({ FixedDimensFrameLayout(it) }, theme = 0) {
                // The width is fixed here; `updateSizes` sets the height from the number of half
                // hours.
                fixedWidth = TimetableUtils.hourWidth
            }.lparamsMargin(
                width = 0,
                height = 0
            )
        }.lparams(
            width = TimetableUtils.hourWidth,
            height = matchParent
        ) {
            topMargin = TimetableUtils.stageHeight
        }
    }

    /**
     * Shared by all three scroll views. A touch marks the touched view as the one driving the
     * sync.
     */
    private val scrollViewTouchListener =
        View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // On `ACTION_DOWN` the other views are aligned to this one at once, before any
                // scroll change arrives.
                currentDraggingScrollView = v
                scrollViewScrolled(v, v.scrollX, v.scrollY)
            }

            if (event.action == MotionEvent.ACTION_MOVE) {
                currentDraggingScrollView = v
            }

            // Don't consume the event, so the scroll view still handles it
            false
        }

    /**
     * Fires for programmatic scrolls too; `scrollViewScrolled` drops those that don't come from
     * the current driver.
     */
    private val scrollViewScrollListener =
        View.OnScrollChangeListener { v, scrollX, scrollY, _, _ ->
            scrollViewScrolled(v, scrollX, scrollY)
        }

    /**
     * This block must stay below the two listener properties. Kotlin runs initializers in textual
     * order, so moving it up would attach null listeners in `addListeners`.
     */
    init {
        createView()
        addListeners()
    }

    /**
     * Copies one axis from the driving view to its partners: stage strip x to grid x, hour strip y
     * to grid y, and grid x and y to both strips.
     */
    private fun scrollViewScrolled(
        v: View,
        scrollX: Int,
        scrollY: Int
    ) {
        // This guard prevents loops. Scrolling a partner with `scrollTo` fires its own listener,
        // and that call returns here because the partner is not the driver.
        if (currentDraggingScrollView != v) {
            return
        }

        when (v) {
            stageScrollView -> {
                // Stop a running fling before syncing the position
                gigsScrollView.stopFlinging()
                gigsScrollView.scrollTo(scrollX, gigsScrollView.scrollY)
            }
            hourScrollView -> {
                // Stop a running fling before syncing the position
                gigsScrollView.stopFlinging()
                gigsScrollView.scrollTo(gigsScrollView.scrollX, scrollY)
            }
            gigsScrollView -> {
                // x scroll between stageScrollView and gigsScrollView is linked
                stageScrollView.apply {
                    // Only x changes for the stage strip and only y for the hour strip; each keeps
                    // its own value on the other axis.
                    scrollTo(scrollX, this.scrollY)
                    smoothScrollBy(0, 0)
                }
                // y scroll between hourScrollView and gigsScrollView is linked
                hourScrollView.apply {
                    scrollTo(this.scrollX, scrollY)
                    smoothScrollBy(0, 0)
                }
            }
        }
    }

    /**
     * Every scroll view needs both listeners. Without the touch listener a view never becomes the
     * driver, so its scrolls are never copied.
     */
    private fun addListeners() {
        stageScrollView.setOnTouchListener(scrollViewTouchListener)
        hourScrollView.setOnTouchListener(scrollViewTouchListener)
        gigsScrollView.setOnTouchListener(scrollViewTouchListener)

        stageScrollView.setOnScrollChangeListener(scrollViewScrollListener)
        hourScrollView.setOnScrollChangeListener(scrollViewScrollListener)
        gigsScrollView.setOnScrollChangeListener(scrollViewScrollListener)

        // Keeps the grid content at least as large as the visible area, so the background and
        // touch area fill the viewport when there are few stages or hours.
        gigsScrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (gigsScrollContentView.minWidth != gigsScrollView.width ||
                gigsScrollContentView.minHeight != gigsScrollView.height
            ) {
                // The min size is set in a posted task so that `requestLayout` runs after the
                // current layout pass rather than inside it. The size check above stops this from
                // repeating once the values match.
                gigsScrollContentView.post {
                    gigsScrollContentView.minWidth = gigsScrollView.width
                    gigsScrollContentView.minHeight = gigsScrollView.height
                    gigsScrollContentView.requestLayout()
                }
            }
        }
    }

    /**
     * Sets only the corner texts; the grid is not affected.
     */
    fun updateCurrentDay(
        titleShort: String,
        subtitleShort: String
    ) {
        dayTitleSmall.text = titleShort

        daySubtitleSmall.text = subtitleShort
    }

    /**
     * The timestamps must be set before any rebuild, because sizes, gig positions and hour labels
     * are all measured from `startTimestamp`.
     */
    fun updateData(
        startTimestamp: Long,
        endTimestamp: Long,
        timeZone: TimeZone,
        stages: List<FestivalStage>,
        gigs: List<FestivalGig>
    ) {
        this.startTimestamp = startTimestamp
        this.endTimestamp = endTimestamp
        this.stages = stages
        this.gigs = gigs

        // A partial half hour is dropped by `toInt`. For example, 5h45m gives 20700 s / 1800 =
        // 11.5, so the grid gets 11 half-hour rows.
        updateSizes(
            stages.size,
            (secondsToHalfHours(endTimestamp - startTimestamp)).toInt()
        )
        updateStages()
        updateGigs()

        // Called last because it assigns `timeZone` and then draws the hour column and the time
        // line, which depend on the range stored above.
        updateTimeZone(timeZone)
    }

    /**
     * Rebuilds the hour labels and moves the time line without scrolling to it.
     */
    fun updateTimeZone(timeZone: TimeZone) {
        this.timeZone = timeZone

        updateHours()
        // Needed because `updateHours` removes the existing time line along with the rest of the
        // hour column.
        updateCurrentTime(false)
    }

    /**
     * Gives the stage strip, hour strip and grid content the same width and height, so the three
     * scroll ranges match and syncing by raw scroll offsets lines them up.
     */
    private fun updateSizes(
        numberOfStages: Int,
        numberOfHalfhours: Int
    ) {
        // For example, 8 stages and 12 half hours give a width of `8 * stageWidth` and a height of
        // `12 * halfHourHeight`.
        val minWidth = numberOfStages * TimetableUtils.stageWidth
        val minHeight = numberOfHalfhours * TimetableUtils.halfHourHeight

        stagesContainerView.fixedWidth = minWidth
        hoursContainerView.fixedHeight = minHeight

        gigsScrollContentView.fixedWidth = minWidth
        gigsScrollContentView.fixedHeight = minHeight

        stagesContainerView.requestLayout()
        hoursContainerView.requestLayout()
        gigsScrollContentView.requestLayout()
        gigsContainerView.requestLayout()
        partnersContainerView.requestLayout()
        hourlinesContainerView.requestLayout()
    }

    /**
     * Rebuilds the header from scratch. Each stage cell is a `stageWidth` column placed by
     * translation, and it calls `onStageClickListener` with its stage when tapped.
     */
    private fun updateStages() {
        stagesContainerView.apply {
            removeAllViews()

            // `x` is the stage index, not a pixel position; `posX` turns it into one.
            var x = 0
            stages.forEach { stage ->
                val posX = x * TimetableUtils.stageWidth.toFloat()

                verticalLayout {
                    setPadding(dip(4))
                    gravity = Gravity.CENTER

                    // Title
                    stageTitleTextView {
                        text = stage.title
                        textColor = stageTitleColor
                        typeface = stageTitleFont
                    }
                    // Subtitle
                    if (stage.subtitle.isNotEmpty()) {
                        stageSubtitleTextView {
                            text = stage.subtitle
                            textColor = stageSubtitleColor
                            typeface = stageSubtitleFont
                        }
                    }
                    setOnClickListener {
                        onStageClickListener(stage)
                    }

                    // The cell is positioned with translation, not margins, so every cell keeps
                    // the same layout params at the container's origin.
                    this.x = posX
                    y = 0f
                }.lparamsMargin(
                    width = TimetableUtils.stageWidth,
                    height = TimetableUtils.stageHeight
                )

                // Separator
                if (x > 0) {
                    // A 1dp divider, 40% of the strip height and centred vertically, drawn at the
                    // left edge of every stage except the first. With `stageHeight` 100 it is 40
                    // tall at y 30.
                    val height = TimetableUtils.stageHeight * 0.4f
                    view {
                        setBackgroundColor(Color.parseColor("#66ffffff"))
                        this.x = posX
                        y = (TimetableUtils.stageHeight - height) / 2f
                    }.lparamsMargin(
                        width = dip(1),
                        height = height.toInt()
                    )
                }
                x++
            }
        }
    }

    /**
     * Clears and redraws the tick marks, time labels and full-width grid lines. Marks are spaced
     * half an hour apart starting below the top edge.
     */
    private fun updateHours() {
        hoursContainerView.removeAllViews()
        hourlinesContainerView.removeAllViews()
        // The line was a child of `hoursContainerView` and is now gone; `updateCurrentTime`
        // recreates it only when this reference is null.
        currentTimeLine = null

        // Hours
        val startsInDaylightTime = timeZone.inDaylightTime(Date(startTimestamp * 1000))
        // An icon is drawn only if the start and end differ in daylight-saving state. A range that
        // switches and switches back gets no icon.
        val daylightTimeChanges =
            startsInDaylightTime !=
                timeZone.inDaylightTime(
                    Date(endTimestamp * 1000)
                )
        // Integer half hours. The loop runs `1 until halfHours`, so a 6-hour range (12 half hours)
        // draws marks 1 to 11 and none on the top or bottom edge.
        val halfHours = ((endTimestamp - startTimestamp) / 1800).toInt()
        // After these two lines the flag is true when `startTimestamp` is a multiple of 3600.
        // Marks where the flag is false get the long tick, a label and a grid line. For example,
        // with a start of 18:00, mark 1 (18:30) has the flag true and gets a short tick; mark 2
        // (19:00) has it false and gets the label.
        var isFullHour = startTimestamp % 3600 != 0L
        isFullHour = !isFullHour
        val minutesTextWidth = dip(10) // width of the long tick lines
        val lineWidth = minutesTextWidth / 2
        // Vertical distance between marks; mark `i` sits at `i * posStep`.
        val posStep = TimetableUtils.hourHeight / 2f
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        dateFormat.timeZone = timeZone
        var iconCreated = false

        (1 until halfHours).forEach { iteration ->
            val y = iteration * posStep
            // Horizontal line
            hoursContainerView.view {
                backgroundColor = hoursColor
            }.apply {
                this.y = y
            }.lparamsFrameLayout(
                if (isFullHour) lineWidth else minutesTextWidth,
                dip(1)
            ) {
                gravity = Gravity.RIGHT
            }

            // Time text
            if (!isFullHour) {
                // The label shows this mark's time, `iteration` half hours after the start,
                // formatted in `timeZone`.
                val date = Date((startTimestamp + (iteration * 1800)) * 1000)
                hoursContainerView.textView(dateFormat.format(date)) {
                    leftPadding = dip(4)
                    textSize = 10f
                    setTextColor(hoursColor)
                    this.typeface = hoursFont
                    includeFontPadding = false

                    // Shifts the 10sp text up by half its size so that it centres on the tick;
                    // `includeFontPadding = false` keeps that centring close.
                    this.y = y - (spToPx(10f) / 2f)
                }.lparamsFrameLayout()

                // Summer or winter time icon
                if (daylightTimeChanges && !iconCreated && (timeZone.inDaylightTime(date) != startsInDaylightTime)) {
                    // Shown once, at the first labelled mark whose daylight-saving state differs
                    // from the start. The winter icon is used when the range begins in daylight
                    // time, and the summer icon otherwise.
                    hoursContainerView.imageView {
                        if (startsInDaylightTime) {
                            setImageDrawable(context.drawableTinted(R.drawable.ic_timetable_winter, summerAndWinterIconColor))
                        } else {
                            setImageDrawable(context.drawableTinted(R.drawable.ic_timetable_summer, summerAndWinterIconColor))
                        }
                    }.apply {
                        // Centres the 18dp icon within the leftmost 36dp of the strip.
                        x = dipf(36f) / 2f - dipf(18f) / 2f
                        // The icon is centred on the previous mark, half an hour above the label
                        // that detected the change.
                        this.y = (iteration - 1) * posStep - dip(18) / 2
                    }.lparamsFrameLayout(dip(18), dip(18))
                    iconCreated = true
                }
            }
            // Horizontal hour line
            if (!isFullHour) {
                // Full-width grid lines are drawn only at labelled marks, in the layer beneath the
                // gig boxes.
                hourlinesContainerView
                    .view {
                        setBackgroundColor(Color.argb(51, 255, 255, 255))
                    }.apply {
                        this.y = y
                    }.lparamsMargin(
                        width = matchParent,
                        height = dip(1)
                    )
            }

            // toggle bool
            isFullHour = !isFullHour
        }
    }

    /**
     * Rebuilds every gig box and partner badge; public so that callers can redraw after changing
     * `favoriteGigIds`.
     */
    fun updateGigs() {
        gigsContainerView.removeAllViews()
        partnersContainerView.removeAllViews()

        // Caches the last stage lookup, so consecutive gigs on the same stage search `stages` only
        // once. Starting at -1 forces a lookup for the first gig.
        var gigStageId = -1L
        var gigStageIndex = -1
        gigs.forEach { gig ->
            // Fetch stage index, only when the stage differs from the previous gig
            if (gigStageId != gig.stageId) {
                gigStageId = gig.stageId
                gigStageIndex = stages.indexOfFirst { it.id == gig.stageId }
            }

            // `indexOfFirst` returns -1 when no stage has this id; such gigs are skipped.
            if (gigStageIndex < 0) {
                return@forEach
            }

            // Column = stage index times `stageWidth`; row offset = hours since the range start
            // times `hourHeight`.
            val posX = gigStageIndex * TimetableUtils.stageWidth.toFloat()
            // For example, with a range starting at 20:00, a gig at 21:30 gets `posY = 1.5 *
            // hourHeight`. If it ends at 22:15, its box height is `0.75 * hourHeight`.
            val posY = secondsToHours(gig.startTimestamp - startTimestamp) * TimetableUtils.hourHeight

            // Gig
            gigsContainerView.textView {
                setPadding(dip(4))
                textSize = 11f
                this.typeface = performanceTitleFont
                this.gravity = Gravity.CENTER

                // Favourites get their own text colour, font, fill and a 2dp border instead of
                // 1dp.
                if (favoriteGigIds.contains(gig.id)) {
                    textColor = performanceFavoriteTitleColor
                    this.typeface = performanceFavoriteTitleFont
                    this.backgroundDrawable = GradientDrawable().apply {
                        setColor(performanceFavoriteBackgroundColor)
                        setStroke(dip(2), performanceFavoriteBackgroundBorderColor)
                    }
                } else {
                    textColor = performanceTitleColor
                    this.backgroundDrawable = GradientDrawable().apply {
                        setColor(performanceBackgroundColor)
                        setStroke(dip(1), performanceBackgroundBorderColor)
                    }
                }
                this.text = gig.title

                x = posX
                y = posY

                setOnClickListener { onGigClickListener(gig) }
            }.lparamsMargin(
                width = TimetableUtils.stageWidth,
                height = (secondsToHours(gig.endTimestamp - gig.startTimestamp) * TimetableUtils.hourHeight).toInt()
            )

            // Partners
            partnersContainerView.ankoView({ FestivalPartnersLayout(it, true, 2) }, theme = 0) {
                // The badge is offset right by 37% of `size` and up by 33%, each truncated to
                // whole pixels.
                this.x = posX + ((size * 0.37f).toInt())
                y = posY - (size * 0.33f).toInt()
                addAllPartners(gig.festivalArtist.partners)
            }.lparamsMargin(
                width = TimetableUtils.stageWidth
            )
        }
    }

    /**
     * Places a 2dp line at the current time in the hour strip, or removes it when now is outside
     * the range. With `scroll`, it also scrolls the grid so the line is near the top.
     */
    fun updateCurrentTime(scroll: Boolean) {
        val currentTimestamp = TimetableUtils.currentTimeSeconds
        // The range is inclusive at both ends.
        if (!((currentTimestamp <= endTimestamp) && (startTimestamp <= currentTimestamp))) {
            currentTimeLine?.removeFromSuperView()
            currentTimeLine = null
            return
        }

        val posY = secondsToHours(currentTimestamp - startTimestamp) * TimetableUtils.hourHeight

        // The line is created only once and then just moved; `updateHours` resets the reference so
        // that a fresh line is made after a rebuild.
        if (currentTimeLine == null) {
            currentTimeLine = hoursContainerView
                .view {
                    setBackgroundColor(currentTimeLineColor)
                }.lparamsMargin(
                    width = matchParent,
                    height = dip(2)
                )
        }
        // Moves the line up 1dp so that the 2dp line is centred on the exact time.
        currentTimeLine?.y = posY - dip(1)

        if (scroll) {
            // The scroll is posted so that it runs after layout has sized the content. Marking the
            // grid as the driver lets the resulting scroll event sync both strips.
            gigsScrollView.post {
                currentDraggingScrollView = gigsScrollView
                // Leaves half an hour of space above the line, clamped at 0. For example, with
                // `posY` 250 and `halfHourHeight` 60, the grid scrolls to 190.
                gigsScrollView.scrollTo(gigsScrollView.scrollX, max((posY - TimetableUtils.halfHourHeight).toInt(), 0))
            }
        }
    }

    /**
     * The grid is made the driver first; otherwise `scrollViewScrolled` would ignore the scroll
     * and the strips would keep their old positions.
     */
    fun resetScroll() {
        currentDraggingScrollView = gigsScrollView
        gigsScrollView.scrollTo(0, 0)
    }

    fun updateCurrentDayDesign(
        dayColor: Int,
        dayFont: Typeface,
        dateColor: Int,
        dateFont: Typeface
    ) {
        dayTitleSmall.apply {
            textColor = dayColor
            typeface = dayFont
        }
        daySubtitleSmall.apply {
            textColor = dateColor
            typeface = dateFont
        }
    }

    /**
     * Stores the styling and rebuilds the header, because existing labels keep the colours they
     * were created with.
     */
    fun updateStagesDesign(
        stageTitleColor: Int,
        stageTitleFont: Typeface,
        stageSubtitleColor: Int,
        stageSubtitleFont: Typeface
    ) {
        this.stageTitleColor = stageTitleColor
        this.stageTitleFont = stageTitleFont
        this.stageSubtitleColor = stageSubtitleColor
        this.stageSubtitleFont = stageSubtitleFont

        updateStages()
    }

    fun updateHoursDesign(
        hoursColor: Int,
        hoursFont: Typeface,
        currentTimeLineColor: Int,
        summerAndWinterIconColor: Int
    ) {
        this.hoursColor = hoursColor
        this.hoursFont = hoursFont
        this.currentTimeLineColor = currentTimeLineColor
        this.summerAndWinterIconColor = summerAndWinterIconColor

        // The recolour affects only the current line object; `updateHours` below drops that line,
        // and it reappears on the next `updateCurrentTime`.
        currentTimeLine?.setBackgroundColor(currentTimeLineColor)

        // Rebuilds the ticks, labels and icon with the new colour and font.
        updateHours()
    }

    /**
     * Stores the styling for normal and favourite gigs, then rebuilds every box so the change
     * shows.
     */
    fun updateGigsDesign(
        performanceTitleColor: Int,
        performanceTitleFont: Typeface,
        performanceBackgroundColor: Int,
        performanceBackgroundBorderColor: Int,
        performanceFavoriteTitleColor: Int,
        performanceFavoriteTitleFont: Typeface,
        performanceFavoriteBackgroundColor: Int,
        performanceFavoriteBackgroundBorderColor: Int
    ) {
        this.performanceTitleColor = performanceTitleColor
        this.performanceTitleFont = performanceTitleFont
        this.performanceBackgroundColor = performanceBackgroundColor
        this.performanceBackgroundBorderColor = performanceBackgroundBorderColor

        this.performanceFavoriteTitleColor = performanceFavoriteTitleColor
        this.performanceFavoriteTitleFont = performanceFavoriteTitleFont
        this.performanceFavoriteBackgroundColor = performanceFavoriteBackgroundColor
        this.performanceFavoriteBackgroundBorderColor = performanceFavoriteBackgroundBorderColor

        updateGigs()
    }

    /**
     * Uses float division, so 5400 seconds gives 3.0 half hours.
     */
    private fun secondsToHalfHours(seconds: Long): Float = seconds / 1800f

    /**
     * Uses float division, so 5400 seconds gives 1.5 hours; the result is used for pixel offsets
     * and box heights.
     */
    private fun secondsToHours(seconds: Long): Float = seconds / 3600f
}
