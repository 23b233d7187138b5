// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.maps.UiSettings): placement of
// the map's own controls.
package com.mapbox.mapboxsdk.maps

class UiSettings internal constructor() {

    private val compassMargins = IntArray(4)

    fun setCompassMargins(left: Int, top: Int, right: Int, bottom: Int) {
        compassMargins[0] = left
        compassMargins[1] = top
        compassMargins[2] = right
        compassMargins[3] = bottom
    }

    val compassMarginLeft: Int get() = compassMargins[0]
    val compassMarginTop: Int get() = compassMargins[1]
    val compassMarginRight: Int get() = compassMargins[2]
    val compassMarginBottom: Int get() = compassMargins[3]
}
