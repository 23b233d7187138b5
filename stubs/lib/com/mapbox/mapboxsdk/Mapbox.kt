// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.Mapbox): the process-wide
// entry point that keeps the application context and the access token.
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(
    private val context: Context,
    private val token: String?
) {
    companion object {
        @Volatile
        private var instance: Mapbox? = null

        /**
         * Made once per process; a later call with another token replaces the token.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, accessToken: String?): Mapbox {
            val current = instance
            val mapbox = if (current == null || current.token != accessToken) {
                Mapbox(context.applicationContext ?: context, accessToken)
            } else {
                current
            }
            instance = mapbox
            return mapbox
        }

        @JvmStatic
        fun getAccessToken(): String? = instance?.token

        @JvmStatic
        fun getApplicationContext(): Context? = instance?.context
    }
}
