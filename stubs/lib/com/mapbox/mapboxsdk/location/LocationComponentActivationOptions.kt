// Stand-in for the Mapbox Maps SDK for Android
// (com.mapbox.mapboxsdk.location.LocationComponentActivationOptions): what the location component
// is activated with.
package com.mapbox.mapboxsdk.location

import android.content.Context
import com.mapbox.mapboxsdk.maps.Style

class LocationComponentActivationOptions private constructor(
    val context: Context,
    val style: Style
) {
    class Builder(private val context: Context, private val style: Style) {
        fun build(): LocationComponentActivationOptions {
            if (!style.isFullyLoaded) {
                throw IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded.")
            }
            return LocationComponentActivationOptions(context, style)
        }
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, fullyLoadedMapStyle: Style): Builder = Builder(context, fullyLoadedMapStyle)
    }
}
