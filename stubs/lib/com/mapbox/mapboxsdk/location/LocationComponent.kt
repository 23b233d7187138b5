// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.location.LocationComponent):
// the user's location on the map. The location is the newest last-known fix of the device's
// location providers; with camera mode TRACKING the camera moves to it.
package com.mapbox.mapboxsdk.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.maps.MapboxMap

class LocationComponent internal constructor(private val mapboxMap: MapboxMap) {

    private var context: Context? = null

    var isLocationComponentActivated: Boolean = false
        private set

    /**
     * Only an activated component can be enabled.
     */
    var isLocationComponentEnabled: Boolean = false
        set(value) {
            checkActivated()
            field = value
            followIfTracking()
        }

    var cameraMode: Int = CameraMode.NONE
        set(value) {
            checkActivated()
            field = value
            followIfTracking()
        }

    fun activateLocationComponent(options: LocationComponentActivationOptions) {
        context = options.context.applicationContext ?: options.context
        isLocationComponentActivated = true
    }

    /**
     * Null while not activated and enabled, without location permission, or without any fix.
     */
    val lastKnownLocation: Location?
        get() {
            val ctx = context ?: return null
            if (!isLocationComponentActivated || !isLocationComponentEnabled) return null
            val manager = ctx.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
            return try {
                manager.getProviders(true)
                    .mapNotNull { manager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            }
        }

    private fun followIfTracking() {
        if (cameraMode != CameraMode.TRACKING) return
        val location = lastKnownLocation ?: return
        mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    private fun checkActivated() {
        if (!isLocationComponentActivated) {
            throw IllegalStateException("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.")
        }
    }
}
