/*
 * Notification kind keys; "festival" and "venue" match the receiver's notificationType extras.
 */
package com.selvalia.timesquare.notifications

object NotificationType {
    const val festival = "festival"
    const val venue = "venue"
    const val timesquare = "timesquare"

    val allValues = arrayOf(festival, venue, timesquare)
}
