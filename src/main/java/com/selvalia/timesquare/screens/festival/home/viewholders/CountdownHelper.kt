/*
 * Turns a target timestamp into a zero-padded countdown of days, hours, minutes and seconds.
 * getTimeDiff gives the milliseconds left, and updateTimes splits such a difference into the four
 * string fields, which callers read after each update.
 */
package com.selvalia.timesquare.screens.festival.home.viewholders

class CountdownHelper {
    private val secondMillisCalc: Long = 1000
    private val minuteMillisCalc: Long = secondMillisCalc * 60
    private val hourMillisCalc: Long = minuteMillisCalc * 60
    private val dayMillisCalc: Long = hourMillisCalc * 24
    var days: String = "00"
    var hours: String = "00"
    var minutes: String = "00"
    var seconds: String = "00"

    fun getTimeDiff(timestamp: Long): Long {
        // Clamped at zero, so a timestamp already in the past yields all "00" fields instead of
        // negative values.
        return kotlin.math.max(0, timestamp - System.currentTimeMillis())
    }

    fun updateTimes(timeDiff: Long) {
        // Example: 90061000 ms gives 1 day, 25 hours % 24 = 1, 1501 minutes % 60 = 1 and 90061
        // seconds % 60 = 1, so every field is "01". Days are not wrapped, and padStart only pads,
        // so 100 days shows "100".
        val days = timeDiff.floorDiv(dayMillisCalc)
        val hours = timeDiff.floorDiv(hourMillisCalc) % 24
        val minutes = timeDiff.floorDiv(minuteMillisCalc) % 60
        val seconds = timeDiff.floorDiv(secondMillisCalc) % 60
        this.days = days.toString().padStart(2, '0')
        this.hours = hours.toString().padStart(2, '0')
        this.minutes = minutes.toString().padStart(2, '0')
        this.seconds = seconds.toString().padStart(2, '0')
    }
}
