/*
 * Shows a countdown card in a RecyclerView: a rounded panel with a row of four clock parts (days,
 * hours, minutes, seconds) and an optional one-line subtitle, all built in code with Anko. onBind
 * stores the target time and applies colors and fonts. viewAttached starts a loop on the main
 * thread that asks CountdownHelper for the remaining time, writes the four numbers and then waits
 * for the next whole second. viewDetached cancels that loop, so the two calls must follow the
 * view's window attach and detach.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selvalia.timesquare.R
import com.selvalia.timesquare.customviews.ClipRoundedRectFrameLayout
import com.selvalia.timesquare.extensions.lparamsMargin
import com.selvalia.timesquare.models.festival.FestivalMediaCountdownContent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.selvalia.selvalia_extensions.dipf

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FestivalMediaCountdownContentViewHolder(val context: Context) : RecyclerView.ViewHolder(ViewHolderView(context)) {

    private val view  = itemView as ViewHolderView

    /**
     * Created lazily through the getter below. viewAttached and viewDetached cancel it and set it
     * to null, so each attach gets a fresh scope with a new Job, since a cancelled scope cannot
     * launch again.
     */
    private var backingCoroutineScope: CoroutineScope? = null
    private val coroutineScope: CoroutineScope
        get(){
            if (backingCoroutineScope == null){
                backingCoroutineScope = CoroutineScope(Dispatchers.Main + Job())
            }
            return backingCoroutineScope!!
        }

    /**
     * Target in milliseconds; stays 0 until onBind runs.
     */
    private var countdownTargetMillis: Long = 0

    private val countdownHelper = CountdownHelper()

    fun onBind(content: FestivalMediaCountdownContent, numbersColor: Int, numbersFont: Typeface, numbersSubtitleColor: Int, numbersSubtitleFont: Typeface, titleColor: Int, titleFont: Typeface){
        // countdownTarget is treated as seconds, so 90 becomes 90000 ms.
        countdownTargetMillis = content.countdownTarget.times(1000L)

        // All four parts get the same number and label styling.
        val parts = arrayOf(view.countdownDayPart, view.countdownHourPart, view.countdownMinutesPart, view.countdownSecondsPart)
        parts.forEach {
            it.numbersTextView.textColor = numbersColor
            it.numbersTextView.typeface = numbersFont
            it.subtitleTextView.textColor = numbersSubtitleColor
            it.subtitleTextView.typeface = numbersSubtitleFont
        }

        view.subtitleTextView.textColor = titleColor
        view.subtitleTextView.typeface = titleFont
        view.subtitleTextView.text = content.subtitle
        // Hidden when blank, so a whitespace-only subtitle takes no space under the numbers.
        view.subtitleTextView.isVisible = content.subtitle.isNotBlank()
    }

    fun viewAttached() {
        // Any earlier loop is cancelled first, so attaching twice without a detach does not leave
        // two loops writing to the same views.
        backingCoroutineScope?.cancel()
        backingCoroutineScope = null
        coroutineScope.launch(Dispatchers.Main) {
            while(true) {
                // The remaining time is recomputed on every pass rather than counted down, so a
                // late wake-up does not make the numbers drift.
                val msTillEnd = countdownHelper.getTimeDiff(countdownTargetMillis)
                countdownHelper.updateTimes(msTillEnd)
                updateNumbers()
                // The loop stops after the update in which less than 1000 ms remain. The delay
                // below works out to 1000 minus the current millisecond: at a clock reading ending
                // in 250 it waits 750 ms, so the next pass lands on a whole second.
                if (msTillEnd < 1000) {
                    break
                }
                // wait until the next whole second
                delay(1000 - (System.currentTimeMillis() + 1000) % 1000)
            }
        }
    }

    /**
     * Without this the while loop would keep running and writing to the views after the holder
     * leaves the window.
     */
    fun viewDetached(){
        backingCoroutineScope?.cancel()
        backingCoroutineScope = null
    }

    /**
     * Copies the values set by the last updateTimes call, so it must run after updateTimes.
     */
    private fun updateNumbers() {
        view.countdownDayPart.numbersTextView.text = countdownHelper.days
        view.countdownHourPart.numbersTextView.text = countdownHelper.hours
        view.countdownMinutesPart.numbersTextView.text = countdownHelper.minutes
        view.countdownSecondsPart.numbersTextView.text = countdownHelper.seconds
    }


    /**
     * Root item view: clipped to 5dp rounded corners, full width with 16dp side margins, and
     * holding a padded, semi-transparent vertical panel.
     */
    class ViewHolderView(context: Context) : ClipRoundedRectFrameLayout(context){
        // Countdown clock
        lateinit var countdownNumbersContainer: ViewGroup

        lateinit var countdownDayPart: CountdownClockPart
        lateinit var countdownHourPart: CountdownClockPart
        lateinit var countdownMinutesPart: CountdownClockPart
        lateinit var countdownSecondsPart: CountdownClockPart

        lateinit var subtitleTextView: TextView

        init {
            setCornerRadius(dipf(5f))

            lparamsMargin(matchParent) {
                horizontalMargin = dip(16)
            }

            verticalLayout {
                backgroundColorResource = R.color.white_transparent
                padding = dip(20)

                // Each part has width 0 and weight 1, so the four share the row equally.
                linearLayout {

                    countdownDayPart = countdownClockPart{
                        subtitleTextView.textResource = R.string.countdown_days
                    }.lparams(0, wrapContent) {
                            weight = 1f
                        }

                    countdownHourPart = countdownClockPart{
                        subtitleTextView.textResource = R.string.countdown_hours
                    }.lparams(0, wrapContent){
                            weight = 1f
                        }

                    countdownMinutesPart = countdownClockPart{
                        subtitleTextView.textResource = R.string.countdown_minutes
                    }.lparams(0, wrapContent){
                            weight = 1f
                        }

                    countdownSecondsPart = countdownClockPart{
                        subtitleTextView.textResource = R.string.countdown_seconds
                    }.lparams(0, wrapContent){
                            weight = 1f
                        }

                }.apply {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                }.let {
                    countdownNumbersContainer = it
                }

                // A single centered line, cut off with an ellipsis at the end, placed 20dp below
                // the numbers row.
                subtitleTextView = textView {
                    textColor = Color.WHITE
                    maxLines = 1
                    textSize = 18f
                    ellipsize = TextUtils.TruncateAt.END
                    text = ""
                    gravity = Gravity.CENTER
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        topMargin = dip(20)
                    }
                }

            }.lparamsMargin(matchParent , wrapContent)
        }

        /**
         * ankoView builds a CountdownClockPart, adds it to this ViewGroup and then runs init on
         * it. The part's own init has already created its text views by then, so the lambdas above
         * can set subtitleTextView.
         */
        inline fun ViewGroup.countdownClockPart(theme: Int = 0, init: CountdownClockPart.() -> Unit): CountdownClockPart =
                ankoView({ CountdownClockPart(it) }, theme){
                    init()
                }
    }

    /**
     * A centered column with a 36sp number above a 12sp label. Both are white by default until
     * onBind applies the given colors and fonts.
     */
    class CountdownClockPart(context: Context) : _LinearLayout(context){

        lateinit var numbersTextView: TextView
        lateinit var subtitleTextView: TextView

        init {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            numbersTextView = textView{
                textColor = Color.WHITE
                maxLines = 1
                textSize = 36f
                text = ""
                gravity = Gravity.CENTER
            }.lparamsMargin(matchParent){
                bottomMargin = dip(2)
            }

            subtitleTextView = textView{
                textColor = Color.WHITE
                maxLines = 1
                textSize = 12f
                text = ""
                gravity = Gravity.CENTER
            }.lparamsMargin(matchParent)
        }
    }
}
