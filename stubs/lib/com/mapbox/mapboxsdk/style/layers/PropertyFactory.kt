// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.style.layers.PropertyFactory):
// builds the symbol layer properties the app sets.
package com.mapbox.mapboxsdk.style.layers

object PropertyFactory {
    const val ICON_ALLOW_OVERLAP = "icon-allow-overlap"
    const val ICON_IMAGE = "icon-image"
    const val ICON_ANCHOR = "icon-anchor"

    @JvmStatic
    fun iconAllowOverlap(value: Boolean): PropertyValue<Boolean> = PropertyValue(ICON_ALLOW_OVERLAP, value)

    /**
     * The style image to draw; "{name}" takes the image id from the feature property "name".
     */
    @JvmStatic
    fun iconImage(value: String): PropertyValue<String> = PropertyValue(ICON_IMAGE, value)

    /**
     * Which part of the icon sits on the feature's point: "center" (default), "bottom", "top",
     * "left" or "right".
     */
    @JvmStatic
    fun iconAnchor(value: String): PropertyValue<String> = PropertyValue(ICON_ANCHOR, value)
}
