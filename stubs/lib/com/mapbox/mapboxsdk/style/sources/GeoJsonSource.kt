// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.style.sources.GeoJsonSource):
// GeoJSON features handed to the map. Like the SDK it keeps its own copy of what it was given, so
// later changes to the app's features show only after setGeoJson.
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection

class GeoJsonSource(id: String, featureCollection: FeatureCollection? = null) : Source(id) {

    private var features: List<Feature> = copyOf(featureCollection)

    /**
     * Called back (on the thread of the change) whenever new data is set, so a map can redraw.
     */
    internal var onDataChanged: (() -> Unit)? = null

    fun setGeoJson(featureCollection: FeatureCollection?) {
        features = copyOf(featureCollection)
        onDataChanged?.invoke()
    }

    fun setGeoJson(feature: Feature) {
        setGeoJson(FeatureCollection.fromFeature(feature))
    }

    /**
     * Copies of the features the source holds now, in their order.
     */
    fun querySourceFeatures(): List<Feature> = features.map { Feature.fromJson(it.toJson()) }

    internal val renderedFeatures: List<Feature>
        get() = features

    private fun copyOf(featureCollection: FeatureCollection?): List<Feature> =
        featureCollection?.let { FeatureCollection.fromJson(it.toJson()).features() } ?: emptyList()
}
