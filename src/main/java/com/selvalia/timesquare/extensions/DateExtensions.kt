/*
 * Calendar and java.time helpers that compare two calendars by day, turn epoch seconds into a UTC
 * date-time, and format dates with a pattern the platform picks for the default locale from a
 * skeleton.
 */
package com.selvalia.timesquare.extensions

import android.text.format.DateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * The day-of-year and year are each read in their own calendar's time zone.
 */
fun Calendar.isSameDay(otherCalendar: Calendar): Boolean {
	return get(Calendar.DAY_OF_YEAR) == otherCalendar.get(Calendar.DAY_OF_YEAR) && get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR)
}


/**
 * The receiver counts seconds since the epoch, not milliseconds.
 */
fun Long.toUtcOffsetDateTime(): OffsetDateTime =
	Instant.ofEpochSecond(this).atOffset(ZoneOffset.UTC)


/**
 * The zone replaces the value's own offset when formatting, so a UTC value prints as local time.
 */
fun OffsetDateTime.formatWithLocalizedPattern(
	skeleton: String,
	zoneId: ZoneId = ZoneId.systemDefault()
): String =
	format(
		DateTimeFormatter.ofPattern(
			DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
		).withZone(zoneId)
	)

fun LocalDate.formatWithLocalizedPattern(skeleton: String): String =
	format(
		DateTimeFormatter.ofPattern(
			DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton)
		)
	)
