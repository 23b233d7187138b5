/*
 * Holds timetable layout sizes converted through the dip extension, a 30-minute padding in
 * seconds, the current time in epoch seconds and a time-zone lookup. currentTimeSeconds and
 * defaultTimeZone are computed again on every read, and the JvmName annotations keep their getters
 * from clashing with the explicit get functions.
 */
package com.selvalia.timesquare.utils

import java.util.TimeZone

object TimetableUtils {
    const val extraTimetableTime: Int = 30 * 60 // 30 minutes in seconds

    val stageWidth: Int = nl.selvalia.selvalia_extensions.dip(100)
    val stageHeight: Int = nl.selvalia.selvalia_extensions.dip(40)
    val hourWidth: Int = nl.selvalia.selvalia_extensions.dip(50)
    val hourHeight: Int = nl.selvalia.selvalia_extensions.dip(100)
    val halfHourHeight: Int = hourHeight / 2

    val currentTimeSeconds: Long
        @JvmName("currentTimeSecondsValue") get() = System.currentTimeMillis() / 1000

    fun getCurrentTimeSeconds() = currentTimeSeconds

    /**
     * Falls back to Europe/Amsterdam when the id is not in TimeZone.getAvailableIDs, instead of
     * the GMT zone that TimeZone.getTimeZone returns for unknown ids.
     */
    fun getTimeZone(id: String): TimeZone {
        return if (TimeZone.getAvailableIDs().contains(id)) {
            TimeZone.getTimeZone(id)
        } else {
            defaultTimeZone
        }
    }

    val defaultTimeZone: TimeZone
        @JvmName("defaultTimeZoneValue") get() = TimeZone.getTimeZone("Europe/Amsterdam")

    fun getDefaultTimeZone() = defaultTimeZone
}
