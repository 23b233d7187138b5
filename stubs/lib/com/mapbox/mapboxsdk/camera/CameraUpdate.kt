// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.camera.CameraUpdate): a camera
// change, worked out against the map it is applied to.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.maps.MapboxMap

fun interface CameraUpdate {
    /**
     * The camera after this update, or null when it cannot be worked out (e.g. a map of no size).
     */
    fun getCameraPosition(mapboxMap: MapboxMap): CameraPosition?
}
