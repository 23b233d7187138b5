// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.style.layers.SymbolLayer): draws
// an icon for each point feature of its source.
package com.mapbox.mapboxsdk.style.layers

import com.mapbox.geojson.Feature

class SymbolLayer(id: String, val sourceId: String) : Layer(id) {

    fun withProperties(vararg properties: PropertyValue<*>): SymbolLayer {
        setProperties(*properties)
        return this
    }

    /**
     * The image id for the feature: "{key}" parts of icon-image are filled in from the feature's
     * properties (missing ones give ""). Null without an icon-image property.
     */
    fun iconImageFor(feature: Feature): String? {
        val template = getProperty(PropertyFactory.ICON_IMAGE)?.value as? String ?: return null
        return TOKEN.replace(template) { match ->
            val key = match.groupValues[1]
            if (feature.hasNonNullValueForProperty(key)) feature.getProperty(key).asString else ""
        }
    }

    val iconAnchor: String
        get() = getProperty(PropertyFactory.ICON_ANCHOR)?.value as? String ?: "center"

    private companion object {
        val TOKEN = Regex("\\{([^}]*)\\}")
    }
}
