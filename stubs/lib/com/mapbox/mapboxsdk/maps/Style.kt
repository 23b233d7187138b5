// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk.maps.Style): the loaded map
// style, holding the images, sources and layers the app adds to it.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source

class Style internal constructor(val uri: String, private val onChanged: () -> Unit) {

    private val images = LinkedHashMap<String, Bitmap>()
    private val sources = LinkedHashMap<String, Source>()
    private val layerList = ArrayList<Layer>()

    var isFullyLoaded: Boolean = false
        internal set

    /** Layers in drawing order, bottom first. */
    val layers: List<Layer>
        get() = layerList.toList()

    fun addImage(name: String, image: Bitmap) {
        images[name] = image
        onChanged()
    }

    /** An image already known by a name is replaced. */
    fun addImages(images: HashMap<String, Bitmap>) {
        this.images.putAll(images)
        onChanged()
    }

    fun getImage(id: String): Bitmap? = images[id]

    fun removeImage(name: String) {
        images.remove(name)
        onChanged()
    }

    fun addSource(source: Source) {
        if (sources.containsKey(source.id)) {
            // Duplicates throw IllegalStateException in this stub; the Mapbox SDK throws
            // CannotAddSourceException here (CannotAddLayerException for layers).
            throw IllegalStateException("Source ${source.id} already exists")
        }
        sources[source.id] = source
        (source as? GeoJsonSource)?.onDataChanged = onChanged
        onChanged()
    }

    fun getSource(id: String): Source? = sources[id]

    fun addLayer(layer: Layer) {
        if (layerList.any { it.id == layer.id }) {
            throw IllegalStateException("Layer ${layer.id} already exists")
        }
        layerList.add(layer)
        onChanged()
    }

    fun getLayer(id: String): Layer? = layerList.firstOrNull { it.id == id }

    fun removeLayer(id: String): Boolean = layerList.removeAll { it.id == id }.also { onChanged() }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
