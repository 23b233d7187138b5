// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.location.modes.CameraMode):
// whether the camera follows the user's location.
package com.mapbox.mapboxsdk.location.modes

object CameraMode {
    /** The camera does not follow the location. */
    const val NONE = 8

    /** The camera follows the location. */
    const val TRACKING = 24
}
