// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics): records the
// logged events in memory, in order, instead of sending them; [events] gives them back. Getting the
// instance with a context also initializes the default FirebaseApp when that has not happened.
package com.google.firebase.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp

class FirebaseAnalytics private constructor() {

    /** One logged event; params is a copy of the bundle given. */
    class LoggedEvent(val name: String, val params: Bundle)

    private val recorded = ArrayList<LoggedEvent>()

    /** The events logged so far, oldest first. */
    val events: List<LoggedEvent>
        get() = synchronized(recorded) { recorded.toList() }

    fun clearEvents() = synchronized(recorded) { recorded.clear() }

    fun logEvent(name: String, params: Bundle?) {
        val copy = if (params != null) Bundle(params) else Bundle()
        synchronized(recorded) { recorded.add(LoggedEvent(name, copy)) }
    }

    /**
     * Logged as a "screen_view" event with the screen name and class.
     */
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        val params = Bundle().apply {
            putString(Param.SCREEN_NAME, screenName)
            putString(Param.SCREEN_CLASS, screenClassOverride ?: activity.javaClass.simpleName)
        }
        logEvent(Event.SCREEN_VIEW, params)
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics {
            FirebaseApp.initializeApp(context)
            return instance
        }
    }
}
