// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.camera.CameraUpdateFactory):
// the camera changes the app asks for.
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

object CameraUpdateFactory {

    /** Moves the target, keeping zoom, bearing and tilt. */
    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraUpdate { map ->
        CameraPosition.Builder(map.cameraPosition).target(latLng).build()
    }

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate = CameraUpdate { cameraPosition }

    /** Keeps target, bearing and tilt. */
    @JvmStatic
    fun zoomTo(zoom: Double): CameraUpdate = CameraUpdate { map ->
        CameraPosition.Builder(map.cameraPosition).zoom(zoom).build()
    }

    /**
     * Centres the bounds, north up and flat, at the highest zoom at which they fit in the map
     * with [padding] px kept free on every side.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        newLatLngBounds(bounds, padding, padding, padding, padding)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int): CameraUpdate =
        CameraUpdate { map: MapboxMap ->
            map.getCameraForLatLngBounds(bounds, intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom))
        }
}
